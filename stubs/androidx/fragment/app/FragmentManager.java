// Stand-in for androidx.fragment.app.FragmentManager: holds the fragments of an activity (or of a
// parent fragment), finds them by tag and keeps them at the host's lifecycle state.
package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final Activity activity;
    final Fragment parent;
    final List<Fragment> fragments = new ArrayList<>();
    int state = Fragment.INITIALIZING;

    public FragmentManager(Activity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    Activity activity() {
        return parent != null ? parent.activity : activity;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(fragments.get(i).tag)) return fragments.get(i);
        }
        return null;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Moves every fragment to the host's new state. */
    public void dispatch(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(fragments)) f.moveTo(newState);
    }

    ViewGroup findContainer(int id) {
        if (id == 0) return null;
        // An id with no view gives null and the fragment view stays unattached, where AndroidX
        // throws IllegalArgumentException.
        return (ViewGroup) (parent != null ? parent.view.findViewById(id) : activity.findViewById(id));
    }

    void add(Fragment f, int containerId, String tag) {
        f.manager = this;
        f.containerId = containerId;
        f.tag = tag;
        f.hidden = false;
        // A fragment already in the list is added again, where AndroidX throws
        // IllegalStateException.
        fragments.add(f);
        f.moveTo(state);
    }

    void remove(Fragment f) {
        if (fragments.remove(f)) {
            f.moveTo(Fragment.INITIALIZING);
            f.manager = null;
        }
    }

    void setHidden(Fragment f, boolean hidden) {
        f.hidden = hidden;
        if (f.view != null) f.view.setVisibility(hidden ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
