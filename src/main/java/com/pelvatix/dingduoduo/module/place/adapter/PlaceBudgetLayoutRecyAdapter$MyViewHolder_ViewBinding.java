/*
 * Fills the two view fields of a budget layout list item holder from its item view and clears them
 * again on unbind. The constructor expects an item view that contains ll_budget_layout and
 * tv_budget_layout; if either is missing, the lookup throws. unbind may run only once, because it
 * nulls the stored holder and a repeat call throws.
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

public class PlaceBudgetLayoutRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PlaceBudgetLayoutRecyAdapter.MyViewHolder target;

  @UiThread
  public PlaceBudgetLayoutRecyAdapter$MyViewHolder_ViewBinding(
      PlaceBudgetLayoutRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.llBudgetLayout = Utils.findRequiredViewAsType(source, R.id.ll_budget_layout, "field 'llBudgetLayout'", LinearLayout.class);
    target.tvBudgetLayout = Utils.findRequiredViewAsType(source, R.id.tv_budget_layout, "field 'tvBudgetLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceBudgetLayoutRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBudgetLayout = null;
    target.tvBudgetLayout = null;
  }
}
