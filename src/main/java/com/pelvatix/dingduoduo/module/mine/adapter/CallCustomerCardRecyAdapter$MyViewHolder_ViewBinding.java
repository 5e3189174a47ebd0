/*
 * Binds the six text views of one customer-card row to CallCustomerCardRecyAdapter.MyViewHolder
 * and sets them back to null in unbind. Every view is required and must be a TextView, so binding
 * throws if the row layout lacks one. No click handlers are attached; unbind only clears fields
 * and refuses a second call.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class CallCustomerCardRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CallCustomerCardRecyAdapter.MyViewHolder target;

  @UiThread
  public CallCustomerCardRecyAdapter$MyViewHolder_ViewBinding(
      CallCustomerCardRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvCustomerCardName = Utils.findRequiredViewAsType(source, R.id.tv_customer_card_name, "field 'tvCustomerCardName'", TextView.class);
    target.tvCustomerLevelName = Utils.findRequiredViewAsType(source, R.id.tv_customer_level_name, "field 'tvCustomerLevelName'", TextView.class);
    target.tvCustomerConsume = Utils.findRequiredViewAsType(source, R.id.tv_customer_consume, "field 'tvCustomerConsume'", TextView.class);
    // tvOne to tvThree are generic slots whose content the adapter chooses per row, so here they
    // are bound by id only.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallCustomerCardRecyAdapter.MyViewHolder target = this.target;
    // Throws on a repeat call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerCardName = null;
    target.tvCustomerLevelName = null;
    target.tvCustomerConsume = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
  }
}
