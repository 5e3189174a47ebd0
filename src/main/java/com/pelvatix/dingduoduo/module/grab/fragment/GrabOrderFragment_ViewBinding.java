/*
 * Binds the eight views of GrabOrderFragment: the constructor finds each one by id in the inflated
 * layout and writes it to the matching field, and unbind sets every one of those fields back to
 * null.
 */
package com.pelvatix.dingduoduo.module.grab.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.dingduoduo.R;

public class GrabOrderFragment_ViewBinding implements Unbinder {
  private GrabOrderFragment target;

  @UiThread
  public GrabOrderFragment_ViewBinding(GrabOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message, so a layout mismatch fails when the view is created.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.btnOccupy = Utils.findRequiredViewAsType(source, R.id.btn_occupy, "field 'btnOccupy'", Button.class);
    target.tvMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_month_num, "field 'tvMonthNum'", TextView.class);
    target.tvAlreadyNum = Utils.findRequiredViewAsType(source, R.id.tv_already_num, "field 'tvAlreadyNum'", TextView.class);
    target.tvSuccessNum = Utils.findRequiredViewAsType(source, R.id.tv_success_num, "field 'tvSuccessNum'", TextView.class);
    target.tlGrabOrder = Utils.findRequiredViewAsType(source, R.id.tl_grab_order, "field 'tlGrabOrder'", TabLayout.class);
    target.rvGrabOrderList = Utils.findRequiredViewAsType(source, R.id.rv_grab_order_list, "field 'rvGrabOrderList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    GrabOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.btnOccupy = null;
    target.tvMonthNum = null;
    target.tvAlreadyNum = null;
    target.tvSuccessNum = null;
    target.tlGrabOrder = null;
    target.rvGrabOrderList = null;
    target.tvEmpty = null;
  }
}
