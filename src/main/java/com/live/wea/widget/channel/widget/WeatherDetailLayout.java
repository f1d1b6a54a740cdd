/*
 * A ViewGroup that takes the full width offered by its parent as its own width and twice the
 * height of its tallest child as its height, measuring each child with the parent's specs.
 */
package com.live.wea.widget.channel.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.live.wea.widget.channel.R;

public class WeatherDetailLayout extends ViewGroup {

  public WeatherDetailLayout(Context context) {
    super(context);
  }

  public WeatherDetailLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WeatherDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public WeatherDetailLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    getResources().getDimensionPixelSize(R.dimen.mdp32);

    int count = getChildCount();
    for (int i = 0; i < count; i++) {
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int maxHeight = 0;
    int count = getChildCount();
    // Each child is measured against the parent's specs minus this view's padding. For example,
    // children 40 and 60 px tall give a measured height of 120 px; with no children the height is
    // 0.
    for (int i = 0; i < count; i++) {
      View view = getChildAt(i);
      measureChild(view, widthMeasureSpec, heightMeasureSpec);
      if (view.getMeasuredHeight() > maxHeight) {
        maxHeight = view.getMeasuredHeight();
      }
    }
    int width = MeasureSpec.getSize(widthMeasureSpec);
    setMeasuredDimension(width, maxHeight * 2);
  }
}
