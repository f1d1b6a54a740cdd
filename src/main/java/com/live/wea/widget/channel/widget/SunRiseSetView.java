package com.live.wea.widget.channel.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.live.wea.widget.channel.R;

/**
 * Half-ellipse arc from sunrise (left end) to sunset (right end) over a horizon line, with the
 * sun drawn on the arc at the share of daylight that has passed.
 */
public class SunRiseSetView extends View {
    Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    RectF arcRect = new RectF();
    float sunRadius;
    /**
     * 0 is sunrise, 1 is sunset. drawPercentage is where the sun is drawn, which runs from 0 up
     * to sunPercentage while the animation plays.
     */
    float sunPercentage;
    float drawPercentage;

    public SunRiseSetView(Context context) {
        this(context, null);
    }

    public SunRiseSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sunRadius = getResources().getDimension(R.dimen.mdp6);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(sunRadius / 4);
        arcPaint.setColor(context.getColor(R.color._color_theme_chart_line));
        sunPaint.setColor(0xFFFFC107);
    }

    public void setSunPercentage(float sunPercentage) {
        this.sunPercentage = sunPercentage;
        drawPercentage = sunPercentage;
        invalidate();
    }

    /**
     * Moves the sun from sunrise along the arc to its current place.
     */
    public void playSunAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, sunPercentage);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            drawPercentage = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Unless the layout fixes it, the height is half the width, as the arc is a half circle.
        setMeasuredDimension(width, resolveSize(width / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + sunRadius;
        float right = getWidth() - getPaddingRight() - sunRadius;
        float top = getPaddingTop() + sunRadius;
        float horizon = getHeight() - getPaddingBottom() - sunRadius;
        arcRect.set(left, top, right, 2 * horizon - top);
        canvas.drawLine(getPaddingLeft(), horizon, getWidth() - getPaddingRight(), horizon, arcPaint);
        canvas.drawArc(arcRect, 180, 180, false, arcPaint);
        // The angle runs from 180 degrees (left end) to 360 degrees (right end).
        double angle = Math.PI * (1 + drawPercentage);
        canvas.drawCircle(arcRect.centerX() + (float) (arcRect.width() / 2 * Math.cos(angle)),
                horizon + (float) (arcRect.height() / 2 * Math.sin(angle)), sunRadius, sunPaint);
    }
}
