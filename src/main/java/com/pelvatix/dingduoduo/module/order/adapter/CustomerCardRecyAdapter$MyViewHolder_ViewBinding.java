/*
 * Fills the seven TextView fields of a customer-card row holder from the row view and nulls them
 * on unbind. These are the card type, level, consumption, three value slots and card number. Every
 * field is looked up as a TextView, so each id in the row layout must be a TextView. The target
 * reference is cleared before the fields, so a second unbind throws IllegalStateException.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class CustomerCardRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CustomerCardRecyAdapter.MyViewHolder target;

  @UiThread
  public CustomerCardRecyAdapter$MyViewHolder_ViewBinding(
          CustomerCardRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup fail, and the quoted field name is
    // used in the error.
    target.tvCustomerCardName = Utils.findRequiredViewAsType(source, R.id.tv_customer_card_name, "field 'tvCustomerCardName'", TextView.class);
    target.tvCustomerLevelName = Utils.findRequiredViewAsType(source, R.id.tv_customer_level_name, "field 'tvCustomerLevelName'", TextView.class);
    target.tvCustomerConsume = Utils.findRequiredViewAsType(source, R.id.tv_customer_consume, "field 'tvCustomerConsume'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so the check above catches
    // any repeated call.
    CustomerCardRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerCardName = null;
    target.tvCustomerLevelName = null;
    target.tvCustomerConsume = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvCardNo = null;
  }
}
