/*
 * Fills mTvMessage and mTvRetry of a NoWeatherDataFragment and routes retry taps to its onClick.
 * unbind nulls both fields, removes the listener and throws if called twice.
 */
package com.live.wea.widget.channel.pages.weather;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;

public class NoWeatherDataFragment_ViewBinding implements Unbinder {
  private NoWeatherDataFragment target;

  private View retryTvView;

  public NoWeatherDataFragment_ViewBinding(final NoWeatherDataFragment target, View source) {
    this.target = target;

    View view;
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // The retry view is looked up once and serves both as the field value and as the click source,
    // so it must be a TextView.
    view = Utils.findRequiredView(source, R.id.retryTv, "field 'mTvRetry' and method 'onClick'");
    target.mTvRetry = Utils.castView(view, R.id.retryTv, "field 'mTvRetry'", TextView.class);
    retryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoWeatherDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;
    target.mTvRetry = null;

    // Removing the listener drops the view's reference back to the fragment after unbind.
    retryTvView.setOnClickListener(null);
    retryTvView = null;
  }
}
