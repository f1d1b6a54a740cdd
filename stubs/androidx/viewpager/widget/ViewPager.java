// Stand-in for androidx.viewpager.widget.ViewPager: lays its pages side by side, keeps the current
// page and its neighbours instantiated, scrolls to the current item, follows horizontal drags and
// tells its page-change listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Page changes are instant, and there is no fling, no settling state and no offscreen-page limit
 * setting, unlike the library's ViewPager.
 */
public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private PagerAdapter adapter;
    private int current;
    /** Instantiated page objects and their positions. */
    private final Map<Object, Integer> items = new HashMap<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            for (Map.Entry<Object, Integer> e : items.entrySet()) this.adapter.destroyItem(this, e.getValue(), e.getKey());
            items.clear();
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        setCurrentItem(0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    /**
     * smoothScroll is ignored and the pager always jumps, where the library animates the scroll
     * when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = adapter == null ? 0 : adapter.getCount();
        item = Math.max(0, Math.min(item, count - 1));
        boolean changed = item != current;
        current = item;
        populate(count);
        scrollTo(current * getWidth(), 0);
        if (changed) {
            for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    /** Drops the pages whose adapter position is POSITION_NONE, moves the others, then repopulates. */
    void dataSetChanged() {
        for (Iterator<Map.Entry<Object, Integer>> it = items.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Object, Integer> e = it.next();
            int position = adapter.getItemPosition(e.getKey());
            if (position == PagerAdapter.POSITION_NONE) {
                it.remove();
                adapter.destroyItem(this, e.getValue(), e.getKey());
            } else if (position >= 0) {
                e.setValue(position);
            }
        }
        setCurrentItem(current);
    }

    /** Keeps the current page and one page on each side instantiated. */
    private void populate(int count) {
        for (Iterator<Map.Entry<Object, Integer>> it = items.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Object, Integer> e = it.next();
            if (Math.abs(e.getValue() - current) > 1 || e.getValue() >= count) {
                it.remove();
                adapter.destroyItem(this, e.getValue(), e.getKey());
            }
        }
        for (int i = Math.max(0, current - 1); i <= Math.min(count - 1, current + 1); i++) {
            if (!items.containsValue(i)) items.put(adapter.instantiateItem(this, i), i);
        }
        requestLayout();
    }

    private int positionOf(View child) {
        for (Map.Entry<Object, Integer> e : items.entrySet()) {
            if (adapter.isViewFromObject(child, e.getKey())) return e.getValue();
        }
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            int left = positionOf(getChildAt(i)) * width;
            getChildAt(i).layout(left, 0, left + width, b - t);
        }
        if (!dragging) scrollTo(current * width, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getWidth();
        if (width == 0) return;
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(l / width, (l % width) / (float) width, l % width);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** A horizontal drag moves the pages; letting go past a third of the width turns the page. */
    private boolean track(MotionEvent ev) {
        float dx = ev.getX() - downX;
        int width = getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    int max = Math.max(0, adapter == null ? 0 : adapter.getCount() - 1) * width;
                    scrollTo((int) Math.max(0, Math.min(current * width - dx, max)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancel is handled here like a release and can turn the page, while the library
            // returns to the current page.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Only the drag distance counts here, while the library also turns the page on
                    // a fast fling and settles with an animation, reporting SCROLL_STATE_SETTLING.
                    setCurrentItem(dx < -width / 3f ? current + 1 : dx > width / 3f ? current - 1 : current);
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
        }
        return dragging;
    }

    private void setScrollState(int state) {
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrollStateChanged(state);
    }
}
