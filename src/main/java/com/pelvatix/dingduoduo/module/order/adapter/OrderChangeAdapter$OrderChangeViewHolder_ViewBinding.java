/*
 * Binds the six text views of an order-change row from its item view and clears them on unbind;
 * each lookup fails at once if the layout lacks the id or the view is not a TextView.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class OrderChangeAdapter$OrderChangeViewHolder_ViewBinding implements Unbinder {
  private OrderChangeAdapter.OrderChangeViewHolder target;

  @UiThread
  public OrderChangeAdapter$OrderChangeViewHolder_ViewBinding(
      OrderChangeAdapter.OrderChangeViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing view throws before the later fields are
    // set.
    target.tvCustomerMsg = Utils.findRequiredViewAsType(source, R.id.tv_customer_msg, "field 'tvCustomerMsg'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvTableType = Utils.findRequiredViewAsType(source, R.id.tv_table_type, "field 'tvTableType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChangeAdapter.OrderChangeViewHolder target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind hits the check above even if a field reset
    // below throws.
    this.target = null;

    target.tvCustomerMsg = null;
    target.tvDate = null;
    target.tvPerson = null;
    target.tvTableType = null;
    target.tvCreateTime = null;
    target.tvReceiveTime = null;
  }
}
