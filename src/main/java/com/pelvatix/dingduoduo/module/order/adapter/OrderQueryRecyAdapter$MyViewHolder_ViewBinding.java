/*
 * Binds each view field of an order-list row holder to its view in the row layout, and later
 * releases those references. The constructor stores the holder and fills every field by id through
 * Utils.findRequiredViewAsType, which casts each view to the field's type. unbind takes the stored
 * holder, clears the stored reference and sets every field back to null. The constructor must run
 * before unbind, and unbind works only once per binding because a second call finds no holder.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

/**
 * Implements Unbinder so the owner can release all row views with one call; it keeps no state
 * besides the target holder.
 */
public class OrderQueryRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private OrderQueryRecyAdapter.MyViewHolder target;

  /**
   * Runs on the UI thread, as its annotation states. Every lookup here is required, so binding
   * fails with an error naming the field in the description string if the row layout lacks one of
   * these ids or holds a view of another class under it.
   */
  @UiThread
  public OrderQueryRecyAdapter$MyViewHolder_ViewBinding(OrderQueryRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.ivCustomerIcon = Utils.findRequiredViewAsType(source, R.id.iv_customer_icon, "field 'ivCustomerIcon'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerMoblie = Utils.findRequiredViewAsType(source, R.id.tv_customer_moblie, "field 'tvCustomerMoblie'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvClassifyBanquetDeposit = Utils.findRequiredViewAsType(source, R.id.tv_classify_banquet_deposit, "field 'tvClassifyBanquetDeposit'", TextView.class);
    target.tvVipNotice = Utils.findRequiredViewAsType(source, R.id.tv_vip_notice, "field 'tvVipNotice'", TextView.class);
    target.tvBanquetWatery = Utils.findRequiredViewAsType(source, R.id.tv_banquet_watery, "field 'tvBanquetWatery'", TextView.class);
    target.tvCustomerCompany = Utils.findRequiredViewAsType(source, R.id.tv_customer_company, "field 'tvCustomerCompany'", TextView.class);
    target.tvCustomerLicensePlate = Utils.findRequiredViewAsType(source, R.id.tv_customer_license_plate, "field 'tvCustomerLicensePlate'", TextView.class);
    target.tvCustomerUnit = Utils.findRequiredViewAsType(source, R.id.tv_customer_unit, "field 'tvCustomerUnit'", TextView.class);
    target.tvPriceStandard = Utils.findRequiredViewAsType(source, R.id.tv_price_standard, "field 'tvPriceStandard'", TextView.class);
    target.tvTableCount = Utils.findRequiredViewAsType(source, R.id.tv_table_count, "field 'tvTableCount'", TextView.class);
    target.tvCustomerLike = Utils.findRequiredViewAsType(source, R.id.tv_customer_like, "field 'tvCustomerLike'", TextView.class);
    target.tvCustomerHate = Utils.findRequiredViewAsType(source, R.id.tv_customer_hate, "field 'tvCustomerHate'", TextView.class);
    target.tvCustomerRequest = Utils.findRequiredViewAsType(source, R.id.tv_customer_request, "field 'tvCustomerRequest'", TextView.class);
    target.tvConnectTable = Utils.findRequiredViewAsType(source, R.id.tv_connect_table, "field 'tvConnectTable'", TextView.class);
    target.llBanquetMoney = Utils.findRequiredViewAsType(source, R.id.ll_banquet_money, "field 'llBanquetMoney'", LinearLayout.class);
    target.llPersonalReturnTag = Utils.findRequiredViewAsType(source, R.id.ll_personal_return_tag, "field 'llPersonalReturnTag'", LinearLayout.class);
    target.tvPersonalTag = Utils.findRequiredViewAsType(source, R.id.tv_personal_tag, "field 'tvPersonalTag'", TextView.class);
    target.tvReturnTag = Utils.findRequiredViewAsType(source, R.id.tv_return_tag, "field 'tvReturnTag'", TextView.class);
    target.tvPreOrder = Utils.findRequiredViewAsType(source, R.id.tv_pre_order, "field 'tvPreOrder'", TextView.class);
    target.tvFollowPerson = Utils.findRequiredViewAsType(source, R.id.tv_follow_person, "field 'tvFollowPerson'", TextView.class);
    target.rlFollowPerson = Utils.findRequiredViewAsType(source, R.id.rl_follow_person, "field 'rlFollowPerson'", RelativeLayout.class);
    target.tvReceptPerson = Utils.findRequiredViewAsType(source, R.id.tv_recept_person, "field 'tvReceptPerson'", TextView.class);
    target.rlReceptPerson = Utils.findRequiredViewAsType(source, R.id.rl_recept_person, "field 'rlReceptPerson'", RelativeLayout.class);
    target.tvBanquetIcon = Utils.findRequiredViewAsType(source, R.id.tv_banquet_icon, "field 'tvBanquetIcon'", TextView.class);
    // The field mItemView is filled from ll_item_view, so its name differs from its id; the
    // adapter uses this view as the click target and for the row background.
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.ll_item_view, "field 'mItemView'", LinearLayout.class);
    target.ivIsSendSms = Utils.findRequiredViewAsType(source, R.id.iv_is_send_sms, "field 'ivIsSendSms'", ImageView.class);
    target.tvTotalDishes = Utils.findRequiredViewAsType(source, R.id.tv_total_dishes, "field 'tvTotalDishes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the holder while any later call sees null and throws.
    OrderQueryRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a view added to the constructor needs a
    // matching line here, or the holder keeps a reference to it after unbind.
    target.tvOrderNumber = null;
    target.tvTime = null;
    target.tvPerson = null;
    target.ivCustomerIcon = null;
    target.tvCustomerName = null;
    target.tvCustomerMoblie = null;
    target.tvUserName = null;
    target.tvClassifyBanquetDeposit = null;
    target.tvVipNotice = null;
    target.tvBanquetWatery = null;
    target.tvCustomerCompany = null;
    target.tvCustomerLicensePlate = null;
    target.tvCustomerUnit = null;
    target.tvPriceStandard = null;
    target.tvTableCount = null;
    target.tvCustomerLike = null;
    target.tvCustomerHate = null;
    target.tvCustomerRequest = null;
    target.tvConnectTable = null;
    target.llBanquetMoney = null;
    target.llPersonalReturnTag = null;
    target.tvPersonalTag = null;
    target.tvReturnTag = null;
    target.tvPreOrder = null;
    target.tvFollowPerson = null;
    target.rlFollowPerson = null;
    target.tvReceptPerson = null;
    target.rlReceptPerson = null;
    target.tvBanquetIcon = null;
    target.mItemView = null;
    target.ivIsSendSms = null;
    target.tvTotalDishes = null;
  }
}
