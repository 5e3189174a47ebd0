/*
 * Connects a BanquetLineUpOrderListDialog to its views. The constructor looks up the four bound
 * views and sends clicks on the dismiss view to the dialog's onClick, keeping that view so unbind
 * can detach it.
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

public class BanquetLineUpOrderListDialog_ViewBinding implements Unbinder {
    private BanquetLineUpOrderListDialog target;

    private View view7f0908aa;

    @UiThread
    public BanquetLineUpOrderListDialog_ViewBinding(BanquetLineUpOrderListDialog target) {
        // The dialog window's decor view is the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BanquetLineUpOrderListDialog_ViewBinding(final BanquetLineUpOrderListDialog target, View source) {
        this.target = target;

        View view;
        target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
        target.tvCreateLineUp = Utils.findRequiredViewAsType(source, R.id.tv_creat_line_up, "field 'tvCreateLineUp'", TextView.class);
        // The divider is bound as a plain View, with no type check.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'onClick'");
        view7f0908aa = view;
        // Clicks reach onClick through a debouncing listener, so repeated fast taps call it once.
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
        BanquetLineUpOrderListDialog target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTable = null;
        target.rvOrderList = null;
        target.tvCreateLineUp = null;
        target.vLine = null;

        // Removing the listener stops the dismiss view from calling into a dialog whose fields are
        // now null.
        view7f0908aa.setOnClickListener(null);
        view7f0908aa = null;
    }
}
