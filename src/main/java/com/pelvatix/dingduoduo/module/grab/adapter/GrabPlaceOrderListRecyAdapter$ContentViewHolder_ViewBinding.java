/*
 * Fills the ten view fields of a GrabPlaceOrderListRecyAdapter.ContentViewHolder from its row view
 * and sets them back to null on unbind. viewOccupy is fetched as a plain View. The others are cast
 * to TextView, RecyclerView or RelativeLayout, and a missing id or a wrong type makes the
 * constructor throw with the field name in the message. ButterKnife.bind in the holder constructor
 * runs this code, so rvGrabOrderItemList is set before the holder configures its nested list.
 */
package com.pelvatix.dingduoduo.module.grab.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class GrabPlaceOrderListRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private GrabPlaceOrderListRecyAdapter.ContentViewHolder target;

  @UiThread
  public GrabPlaceOrderListRecyAdapter$ContentViewHolder_ViewBinding(
      GrabPlaceOrderListRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // findRequiredView does no cast because the field is declared as View, so any kind of view
    // with this id is accepted.
    target.viewOccupy = Utils.findRequiredView(source, R.id.view_occupy, "field 'viewOccupy'");
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvContractRejected = Utils.findRequiredViewAsType(source, R.id.tv_contract_rejected, "field 'tvContractRejected'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    // The nested list must be a RecyclerView; the holder sets its adapter and layout manager right
    // after binding.
    target.rvGrabOrderItemList = Utils.findRequiredViewAsType(source, R.id.rv_grab_order_item_list, "field 'rvGrabOrderItemList'", RecyclerView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
    target.rlRequirement = Utils.findRequiredViewAsType(source, R.id.rl_requirement, "field 'rlRequirement'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabPlaceOrderListRecyAdapter.ContentViewHolder target = this.target;
    // target is cleared first, so a second unbind call throws and the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewOccupy = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvContractRejected = null;
    target.tvOrderStatus = null;
    target.tvCustomerNum = null;
    // Only the field is nulled. The nested adapter held in the holder's mAdapter field is not
    // touched here.
    target.rvGrabOrderItemList = null;
    target.tvTheme = null;
    target.tvRequirement = null;
    target.rlRequirement = null;
  }
}
