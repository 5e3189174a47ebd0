/*
 * Connects the four row views of a food-demand list item to the fields of its view holder, and
 * releases them later. The constructor looks up each view by id in the inflated row and casts it
 * to its type. It fails if a view is missing or has another type. unbind clears the same four
 * fields and can run only once.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PlaceTaskFoodDemandRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private PlaceTaskFoodDemandRecyAdapter.ContentViewHolder target;

  @UiThread
  public PlaceTaskFoodDemandRecyAdapter$ContentViewHolder_ViewBinding(
      PlaceTaskFoodDemandRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
    target.tvFoodDate = Utils.findRequiredViewAsType(source, R.id.tv_food_date, "field 'tvFoodDate'", TextView.class);
    target.tvFoodTableName = Utils.findRequiredViewAsType(source, R.id.tv_food_table_name, "field 'tvFoodTableName'", TextView.class);
    target.tvFoodPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_food_people_num, "field 'tvFoodPeopleNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceTaskFoodDemandRecyAdapter.ContentViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackground = null;
    target.tvFoodDate = null;
    target.tvFoodTableName = null;
    target.tvFoodPeopleNum = null;
  }
}
