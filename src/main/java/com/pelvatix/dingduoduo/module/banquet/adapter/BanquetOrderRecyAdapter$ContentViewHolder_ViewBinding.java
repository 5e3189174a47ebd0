/*
 * Binds each view field of a BanquetOrderRecyAdapter.ContentViewHolder to its child in the row
 * layout, and later releases those references. The constructor looks up every id under the given
 * source view and assigns the result to the holder. unbind then nulls the same fields, and it can
 * succeed only once per binding object. ButterKnife.bind in the holder's constructor creates this
 * object, so the fields set here must match the holder's @BindView fields one for one.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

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
 * Implements ButterKnife's Unbinder so that the holder's view bindings can be released. The
 * instance keeps a reference to the holder only, not to the views themselves.
 */
public class BanquetOrderRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private BanquetOrderRecyAdapter.ContentViewHolder target;

  /**
   * Must run on the main thread because it reads the view tree. Each lookup is required:
   * Utils.findRequiredView throws IllegalStateException, naming the quoted field, when the id is
   * absent under source. A layout missing any of these ids therefore fails here rather than later
   * with a null view.
   */
  @UiThread
  public BanquetOrderRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetOrderRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // viewOccupy and viewLine are found as plain View. Every other field goes through
    // findRequiredViewAsType, which also checks the found view against the given class and throws
    // on a mismatch, for example when a TextView id sits on an ImageView.
    target.viewOccupy = Utils.findRequiredView(source, R.id.view_occupy, "field 'viewOccupy'");
    target.ivCustomerIcon = Utils.findRequiredViewAsType(source, R.id.iv_customer_icon, "field 'ivCustomerIcon'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvRejectedReason = Utils.findRequiredViewAsType(source, R.id.tv_rejected_reason, "field 'tvRejectedReason'", TextView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
    target.tvBanquetDate = Utils.findRequiredViewAsType(source, R.id.tv_banquet_date, "field 'tvBanquetDate'", TextView.class);
    target.tvMealType = Utils.findRequiredViewAsType(source, R.id.tv_meal_type, "field 'tvMealType'", TextView.class);
    target.tvBanquetIcon = Utils.findRequiredViewAsType(source, R.id.tv_banquet_icon, "field 'tvBanquetIcon'", TextView.class);
    target.tvBanquetTable = Utils.findRequiredViewAsType(source, R.id.tv_banquet_table, "field 'tvBanquetTable'", TextView.class);
    target.tvBanquetType = Utils.findRequiredViewAsType(source, R.id.tv_banquet_type, "field 'tvBanquetType'", TextView.class);
    target.tvCustomerCompany = Utils.findRequiredViewAsType(source, R.id.tv_customer_company, "field 'tvCustomerCompany'", TextView.class);
    target.llTableTotalNumber = Utils.findRequiredViewAsType(source, R.id.ll_table_total_number, "field 'llTableTotalNumber'", LinearLayout.class);
    target.tvSetTableTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_set_table_total_number, "field 'tvSetTableTotalNumber'", TextView.class);
    target.tvTableTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_table_total_number, "field 'tvTableTotalNumber'", TextView.class);
    target.tvBanquetWatery = Utils.findRequiredViewAsType(source, R.id.tv_banquet_watery, "field 'tvBanquetWatery'", TextView.class);
    target.tvBanquetRemark = Utils.findRequiredViewAsType(source, R.id.tv_banquet_remark, "field 'tvBanquetRemark'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rlFollowPerson = Utils.findRequiredViewAsType(source, R.id.rl_follow_person, "field 'rlFollowPerson'", RelativeLayout.class);
    target.tvFollowPerson = Utils.findRequiredViewAsType(source, R.id.tv_follow_person, "field 'tvFollowPerson'", TextView.class);
    target.rlReceptPerson = Utils.findRequiredViewAsType(source, R.id.rl_recept_person, "field 'rlReceptPerson'", RelativeLayout.class);
    target.tvReceptPerson = Utils.findRequiredViewAsType(source, R.id.tv_recept_person, "field 'tvReceptPerson'", TextView.class);
    target.tvReceiveBusiness = Utils.findRequiredViewAsType(source, R.id.tv_receive_business, "field 'tvReceiveBusiness'", TextView.class);
    target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    target.tvBanquetFollowList = Utils.findRequiredViewAsType(source, R.id.tv_banquet_follow_list, "field 'tvBanquetFollowList'", TextView.class);
    target.tvModifyBanquet = Utils.findRequiredViewAsType(source, R.id.tv_modify_banquet, "field 'tvModifyBanquet'", TextView.class);
    target.tvBanquetEoOrder = Utils.findRequiredViewAsType(source, R.id.tv_banquet_eo_order, "field 'tvBanquetEoOrder'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvBanquetCancelIcon = Utils.findRequiredViewAsType(source, R.id.tv_banquet_cancel_icon, "field 'tvBanquetCancelIcon'", TextView.class);
    target.tvBanquetCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_banquet_cancel_reason, "field 'tvBanquetCancelReason'", TextView.class);
    target.tvBanquetCancelReasonRemark = Utils.findRequiredViewAsType(source, R.id.tv_banquet_cancel_reason_remark, "field 'tvBanquetCancelReasonRemark'", TextView.class);
    target.tvBanquetShopName = Utils.findRequiredViewAsType(source, R.id.tv_banquet_shop_name, "field 'tvBanquetShopName'", TextView.class);
    target.tvBanquetResourceCheck = Utils.findRequiredViewAsType(source, R.id.tv_banquet_resource_check, "field 'tvBanquetResourceCheck'", TextView.class);
    target.tvBanquetSaleCheck = Utils.findRequiredViewAsType(source, R.id.tv_banquet_sale_check, "field 'tvBanquetSaleCheck'", TextView.class);
    target.tvBanquetShopCheck = Utils.findRequiredViewAsType(source, R.id.tv_banquet_shop_check, "field 'tvBanquetShopCheck'", TextView.class);
    target.tvBanquetGroupCheck = Utils.findRequiredViewAsType(source, R.id.tv_banquet_group_check, "field 'tvBanquetGroupCheck'", TextView.class);
    target.tvAssignmentPerson = Utils.findRequiredViewAsType(source, R.id.tv_assignment_person, "field 'tvAssignmentPerson'", TextView.class);
    target.tvBanquetProcess = Utils.findRequiredViewAsType(source, R.id.tv_banquet_process, "field 'tvBanquetProcess'", TextView.class);
    target.tvBanquetRelationship = Utils.findRequiredViewAsType(source, R.id.tv_banquet_relationship, "field 'tvBanquetRelationship'", TextView.class);
    target.tvBanquetMemoryRecord = Utils.findRequiredViewAsType(source, R.id.tv_banquet_memory_record, "field 'tvBanquetMemoryRecord'", TextView.class);
    target.tvBanquetOperateLog = Utils.findRequiredViewAsType(source, R.id.tv_banquet_operate_log, "field 'tvBanquetOperateLog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder into a local before clearing the field, so the nulling below can still
    // reach it.
    BanquetOrderRecyAdapter.ContentViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. This list must mirror
    // the constructor's, since any field left out would keep its view reachable.
    target.viewOccupy = null;
    target.ivCustomerIcon = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvOrderStatus = null;
    target.tvRejectedReason = null;
    target.tvTableName = null;
    target.tvBanquetDate = null;
    target.tvMealType = null;
    target.tvBanquetIcon = null;
    target.tvBanquetTable = null;
    target.tvBanquetType = null;
    target.tvCustomerCompany = null;
    target.llTableTotalNumber = null;
    target.tvSetTableTotalNumber = null;
    target.tvTableTotalNumber = null;
    target.tvBanquetWatery = null;
    target.tvBanquetRemark = null;
    target.tvUserName = null;
    target.rlFollowPerson = null;
    target.tvFollowPerson = null;
    target.rlReceptPerson = null;
    target.tvReceptPerson = null;
    target.tvReceiveBusiness = null;
    target.tvOrderDetail = null;
    target.tvBanquetFollowList = null;
    target.tvModifyBanquet = null;
    target.tvBanquetEoOrder = null;
    target.viewLine = null;
    target.tvBanquetCancelIcon = null;
    target.tvBanquetCancelReason = null;
    target.tvBanquetCancelReasonRemark = null;
    target.tvBanquetShopName = null;
    target.tvBanquetResourceCheck = null;
    target.tvBanquetSaleCheck = null;
    target.tvBanquetShopCheck = null;
    target.tvBanquetGroupCheck = null;
    target.tvAssignmentPerson = null;
    target.tvBanquetProcess = null;
    target.tvBanquetRelationship = null;
    target.tvBanquetMemoryRecord = null;
    target.tvBanquetOperateLog = null;
  }
}
