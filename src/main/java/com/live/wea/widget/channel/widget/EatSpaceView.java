/*
 * An empty view that draws nothing and measures its height as width × 0.7083333 × 0.41000003.
 */
package com.live.wea.widget.channel.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class EatSpaceView extends View {
    public EatSpaceView(Context context) {
        super(context);
    }

    public EatSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EatSpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EatSpaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec whatever its mode, and the height spec is ignored. A
        // width of 1080 gives (int)(764.99996 × 0.41000003) = 313.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int)(width * 0.7083333f * 0.41000003f));
    }
}
