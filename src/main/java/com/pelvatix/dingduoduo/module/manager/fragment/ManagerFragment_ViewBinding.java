/*
 * Binds ManagerFragment's views: the constructor looks up the tab layout, the report icon and the
 * divider view in source by id and writes them into the fragment's fields, and unbind writes null
 * back into those fields. The description strings label the error raised when a required view is
 * missing or has the wrong type.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.dingduoduo.R;

public class ManagerFragment_ViewBinding implements Unbinder {
  private ManagerFragment target;

  @UiThread
  public ManagerFragment_ViewBinding(ManagerFragment target, View source) {
    this.target = target;

    target.tlManage = Utils.findRequiredViewAsType(source, R.id.tl_manage, "field 'tlManage'", TabLayout.class);
    target.ivCustomerReport = Utils.findRequiredViewAsType(source, R.id.iv_customer_report, "field 'ivCustomerReport'", ImageView.class);
    target.vLineCustomerReport = Utils.findRequiredView(source, R.id.v_line_customer_report, "field 'vLineCustomerReport'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerFragment target = this.target;
    // Because target is cleared below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlManage = null;
    target.ivCustomerReport = null;
    target.vLineCustomerReport = null;
  }
}
