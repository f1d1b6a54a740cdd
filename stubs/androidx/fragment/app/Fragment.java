// Stand-in for androidx.fragment.app.Fragment: a page whose view is inflated into the container view
// of its FragmentManager; the manager drives its lifecycle from the host activity or parent fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * No instance state is saved or restored: every lifecycle callback here receives a null Bundle,
 * unlike AndroidX.
 */
public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    int state = INITIALIZING;
    FragmentManager manager;
    FragmentManager childManager;
    Activity activity;
    int containerId;
    String tag;
    boolean hidden;
    View view;
    Bundle arguments;

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public Resources getResources() {
        // Throws NullPointerException when detached, where AndroidX throws IllegalStateException.
        return activity.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Fragment getParentFragment() {
        return manager == null ? null : manager.parent;
    }

    public final FragmentManager getChildFragmentManager() {
        // Works before attach, unlike AndroidX, which throws IllegalStateException until the
        // fragment is attached.
        if (childManager == null) {
            childManager = new FragmentManager(null, this);
            childManager.state = state;
        }
        return childManager;
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return manager != null && activity != null;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isVisible() {
        return isAdded() && !hidden && view != null && view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE;
    }

    void performCreateView() {
        ViewGroup container = manager.findContainer(containerId);
        view = onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null) {
            if (container != null) container.addView(view);
            if (hidden) view.setVisibility(View.GONE);
            onViewCreated(view, null);
        }
    }

    void performDestroyView() {
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    /** Steps through the lifecycle up or down to the given state; child fragments follow. */
    void moveTo(int target) {
        while (state < target) {
            if (state == INITIALIZING) {
                activity = manager.activity();
                onAttach(activity);
                onCreate(null);
                performCreateView();
            } else if (state == CREATED) {
                onStart();
            } else {
                onResume();
            }
            state++;
            if (childManager != null) childManager.dispatch(state);
        }
        while (state > target) {
            if (childManager != null) childManager.dispatch(state - 1);
            if (state == RESUMED) {
                onPause();
            } else if (state == STARTED) {
                onStop();
            } else {
                performDestroyView();
                onDestroy();
                onDetach();
                activity = null;
                childManager = null;
            }
            state--;
        }
    }
}
