/*
 * Shows each field of an OrderMemberAdapter.OrderMemberViewHolder in its view inside the row
 * layout, and clears those fields again on unbind. The constructor looks up every id under the
 * given source view and fails at once if one is missing or has the wrong type. After the first
 * unbind the binding no longer refers to the holder, and unbind can run only once.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class OrderMemberAdapter$OrderMemberViewHolder_ViewBinding implements Unbinder {
  private OrderMemberAdapter.OrderMemberViewHolder target;

  @UiThread
  public OrderMemberAdapter$OrderMemberViewHolder_ViewBinding(OrderMemberAdapter.OrderMemberViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view cannot be cast
    // to the given class. The quoted string names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLicensePlate = Utils.findRequiredViewAsType(source, R.id.tv_license_plate, "field 'tvLicensePlate'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    // vLine is looked up as a plain View, so no type check is applied to it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMemberAdapter.OrderMemberViewHolder target = this.target;
    // A second unbind call ends here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvLicensePlate = null;
    target.tvPersonNum = null;
    target.tvRemark = null;
    target.tvSignIn = null;
    target.vLine = null;
  }
}
