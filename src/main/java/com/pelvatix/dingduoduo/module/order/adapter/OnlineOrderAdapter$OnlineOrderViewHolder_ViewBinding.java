/*
 * Binds and releases the view holder's widgets for one inflated online-order row. The constructor
 * looks up each required child of the row view by resource id, casts it to the declared widget
 * type and stores it on the holder, and unbind clears those references again. ButterKnife.bind in
 * the holder's constructor creates this binding, so it is built once per holder, and it may be
 * unbound only once.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pelvatix.dingduoduo.R;

public class OnlineOrderAdapter$OnlineOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OnlineOrderAdapter.OnlineOrderViewHolder target;

  @UiThread
  public OnlineOrderAdapter$OnlineOrderViewHolder_ViewBinding(
      OnlineOrderAdapter.OnlineOrderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class; the quoted field name is only used in that error message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.btOne = Utils.findRequiredViewAsType(source, R.id.bt_one, "field 'btOne'", Button.class);
    target.btTwo = Utils.findRequiredViewAsType(source, R.id.bt_two, "field 'btTwo'", Button.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The remark field is bound to tv_remark_value, an id whose name does not match the field
    // name.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark_value, "field 'tvRemark'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rlSelectTable = Utils.findRequiredViewAsType(source, R.id.rl_select_table, "field 'rlSelectTable'", RelativeLayout.class);
    target.fblSelectTable = Utils.findRequiredViewAsType(source, R.id.fbl_select_table, "field 'fblSelectTable'", FlexboxLayout.class);
    target.tvSelectTable = Utils.findRequiredViewAsType(source, R.id.tv_select_table, "field 'tvSelectTable'", TextView.class);
    target.gSelectTable = Utils.findRequiredViewAsType(source, R.id.g_select_table, "field 'gSelectTable'", Group.class);
    target.btThree = Utils.findRequiredViewAsType(source, R.id.bt_three, "field 'btThree'", Button.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvConfirmUpdate = Utils.findRequiredViewAsType(source, R.id.tv_confirm_update, "field 'tvConfirmUpdate'", TextView.class);
    // vLine is kept as a plain View, so only the required-view check applies and no cast is done.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineOrderAdapter.OnlineOrderViewHolder target = this.target;
    // Stops a double unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself drops its hold on the holder, even though
    // the holder object lives on.
    this.target = null;

    // Nulls every field set in the constructor so the holder no longer references the row views.
    target.tvType = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvPersonNum = null;
    target.tvTable = null;
    target.tvStatus = null;
    target.btOne = null;
    target.btTwo = null;
    target.tvPhone = null;
    target.tvDate = null;
    target.tvRemark = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.rlSelectTable = null;
    target.fblSelectTable = null;
    target.tvSelectTable = null;
    target.gSelectTable = null;
    target.btThree = null;
    target.tvCancelOrder = null;
    target.tvConfirmUpdate = null;
    target.vLine = null;
    target.tvSelectTime = null;
  }
}
