/*
 * Looks up the filter row's single name TextView by id in the inflated row, stores it in the
 * holder, and clears it again on unbind. A second unbind throws because the first call nulls the
 * target reference.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class ManageCustomerFilterLeftListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ManageCustomerFilterLeftListAdapter.MyViewHolder target;

  @UiThread
  public ManageCustomerFilterLeftListAdapter$MyViewHolder_ViewBinding(
      ManageCustomerFilterLeftListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'tvFilterName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCustomerFilterLeftListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterName = null;
  }
}
