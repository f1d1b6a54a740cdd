/*
 * Stacks a looping condition video under a cover image and switches between the two. coverVideo
 * saves the playback position, pauses the video and shows the cover; hideCover seeks back, resumes
 * and hides the cover. setCondition loads the cover and video for a condition code from the
 * helper, covers the current video and starts the new one. Once the new video is prepared, a
 * posted task hides the cover. On Android 8.0 and 8.1 the video view also carries the cover as its
 * background until frames render.
 */
package com.live.wea.widget.channel.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.function.ConditionHelper;

public class WeatherVideoLayout extends FrameLayout {
    WeatherVideoImageView coverIv;
    WeatherVideoView weatherVideoView;
    /**
     * The value -1 means no condition has been set yet; onPause, onResume and the Android 8
     * background steps check for it.
     */
    int conditionCode = -1;
    ConditionHelper conditionHelper = new ConditionHelper();
    /**
     * The position is saved by coverVideo or onPause and restored by hideCover or onResume.
     */
    private int currentPosition;
    /**
     * Becomes true only after the first post-prepare hideCover has run, so that first call never
     * applies the cover background.
     */
    private boolean hasStarted;

    public WeatherVideoLayout(Context context) {
        super(context);
        init(context);
    }

    public WeatherVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeatherVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WeatherVideoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private boolean isAndroid8() {
        int versionCode = Build.VERSION.SDK_INT;
        // Matches only API levels O and O_MR1.
        return versionCode == Build.VERSION_CODES.O || versionCode == Build.VERSION_CODES.O_MR1;
    }

    public void coverVideo() {
        // isShown is also false while this layout or any ancestor is hidden or detached, so in
        // that case the steps below run even if the cover is already VISIBLE.
        if (!coverIv.isShown()) {
            if (isAndroid8()) {
                if (conditionCode != -1 && hasStarted) {
                    weatherVideoView.setBackgroundResource(conditionHelper.getCoverId(conditionCode));
                }
            }
            currentPosition = weatherVideoView.getCurrentPosition();
            weatherVideoView.pause();
            coverIv.setVisibility(VISIBLE);
        }
    }

    public WeatherVideoImageView getCoverIv() {
        return coverIv;
    }

    public WeatherVideoView getWeatherVideoView() {
        return weatherVideoView;
    }

    public void hideCover() {
        if (coverIv.isShown()) {
            if (isAndroid8()) {
                // While the video view is visible, its background is cleared so the video shows
                // through. When setVideoViewVisible has hidden it, it keeps the cover background
                // once playback has started.
                if (weatherVideoView.getVisibility() == VISIBLE) {
                    weatherVideoView.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    if (conditionCode != -1 && hasStarted) {
                        weatherVideoView.setBackgroundResource(conditionHelper.getCoverId(conditionCode));
                    }
                }
            }
            // Resumes from the saved position instead of restarting from zero.
            weatherVideoView.seekTo(currentPosition);
            weatherVideoView.start();
            coverIv.setVisibility(GONE);
        }
    }

    void init(Context context) {
        weatherVideoView = new WeatherVideoView(context);
        final LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        weatherVideoView.setLayoutParams(params);

        coverIv = new WeatherVideoImageView(context);
        coverIv.setLayoutParams(
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        coverIv.setImage((BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.w_sun));

        addView(weatherVideoView);
        // Added after the video view, so the cover is drawn on top of it.
        addView(coverIv);

        weatherVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                // Hides the cover at once on Android 8 and after one second on other versions;
                // hasStarted is set only after hideCover returns.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideCover();
                        hasStarted = true;
                    }
                }, isAndroid8() ? 0 : 1000);

                if (isAndroid8()) {
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            // The first rendered frame clears the cover background set on Android
                            // 8, so the video becomes visible.
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                weatherVideoView.setBackgroundColor(Color.TRANSPARENT);
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Applies only when a third child exists. The last child is re-laid over the bottom 59% of
        // the content height and inset by its left margin on both sides. In a 708 px tall layout
        // with no padding or margin, it spans y 291–708, a height of 417 px.
        if (getChildCount() > 2) {
            View view = getChildAt(getChildCount() - 1);
            FrameLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            float contentRatio = 0.59f;

            int currentContentHeight = (int) ((getHeight() - getPaddingTop() - getPaddingBottom()) * contentRatio);
            int startTop = getHeight() - layoutParams.bottomMargin - currentContentHeight;
            view.layout(layoutParams.leftMargin,
                    startTop,
                    getWidth() - layoutParams.leftMargin,
                    getHeight() - getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Forces both dimensions EXACTLY, with the height equal to the width times 0.7083333, the
        // same ratio as WeatherVideoImageView; 1000 px wide gives 708 px tall.
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (w * 0.7083333f), MeasureSpec.EXACTLY));
    }

    public void onPause() {
        // Records the position without pausing, and only after a condition has been set.
        if (conditionCode != -1)
            currentPosition = weatherVideoView.getCurrentPosition();
    }

    public void onResume() {
        if (conditionCode != -1) {
            weatherVideoView.seekTo(currentPosition);
            weatherVideoView.start();
        }
    }

    public void setCondition(int cond) {
        conditionCode = cond;
        // The helper's video id is turned into an android.resource URI inside this app's package.
        final Uri uri = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + conditionHelper.getVideoId(conditionCode));
        int coverId = conditionHelper.getCoverId(conditionCode);
        if (isAndroid8()) {
            weatherVideoView.setBackgroundResource(coverId);
        }
        coverIv.setImage((BitmapDrawable) ContextCompat.getDrawable(getContext(), coverId));
        // Pauses and covers the old video first. The position saved here is the one hideCover
        // later seeks the new video to.
        coverVideo();
        weatherVideoView.setVideoURI(uri);
        // Once the new video is prepared, the listener set in init hides the cover.
        weatherVideoView.start();
    }

    public void setVideoViewVisible(boolean visible) {
        // Has no effect outside Android 8.0 and 8.1.
        if (isAndroid8()) {
            weatherVideoView.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
