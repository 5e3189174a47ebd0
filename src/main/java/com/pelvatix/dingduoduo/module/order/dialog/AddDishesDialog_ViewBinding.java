/*
 * Connects an AddDishesDialog to its views. The constructor looks up the three bound views and
 * hooks the cancel and confirm views to the dialog's onClick, keeping both views so unbind can
 * detach them. unbind clears every reference and may run only once.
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

public class AddDishesDialog_ViewBinding implements Unbinder {
    private AddDishesDialog target;

    private View view7f09027a;
    private View view7f09080e;

    @UiThread
    public AddDishesDialog_ViewBinding(AddDishesDialog target) {
        // With no explicit root, views are looked up in the dialog window's decor view, so the
        // window's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDishesDialog_ViewBinding(final AddDishesDialog target, View source) {
        this.target = target;

        View view;
        target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tvClassifyName'", TextView.class);
        target.tvClassifySum = Utils.findRequiredViewAsType(source, R.id.tv_classify_sum, "field 'tvClassifySum'", TextView.class);
        target.rvDishes = Utils.findRequiredViewAsType(source, R.id.rv_dishes, "field 'rvDishes'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
        view7f09027a = view;
        // The debouncing listener drops any click that arrives before its posted re-enable runs,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view7f09080e = view;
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
        AddDishesDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClassifyName = null;
        target.tvClassifySum = null;
        target.rvDishes = null;

        // Listeners are removed before the view references are dropped, so those views stop
        // calling into the dialog.
        view7f09027a.setOnClickListener(null);
        view7f09027a = null;
        view7f09080e.setOnClickListener(null);
        view7f09080e = null;
    }
}
