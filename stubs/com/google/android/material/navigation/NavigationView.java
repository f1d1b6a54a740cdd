// Stand-in for com.google.android.material.navigation.NavigationView: the drawer panel, a plain
// container here (the app puts its SettingAndCityFragment in it).
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    public NavigationView(Context context) {
        super(context);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
