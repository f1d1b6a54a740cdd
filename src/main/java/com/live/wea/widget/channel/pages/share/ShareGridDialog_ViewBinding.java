/*
 * Fills ShareGridDialog's shareRv from the inflated view and clears it again on unbind. A second
 * unbind throws IllegalStateException.
 */
package com.live.wea.widget.channel.pages.share;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.wea.widget.channel.R;

public class ShareGridDialog_ViewBinding implements Unbinder {
  private ShareGridDialog target;

  public ShareGridDialog_ViewBinding(ShareGridDialog target, View source) {
    this.target = target;

    // Binding fails with an exception if the layout lacks shareRv or if that view is not a
    // RecyclerView.
    target.shareRv = Utils.findRequiredViewAsType(source, R.id.shareRv, "field 'shareRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareGridDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareRv = null;
  }
}
