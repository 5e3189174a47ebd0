/*
 * Connects CommonCalendarPopupWindow to its inflated layout. The constructor finds each view by id
 * in source, assigns it to the popup's matching field, and routes clicks on the five text buttons
 * to onViewClicked. unbind undoes all of this. Each clickable view is also kept in its own field
 * here so unbind can remove its listener. cvDate has no such field because it gets no click
 * listener.
 */
package com.pelvatix.dingduoduo.module.manager.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.pelvatix.dingduoduo.R;

public class CommonCalendarPopupWindow_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as released.
     */
    private CommonCalendarPopupWindow target;

    /**
     * These clickable views are kept only so unbind can detach their listeners.
     */
    private View view43b9;
    private View view43bd;
    private View view43be;
    private View view4405;
    private View view43b8;

    @UiThread
    public CommonCalendarPopupWindow_ViewBinding(final CommonCalendarPopupWindow target, View source) {
        this.target = target;

        View view;
        // Throws if tv_cancel is absent from source. The description string names the field and
        // method in that error. The same pattern repeats for each button below.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view43b9 = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread. So a fast double tap on confirm calls onViewClicked, and the confirm listener,
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        view43bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view43be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
        target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
        view4405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_year_month, "field 'tvYearMonth' and method 'onViewClicked'");
        target.tvYearMonth = Utils.castView(view, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
        view43b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // cvDate is found and cast in one step, and gets no click wiring.
        target.cvDate = Utils.findRequiredViewAsType(source, R.id.cv_date, "field 'cvDate'", CalendarView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommonCalendarPopupWindow target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so any later unbind call fails the check above.
        this.target = null;
        target.tvCancel = null;
        target.tvClear = null;
        target.tvConfirm = null;
        target.tvToday = null;
        target.tvYearMonth = null;
        target.cvDate = null;
        // Listeners are removed from the kept views so they no longer route clicks to the popup.
        view43b9.setOnClickListener(null);
        view43b9 = null;
        view43bd.setOnClickListener(null);
        view43bd = null;
        view43be.setOnClickListener(null);
        view43be = null;
        view4405.setOnClickListener(null);
        view4405 = null;
        view43b8.setOnClickListener(null);
        view43b8 = null;
    }
}
