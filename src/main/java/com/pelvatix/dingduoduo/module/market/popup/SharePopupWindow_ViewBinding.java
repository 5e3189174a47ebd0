/*
 * Looks up the share popup's list, close and back views in the given root and assigns them to its
 * fields. unbind clears those fields and throws if it is called again. No click listeners are
 * attached here; the popup sets its own after binding.
 */
package com.pelvatix.dingduoduo.module.market.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class SharePopupWindow_ViewBinding implements Unbinder {
  private SharePopupWindow target;

  @UiThread
  public SharePopupWindow_ViewBinding(SharePopupWindow target, View source) {
    this.target = target;

    target.rvShareTypes = Utils.findRequiredViewAsType(source, R.id.rv_share_types, "field 'rvShareTypes'", RecyclerView.class);
    target.vClose = Utils.findRequiredView(source, R.id.iv_close_window, "field 'vClose'");
    target.btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePopupWindow target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShareTypes = null;
    target.vClose = null;
    target.btnBack = null;
  }
}
