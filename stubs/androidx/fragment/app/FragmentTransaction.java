// Stand-in for androidx.fragment.app.FragmentTransaction: records add/hide/show/remove and applies
// them in order on commit a().
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** add */
    public FragmentTransaction a(int containerViewId, Fragment fragment) {
        return a(containerViewId, fragment, null);
    }

    /** add */
    public FragmentTransaction a(int containerViewId, Fragment fragment, String tag) {
        ops.add(() -> manager.add(fragment, containerViewId, tag));
        return this;
    }

    /** hide */
    public FragmentTransaction c(Fragment fragment) {
        ops.add(() -> manager.setHidden(fragment, true));
        return this;
    }

    /** show */
    public FragmentTransaction e(Fragment fragment) {
        ops.add(() -> manager.setHidden(fragment, false));
        return this;
    }

    /** remove */
    public FragmentTransaction d(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    /** commit */
    public int a() {
        for (Runnable op : ops) op.run();
        ops.clear();
        return 0;
    }
}
