/*
 * ButterKnife binding for a city row holder. The constructor looks up the five row views in the
 * inflated source view and assigns them to the holder's fields, failing if any id is missing or
 * has the wrong type. unbind later clears those fields and drops the holder.
 */
package com.live.wea.widget.channel.pages.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;

public class SettingAndCityFragment$CityListItemViewHolder_ViewBinding implements Unbinder {
  private SettingAndCityFragment.CityListItemViewHolder target;

  public SettingAndCityFragment$CityListItemViewHolder_ViewBinding(SettingAndCityFragment.CityListItemViewHolder target,
      View source) {
    this.target = target;

    target.conditionIv = Utils.findRequiredViewAsType(source, R.id.conditionIv, "field 'conditionIv'", ImageView.class);
    target.temperatureTv = Utils.findRequiredViewAsType(source, R.id.temperatureTv, "field 'temperatureTv'", TextView.class);
    target.cityNameTv = Utils.findRequiredViewAsType(source, R.id.cityNameTv, "field 'cityNameTv'", TextView.class);
    target.setPreferredIv = Utils.findRequiredViewAsType(source, R.id.setPreferredIv, "field 'setPreferredIv'", ImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingAndCityFragment.CityListItemViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conditionIv = null;
    target.temperatureTv = null;
    target.cityNameTv = null;
    target.setPreferredIv = null;
    target.deleteIv = null;
  }
}
