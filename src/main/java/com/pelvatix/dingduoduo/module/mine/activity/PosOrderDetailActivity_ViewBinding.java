/*
 * Connects PosOrderDetailActivity's annotated view fields and its click method to the views under
 * a given root. Each field is looked up by id and checked for type, and the back button gets a
 * debouncing listener that forwards to onViewClicked. unbind reverses this by clearing every field
 * and the listener, and it works only once per binding object.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PosOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks that the bindings were
     * already cleared.
     */
    private PosOrderDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listener it was given.
     */
    private View tvLeftView;

    /**
     * Uses the window's decor view as the root, so the content view must already be set or the
     * required lookups below fail.
     */
    @UiThread
    public PosOrderDetailActivity_ViewBinding(PosOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosOrderDetailActivity_ViewBinding(final PosOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is missing from the layout or the view is
        // not of the given class. The quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPosOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_pos_order_time, "field 'tvPosOrderTime'", TextView.class);
        target.tvPosTableArea = Utils.findRequiredViewAsType(source, R.id.tv_pos_table_area, "field 'tvPosTableArea'", TextView.class);
        target.tvPosOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_pos_open_time, "field 'tvPosOpenTime'", TextView.class);
        target.tvPosOpenPerson = Utils.findRequiredViewAsType(source, R.id.tv_pos_open_person, "field 'tvPosOpenPerson'", TextView.class);
        target.tvPosOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_pos_order_number, "field 'tvPosOrderNumber'", TextView.class);
        target.tvPosTableName = Utils.findRequiredViewAsType(source, R.id.tv_pos_table_name, "field 'tvPosTableName'", TextView.class);
        target.tvPosSettleTime = Utils.findRequiredViewAsType(source, R.id.tv_pos_settle_time, "field 'tvPosSettleTime'", TextView.class);
        target.tvPosSettlePerson = Utils.findRequiredViewAsType(source, R.id.tv_pos_settle_person, "field 'tvPosSettlePerson'", TextView.class);
        target.rvPosDishesList = Utils.findRequiredViewAsType(source, R.id.rv_pos_dishes_list, "field 'rvPosDishesList'", RecyclerView.class);
        target.rvPosSettleList = Utils.findRequiredViewAsType(source, R.id.rv_pos_settle_list, "field 'rvPosSettleList'", RecyclerView.class);
        target.tvPosSettleAccount = Utils.findRequiredViewAsType(source, R.id.tv_pos_settle_account, "field 'tvPosSettleAccount'", TextView.class);
        target.tvDishesEmpty = Utils.findRequiredViewAsType(source, R.id.tv_dishes_empty, "field 'tvDishesEmpty'", TextView.class);
        target.tvSettleEmpty = Utils.findRequiredViewAsType(source, R.id.tv_settle_empty, "field 'tvSettleEmpty'", TextView.class);
        // tv_left is bound only for its click and fills no field. The debouncing listener drops
        // repeated taps that arrive in quick succession, so one tap triggers a single
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        tvLeftView = view;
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
        PosOrderDetailActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the bound view objects after
        // unbinding.
        target.tvTitle = null;
        target.tvPosOrderTime = null;
        target.tvPosTableArea = null;
        target.tvPosOpenTime = null;
        target.tvPosOpenPerson = null;
        target.tvPosOrderNumber = null;
        target.tvPosTableName = null;
        target.tvPosSettleTime = null;
        target.tvPosSettlePerson = null;
        target.rvPosDishesList = null;
        target.rvPosSettleList = null;
        target.tvPosSettleAccount = null;
        target.tvDishesEmpty = null;
        target.tvSettleEmpty = null;

        // Removing the listener drops the anonymous listener's reference to target.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
