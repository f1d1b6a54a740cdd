/*
 * Draws a bitmap drawable clipped to a rectangle whose four corners each have their own radius.
 * The radii come from XML attributes or setCorner and live in a RoundRectShape sized to the view.
 * The drawable defaults to a bundled mipmap and can be replaced with setImageDrawable. The
 * BitmapShader that paints the shape is built lazily in onDraw whenever rebuildPaint is set, which
 * happens after size changes and drawable changes, so its scale matrix matches the current size.
 */
package com.live.wea.widget.channel.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.live.wea.widget.channel.R;

public class CornerImageView extends View {
    private static final String TAG = "CornerImageView";
    Drawable drawable;
    protected Paint shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected RoundRectShape roundRectShape;
    /**
     * True while shaderPaint's shader is stale; onDraw rebuilds the shader and clears this flag
     * before drawing.
     */
    boolean rebuildPaint = true;
    public CornerImageView(Context context) {
        super(context);
        init(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView);
            // A missing attribute gives a radius of 0.
            float lt = styledAttrs.getDimension(R.styleable.CornerImageView_leftTopRadius, 0);
            float rt = styledAttrs.getDimension(R.styleable.CornerImageView_rightTopRadius, 0);
            float rb = styledAttrs.getDimension(R.styleable.CornerImageView_rightBottomRadius, 0);
            float lb = styledAttrs.getDimension(R.styleable.CornerImageView_leftBottomRadius, 0);
            styledAttrs.recycle();
            // isRefresh is false because nothing needs redrawing during construction; the shape is
            // sized 0 by 0 here and gets its real size in onSizeChanged.
            setCorner(lt, rt, rb, lb, false);
        } else {
            setCorner(0, 0, 0, 0, false);
        }
        drawable = ContextCompat.getDrawable(getContext(), R.mipmap.weather_condition_bg_sunny_32_34_31_33);
    }

    /**
     * Marks the shader stale and requests a redraw, so the rebuild happens once on the next onDraw
     * rather than on each change.
     */
    private void setUpFlag() {
        rebuildPaint = true;
        invalidate();
    }

    /**
     * Scales the bitmap until it covers the whole width by height box, centers it horizontally and
     * lines its bottom edge up with the box bottom; the shape cuts off any overflow. For a 200 by
     * 100 view and a 100 by 100 bitmap, scale is max(2, 1) = 2, the x shift is 100 - 100 = 0 and
     * the y shift is 100 - 200 = -100, so only the lower half shows.
     */
    public Matrix computeMatrix(Bitmap bitmap, float width, float height) {
        float imgWidth = bitmap.getWidth();
        float imgHeight = bitmap.getHeight();
        float scale = Math.max(width / imgWidth, height / imgHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(width / 2 - imgWidth * scale / 2, height - imgHeight * scale);
        return matrix;
    }

    /**
     * The shape size and the shader matrix both use these two sizes, so overriding them keeps the
     * two in step.
     */
    public float computeRoundHeight() {
        return getHeight();
    }

    public float computeRoundWidth() {
        return getWidth();
    }

    Drawable getImageDrawable() {
        return drawable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawables that are not BitmapDrawable draw nothing, and no shader is built for them.
        if (getImageDrawable() == null || !(getImageDrawable() instanceof BitmapDrawable)) return;
        if (((BitmapDrawable)getImageDrawable()).getBitmap() == null) return;
        if (rebuildPaint) {
            setUpPaint();
            rebuildPaint = false;
        }
        int saveCount = canvas.save();
        // The shape fills its rounded outline with shaderPaint, so the bitmap appears only inside
        // the corners.
        roundRectShape.draw(canvas, shaderPaint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shape is resized before the shader is marked stale, so the rebuilt matrix and the
        // shape use the same size.
        roundRectShape.resize(computeRoundWidth(), computeRoundHeight());
        setUpFlag();
    }

    /**
     * Radii go into RoundRectShape as x and y pairs in the order top-left, top-right,
     * bottom-right, bottom-left, and equal x and y give circular corners. The null inset and inner
     * radii give a solid shape with no hole. The shader is not marked stale because it does not
     * depend on the radii.
     */
    public void setCorner(float lt, float rt, float rb, float lb, boolean isRefresh) {
        roundRectShape = new RoundRectShape(new float[]{
                lt, lt,
                rt, rt,
                rb, rb,
                lb, lb,
        }, null, null);
        roundRectShape.resize(computeRoundWidth(), computeRoundHeight());
        if (isRefresh)
            invalidate();
    }

    public void setImageDrawable(Drawable drawable) {
        this.drawable = drawable;
        setUpFlag();
    }

    protected void setUpPaint() {
        if (getImageDrawable() == null) return;
        if (!(getImageDrawable() instanceof BitmapDrawable)) return;
        BitmapDrawable bitmapDrawable = (BitmapDrawable)getImageDrawable();
        // CLAMP repeats the bitmap's edge pixels wherever the matrix leaves part of the shape
        // uncovered.
        BitmapShader shader = new BitmapShader(bitmapDrawable.getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(computeMatrix(bitmapDrawable.getBitmap(), computeRoundWidth(), computeRoundHeight()));
        shaderPaint.setShader(shader);
    }
}
