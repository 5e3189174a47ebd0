/*
 * Binds SalesRankAdapter.SalesRankViewHolder's six text views, for rank number, initial, name,
 * phone, order count and amount, to views under the holder's item view, and unbind releases them.
 * All lookups run in the constructor, so an item layout missing any of these ids fails at once
 * with an IllegalStateException naming the field.
 */
package com.pelvatix.dingduoduo.module.rank.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class SalesRankAdapter$SalesRankViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private SalesRankAdapter.SalesRankViewHolder target;

  @UiThread
  public SalesRankAdapter$SalesRankViewHolder_ViewBinding(SalesRankAdapter.SalesRankViewHolder target,
      View source) {
    this.target = target;

    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesRankAdapter.SalesRankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the null check above.
    this.target = null;

    target.tvNo = null;
    target.tvLetter = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvOrder = null;
    target.tvAmount = null;
  }
}
