/*
 * Connects the fragment's annotated fields to views in its inflated layout. The constructor looks
 * up each id in the source view and assigns it to the matching field, raising an error that names
 * the field if a view is absent or of the wrong type. unbind sets every field back to null.
 */
package com.pelvatix.dingduoduo.module.rank.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.pelvatix.dingduoduo.R;

public class OrderAnalysisFragment_ViewBinding implements Unbinder {
    private OrderAnalysisFragment target;

    @UiThread
    public OrderAnalysisFragment_ViewBinding(OrderAnalysisFragment target, View source) {
        this.target = target;

        // vPoint is only needed as a plain View, so it is assigned without a type check.
        target.vPoint = Utils.findRequiredView(source, R.id.v_point, "field 'vPoint'");
        target.bcOrder = Utils.findRequiredViewAsType(source, R.id.bc_order, "field 'bcOrder'", BarChart.class);
        target.llTypeNumRate = Utils.findRequiredViewAsType(source, R.id.ll_type_num_rate, "field 'llTypeNumRate'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAnalysisFragment target = this.target;
        // A second call to unbind fails, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vPoint = null;
        target.bcOrder = null;
        target.llTypeNumRate = null;
        target.tvType = null;
        target.tvNum = null;
        target.tvRate = null;
        target.rvOrder = null;
    }
}
