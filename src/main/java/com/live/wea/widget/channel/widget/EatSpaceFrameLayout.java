/*
 * Forces this frame layout's height to width × 0.7083333 × 0.59, whatever height the parent
 * offers, and measures its children against that exact height.
 */
package com.live.wea.widget.channel.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EatSpaceFrameLayout extends FrameLayout {
    public EatSpaceFrameLayout(Context context) {
        super(context);
    }

    public EatSpaceFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EatSpaceFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EatSpaceFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is ignored. For a width of 1080, the height is (int)(764.99996
        // × 0.59) = 451.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)(MeasureSpec.getSize(widthMeasureSpec) * 0.7083333f * 0.59f), MeasureSpec.EXACTLY));
    }
}
