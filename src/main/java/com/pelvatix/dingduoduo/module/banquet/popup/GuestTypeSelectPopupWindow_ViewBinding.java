/*
 * Assigns the popup's rvGuestType field from the rv_guest_type view in the inflated layout and
 * nulls it again on unbind.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class GuestTypeSelectPopupWindow_ViewBinding implements Unbinder {
  private GuestTypeSelectPopupWindow target;

  @UiThread
  public GuestTypeSelectPopupWindow_ViewBinding(GuestTypeSelectPopupWindow target, View source) {
    this.target = target;

    // Throws if the layout has no rv_guest_type view or that view is not a RecyclerView.
    target.rvGuestType = Utils.findRequiredViewAsType(source, R.id.rv_guest_type, "field 'rvGuestType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestTypeSelectPopupWindow target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGuestType = null;
  }
}
