/*
 * Binds LineUpOrderListDialog's view fields to views in its layout and routes clicks on the create
 * and dismiss views to the dialog's onClick. The dialog's onCreate calls ButterKnife.bind(this),
 * which binds this way. unbind undoes every field and listener it set and may run only once.
 */
package com.pelvatix.dingduoduo.module.order.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class LineUpOrderListDialog_ViewBinding implements Unbinder {
    private LineUpOrderListDialog target;

    private View viewDismiss;
    private View viewCreateLineUp;

    @UiThread
    public LineUpOrderListDialog_ViewBinding(LineUpOrderListDialog target) {
        // The window's decor view is the search root, so lookups cover the whole dialog content;
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LineUpOrderListDialog_ViewBinding(final LineUpOrderListDialog target, View source) {
        this.target = target;

        View view;
        target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
        // The create view is both a field and a click target, so it is looked up once, then cast
        // and stored.
        view = Utils.findRequiredView(source, R.id.tv_creat_line_up, "field 'tvCreateLineUp' and method 'onClick'");
        target.tvCreateLineUp = Utils.castView(view, R.id.tv_creat_line_up, "field 'tvCreateLineUp'", TextView.class);
        viewCreateLineUp = view;
        // A debouncing listener filters rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The dismiss view has no field on the dialog; it is kept here only so unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'onClick'");
        viewDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LineUpOrderListDialog target = this.target;
        // A second unbind fails with IllegalStateException, because target is cleared on the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTable = null;
        target.rvOrderList = null;
        target.tvCreateLineUp = null;

        // Listeners are removed so the views no longer hold references to the dialog through these
        // callbacks.
        viewCreateLineUp.setOnClickListener(null);
        viewCreateLineUp = null;
        viewDismiss.setOnClickListener(null);
        viewDismiss = null;
    }
}
