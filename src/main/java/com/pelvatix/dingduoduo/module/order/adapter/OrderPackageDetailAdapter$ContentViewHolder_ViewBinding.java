/*
 * Shows the dish name, assist amount, added price and remark fields of an
 * OrderPackageDetailAdapter.ContentViewHolder in the matching TextViews of a row, and releases
 * them on unbind. Each lookup throws if its id is missing or the view is not a TextView. unbind
 * works only once and throws if it is called again.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class OrderPackageDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private OrderPackageDetailAdapter.ContentViewHolder target;

  @UiThread
  public OrderPackageDetailAdapter$ContentViewHolder_ViewBinding(
      OrderPackageDetailAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvDishesName = Utils.findRequiredViewAsType(source, R.id.tv_dishes_name, "field 'tvDishesName'", TextView.class);
    target.tvDishesAssistNum = Utils.findRequiredViewAsType(source, R.id.tv_dishes_assist_num, "field 'tvDishesAssistNum'", TextView.class);
    target.tvAdditionalPrice = Utils.findRequiredViewAsType(source, R.id.tv_additional_price, "field 'tvAdditionalPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPackageDetailAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind sees null and throws instead of
    // running a second time.
    this.target = null;

    target.tvDishesName = null;
    target.tvDishesAssistNum = null;
    target.tvAdditionalPrice = null;
    target.tvRemark = null;
  }
}
