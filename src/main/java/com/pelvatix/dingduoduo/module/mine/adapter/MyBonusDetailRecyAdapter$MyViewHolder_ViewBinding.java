/*
 * Binds the four TextView fields of MyBonusDetailRecyAdapter.MyViewHolder to the views with
 * matching ids in one row, and clears them again in unbind. A missing id or a wrong view type
 * makes the constructor fail with an error naming the quoted field. unbind works once; a second
 * call throws because target is already null.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MyBonusDetailRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyBonusDetailRecyAdapter.MyViewHolder target;

  @UiThread
  public MyBonusDetailRecyAdapter$MyViewHolder_ViewBinding(MyBonusDetailRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvBonusTable = Utils.findRequiredViewAsType(source, R.id.tv_bonus_table, "field 'tvBonusTable'", TextView.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'tvActualAmount'", TextView.class);
    target.tvBonusAmount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_amount, "field 'tvBonusAmount'", TextView.class);
    target.tvMealTime = Utils.findRequiredViewAsType(source, R.id.tv_meal_time, "field 'tvMealTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBonusDetailRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what marks these bindings as released for any later unbind call.
    this.target = null;

    target.tvBonusTable = null;
    target.tvActualAmount = null;
    target.tvBonusAmount = null;
    target.tvMealTime = null;
  }
}
