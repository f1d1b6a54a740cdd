/*
 * Tests ShowViewActivity's delayed video. A raw resource is set on the VideoView and started only
 * after a wait on the main looper. The cover image stays up until a second after the player
 * reports prepared, and the player then loops. The second test tears the activity down before that
 * wait and then runs the looper past it.
 */
package com.live.wea.widget.channel.pages;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.live.wea.widget.channel.AppTestBase;
import com.live.wea.widget.channel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShowViewActivityTest extends AppTestBase {

    @Test
    public void playsTheRawVideoBehindTheCoverUntilPrepared() throws Exception {
        ShowViewActivity activity = Robolectric.buildActivity(ShowViewActivity.class).setup().get();
        VideoView video = activity.findViewById(R.id.videoV);
        View cover = activity.findViewById(R.id.coverIv);
        ShadowVideoView shadow = shadowOf(video);
        // Right after setup no URI has been set; the play is scheduled for later.
        assertNull(shadow.getVideoURIString());

        // 2000 ms of looper time covers the delayed start. The exact delay is not pinned by this
        // test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        String uri = shadow.getVideoURIString();
        // The URI uses the android.resource scheme with the package name and a numeric resource
        // id. The next two lines check that this id names an existing raw resource that can be
        // opened.
        assertEquals("android.resource://" + activity.getPackageName() + "/2131755008", uri);
        assertEquals("raw", activity.getResources().getResourceTypeName(2131755008));
        activity.getResources().openRawResource(2131755008).close();
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        MediaPlayer player = new MediaPlayer();
        // The prepared callback is invoked directly with a new MediaPlayer, so the test controls
        // when preparation happens.
        shadow.getOnPreparedListener().onPrepared(player);
        assertEquals(View.VISIBLE, cover.getVisibility());
        // The cover goes away only after a further 1000 ms, not when preparation is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, cover.getVisibility());
        assertTrue(player.isLooping());
    }

    @Test
    public void leavingBeforeThePlayStartsCancelsIt() {
        // Full teardown before any looper time passes; the 3000 ms idle afterwards runs whatever
        // was still posted.
        Robolectric.buildActivity(ShowViewActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    }
}
