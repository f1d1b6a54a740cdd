/*
 * Hosts a single fragment that plays a looping video over the whole content area. The fragment's
 * shared Handler drives two delays. Playback begins 2000 ms after the view is created. The sun
 * cover image stays over the video until 1000 ms after the player is prepared. Destroying the view
 * clears that Handler, so neither delayed step runs against a dead view.
 */
package com.live.wea.widget.channel.pages;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.widget.WeatherVideoImageView;

import easylib.pages.BaseActivity;
import easylib.pages.BaseFragment;

public class ShowViewActivity extends BaseActivity {
    public static class ShowVideoFragment extends BaseFragment {
        @BindView(R.id.coverIv)
        WeatherVideoImageView coverIv;


        @BindView(R.id.videoV)
        VideoView videoV;

        /**
         * Posts to the looper of the thread that creates the fragment; its callbacks are removed
         * when the view is destroyed.
         */
        final Handler handler = new Handler();

        /**
         * The video starts 2000 ms after the view is created.
         */
        void delayPlay() {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupVideoView(videoV);
                }
            }, 2000);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.show_video_fragment, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            delayPlay();
        }

        @Override
        public void onDestroyView() {
            // Removes both the pending delayed start and any pending cover hide, because both were
            // posted to this handler.
            handler.removeCallbacksAndMessages(null);
            super.onDestroyView();
        }


        void setupVideoView(VideoView videoView) {
            // The cover is set before the video starts, so the first frames stay hidden until the
            // 1000 ms hide runs.
            coverIv.setImage((BitmapDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.w_sun));
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            coverIv.setVisibility(View.GONE);
                        }
                    }, 1000);
                    // Looping is set on the prepared player, so the clip restarts at its end
                    // instead of stopping.
                    mp.setLooping(true);
                }
            });
            // Builds an android.resource scheme URI under this app's package name.
            videoView.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131755008"));
            videoView.start();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(android.R.id.content, new ShowVideoFragment());
            fragmentTransaction.commit();
        }
    }
}
