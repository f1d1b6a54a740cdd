/*
 * Checks that ShareDataProvider puts the recognised share packages first and the other installed
 * targets after them.
 */
package com.live.wea.widget.channel.pages.share;

import android.content.pm.ResolveInfo;

import com.live.wea.widget.channel.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.live.wea.widget.channel.pages.AboutActivityTest.installShareTargets;
import static org.junit.Assert.assertEquals;

public class ShareDataProviderTest extends AppTestBase {

    @Test
    public void knownPlatformsComeFirstInTheirOrder() {
        installShareTargets("org.notes", "com.whatsapp", "com.tumblr", "a.mail", "jp.naver.line.android", "z.last");
        List<String> order = new ArrayList<>();
        for (ResolveInfo info : new ShareDataProvider(RuntimeEnvironment.getApplication()).getList()) {
            order.add(info.activityInfo.packageName);
        }
        // The other packages keep the order they were installed in (org.notes before a.mail), so
        // this tail is not sorted by name.
        assertEquals(Arrays.asList("com.whatsapp", "com.tumblr", "jp.naver.line.android", "org.notes", "a.mail", "z.last"), order);
    }
}
