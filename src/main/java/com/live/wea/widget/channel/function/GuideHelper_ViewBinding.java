/*
 * Looks up the four guide views by id inside the given source view and assigns them to the
 * GuideHelper fields; unbind sets them back to null.
 */
package com.live.wea.widget.channel.function;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;

public class GuideHelper_ViewBinding implements Unbinder {
  private GuideHelper target;

  public GuideHelper_ViewBinding(GuideHelper target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.guidePullRefreshLl = Utils.findRequiredViewAsType(source, R.id.guidePullRefreshLl, "field 'guidePullRefreshLl'", LinearLayout.class);
    target.switchLocationLl = Utils.findRequiredViewAsType(source, R.id.switchLocationLl, "field 'switchLocationLl'", LinearLayout.class);
    target.guideUpDownDetailLl = Utils.findRequiredViewAsType(source, R.id.guideUpDownDetailLl, "field 'guideUpDownDetailLl'", LinearLayout.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.okTv, "field 'okTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideHelper target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guidePullRefreshLl = null;
    target.switchLocationLl = null;
    target.guideUpDownDetailLl = null;
    target.okTv = null;
  }
}
