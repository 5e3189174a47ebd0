/*
 * Binds the month-report fragment's views from an inflated layout into its fields, and routes
 * clicks on the ll_all view to the fragment's onClick through a debouncing listener. The
 * constructor must run on the UI thread before the fragment reads any bound field. unbind reverses
 * the work: it nulls every field and detaches the click listener, and it may be called only once
 * per binding.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.manager.widget.YearMonthDayView;

public class ManageCustomerMonthReportFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the fragment's fields; setting it to null marks the bindings as
     * cleared.
     */
    private ManageCustomerMonthReportFragment target;

    /**
     * Kept here because the fragment has no field for this view, yet unbind still has to remove
     * its click listener.
     */
    private View llAllView;

    @UiThread
    public ManageCustomerMonthReportFragment_ViewBinding(final ManageCustomerMonthReportFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup casts to the declared type; the quoted text names the member in the error
        // ButterKnife raises if the id is absent or the view has another type.
        target.ymdvDate = Utils.findRequiredViewAsType(source, R.id.ymdv_date, "field 'ymdvDate'", YearMonthDayView.class);
        target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
        target.llCustomerMsg = Utils.findRequiredViewAsType(source, R.id.ll_customer_msg, "field 'llCustomerMsg'", LinearLayout.class);
        target.llRepeat = Utils.findRequiredViewAsType(source, R.id.ll_repeat, "field 'llRepeat'", LinearLayout.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        target.llPatrol = Utils.findRequiredViewAsType(source, R.id.ll_patrol, "field 'llPatrol'", LinearLayout.class);
        target.tvPatrolNum = Utils.findRequiredViewAsType(source, R.id.tv_patrol_num, "field 'tvPatrolNum'", TextView.class);
        target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
        target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
        target.llTrack = Utils.findRequiredViewAsType(source, R.id.ll_track, "field 'llTrack'", LinearLayout.class);
        target.tvTrackNum = Utils.findRequiredViewAsType(source, R.id.tv_track_num, "field 'tvTrackNum'", TextView.class);
        target.llTrackTransform = Utils.findRequiredViewAsType(source, R.id.ll_track_transform, "field 'llTrackTransform'", LinearLayout.class);
        target.tvTrackTransformNum = Utils.findRequiredViewAsType(source, R.id.tv_track_transform_num, "field 'tvTrackTransformNum'", TextView.class);
        target.rvCustomerMsg = Utils.findRequiredViewAsType(source, R.id.rv_customer_msg, "field 'rvCustomerMsg'", RecyclerView.class);
        target.rvRepeat = Utils.findRequiredViewAsType(source, R.id.rv_repeat, "field 'rvRepeat'", RecyclerView.class);
        target.rvCheck = Utils.findRequiredViewAsType(source, R.id.rv_check, "field 'rvCheck'", RecyclerView.class);
        // ll_all is bound only for its click, so it is looked up without a cast and its
        // description names the handler method.
        view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
        llAllView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so the fragment's handler can tell which view
                // fired.
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageCustomerMonthReportFragment target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so any later call hits the check above.
        this.target = null;

        target.ymdvDate = null;
        target.llPerson = null;
        target.rvPerson = null;
        target.llCustomerMsg = null;
        target.llRepeat = null;
        target.llCheck = null;
        target.llPatrol = null;
        target.tvPatrolNum = null;
        target.llReturn = null;
        target.tvReturnNum = null;
        target.llTrack = null;
        target.tvTrackNum = null;
        target.llTrackTransform = null;
        target.tvTrackTransformNum = null;
        target.rvCustomerMsg = null;
        target.rvRepeat = null;
        target.rvCheck = null;

        // Detaching the listener drops the view's reference to the anonymous listener, which holds
        // the fragment.
        llAllView.setOnClickListener(null);
        llAllView = null;
    }
}
