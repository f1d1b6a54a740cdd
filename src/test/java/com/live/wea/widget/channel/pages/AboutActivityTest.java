/*
 * Drives AboutActivity's share dialog and its rate and feedback rows under Robolectric.
 * installShareTargets registers fake share receivers with the shadow package manager. about opens
 * the activity with a share text in its extra, and cells walks the latest dialog's share list to
 * collect the image cells the tests tap. Each test then reads the next started activity from the
 * shadow to see which package, action, type and text a tap produced.
 */
package com.live.wea.widget.channel.pages;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.live.wea.widget.channel.AppTestBase;
import com.live.wea.widget.channel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutActivityTest extends AppTestBase {

    /** Registers apps that take an image share, in the order the package manager lists them. */
    public static void installShareTargets(String... packages) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*");
        for (String pk : packages) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = pk;
            info.activityInfo.name = pk + ".Share";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = pk;
            // Each call appends one entry, so the argument order is the order the package manager
            // returns them.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, info);
        }
    }

    /** The cells of the share dialog now on screen. */
    static List<ImageView> cells() {
        // Fails at once unless the most recent dialog is still showing, so a call after the dialog
        // closed does not quietly return stale cells.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<ImageView> cells = new ArrayList<>();
        collect(dialog.findViewById(R.id.shareRv), cells);
        return cells;
    }

    /**
     * Depth-first walk in child order. An ImageView is collected and not descended into, and a
     * view that is neither an ImageView nor a ViewGroup is skipped, so cell indexes follow the
     * child order inside shareRv.
     */
    private static void collect(View view, List<ImageView> cells) {
        if (view instanceof ImageView) {
            cells.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }

    /**
     * The share text travels in the key_share_content extra. The tests that use this helper never
     * go through MainActivity.
     */
    static AboutActivity about(String shared) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)
                .putExtra(AboutActivity.key_share_content, shared);
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    @Test
    public void chosenAppReceivesTheCurrentPageText() {
        installShareTargets("org.notes", "com.whatsapp");
        saveCity("44418", "London", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] page = new String[1];
        // getShareContent can throw IndexOutOfBoundsException before the pages exist; that counts
        // as not ready, and so does an empty text.
        pump(() -> {
            try {
                page[0] = main.getShareContent();
            } catch (IndexOutOfBoundsException e) {
                return false;
            }
            return !page[0].isEmpty();
        });
        // The share text is not passed in by the test here: AboutActivity is reached from the main
        // screen, and the sent text must equal the page text read above.
        click(main.findViewById(R.id.settingFl));
        AboutActivity about = follow(AboutActivity.class);

        click(about.findViewById(R.id.shareTv));
        List<ImageView> cells = cells();
        assertEquals(2, cells.size());
        // The first cell opens the second registered package, so the dialog does not simply list
        // targets in registration order.
        click(cells.get(0));

        Intent sent = shadowOf(about).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp", sent.getComponent().getPackageName());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(page[0], sent.getStringExtra(Intent.EXTRA_TEXT));
        // The message text names the page text, so a failure shows what was actually produced.
        assertTrue(page[0], page[0].startsWith("Mostly cloudy, "));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void manyAppsShowFiveAndMoreUntilExpanded() {
        // Seven targets: more than the collapsed dialog shows.
        installShareTargets("a.one", "a.two", "a.three", "a.four", "a.five", "a.six", "a.seven");
        AboutActivity about = about("Sunny");
        click(about.findViewById(R.id.shareTv));
        // A second tap on shareTv while the dialog is up still leaves exactly one dialog shown.
        click(about.findViewById(R.id.shareTv));
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        List<ImageView> cells = cells();
        // Seven targets give six cells: five apps, and a sixth showing the share_more icon.
        assertEquals(6, cells.size());
        assertEquals(R.mipmap.share_more, shadowOf(cells.get(5).getDrawable()).getCreatedFromResId());
        // A pick while collapsed shares and closes the dialog.
        click(cells.get(1));
        assertEquals("a.two", shadowOf(about).getNextStartedActivityForResult().intent.getComponent().getPackageName());

        click(about.findViewById(R.id.shareTv));
        // Tapping the more cell (index 5) of the reopened dialog expands it to all seven apps, the
        // last one at index 6.
        click(cells().get(5));
        cells = cells();
        assertEquals(7, cells.size());
        click(cells.get(6));
        Intent sent = shadowOf(about).getNextStartedActivityForResult().intent;
        assertEquals("a.seven", sent.getComponent().getPackageName());
        assertEquals("Sunny", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateAndFeedbackStartTheirIntents() {
        // An empty share text is enough, as only rate and feedback are tapped.
        AboutActivity about = about("");
        click(about.findViewById(R.id.rateTv));
        Intent rate = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate intent is a view link whose id query parameter is the app's own package name.
        assertEquals(about.getPackageName(), rate.getData().getQueryParameter("id"));

        click(about.findViewById(R.id.feedbackTv));
        Intent feedback = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // Feedback uses ACTION_SENDTO with a mailto URI.
        assertEquals(Uri.parse("mailto:feedback@mail.example"), feedback.getData());
    }
}
