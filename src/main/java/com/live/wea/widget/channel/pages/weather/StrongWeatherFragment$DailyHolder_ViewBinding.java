/*
 * Binds the six row views of a daily forecast holder from an inflated item view and later releases
 * them. The constructor looks up each view by id with Utils.findRequiredViewAsType, which fails
 * when an id is absent or has the wrong type. unbind clears the same six fields.
 */
package com.live.wea.widget.channel.pages.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;

public class StrongWeatherFragment$DailyHolder_ViewBinding implements Unbinder {
  private StrongWeatherFragment.DailyHolder target;

  public StrongWeatherFragment$DailyHolder_ViewBinding(StrongWeatherFragment.DailyHolder target,
      View source) {
    this.target = target;

    target.weekDayTv = Utils.findRequiredViewAsType(source, R.id.weekDayTv, "field 'weekDayTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'dayTv'", TextView.class);
    target.precipitationTv = Utils.findRequiredViewAsType(source, R.id.precipitationTv, "field 'precipitationTv'", TextView.class);
    target.conditionTv = Utils.findRequiredViewAsType(source, R.id.conditionTv, "field 'conditionTv'", TextView.class);
    target.conditionIv = Utils.findRequiredViewAsType(source, R.id.conditionIv, "field 'conditionIv'", ImageView.class);
    target.highLowTv = Utils.findRequiredViewAsType(source, R.id.highLowTv, "field 'highLowTv'", TextView.class);
  }

  @Override
  public void unbind() {
    StrongWeatherFragment.DailyHolder target = this.target;
    // target was set to null by the first unbind, so a second call throws here. Callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekDayTv = null;
    target.dayTv = null;
    target.precipitationTv = null;
    target.conditionTv = null;
    target.conditionIv = null;
    target.highLowTv = null;
  }
}
