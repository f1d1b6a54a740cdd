/*
 * Checks where the splash screen leads. With no saved city it opens LocateActivity, and with a
 * preferred city it opens MainActivity; in both cases it finishes itself.
 */
package com.live.wea.widget.channel.pages;

import com.live.wea.widget.channel.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstLaunchLocatesTheDevice() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        follow(LocateActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedCityOpensMainAfterTheAdWait() {
        // A saved preferred city is the only difference from the first test.
        saveCity("44418", "London", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        follow(MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
