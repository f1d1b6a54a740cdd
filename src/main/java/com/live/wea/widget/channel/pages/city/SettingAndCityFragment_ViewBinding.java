package com.live.wea.widget.channel.pages.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;

/**
 * Connects SettingAndCityFragment to its layout. The constructor looks up each view by id, fills
 * the fragment's fields and gives each clickable view a debounced listener that calls the
 * fragment's onClick with the tapped view. The listener views are kept in this object's own fields
 * so unbind can detach them. unbind nulls the fragment's fields, removes every listener and can
 * run only once.
 */
public class SettingAndCityFragment_ViewBinding implements Unbinder {
  private SettingAndCityFragment target;

  /**
   * Views that carry a click listener, kept only so unbind can remove it; the add and edit rows
   * and the setting frames have no fragment field.
   */
  private View addCityLlView;
  private View editCityLlView;
  private View expandShutIvView;
  private View settingFlView;
  private View setTemperatureFlView;
  private View setWindFlView;
  private View setVisibilityFlView;
  private View setPressureFlView;

  public SettingAndCityFragment_ViewBinding(final SettingAndCityFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, since each one must first be found and then
    // either cast for a field or only wired.
    View view;
    target.editCityIv = Utils.findRequiredViewAsType(source, R.id.editCityIv, "field 'editCityIv'", ImageView.class);
    target.editCityTv = Utils.findRequiredViewAsType(source, R.id.editCityTv, "field 'editCityTv'", TextView.class);
    target.cityLl = Utils.findRequiredViewAsType(source, R.id.cityLl, "field 'cityLl'", LinearLayout.class);
    // expandShutIv is both a field and a click target, so it is found once, cast to ImageView for
    // the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.expandShutIv, "field 'expandShutIv' and method 'onClick'");
    target.expandShutIv = Utils.castView(view, R.id.expandShutIv, "field 'expandShutIv'", ImageView.class);
    expandShutIvView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has run again after a
    // tap, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.curTemperatureTv = Utils.findRequiredViewAsType(source, R.id.curTemperatureTv, "field 'curTemperatureTv'", TextView.class);
    target.curPressureTv = Utils.findRequiredViewAsType(source, R.id.curPressureTv, "field 'curPressureTv'", TextView.class);
    target.curVisibilityTv = Utils.findRequiredViewAsType(source, R.id.curVisibilityTv, "field 'curVisibilityTv'", TextView.class);
    target.curWindTv = Utils.findRequiredViewAsType(source, R.id.curWindTv, "field 'curWindTv'", TextView.class);
    // The add, edit, setting and unit rows exist only as click targets, so each is found by id and
    // wired without a field. All of them call the same onClick, which receives the tapped view as
    // its argument.
    view = Utils.findRequiredView(source, R.id.addCityLl, "method 'onClick'");
    addCityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editCityLl, "method 'onClick'");
    editCityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingFl, "method 'onClick'");
    settingFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setTemperatureFl, "method 'onClick'");
    setTemperatureFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setWindFl, "method 'onClick'");
    setWindFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setVisibilityFl, "method 'onClick'");
    setVisibilityFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setPressureFl, "method 'onClick'");
    setPressureFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAndCityFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds these views.
    target.editCityIv = null;
    target.editCityTv = null;
    target.cityLl = null;
    target.expandShutIv = null;
    target.curTemperatureTv = null;
    target.curPressureTv = null;
    target.curVisibilityTv = null;
    target.curWindTv = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold
    // listeners that reach the fragment.
    addCityLlView.setOnClickListener(null);
    addCityLlView = null;
    editCityLlView.setOnClickListener(null);
    editCityLlView = null;
    expandShutIvView.setOnClickListener(null);
    expandShutIvView = null;
    settingFlView.setOnClickListener(null);
    settingFlView = null;
    setTemperatureFlView.setOnClickListener(null);
    setTemperatureFlView = null;
    setWindFlView.setOnClickListener(null);
    setWindFlView = null;
    setVisibilityFlView.setOnClickListener(null);
    setVisibilityFlView = null;
    setPressureFlView.setOnClickListener(null);
    setPressureFlView = null;
  }
}
