/*
 * Connects a MyViewHolder's root layout and text fields to views found by id under the item view,
 * and clears both again on unbind. Each lookup requires the view to exist with the expected type.
 * Unbind works once, since a second call finds the target already nulled and throws.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class OrderUserServiceRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderUserServiceRecyAdapter.MyViewHolder target;

  @UiThread
  public OrderUserServiceRecyAdapter$MyViewHolder_ViewBinding(
      OrderUserServiceRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The service label uses the tv_banquet_type id from the shared item layout.
    target.tvUserService = Utils.findRequiredViewAsType(source, R.id.tv_banquet_type, "field 'tvUserService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUserServiceRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvUserService = null;
  }
}
