/*
 * Binds the four TextViews and the divider View of a preparation-item row to the fields of
 * BanquetEoPrepareRecyAdapter's ContentViewHolder, and clears them again on unbind.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetEoPrepareRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BanquetEoPrepareRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetEoPrepareRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetEoPrepareRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    target.tvConfirmStatus = Utils.findRequiredViewAsType(source, R.id.tv_confirm_status, "field 'tvConfirmStatus'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvPrepareContent = Utils.findRequiredViewAsType(source, R.id.tv_prepare_content, "field 'tvPrepareContent'", TextView.class);
    // The divider is fetched as a plain View, so only its presence is checked, while the TextView
    // lookups above also check the view's type.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetEoPrepareRecyAdapter.ContentViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepartmentName = null;
    target.tvConfirmStatus = null;
    target.tvConfirm = null;
    target.tvPrepareContent = null;
    target.viewLine = null;
  }
}
