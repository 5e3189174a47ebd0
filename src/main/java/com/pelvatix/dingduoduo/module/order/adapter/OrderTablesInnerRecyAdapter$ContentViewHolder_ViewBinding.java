/*
 * Holds the view references for one table tile's holder and lets them be released. The constructor
 * looks up each view by its resource id inside `source`, casts it to the expected widget class,
 * and stores it in the matching holder field. `unbind` then drops those references, and it may be
 * called only once per binding. The holder's constructor triggers the binding through ButterKnife,
 * so the fields are usable only after that constructor runs.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class OrderTablesInnerRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by `unbind`, and that null value is how
   * a second `unbind` call is detected.
   */
  private OrderTablesInnerRecyAdapter.ContentViewHolder target;

  @UiThread
  public OrderTablesInnerRecyAdapter$ContentViewHolder_ViewBinding(
      OrderTablesInnerRecyAdapter.ContentViewHolder target, View source) {
    // The target is kept so that `unbind` can later reach the same holder's fields.
    this.target = target;

    // Each lookup searches only the `source` item view. If the id is absent or the view has
    // another type, the call throws. The quoted field label goes into that error message.
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
    target.llUserServiceName = Utils.findRequiredViewAsType(source, R.id.ll_user_service_name, "field 'llUserServiceName'", LinearLayout.class);
    target.tvUserServiceName = Utils.findRequiredViewAsType(source, R.id.tv_user_service_name, "field 'tvUserServiceName'", TextView.class);
    target.tvUserServiceReserve = Utils.findRequiredViewAsType(source, R.id.tv_user_service_reserve, "field 'tvUserServiceReserve'", TextView.class);
    target.llNameSex = Utils.findRequiredViewAsType(source, R.id.ll_name_sex, "field 'llNameSex'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerSex = Utils.findRequiredViewAsType(source, R.id.tv_customer_sex, "field 'tvCustomerSex'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvLockReason = Utils.findRequiredViewAsType(source, R.id.tv_lock_reason, "field 'tvLockReason'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.ivTableStatusBack = Utils.findRequiredViewAsType(source, R.id.iv_table_status_back, "field 'ivTableStatusBack'", ImageView.class);
    target.ivTableStatus = Utils.findRequiredViewAsType(source, R.id.iv_table_status, "field 'ivTableStatus'", ImageView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.clBottomMark = Utils.findRequiredViewAsType(source, R.id.cl_bottom_mark, "field 'clBottomMark'", ConstraintLayout.class);
    target.tvBookerMark = Utils.findRequiredViewAsType(source, R.id.tv_booker_mark, "field 'tvBookerMark'", TextView.class);
    target.tvOrderMark = Utils.findRequiredViewAsType(source, R.id.tv_order_mark, "field 'tvOrderMark'", TextView.class);
    target.ivImportMark = Utils.findRequiredViewAsType(source, R.id.iv_import_mark, "field 'ivImportMark'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // This is the last of the nineteen holder fields assigned here. `unbind` clears the same
    // nineteen.
    target.ivPreviousMealTypeBook = Utils.findRequiredViewAsType(source, R.id.iv_previous_meal_type_book, "field 'ivPreviousMealTypeBook'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and `this.target` is cleared before the fields are nulled. A
    // repeated call then hits the null check and throws instead of silently doing nothing.
    OrderTablesInnerRecyAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references into the item's view tree. The holder
    // must not touch these views after `unbind`.
    target.tvTableName = null;
    target.llUserServiceName = null;
    target.tvUserServiceName = null;
    target.tvUserServiceReserve = null;
    target.llNameSex = null;
    target.tvCustomerName = null;
    target.tvCustomerSex = null;
    target.tvPersonNum = null;
    target.tvLockReason = null;
    target.tvOrderNum = null;
    target.ivTableStatusBack = null;
    target.ivTableStatus = null;
    target.rlContainer = null;
    target.clBottomMark = null;
    target.tvBookerMark = null;
    target.tvOrderMark = null;
    target.ivImportMark = null;
    target.ivCheck = null;
    target.ivPreviousMealTypeBook = null;
  }
}
