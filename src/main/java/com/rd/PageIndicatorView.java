package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.AnimationType;
import com.rd.animation.SlideAnimation;
import com.rd.animation.ValueAnimation;
import com.rd.attrs.Styleable;

/**
 * One dot per page of the ViewPager found next to this view, the current page's dot drawn in the
 * selected colour. With a worm animation the selected dot follows the pager while it is dragged.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener, ValueAnimation.UpdateListener {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int radius;
    int padding;
    int selectedColor;
    int unselectedColor;
    boolean dynamicCount;
    AnimationType animationType = AnimationType.NONE;
    SlideAnimation slideAnimation = new SlideAnimation(this);

    ViewPager viewPager;
    int count;
    int selectedPosition;
    int scrollState;
    /**
     * Edges of the selected dot, in px from the left of the first dot.
     */
    int selectedLeft;
    int selectedRight;

    DataSetObserver countObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.PageIndicatorView);
        radius = typedArray.getDimensionPixelSize(Styleable.PageIndicatorView_piv_radius, (int) (4 * density));
        padding = typedArray.getDimensionPixelSize(Styleable.PageIndicatorView_piv_padding, (int) (8 * density));
        selectedColor = typedArray.getColor(Styleable.PageIndicatorView_piv_selectedColor, Color.WHITE);
        unselectedColor = typedArray.getColor(Styleable.PageIndicatorView_piv_unselectedColor, 0x66FFFFFF);
        typedArray.recycle();
    }

    /**
     * When true, the dots follow the adapter's count as it changes. Takes effect when the view is
     * attached.
     */
    public void setDynamicCount(boolean dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        viewPager = findViewPager(getParent());
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(this);
        if (dynamicCount && viewPager.getAdapter() != null) {
            viewPager.getAdapter().registerDataSetObserver(countObserver);
        }
        updateCount();
    }

    /**
     * The nearest ViewPager among the parents' descendants.
     */
    static ViewPager findViewPager(ViewParent parent) {
        for (; parent instanceof ViewGroup; parent = parent.getParent()) {
            ViewPager viewPager = findViewPager((ViewGroup) parent);
            if (viewPager != null) {
                return viewPager;
            }
        }
        return null;
    }

    static ViewPager findViewPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            ViewPager viewPager = child instanceof ViewPager ? (ViewPager) child
                    : child instanceof ViewGroup ? findViewPager((ViewGroup) child) : null;
            if (viewPager != null) {
                return viewPager;
            }
        }
        return null;
    }

    void updateCount() {
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        selectedPosition = viewPager.getCurrentItem();
        moveToSelected();
        requestLayout();
    }

    /**
     * Centre of dot i, in px from the left of the first dot.
     */
    int getDotX(int i) {
        return radius + i * (2 * radius + padding);
    }

    void moveToSelected() {
        update(getDotX(selectedPosition) - radius, getDotX(selectedPosition) + radius);
    }

    @Override
    public void update(int leftCoordinate, int rightCoordinate) {
        selectedLeft = leftCoordinate;
        selectedRight = rightCoordinate;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (animationType != AnimationType.NONE && positionOffset > 0 && position + 1 < count) {
            slideAnimation.updateAnimation(getDotX(position), getDotX(position + 1), radius, true).setProgress(positionOffset);
        }
    }

    /**
     * While the pager is dragged, the worm keeps following the scroll and settles when it stops.
     */
    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
        if (animationType == AnimationType.NONE || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            moveToSelected();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            moveToSelected();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count == 0 ? 0 : getDotX(count - 1) + radius;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * radius + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) {
            return;
        }
        // The dots are centred in the view.
        canvas.translate((getWidth() - getDotX(count - 1) - radius) / 2f, getHeight() / 2f);
        paint.setColor(unselectedColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(getDotX(i), 0, radius, paint);
        }
        paint.setColor(selectedColor);
        // A thin worm is a line while it stretches and a full dot at rest.
        int halfHeight = animationType == AnimationType.THIN_WORM && selectedRight - selectedLeft > 2 * radius ? radius / 2 : radius;
        canvas.drawRoundRect(selectedLeft, -halfHeight, selectedRight, halfHeight, halfHeight, halfHeight, paint);
    }
}
