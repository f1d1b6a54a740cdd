/*
 * Assigns the fragment's cover image and video view from the given root view and nulls both on
 * unbind. Both lookups are required, so the root must contain coverIv and videoV with exactly
 * those types. Unbinding twice throws because the first call clears the target reference.
 */
package com.live.wea.widget.channel.pages;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.widget.WeatherVideoImageView;

public class ShowViewActivity$ShowVideoFragment_ViewBinding implements Unbinder {
  private ShowViewActivity.ShowVideoFragment target;

  public ShowViewActivity$ShowVideoFragment_ViewBinding(ShowViewActivity.ShowVideoFragment target,
      View source) {
    this.target = target;

    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", WeatherVideoImageView.class);
    target.videoV = Utils.findRequiredViewAsType(source, R.id.videoV, "field 'videoV'", VideoView.class);
  }

  @Override
  public void unbind() {
    ShowViewActivity.ShowVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.videoV = null;
  }
}
