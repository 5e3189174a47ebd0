/*
 * Connects the dish-row holder's five text views and its divider to the views with matching ids in
 * an inflated row, and releases them again in unbind. The constructor looks up every id in the
 * source view before the holder is used. unbind may run only once, because a second call finds the
 * target already null and throws.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PosOrderDishesRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind runs. Its being null afterwards is what the repeat-unbind
   * check tests.
   */
  private PosOrderDishesRecyAdapter.MyViewHolder target;

  @UiThread
  public PosOrderDishesRecyAdapter$MyViewHolder_ViewBinding(
      PosOrderDishesRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the row lacks the id, or the view is not a TextView, the library
    // throws here instead of leaving the field null. The quoted text names the field in that
    // error.
    target.tvDishesName = Utils.findRequiredViewAsType(source, R.id.tv_dishes_name, "field 'tvDishesName'", TextView.class);
    target.tvDishesNum = Utils.findRequiredViewAsType(source, R.id.tv_dishes_num, "field 'tvDishesNum'", TextView.class);
    target.tvDishesUnit = Utils.findRequiredViewAsType(source, R.id.tv_dishes_unit, "field 'tvDishesUnit'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    // The divider is bound as a plain View, so no type check is made for it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PosOrderDishesRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.tvDishesName = null;
    target.tvDishesNum = null;
    target.tvDishesUnit = null;
    target.tvSinglePrice = null;
    target.tvRealPrice = null;
    target.vLine = null;
  }
}
