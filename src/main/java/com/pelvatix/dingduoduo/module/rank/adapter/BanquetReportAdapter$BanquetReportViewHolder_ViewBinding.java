/*
 * Wires the banquet report row's container and four text views into the holder's package-visible
 * fields by resource id, and clears them again on unbind. unbind may run only once; a second call
 * throws because the target is already null.
 */
package com.pelvatix.dingduoduo.module.rank.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetReportAdapter$BanquetReportViewHolder_ViewBinding implements Unbinder {
  private BanquetReportAdapter.BanquetReportViewHolder target;

  @UiThread
  public BanquetReportAdapter$BanquetReportViewHolder_ViewBinding(
      BanquetReportAdapter.BanquetReportViewHolder target, View source) {
    this.target = target;

    // The container is bound as well because BanquetReportAdapter attaches the row's click
    // listener to it.
    target.llItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_container, "field 'llItemContainer'", LinearLayout.class);
    target.tvBanquetType = Utils.findRequiredViewAsType(source, R.id.tv_banquet_type, "field 'tvBanquetType'", TextView.class);
    // The field tvOrdrNum is filled from the view with id tv_order_num; the field name and the id
    // differ.
    target.tvOrdrNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrdrNum'", TextView.class);
    target.tvReceivedNum = Utils.findRequiredViewAsType(source, R.id.tv_received_num, "field 'tvReceivedNum'", TextView.class);
    target.tvCanceledNum = Utils.findRequiredViewAsType(source, R.id.tv_canceled_num, "field 'tvCanceledNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetReportAdapter.BanquetReportViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItemContainer = null;
    target.tvBanquetType = null;
    target.tvOrdrNum = null;
    target.tvReceivedNum = null;
    target.tvCanceledNum = null;
  }
}
