/*
 * Binds FoodAdapter.FoodViewHolder's two text views and nested table list to views found under the
 * holder's item view, and unbind clears them again. All lookups run in the constructor, so a
 * layout lacking any of these ids, or holding a view of the wrong type, fails at once with an
 * IllegalStateException naming the field.
 */
package com.pelvatix.dingduoduo.module.rank.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class FoodAdapter$FoodViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FoodAdapter.FoodViewHolder target;

  @UiThread
  public FoodAdapter$FoodViewHolder_ViewBinding(FoodAdapter.FoodViewHolder target, View source) {
    this.target = target;

    target.tvMealDate = Utils.findRequiredViewAsType(source, R.id.tv_meal_date, "field 'tvMealDate'", TextView.class);
    target.tvMealTime = Utils.findRequiredViewAsType(source, R.id.tv_meal_time, "field 'tvMealTime'", TextView.class);
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rvTable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodAdapter.FoodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMealDate = null;
    target.tvMealTime = null;
    target.rvTable = null;
  }
}
