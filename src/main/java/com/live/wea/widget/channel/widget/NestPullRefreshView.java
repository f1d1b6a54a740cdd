/*
 * Hosts a child as a nested-scrolling parent that accepts nested scrolls only when the target is a
 * NestedScrollView. Accepted scroll callbacks are only logged, so the child keeps the whole scroll
 * distance. Both fling callbacks report the fling as consumed. The view also claims every touch
 * event that reaches its own onTouchEvent and reports no nested scroll axes.
 */
package com.live.wea.widget.channel.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.widget.NestedScrollView;

public class NestPullRefreshView extends FrameLayout implements NestedScrollingParent {

  /**
   * Reports no axis even while a nested scroll accepted in onStartNestedScroll is in progress.
   */
  @Override public int getNestedScrollAxes() {
    return SCROLL_AXIS_NONE;
  }

  private static final String TAG = "NestPullRefreshView";


  @Override public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
    return true;
  }

  /**
   * Returning true tells the child that the parent consumed the fling before it began, so the
   * child does not fling by itself.
   */
  @Override public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
    return true;
  }

  /**
   * The consumed array is left untouched, so the child scrolls by the whole dy itself.
   */
  @Override public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
    Log.d(TAG, "onNestedPreScroll");
  }

  @Override
  public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    Log.d(TAG, "onNestedScroll");
  }

  @Override public void onNestedScrollAccepted(View child, View target, int axes) {
    Log.d(TAG, "onNestedScrollAccepted");
  }

  // Only nested scrolls started by a NestedScrollView are accepted
  @Override public boolean onStartNestedScroll(View child, View target, int axes) {
    if (target instanceof NestedScrollView) {
      return true;
    }
    return false;
  }

  @Override public void onStopNestedScroll(View target) {
    Log.d(TAG, "onStopNestedScroll");
  }

  /**
   * Returning true for ACTION_DOWN keeps this view as the target for the rest of that gesture.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    Log.d(TAG, "onTouchEvent");
    return true;
  }

  public NestPullRefreshView(Context context) {
    this(context, null);
  }

  public NestPullRefreshView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NestPullRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public NestPullRefreshView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  NestedScrollingParentHelper nestedScrollingParentHelper;

}
