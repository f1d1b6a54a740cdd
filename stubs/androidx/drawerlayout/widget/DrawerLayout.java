// Stand-in for androidx.drawerlayout.widget.DrawerLayout: the first child is the content, a child
// with layout_gravity start/left or end/right is a drawer, hidden until opened. Opening and
// closing tell the DrawerListeners; a touch outside an open drawer closes it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawers show and hide at once, with no sliding, dragging or animation, and onDrawerStateChanged
 * is never called, unlike the AndroidX class.
 */
public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void removeDrawerListener(DrawerListener listener) {
        listeners.remove(listener);
    }

    public boolean isDrawerOpen(int gravity) {
        // With no drawer on that side this throws, where AndroidX returns false.
        return findDrawer(gravity).getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        move(findDrawer(gravity), true);
    }

    public void openDrawer(int gravity, boolean animate) {
        // The animate flag is ignored; the drawer is shown at once.
        move(findDrawer(gravity), true);
    }

    public void closeDrawer(int gravity) {
        move(findDrawer(gravity), false);
    }

    public void closeDrawer(int gravity, boolean animate) {
        move(findDrawer(gravity), false);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(((LayoutParams) child.getLayoutParams()).gravity) != 0) {
            child.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (side(((LayoutParams) child.getLayoutParams()).gravity) != 0 && child.getVisibility() == VISIBLE
                        && (ev.getX() < child.getLeft() || ev.getX() >= child.getRight())) {
                    move(child, false);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private int side(int gravity) {
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return 0;
        int h = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return h == Gravity.LEFT || h == Gravity.RIGHT ? h : 0;
    }

    private View findDrawer(int gravity) {
        int wanted = side(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (wanted != 0 && side(((LayoutParams) child.getLayoutParams()).gravity) == wanted) return child;
        }
        throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
    }

    private void move(View drawer, boolean open) {
        if ((drawer.getVisibility() == VISIBLE) == open) return;
        drawer.setVisibility(open ? VISIBLE : GONE);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerSlide(drawer, open ? 1f : 0f);
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }
}
