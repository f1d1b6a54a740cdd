package com.live.wea.widget.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.live.wea.widget.channel.pages.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the app as Android does, from its launcher activity,
 * with the stand-in weather server on loopback, follows the app's own routing and prints the
 * screen it reaches. Location is allowed; the device position comes from -Dlat= and -Dlon=
 * (none: no position, so the app asks for a city by name).
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        String lat = System.getProperty("lat");
        if (lat != null && !lat.isEmpty()) {
            position(Double.parseDouble(lat), Double.parseDouble(System.getProperty("lon", "0")));
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity current = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 4000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
                current = controller.setup().get();
                quietSince = System.currentTimeMillis();
            }
        }
        System.out.println("Screen: " + current.getClass().getSimpleName());
        for (String text : texts(current.getWindow().getDecorView())) {
            if (!text.isEmpty()) {
                System.out.println("  " + text);
            }
        }
    }
}
