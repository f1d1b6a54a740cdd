// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout: pulling down past a
// threshold, by a nested scroll from a child already at its top or by a drag on content that does
// not scroll, shows the spinner and calls the OnRefreshListener; setRefreshing shows or clears it.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The spinner is a plain ProgressBar that appears or vanishes at once, while the library drags and
 * animates its circular spinner as the finger moves.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private ProgressBar spinner;
    private int[] colors;
    private boolean refreshing;
    private boolean nested;
    private float downX, downY, pulled;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final float threshold = 64 * getResources().getDisplayMetrics().density;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setColorSchemeColors(int... colors) {
        this.colors = colors;
        // Only the first color tints the spinner, whereas the library cycles through all the
        // colors given.
        if (spinner != null) spinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing && spinner == null) {
            spinner = new ProgressBar(getContext());
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            if (colors != null) setColorSchemeColors(colors);
        }
        if (spinner != null) spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    private void pull(float distance) {
        if (distance > threshold && !refreshing && isEnabled()) {
            setRefreshing(true);
            if (listener != null) listener.onRefresh();
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        nested = (axes & SCROLL_AXIS_VERTICAL) != 0;
        pulled = 0;
        return nested;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (dy > 0 && pulled > 0) {
            consumed[1] = (int) Math.min(dy, pulled);
            pulled -= consumed[1];
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed < 0) pulled -= dyUnconsumed;
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        nested = false;
        pull(pulled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        float dy = ev.getY() - downY;
        // There is no check here that the child can still scroll up, which the library makes
        // before it intercepts a downward drag.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !nested && dy > touchSlop
                && dy > Math.abs(ev.getX() - downX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) pull(ev.getY() - downY);
        return true;
    }
}
