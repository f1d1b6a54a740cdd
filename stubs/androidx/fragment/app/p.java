// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter: each page is the fragment getItem
// returns, added to the pager when the pager needs it and removed when the pager drops it.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class p extends PagerAdapter {
    private final FragmentManager manager;

    public p(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        manager.b().a(container.getId(), fragment).a();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.b().d((Fragment) object).a();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
