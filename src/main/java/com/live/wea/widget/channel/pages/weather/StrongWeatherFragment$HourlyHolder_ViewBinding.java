/*
 * Binds and releases the three views of an hourly forecast holder: time, precipitation and
 * condition icon. The constructor assigns all three from the source view. unbind sets target to
 * null first, so a repeated call throws IllegalStateException, and then clears the three fields.
 */
package com.live.wea.widget.channel.pages.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;

public class StrongWeatherFragment$HourlyHolder_ViewBinding implements Unbinder {
  private StrongWeatherFragment.HourlyHolder target;

  public StrongWeatherFragment$HourlyHolder_ViewBinding(StrongWeatherFragment.HourlyHolder target,
      View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.precipitationTv = Utils.findRequiredViewAsType(source, R.id.precipitationTv, "field 'precipitationTv'", TextView.class);
    target.conditionIv = Utils.findRequiredViewAsType(source, R.id.conditionIv, "field 'conditionIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    StrongWeatherFragment.HourlyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.precipitationTv = null;
    target.conditionIv = null;
  }
}
