/*
 * Copies the views of one month-report row into the matching fields of a
 * `MyOrderYearReportRecyAdapter.MyViewHolder`, and later clears them. The constructor looks up
 * each view by resource id inside `source` and casts it to the widget class its field expects.
 * `unbind` sets every one of those fields back to null. `unbind` may be called only once after
 * construction, because a second call finds no target and throws.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MyOrderYearReportRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled, kept so `unbind` can reach it; null after `unbind` and used as the marker
   * that bindings are gone.
   */
  private MyOrderYearReportRecyAdapter.MyViewHolder target;

  @UiThread
  public MyOrderYearReportRecyAdapter$MyViewHolder_ViewBinding(
      MyOrderYearReportRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvOrderNums = Utils.findRequiredViewAsType(source, R.id.tv_order_nums, "field 'tvOrderNums'", TextView.class);
    target.ivTablePlaceIcon = Utils.findRequiredViewAsType(source, R.id.iv_table_place_icon, "field 'ivTablePlaceIcon'", ImageView.class);
    target.tvTableNums = Utils.findRequiredViewAsType(source, R.id.tv_table_nums, "field 'tvTableNums'", TextView.class);
    target.tvPeopleNums = Utils.findRequiredViewAsType(source, R.id.tv_people_nums, "field 'tvPeopleNums'", TextView.class);
    target.tvAverageWholeCost = Utils.findRequiredViewAsType(source, R.id.tv_average_whole_cost, "field 'tvAverageWholeCost'", TextView.class);
    target.tvAveragePeopleCost = Utils.findRequiredViewAsType(source, R.id.tv_average_people_cost, "field 'tvAveragePeopleCost'", TextView.class);
    target.tvAverageTableCost = Utils.findRequiredViewAsType(source, R.id.tv_average_table_cost, "field 'tvAverageTableCost'", TextView.class);
    // `llCount` and `llSeparate` are the containers the adapter shows or hides as a whole,
    // depending on order type.
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.ivPeople = Utils.findRequiredViewAsType(source, R.id.iv_people, "field 'ivPeople'", ImageView.class);
    target.tvReserve = Utils.findRequiredViewAsType(source, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    target.llSeparate = Utils.findRequiredViewAsType(source, R.id.ll_separate, "field 'llSeparate'", LinearLayout.class);
    target.tvOrderNumsSeparate = Utils.findRequiredViewAsType(source, R.id.tv_order_nums_separate, "field 'tvOrderNumsSeparate'", TextView.class);
    target.tvTableNumsSeparate = Utils.findRequiredViewAsType(source, R.id.tv_table_nums_separate, "field 'tvTableNumsSeparate'", TextView.class);
    target.tvPeopleNumsSeparate = Utils.findRequiredViewAsType(source, R.id.tv_people_nums_separate, "field 'tvPeopleNumsSeparate'", TextView.class);
    target.tvAverageWholeCostSeparate = Utils.findRequiredViewAsType(source, R.id.tv_average_whole_cost_separate, "field 'tvAverageWholeCostSeparate'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderYearReportRecyAdapter.MyViewHolder target = this.target;
    // A second `unbind` lands here because `target` was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is nulled before the fields, so the guard above holds even if clearing is
    // interrupted.
    this.target = null;

    target.tvMonth = null;
    target.tvOrderNums = null;
    target.ivTablePlaceIcon = null;
    target.tvTableNums = null;
    target.tvPeopleNums = null;
    target.tvAverageWholeCost = null;
    target.tvAveragePeopleCost = null;
    target.tvAverageTableCost = null;
    target.llCount = null;
    target.ivPeople = null;
    target.tvReserve = null;
    target.llSeparate = null;
    target.tvOrderNumsSeparate = null;
    target.tvTableNumsSeparate = null;
    target.tvPeopleNumsSeparate = null;
    target.tvAverageWholeCostSeparate = null;
    target.tvTotalAmount = null;
  }
}
