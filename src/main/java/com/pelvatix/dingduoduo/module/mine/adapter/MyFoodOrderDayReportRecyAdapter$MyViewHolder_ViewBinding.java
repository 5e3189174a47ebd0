/*
 * Binds the row views of one day-report order item onto a
 * MyFoodOrderDayReportRecyAdapter.MyViewHolder and later clears them. The constructor fills every
 * view field of the holder from the inflated row, and unbind() nulls the same fields. The target
 * reference doubles as the bound/unbound flag, so unbind() works once per binding.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates the binding is the one expected to call
 * unbind() when the holder's views should be released.
 */
public class MyFoodOrderDayReportRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being bound; non-null from construction until unbind(), which sets it to null to mark
     * the binding as cleared.
     */
    private MyFoodOrderDayReportRecyAdapter.MyViewHolder target;

    /**
     * Looks up each id under source and casts it to the field's type; ButterKnife's findRequired*
     * helpers throw when a view is absent, and the quoted field name is used in that error, so the
     * row layout must contain every id listed here.
     */
    @UiThread
    public MyFoodOrderDayReportRecyAdapter$MyViewHolder_ViewBinding(MyFoodOrderDayReportRecyAdapter.MyViewHolder target, View source) {
        this.target = target;
        target.llMealtimeType = Utils.findRequiredViewAsType(source, R.id.ll_mealtime_type, "field 'llMealtimeType'",
                LinearLayout.class);
        target.tvMealtimeName = Utils.findRequiredViewAsType(source, R.id.tv_mealtime_name, "field 'tvMealtimeName'",
                TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_name_and_phone, "field 'tvNameAndPhone'",
                TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'",
                TextView.class);
        target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
        target.tvCancelDate = Utils.findRequiredViewAsType(source, R.id.tv_cancel_date, "field 'tvCancelDate'",
                TextView.class);
        target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'",
                TextView.class);
        // viewOccupy is declared as a plain View, so no type check or cast is needed.
        target.viewOccupy = Utils.findRequiredView(source, R.id.view_occupy, "field 'viewOccupy'");
        target.tvPosPay = Utils.findRequiredViewAsType(source, R.id.tv_pos_pay, "field 'tvPosPay'", TextView.class);
        target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read target into a local and null the field before clearing, so a second unbind() hits
        // the check below and throws instead of silently running again.
        MyFoodOrderDayReportRecyAdapter.MyViewHolder _target = target;
        if (_target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Drops every view reference the constructor set, leaving the holder with no pointers into
        // the row's view tree.
        _target.llMealtimeType = null;
        _target.tvMealtimeName = null;
        _target.tvDate = null;
        _target.tvNameAndPhone = null;
        _target.tvFrom = null;
        _target.tvNum = null;
        _target.tvCost = null;
        _target.tvTableName = null;
        _target.rlCancel = null;
        _target.tvCancelDate = null;
        _target.tvCancelReason = null;
        _target.viewOccupy = null;
        _target.tvPosPay = null;
        _target.tvOrderRemark = null;
    }
}
