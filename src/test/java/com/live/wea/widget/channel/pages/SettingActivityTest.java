/*
 * Checks that SettingActivity places its adContentFl directly inside the window's content frame,
 * android.R.id.content.
 */
package com.live.wea.widget.channel.pages;

import com.live.wea.widget.channel.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertSame;

public class SettingActivityTest extends AppTestBase {

    @Test
    public void opensWithItsAdContainerAsContent() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertSame(activity.findViewById(android.R.id.content), activity.adContentFl.getParent());
    }
}
