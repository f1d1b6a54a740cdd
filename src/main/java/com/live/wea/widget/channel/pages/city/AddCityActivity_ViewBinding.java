/*
 * Assigns AddCityActivity's toolbar, search view, hot-city and preview layouts and progress
 * overlay from a view tree, and nulls all five on unbind. The one-argument constructor searches
 * the window's decor view, so setContentView must have run first. Each lookup is required and
 * fails if an id is missing or has another view type. unbind may run only once; a second call
 * throws because the target reference is already cleared.
 */
package com.live.wea.widget.channel.pages.city;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;

public class AddCityActivity_ViewBinding implements Unbinder {
  private AddCityActivity target;

  public AddCityActivity_ViewBinding(AddCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCityActivity_ViewBinding(AddCityActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.hotCityLl = Utils.findRequiredViewAsType(source, R.id.hotCityLl, "field 'hotCityLl'", LinearLayout.class);
    target.searchPreviewFl = Utils.findRequiredViewAsType(source, R.id.searchPreviewFl, "field 'searchPreviewFl'", FrameLayout.class);
    target.progressFl = Utils.findRequiredViewAsType(source, R.id.progressFl, "field 'progressFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AddCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchView = null;
    target.hotCityLl = null;
    target.searchPreviewFl = null;
    target.progressFl = null;
  }
}
