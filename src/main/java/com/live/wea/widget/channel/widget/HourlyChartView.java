/*
 * Draws an hourly temperature line chart. setChartInfo stores the values and labels. updateChart
 * turns them into points spaced itemWidth apart, a line path, a closed area path down to bottomY,
 * and label rectangles. It runs from onSizeChanged, or at once if the view already has a width.
 * onDraw reads that shared state and draws a fixed top line. Shifted by drawTranslateX, it then
 * draws dashed drop lines, the gradient area, the line, and dots, frames and labels for every
 * third point.
 */
package com.live.wea.widget.channel.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import c.e.PaintUtil;
import com.live.wea.widget.channel.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HourlyChartView extends View {
    /**
     * Horizontal spacing between consecutive points. The chart width grows with the point count,
     * not with the view width.
     */
    float itemWidth;
    float lineWidth;
    float edgeSize;
    Bitmap temperatureFrame;
    Paint temperatureLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint temperaturePointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    TextPaint temperatureTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    Paint topLinePaint = new Paint();
    Paint temperatureAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint temperatureDashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    List<PointF> circlePointPosition = new ArrayList<>();
    List<RectF> temperatureBounds = new ArrayList<>();
    Path linePath = new Path();
    Path areaPath = new Path();
    float[] temperaturePoints;
    String[] temperatureTexts;
    /**
     * Radius of the translucent outer dot, also used as the margin that keeps the dots inside the
     * drawing area.
     */
    float pointRadius;
    int pointColor;
    int lineColor;
    int textColor;
    float cornerRadius;
    List<PointF> controlPoints = new ArrayList<>();
    /**
     * Returns a point from the segment midpoint, moved back along x by half the x span times
     * cos(angle) and along y by half the x span times sin(angle). The angle is the segment's slope
     * angle, taken from |dy/dx| and so between 0 and 90 degrees. For (0,0) to (2,2), the angle is
     * 45 degrees and the result is about (0.293, 1.707).
     */
    PointF computeControlPoint(float x1, float y1, float x2, float y2) {
        PointF point = new PointF();
        double tanX = Math.abs((y2 - y1) / (x2 - x1));
        double radian = Math.atan(tanX);
        point.x = (float)((x2 + x1) / 2 - (x2 - x1) / 2.f * Math.cos(radian));
        point.y = (float)((y2 + y1) / 2 + (x2 - x1) / 2.f * Math.sin(radian));
        return point;
    }

    public HourlyChartView(Context context) {
        super(context);
        init(context, null);
    }

    public HourlyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HourlyChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HourlyChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    void init(Context context, AttributeSet attrs) {
        // If an attribute is missing, itemWidth falls back to forecast_item_width and lineWidth to
        // mdp3.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineChartView);
        itemWidth = typedArray.getDimension(R.styleable.LineChartView_itemWidth, getResources().getDimension(R.dimen.forecast_item_width));
        lineWidth = typedArray.getDimension(R.styleable.LineChartView_lineWidth, getResources().getDimension(R.dimen.mdp3));
        edgeSize = context.getResources().getDimension(R.dimen.mdp3);
        typedArray.recycle();
        temperatureFrame = ((BitmapDrawable)ContextCompat.getDrawable(getContext(), R.mipmap.hourly_temperature_frame)).getBitmap();
        // With a 3 px line, the outer dot radius is 7.5 px and the inner dot radius is 3.75 px.
        pointRadius = lineWidth * 2.5f;
        temperatureLinePaint.setStyle(Paint.Style.STROKE);
        temperatureLinePaint.setStrokeWidth(lineWidth);
        this.cornerRadius = getResources().getDimension(R.dimen.mdp24);
        this.pointColor = ContextCompat.getColor(context, R.color._color_theme_chart_line);
        this.lineColor = ContextCompat.getColor(context, R.color._color_theme_chart_line);
        this.textColor = ContextCompat.getColor(context, R.color._color_theme_condition_value);
        temperaturePointPaint.setColor(pointColor);
        temperatureLinePaint.setColor(lineColor);
        temperatureTextPaint.setColor(textColor);
        temperatureTextPaint.setTextSize(getResources().getDimension(R.dimen.msp24));
        temperatureTextPaint.setTextAlign(Paint.Align.CENTER);
        temperatureAreaPaint.setStyle(Paint.Style.FILL);
        topLinePaint.setStyle(Paint.Style.STROKE);
        topLinePaint.setColor(ContextCompat.getColor(context, R.color.hourly_chart_top_line));
        temperatureDashPaint.setStyle(Paint.Style.STROKE);
        temperatureDashPaint.setColor(Color.WHITE);

        // Renders the whole view through a software layer, and the given paint is applied when
        // that layer is composited.
        setLayerType(View.LAYER_TYPE_SOFTWARE, temperatureDashPaint);
    }

    boolean isBoundsOk(List<RectF> bounds) {
        return bounds != null && bounds.size() > 0;
    }

    boolean isPointsOk(float[] points) {
        return points != null && points.length > 0;
    }

    /**
     * Horizontal shift applied to everything except the top line, set through setDrawTranslateX.
     */
    float drawTranslateX;
    /**
     * Y where the area fill and the dashed drop lines end, set by updateChart.
     */
    float bottomY;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // temperatureBounds is filled only by updateChart, so nothing draws until updateChart has
        // run with valid data.
        if (!isPointsOk(temperaturePoints)
                || !isBoundsOk(temperatureBounds))
            return;
        // Drawn before the translate, so the top line stays in place while the chart shifts.
        canvas.drawLine(edgeSize, 0, getWidth() - edgeSize, 0, topLinePaint);
        canvas.save();
        canvas.translate(drawTranslateX, 0);
        // The first and last points get no dashed drop line.
        for (int i = 1; i < circlePointPosition.size() - 1; i++) {
            PointF point = circlePointPosition.get(i);
            canvas.drawLine(point.x, point.y, point.x, bottomY, temperatureDashPaint);
        }
        canvas.drawPath(areaPath, temperatureAreaPaint);
        // The area is filled with the gradient first, then its outline is stroked with the dash
        // paint.
        canvas.drawPath(areaPath, temperatureDashPaint);
        canvas.drawPath(linePath, temperatureLinePaint);
        float circleRadius = pointRadius * 0.5f;
        for (int i = 0; i < temperaturePoints.length; i++) {
            // Only points 0, 3, 6 and so on get dots, a frame and a label.
            if (i % 3 == 0) {
                PointF point = circlePointPosition.get(i);
                // Alpha has to be reset because the previous marked point left it at 110.
                temperaturePointPaint.setAlpha(255);
                canvas.drawCircle(point.x, point.y, circleRadius, temperaturePointPaint);
                temperaturePointPaint.setAlpha(110);
                canvas.drawCircle(point.x, point.y, pointRadius, temperaturePointPaint);
                RectF rectF = temperatureBounds.get(i);
                float frameLeft = rectF.centerX() - temperatureFrame.getWidth() / 2.f;
                // The label rect's centerY equals the text baseline, and the frame top sits two
                // thirds of the frame's height above it. A 60 px frame spans from the baseline
                // minus 40 to the baseline plus 20.
                float frameTop = rectF.centerY() - temperatureFrame.getHeight() / 1.5f;
                canvas.drawBitmap(temperatureFrame, frameLeft, frameTop, null);
                // Text is center-aligned at centerX, which lies half a text width to the right of
                // the point because of the offset applied in updateChart.
                canvas.drawText(temperatureTexts[i], rectF.centerX(), rectF.centerY(), temperatureTextPaint);
            }
        }
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // updateChart runs here because setChartInfo skips it while the width is 0.
        updateChart();
        int areaTopColor = ContextCompat.getColor(getContext(), R.color.hourly_chart_area_start);
        int areaBottomColor = ContextCompat.getColor(getContext(), R.color.hourly_chart_area_end);
        // Vertical gradient from the top padding to the bottom edge; x is the same at both ends,
        // so only y varies.
        temperatureAreaPaint.setShader(new LinearGradient(w / 2.f, getPaddingTop(),
                w / 2.f, getHeight(),
                areaTopColor, areaBottomColor,
                Shader.TileMode.CLAMP));
        // Dash length is one hundredth of the width and the gap is half of that. A 1000 px view
        // gives 10 px dashes with 5 px gaps.
        float dash = getWidth() / 100.f;
        DashPathEffect effect = new DashPathEffect(new float[] {
                dash, dash * 0.5f,
                dash, dash * 0.5f,
        }, 1f);
        temperatureDashPaint.setPathEffect(effect);
    }

    public void setChartInfo(float[] temperaturePoints,
                             String[] temperatureTexts) {
        // Both arrays are kept as given, so changing them later affects the next updateChart.
        this.temperatureTexts = temperatureTexts;
        this.temperaturePoints = temperaturePoints;
        if (getWidth() > 0)
            updateChart();
    }

    /**
     * Only requests a redraw; the paths and bounds are not rebuilt.
     */
    public void setDrawTranslateX(float drawTranslateX) {
        this.drawTranslateX = drawTranslateX;
        invalidate();
    }

    /**
     * The padded content area, recreated on each updateChart.
     */
    RectF drawAreaRectF;

    void updateChart() {
        // Requires non-empty points and an equal number of labels. Otherwise the previous paths
        // and bounds are left as they were.
        if (this.temperaturePoints == null
                || this.temperatureTexts == null
                || this.temperaturePoints.length == 0
                || this.temperaturePoints.length != temperatureTexts.length) return;
        // Sorting a copy finds min and max without reordering the caller's array.
        float[] sortedTemperature = temperaturePoints.clone();
        Arrays.sort(sortedTemperature);
        float min = sortedTemperature[0];
        float max = sortedTemperature[sortedTemperature.length - 1];
        // With equal temperatures, range is 1 and every cy is targetRectF.bottom, a flat line.
        float range = max > min ? max - min : 1;
        Paint.FontMetrics fontMetrics = temperatureTextPaint.getFontMetrics();
        float textDbHeight = fontMetrics.bottom - fontMetrics.top;
        float textHeight = textDbHeight / 2.f;
        // Vertical room reserved above the points for labels: 1.3 times the font's top-to-bottom
        // height.
        float offset = textDbHeight * 1.3f;
        float fontAscent = PaintUtil.getAscent(temperatureTextPaint);
        drawAreaRectF = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Shrinks the area by pointRadius in each dimension and re-centers it, leaving
        // pointRadius/2 on every side so dots are not cut off.
        RectF allRect = new RectF(0, 0, drawAreaRectF.width() - pointRadius, drawAreaRectF.height() - pointRadius);
        allRect.offset(drawAreaRectF.centerX() - allRect.centerX(), drawAreaRectF.centerY() - allRect.centerY());
        // The mapping range drops below the label room at the top and keeps another pointRadius/2
        // at the bottom.
        RectF targetRectF = new RectF(allRect.left, allRect.top + offset + textHeight, allRect.right, allRect.bottom - pointRadius / 2.f);
        linePath.rewind();
        int count = this.temperaturePoints.length;
        temperatureBounds.clear();
        circlePointPosition.clear();
        controlPoints.clear();
        for (int i = 0; i < count; i++) {
            // x ignores the padding and targetRectF: with itemWidth 100, points sit at 50, 150,
            // 250 and so on, and can run past the view width.
            float cx = itemWidth / 2 + itemWidth * i;
            // Maps values linearly, with max at the top of targetRectF and min at the bottom. For
            // 10, 15 and 20 with a target from 40 to 140, y is 140, 90 and 40.
            float cy = targetRectF.bottom - (temperaturePoints[i] - min) / range * targetRectF.height();
            PointF pointF = new PointF(cx, cy);
            circlePointPosition.add(pointF);
            if (i == 0)
                linePath.moveTo(cx, cy);
            else
                linePath.lineTo(cx, cy);
            // The label baseline is the point's y shifted by PaintUtil's ascent and moved up by
            // offset.
            float ty = cy + fontAscent - offset;
            float textWidth = temperatureTextPaint.measureText(temperatureTexts[i]) / 2;
            RectF rectF = new RectF(cx - textWidth, ty - textHeight, cx + textWidth, ty + textHeight);
            // Shifts the rect right by half its width, so the label's left edge lines up with the
            // point.
            rectF.offset(textWidth, 0);
            temperatureBounds.add(rectF);
        }
        areaPath.rewind();
        areaPath.addPath(linePath);
        // Keeps the area's bottom edge one line width above the view bottom.
        bottomY = getHeight() - lineWidth;
        // Starting from the last point, drops straight down to bottomY and runs back to the first
        // point's x; close then returns to the first point.
        for (int i = count - 1; i >= 0; i--) {
            PointF point = circlePointPosition.get(i);
            areaPath.lineTo(point.x, bottomY);
        }
        areaPath.close();
        invalidate();
    }

    /**
     * Does not invalidate, so the new colors appear on the next redraw.
     */
    public void updateColorInfo(int lineColor, int pointColor, int textColor) {
        this.lineColor = lineColor;
        this.pointColor = pointColor;
        this.textColor = textColor;
        temperaturePointPaint.setColor(pointColor);
        temperatureLinePaint.setColor(lineColor);
        temperatureTextPaint.setColor(textColor);
    }
}
