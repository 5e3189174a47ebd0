/*
 * Binds the views of one package-dish row to the fields of its ContentViewHolder, and clears them
 * again. The constructor looks up each view by id in the row's layout and stores it on the holder.
 * unbind() later nulls every one of those fields so the holder stops referencing the row's views.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TempPackageDishesRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind() so that a second unbind() can be
   * detected.
   */
  private TempPackageDishesRecyAdapter.ContentViewHolder target;

  @UiThread
  public TempPackageDishesRecyAdapter$ContentViewHolder_ViewBinding(
      TempPackageDishesRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view is not of the given type, so the layout must contain all twelve views.
    target.tvDishesName = Utils.findRequiredViewAsType(source, R.id.tv_dishes_name, "field 'tvDishesName'", TextView.class);
    target.etDishesNum = Utils.findRequiredViewAsType(source, R.id.et_dishes_num, "field 'etDishesNum'", EditText.class);
    target.ivDeleteDishes = Utils.findRequiredViewAsType(source, R.id.iv_delete_dishes, "field 'ivDeleteDishes'", ImageView.class);
    target.ivAddDishes = Utils.findRequiredViewAsType(source, R.id.iv_add_dishes, "field 'ivAddDishes'", ImageView.class);
    target.rlDishesAssistNum = Utils.findRequiredViewAsType(source, R.id.rl_dishes_assist_num, "field 'rlDishesAssistNum'", RelativeLayout.class);
    target.tvDishesAssistNum = Utils.findRequiredViewAsType(source, R.id.tv_dishes_assist_num, "field 'tvDishesAssistNum'", TextView.class);
    target.etDishesAssistNum = Utils.findRequiredViewAsType(source, R.id.et_dishes_assist_num, "field 'etDishesAssistNum'", EditText.class);
    target.ivDeleteDishesAssistNum = Utils.findRequiredViewAsType(source, R.id.iv_delete_dishes_assist_num, "field 'ivDeleteDishesAssistNum'", ImageView.class);
    target.ivAddDishesAssistNum = Utils.findRequiredViewAsType(source, R.id.iv_add_dishes_assist_num, "field 'ivAddDishesAssistNum'", ImageView.class);
    target.etDishesRequirement = Utils.findRequiredViewAsType(source, R.id.et_dishes_requirement, "field 'etDishesRequirement'", EditText.class);
    target.btMakeMethod = Utils.findRequiredViewAsType(source, R.id.bt_make_method, "field 'btMakeMethod'", Button.class);
    target.tvAddPrice = Utils.findRequiredViewAsType(source, R.id.tv_addPrice, "field 'tvAddPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempPackageDishesRecyAdapter.ContentViewHolder target = this.target;
    // unbind() may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the holder is released even though the local copy is still
    // used below.
    this.target = null;

    target.tvDishesName = null;
    target.etDishesNum = null;
    target.ivDeleteDishes = null;
    target.ivAddDishes = null;
    target.rlDishesAssistNum = null;
    target.tvDishesAssistNum = null;
    target.etDishesAssistNum = null;
    target.ivDeleteDishesAssistNum = null;
    target.ivAddDishesAssistNum = null;
    target.etDishesRequirement = null;
    target.btMakeMethod = null;
    target.tvAddPrice = null;
  }
}
