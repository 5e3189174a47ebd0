/*
 * Looks up each view of a month-report list row by its resource id and stores it in the matching
 * field of a MyViewHolder, then clears those fields again on unbind. The constructor must run
 * first with the row's root view. After that, unbind may be called only once, because it drops its
 * reference to the holder and a second call throws. Utils.findRequiredViewAsType throws if an id
 * is absent from the layout or the view has the wrong class, so the layout, this binding and the
 * holder's fields must stay in step.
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

public class ManageOrderMonthReportRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; unbind sets it to null, and that null is what marks
     * the binding as already cleared.
     */
    private ManageOrderMonthReportRecyAdapter.MyViewHolder target;

    @UiThread
    public ManageOrderMonthReportRecyAdapter$MyViewHolder_ViewBinding(ManageOrderMonthReportRecyAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup passes the field name so a missing or wrongly typed view is reported by
        // field; a new holder field needs a line here and a matching line in unbind.
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvOrderNums = Utils.findRequiredViewAsType(source, R.id.tv_order_nums, "field 'tvOrderNums'", TextView.class);
        target.ivTablePlaceIcon = Utils.findRequiredViewAsType(source, R.id.iv_table_place_icon, "field 'ivTablePlaceIcon'", ImageView.class);
        target.tvTableNums = Utils.findRequiredViewAsType(source, R.id.tv_table_nums, "field 'tvTableNums'", TextView.class);
        target.tvPeopleNums = Utils.findRequiredViewAsType(source, R.id.tv_people_nums, "field 'tvPeopleNums'", TextView.class);
        target.tvAverageWholeCost = Utils.findRequiredViewAsType(source, R.id.tv_average_whole_cost, "field 'tvAverageWholeCost'", TextView.class);
        target.tvAveragePeopleCost = Utils.findRequiredViewAsType(source, R.id.tv_average_people_cost, "field 'tvAveragePeopleCost'", TextView.class);
        target.tvAverageTableCost = Utils.findRequiredViewAsType(source, R.id.tv_average_table_cost, "field 'tvAverageTableCost'", TextView.class);
        target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
        target.llPeople = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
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
        // Copied to a local before the field is nulled, so the clearing below can still reach the
        // holder.
        ManageOrderMonthReportRecyAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field stops the holder from keeping references to the inflated row's
        // views after unbinding.
        target.tvMonth = null;
        target.tvOrderNums = null;
        target.ivTablePlaceIcon = null;
        target.tvTableNums = null;
        target.tvPeopleNums = null;
        target.tvAverageWholeCost = null;
        target.tvAveragePeopleCost = null;
        target.tvAverageTableCost = null;
        target.llCount = null;
        target.llPeople = null;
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
