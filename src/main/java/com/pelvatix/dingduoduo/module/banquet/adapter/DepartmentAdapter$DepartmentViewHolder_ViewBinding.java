/*
 * Connects a DepartmentViewHolder to its item view. The constructor looks up the name TextView and
 * stores it on the holder, and unbind clears that field and the held target so the view can be
 * released.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class DepartmentAdapter$DepartmentViewHolder_ViewBinding implements Unbinder {
  private DepartmentAdapter.DepartmentViewHolder target;

  @UiThread
  public DepartmentAdapter$DepartmentViewHolder_ViewBinding(DepartmentAdapter.DepartmentViewHolder target,
      View source) {
    this.target = target;

    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_banquet_type, "field 'tvDepartmentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentAdapter.DepartmentViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepartmentName = null;
  }
}
