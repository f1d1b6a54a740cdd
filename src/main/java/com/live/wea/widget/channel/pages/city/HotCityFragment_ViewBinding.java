package com.live.wea.widget.channel.pages.city;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;

/**
 * Binds the hot city fragment's RecyclerView field from its view by id at construction. unbind
 * clears the field so the fragment stops holding the view.
 */
public class HotCityFragment_ViewBinding implements Unbinder {
  private HotCityFragment target;

  public HotCityFragment_ViewBinding(HotCityFragment target, View source) {
    this.target = target;

    target.hotCityRv = Utils.findRequiredViewAsType(source, R.id.hotCityRv, "field 'hotCityRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotCityFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotCityRv = null;
  }
}
