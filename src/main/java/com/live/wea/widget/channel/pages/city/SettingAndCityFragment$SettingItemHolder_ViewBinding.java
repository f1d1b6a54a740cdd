/*
 * ButterKnife binding for a unit-dialog row holder: the constructor finds the label TextView and
 * the selection ImageView in the row view, failing if either is missing or mistyped, and unbind
 * clears both fields.
 */
package com.live.wea.widget.channel.pages.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;

public class SettingAndCityFragment$SettingItemHolder_ViewBinding implements Unbinder {
  private SettingAndCityFragment.SettingItemHolder target;

  public SettingAndCityFragment$SettingItemHolder_ViewBinding(SettingAndCityFragment.SettingItemHolder target,
      View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingAndCityFragment.SettingItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated unbind throws instead
    // of running twice.
    this.target = null;

    target.contentTv = null;
    target.selectIv = null;
  }
}
