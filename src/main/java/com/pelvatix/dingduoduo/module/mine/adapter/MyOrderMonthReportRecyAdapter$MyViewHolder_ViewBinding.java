/*
 * Binds the seventeen view fields of the month-report list row holder to views found by id in an
 * inflated row, and clears them again on unbind. The constructor looks up each id inside the given
 * row view, checks its type, and stores it straight into the holder's package-visible fields. The
 * binder keeps the holder as its target, so unbind must run exactly once after binding; a second
 * call finds the target already null and throws.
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

public class MyOrderMonthReportRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled; set to null by the first unbind, which is how a repeated
     * unbind is detected.
     */
    private MyOrderMonthReportRecyAdapter.MyViewHolder target;

    @UiThread
    public MyOrderMonthReportRecyAdapter$MyViewHolder_ViewBinding(MyOrderMonthReportRecyAdapter.MyViewHolder myViewHolder, View view) {
        // Each lookup below searches only inside the passed row view, and each id is required: if
        // one is absent, or is not the requested widget class, ButterKnife throws and the holder
        // is never finished. The quoted field name is used only in that error message, so renaming
        // a holder field means changing its string here too.
        this.target = myViewHolder;
        myViewHolder.tvMonth = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        myViewHolder.tvOrderNums = Utils.findRequiredViewAsType(view, R.id.tv_order_nums, "field 'tvOrderNums'", TextView.class);
        myViewHolder.ivTablePlaceIcon = Utils.findRequiredViewAsType(view, R.id.iv_table_place_icon, "field 'ivTablePlaceIcon'", ImageView.class);
        myViewHolder.tvTableNums = Utils.findRequiredViewAsType(view, R.id.tv_table_nums, "field 'tvTableNums'", TextView.class);
        myViewHolder.tvPeopleNums = Utils.findRequiredViewAsType(view, R.id.tv_people_nums, "field 'tvPeopleNums'", TextView.class);
        myViewHolder.tvAverageWholeCost = Utils.findRequiredViewAsType(view, R.id.tv_average_whole_cost, "field 'tvAverageWholeCost'", TextView.class);
        myViewHolder.tvAveragePeopleCost = Utils.findRequiredViewAsType(view, R.id.tv_average_people_cost, "field 'tvAveragePeopleCost'", TextView.class);
        myViewHolder.tvAverageTableCost = Utils.findRequiredViewAsType(view, R.id.tv_average_table_cost, "field 'tvAverageTableCost'", TextView.class);
        myViewHolder.llCount = Utils.findRequiredViewAsType(view, R.id.ll_count, "field 'llCount'", LinearLayout.class);
        myViewHolder.ivPeople = Utils.findRequiredViewAsType(view, R.id.iv_people, "field 'ivPeople'", ImageView.class);
        myViewHolder.tvReserve = Utils.findRequiredViewAsType(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
        myViewHolder.llSeparate = Utils.findRequiredViewAsType(view, R.id.ll_separate, "field 'llSeparate'", LinearLayout.class);
        myViewHolder.tvOrderNumsSeparate = Utils.findRequiredViewAsType(view, R.id.tv_order_nums_separate, "field 'tvOrderNumsSeparate'", TextView.class);
        myViewHolder.tvTableNumsSeparate = Utils.findRequiredViewAsType(view, R.id.tv_table_nums_separate, "field 'tvTableNumsSeparate'", TextView.class);
        myViewHolder.tvPeopleNumsSeparate = Utils.findRequiredViewAsType(view, R.id.tv_people_nums_separate, "field 'tvPeopleNumsSeparate'", TextView.class);
        myViewHolder.tvAverageWholeCostSeparate = Utils.findRequiredViewAsType(view, R.id.tv_average_whole_cost_separate, "field 'tvAverageWholeCostSeparate'", TextView.class);
        myViewHolder.tvTotalAmount = Utils.findRequiredViewAsType(view, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing it so the fields can still be nulled after
        // the binder lets go of the holder.
        MyOrderMonthReportRecyAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            // Nulling every bound field drops the holder's references to the row views; any use of
            // the holder after unbind will meet null widgets.
            myViewHolder.tvMonth = null;
            myViewHolder.tvOrderNums = null;
            myViewHolder.ivTablePlaceIcon = null;
            myViewHolder.tvTableNums = null;
            myViewHolder.tvPeopleNums = null;
            myViewHolder.tvAverageWholeCost = null;
            myViewHolder.tvAveragePeopleCost = null;
            myViewHolder.tvAverageTableCost = null;
            myViewHolder.llCount = null;
            myViewHolder.ivPeople = null;
            myViewHolder.tvReserve = null;
            myViewHolder.llSeparate = null;
            myViewHolder.tvOrderNumsSeparate = null;
            myViewHolder.tvTableNumsSeparate = null;
            myViewHolder.tvPeopleNumsSeparate = null;
            myViewHolder.tvAverageWholeCostSeparate = null;
            myViewHolder.tvTotalAmount = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind or after a failed
        // bind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
