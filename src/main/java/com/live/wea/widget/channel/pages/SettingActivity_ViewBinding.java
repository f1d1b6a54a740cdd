/*
 * Fills SettingActivity's ad container field from a view tree and clears it on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType fails when the
 * id is missing or the view has another type.
 */
package com.live.wea.widget.channel.pages;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.adContentFl = Utils.findRequiredViewAsType(source, R.id.adContentFl, "field 'adContentFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContentFl = null;
  }
}
