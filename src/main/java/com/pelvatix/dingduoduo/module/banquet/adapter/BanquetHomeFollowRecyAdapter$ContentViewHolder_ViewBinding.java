/*
 * Wires a follow-up row's views into BanquetHomeFollowRecyAdapter.ContentViewHolder and releases
 * them again. The constructor finds the marker line and the three text views by ID in the row.
 * Each lookup throws an exception if the view is absent or has the wrong type. unbind nulls those
 * fields, and it throws on a second call because the first call clears its target.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetHomeFollowRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BanquetHomeFollowRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetHomeFollowRecyAdapter$ContentViewHolder_ViewBinding(BanquetHomeFollowRecyAdapter.ContentViewHolder target,
                                                                    View source) {
    this.target = target;

    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvFollowDate = Utils.findRequiredViewAsType(source, R.id.tv_follow_date, "field 'tvFollowDate'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvBanquetType = Utils.findRequiredViewAsType(source, R.id.tv_banquet_type, "field 'tvBanquetType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetHomeFollowRecyAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.tvFollowDate = null;
    target.tvCustomerName = null;
    target.tvBanquetType = null;
  }
}
