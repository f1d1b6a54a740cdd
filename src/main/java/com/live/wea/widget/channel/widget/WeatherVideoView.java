package com.live.wea.widget.channel.widget;

import android.content.Context;
import android.widget.VideoView;

/**
 * VideoView that fills the size its parent gives it instead of keeping the video's aspect
 * ratio, so the video covers the same area as the cover image of WeatherVideoLayout.
 */
public class WeatherVideoView extends VideoView {
    public WeatherVideoView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
