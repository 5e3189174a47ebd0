/*
 * Connects BanquetFoodFragment to its layout. The constructor looks up each required view, stores
 * it in the fragment's fields, and routes clicks on the budget toggle and the add-table view to
 * onViewClicked. unbind reverses this by clearing the fields and the click listeners, and it may
 * run only once per binding.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvatix.dingduoduo.R;

/**
 * Binds the views of BanquetFoodFragment (ButterKnife generated style, written by hand).
 */
public class BanquetFoodFragment_ViewBinding implements Unbinder {
  private BanquetFoodFragment target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View ivHideFoodBudgetView;

  private View tvAddMealTableView;

  @UiThread
  public BanquetFoodFragment_ViewBinding(final BanquetFoodFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout, so
    // a layout change breaks binding at once instead of leaving a null field.
    target.tvMealMsgNumbers = Utils.findRequiredViewAsType(source, R.id.tv_meal_msg_numbers, "field 'tvMealMsgNumbers'", TextView.class);
    target.rvMealList = Utils.findRequiredViewAsType(source, R.id.rv_meal_list, "field 'rvMealList'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvFoodBudget = Utils.findRequiredViewAsType(source, R.id.tv_food_budget, "field 'tvFoodBudget'", TextView.class);
    target.tvTableNumbers = Utils.findRequiredViewAsType(source, R.id.tv_table_numbers, "field 'tvTableNumbers'", TextView.class);
    target.llFoodBudget = Utils.findRequiredViewAsType(source, R.id.ll_food_budget, "field 'llFoodBudget'", LinearLayout.class);
    target.etFoodRemark = Utils.findRequiredViewAsType(source, R.id.et_food_remark, "field 'etFoodRemark'", EditText.class);
    target.tvPackageConsume = Utils.findRequiredViewAsType(source, R.id.tv_package_consume, "field 'tvPackageConsume'", TextView.class);
    target.tvLiquorConsume = Utils.findRequiredViewAsType(source, R.id.tv_liquor_consume, "field 'tvLiquorConsume'", TextView.class);
    target.tvGiftConsume = Utils.findRequiredViewAsType(source, R.id.tv_gift_consume, "field 'tvGiftConsume'", TextView.class);
    target.tvFoodConsume = Utils.findRequiredViewAsType(source, R.id.tv_food_consume, "field 'tvFoodConsume'", TextView.class);
    target.btnCover = Utils.findRequiredViewAsType(source, R.id.btn_cover, "field 'btnCover'", Button.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    View view;
    // This view serves both as a field and as a click source; the description names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_hide_food_budget, "field 'ivHideFoodBudget' and method 'onViewClicked'");
    target.ivHideFoodBudget = Utils.castView(view, R.id.iv_hide_food_budget, "field 'ivHideFoodBudget'", ImageView.class);
    ivHideFoodBudgetView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-table view has no field in the fragment; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_add_meal_table, "method 'onViewClicked'");
    tvAddMealTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetFoodFragment target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds the destroyed views.
    target.tvMealMsgNumbers = null;
    target.rvMealList = null;
    target.viewLine = null;
    target.ivHideFoodBudget = null;
    target.tvFoodBudget = null;
    target.tvTableNumbers = null;
    target.llFoodBudget = null;
    target.etFoodRemark = null;
    target.tvPackageConsume = null;
    target.tvLiquorConsume = null;
    target.tvGiftConsume = null;
    target.tvFoodConsume = null;
    target.btnCover = null;
    target.llParent = null;
    // Listeners are removed before the references are dropped, since each listener holds the
    // target fragment.
    ivHideFoodBudgetView.setOnClickListener(null);
    ivHideFoodBudgetView = null;
    tvAddMealTableView.setOnClickListener(null);
    tvAddMealTableView = null;
  }
}
