/*
 * Wires the views of a CancelOrderActivity into its fields and sends clicks on three of them to
 * the activity's single onViewClicked handler, then undoes both in unbind. The constructor looks
 * up each required view under a root view and assigns it to the activity. For clickable views it
 * also keeps the view in a private field, so unbind can detach the listener after the activity's
 * fields are cleared. unbind may run only once after construction; a second call throws.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks that the bindings are already released.
     */
    private CancelOrderActivity target;

    /**
     * Each of these three fields holds a clickable view only so that unbind can remove its
     * listener.
     */
    private View view7f090056;
    private View view7f090054;
    private View view7f0907b9;

    @UiThread
    public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity layout, which must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvReservedTables = Utils.findRequiredViewAsType(source, R.id.rv_reserved_tables, "field 'rvReservedTables'", RecyclerView.class);
        target.rgCancelReasons = Utils.findRequiredViewAsType(source, R.id.rg_cancel_reasons, "field 'rgCancelReasons'", RadioGroup.class);
        target.etRequirement = Utils.findRequiredViewAsType(source, R.id.et_requirement, "field 'etRequirement'", EditText.class);
        // findRequiredView throws with a message naming this field and method if the id is absent,
        // instead of returning null.
        view = Utils.findRequiredView(source, R.id.btn_cancel_this, "field 'btnCancelThis' and method 'onViewClicked'");
        target.btnCancelThis = Utils.castView(view, R.id.btn_cancel_this, "field 'btnCancelThis'", Button.class);
        view7f090056 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method, so the activity must tell the views
                // apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_all, "field 'btnCancelAll' and method 'onViewClicked'");
        target.btnCancelAll = Utils.castView(view, R.id.btn_cancel_all, "field 'btnCancelAll'", Button.class);
        view7f090054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", NestedScrollView.class);
        // tv_left is bound only for its click; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        view7f0907b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity's fields can still be
        // nulled below.
        CancelOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first makes any later call hit the exception above.
        this.target = null;

        target.tvTitle = null;
        target.rvReservedTables = null;
        target.rgCancelReasons = null;
        target.etRequirement = null;
        target.btnCancelThis = null;
        target.btnCancelAll = null;
        target.svContainer = null;

        // Listeners are detached before the references are dropped, because each anonymous
        // listener holds the activity and would keep it reachable from the views.
        view7f090056.setOnClickListener(null);
        view7f090056 = null;
        view7f090054.setOnClickListener(null);
        view7f090054 = null;
        view7f0907b9.setOnClickListener(null);
        view7f0907b9 = null;
    }
}
