/*
 * Assigns SaleMonthSumaryFragment's single list field from the given view and clears it on unbind.
 * A second unbind throws because the target is already null.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class SaleMonthSumaryFragment_ViewBinding implements Unbinder {
  private SaleMonthSumaryFragment target;

  @UiThread
  public SaleMonthSumaryFragment_ViewBinding(SaleMonthSumaryFragment target, View source) {
    this.target = target;

    // Throws if rv_sale_month is missing or is not a RecyclerView.
    target.rvSaleMonth = Utils.findRequiredViewAsType(source, R.id.rv_sale_month, "field 'rvSaleMonth'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleMonthSumaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSaleMonth = null;
  }
}
