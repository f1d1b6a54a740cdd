/*
 * Assigns MainActivity's six view fields by id, looking them up under the activity's decor view or
 * a given root view. A lookup fails with an error naming the field if the view is missing or of
 * the wrong type. unbind nulls the same fields and may run only once per binding.
 */
package com.live.wea.widget.channel.pages;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.live.wea.widget.channel.R;
import com.rd.PageIndicatorView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // With no root given, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.refreshLyt = Utils.findRequiredViewAsType(source, R.id.refreshLyt, "field 'refreshLyt'", SwipeRefreshLayout.class);
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.navigationV = Utils.findRequiredViewAsType(source, R.id.navigationV, "field 'navigationV'", NavigationView.class);
        target.entryViewPager = Utils.findRequiredViewAsType(source, R.id.entryViewPager, "field 'entryViewPager'", ViewPager.class);
        target.bannerFl = Utils.findRequiredViewAsType(source, R.id.bannerFl, "field 'bannerFl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLyt = null;
        target.pageIndicatorView = null;
        target.drawerLayout = null;
        target.navigationV = null;
        target.entryViewPager = null;
        target.bannerFl = null;
    }
}
