/*
 * Connects the three buttons of a BaseWeatherFragment layout to its onClick and removes those
 * listeners on unbind. The views are kept only so that unbind can reach them, and unbinding twice
 * throws IllegalStateException.
 */
package com.live.wea.widget.channel.pages.weather;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;

public class BaseWeatherFragment_ViewBinding implements Unbinder {
  private BaseWeatherFragment target;

  private View navIvView;
  private View addCityIvView;
  private View expandOrHideIvView;

  public BaseWeatherFragment_ViewBinding(final BaseWeatherFragment target, View source) {
    this.target = target;

    View view;
    // Each view must exist in the layout, or binding fails with an exception that names the
    // method.
    view = Utils.findRequiredView(source, R.id.navIv, "method 'onClick'");
    navIvView = view;
    // The debouncing listener drops a click that follows another too closely, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCityIv, "method 'onClick'");
    addCityIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expandOrHideIv, "method 'onClick'");
    expandOrHideIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call fails at the check above.
    target = null;

    navIvView.setOnClickListener(null);
    navIvView = null;
    addCityIvView.setOnClickListener(null);
    addCityIvView = null;
    expandOrHideIvView.setOnClickListener(null);
    expandOrHideIvView = null;
  }
}
