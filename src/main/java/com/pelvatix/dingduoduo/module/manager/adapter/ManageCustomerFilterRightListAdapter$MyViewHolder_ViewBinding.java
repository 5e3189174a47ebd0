/*
 * Finds the view with id tv_filter_name inside the row view passed to the constructor, checks that
 * it is a TextView, and stores it in the holder's tvFilterName. unbind() clears that field again
 * and may run only once.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class ManageCustomerFilterRightListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ManageCustomerFilterRightListAdapter.MyViewHolder target;

  @UiThread
  public ManageCustomerFilterRightListAdapter$MyViewHolder_ViewBinding(
      ManageCustomerFilterRightListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'tvFilterName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCustomerFilterRightListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterName = null;
  }
}
