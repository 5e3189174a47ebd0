/*
 * ButterKnife binding for BanquetTipsDialog. The constructor looks up the three RecyclerViews by
 * id and assigns them to the dialog's package-private fields, and unbind clears those fields
 * again.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetTipsDialog_ViewBinding implements Unbinder {
  private BanquetTipsDialog target;

  @UiThread
  public BanquetTipsDialog_ViewBinding(BanquetTipsDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanquetTipsDialog_ViewBinding(BanquetTipsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or belongs to a view of another type. The
    // quoted field name appears in that error.
    target.rvMealTimeType = Utils.findRequiredViewAsType(source, R.id.rv_meal_time_type, "field 'rvMealTimeType'", RecyclerView.class);
    target.rvTableStatus = Utils.findRequiredViewAsType(source, R.id.rv_table_status, "field 'rvTableStatus'", RecyclerView.class);
    target.rvGoodDays = Utils.findRequiredViewAsType(source, R.id.rv_good_days, "field 'rvGoodDays'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetTipsDialog target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMealTimeType = null;
    target.rvTableStatus = null;
    target.rvGoodDays = null;
  }
}
