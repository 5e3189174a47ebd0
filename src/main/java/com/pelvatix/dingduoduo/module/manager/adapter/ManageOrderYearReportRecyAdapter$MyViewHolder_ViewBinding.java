/*
 * Binds the views of one yearly-report month row by finding each id under the given root view and
 * casting it to its widget type, then clears those references when unbind is called. The
 * constructor fills every field, and unbind empties them again. A second call to unbind throws
 * IllegalStateException because the stored holder is already null.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

/**
 * Keeps the holder it filled, so that unbind clears the same object's fields; each instance serves
 * one holder.
 */
public class ManageOrderYearReportRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
   @UiThread
   public ManageOrderYearReportRecyAdapter$MyViewHolder_ViewBinding(ManageOrderYearReportRecyAdapter.MyViewHolder target, View source) {
      this.target = target;
      // Each lookup searches the source's subtree for the id and casts the view to the given
      // class. A missing id, or a view of another type, throws IllegalStateException naming the
      // quoted field, so the row layout must contain all eighteen ids below.
      target.tvMonth = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
      target.tvOrderNums = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_order_nums, "field 'tvOrderNums'", TextView.class);
      target.ivTablePlaceIcon = Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_table_place_icon, "field 'ivTablePlaceIcon'", ImageView.class);
      target.tvTableNums = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_table_nums, "field 'tvTableNums'", TextView.class);
      target.tvPeopleNums = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_people_nums, "field 'tvPeopleNums'", TextView.class);
      target.tvAverageWholeCost = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_average_whole_cost, "field 'tvAverageWholeCost'", TextView.class);
      target.tvAveragePeopleCost = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_average_people_cost, "field 'tvAveragePeopleCost'", TextView.class);
      target.tvAverageTableCost = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_average_table_cost, "field 'tvAverageTableCost'", TextView.class);
      target.llCount = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
      target.ll_people = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_people, "field 'll_people'", LinearLayout.class);
      target.ivPeople = Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_people, "field 'ivPeople'", ImageView.class);
      target.tvReserve = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
      target.llSeparate = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_separate, "field 'llSeparate'", LinearLayout.class);
      target.tvOrderNumsSeparate = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_order_nums_separate, "field 'tvOrderNumsSeparate'", TextView.class);
      target.tvTableNumsSeparate = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_table_nums_separate, "field 'tvTableNumsSeparate'", TextView.class);
      target.tvPeopleNumsSeparate = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_people_nums_separate, "field 'tvPeopleNumsSeparate'", TextView.class);
      target.tvAverageWholeCostSeparate = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_average_whole_cost_separate, "field 'tvAverageWholeCostSeparate'", TextView.class);
      target.tvTotalAmount = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ManageOrderYearReportRecyAdapter.MyViewHolder target = this.target;
      // A repeated unbind finds target already null and fails here, rather than quietly clearing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared before the fields, so this binding also drops its own reference to the holder.
      this.target = null;

      // Nulling each field lets the views be released while the holder object lives on; reading
      // any of them after this point gives null.
      target.tvMonth = null;
      target.tvOrderNums = null;
      target.ivTablePlaceIcon = null;
      target.tvTableNums = null;
      target.tvPeopleNums = null;
      target.tvAverageWholeCost = null;
      target.tvAveragePeopleCost = null;
      target.tvAverageTableCost = null;
      target.llCount = null;
      target.ll_people = null;
      target.ivPeople = null;
      target.tvReserve = null;
      target.llSeparate = null;
      target.tvOrderNumsSeparate = null;
      target.tvTableNumsSeparate = null;
      target.tvPeopleNumsSeparate = null;
      target.tvAverageWholeCostSeparate = null;
      target.tvTotalAmount = null;
   }

   /**
    * Null after unbind; a non-null value means the bindings are live.
    */
   private ManageOrderYearReportRecyAdapter.MyViewHolder target;
}
