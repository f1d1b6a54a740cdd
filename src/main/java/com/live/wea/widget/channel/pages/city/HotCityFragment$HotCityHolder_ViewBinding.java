/*
 * Assigns a hot-city grid item's name TextView from the item view and nulls it on unbind. The item
 * layout must contain nameTv as a TextView. Unbinding twice throws because the first call clears
 * the target.
 */
package com.live.wea.widget.channel.pages.city;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;

public class HotCityFragment$HotCityHolder_ViewBinding implements Unbinder {
  private HotCityFragment.HotCityHolder target;

  public HotCityFragment$HotCityHolder_ViewBinding(HotCityFragment.HotCityHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HotCityFragment.HotCityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
