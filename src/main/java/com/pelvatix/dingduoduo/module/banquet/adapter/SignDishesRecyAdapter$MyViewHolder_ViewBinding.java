/*
 * Connects a SignDishesRecyAdapter.MyViewHolder to its row layout. The constructor looks up three
 * required views in source by id and stores them on the holder's fields, and unbind sets those
 * fields back to null.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class SignDishesRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SignDishesRecyAdapter.MyViewHolder target;

  @UiThread
  public SignDishesRecyAdapter$MyViewHolder_ViewBinding(SignDishesRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is missing from source or the
    // view is not of the given type.
    target.tvDishesTitle = Utils.findRequiredViewAsType(source, R.id.tv_dishes_title, "field 'tvDishesTitle'", TextView.class);
    target.tvDishesMsg = Utils.findRequiredViewAsType(source, R.id.tv_dishes_msg, "field 'tvDishesMsg'", TextView.class);
    target.rvPackageDetailList = Utils.findRequiredViewAsType(source, R.id.rv_package_detail_list, "field 'rvPackageDetailList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDishesRecyAdapter.MyViewHolder target = this.target;
    // Only one unbind per binding works, because a second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDishesTitle = null;
    target.tvDishesMsg = null;
    target.rvPackageDetailList = null;
  }
}
