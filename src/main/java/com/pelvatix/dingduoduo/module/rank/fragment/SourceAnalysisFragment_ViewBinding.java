/*
 * Assigns the fragment's seven bound views from the inflated layout and nulls them all on unbind,
 * which SourceAnalysisFragment triggers from onDestroyView.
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

import com.pelvatix.dingduoduo.R;

import lecho.lib.hellocharts.view.PieChartView;

public class SourceAnalysisFragment_ViewBinding implements Unbinder {
  private SourceAnalysisFragment target;

  @UiThread
  public SourceAnalysisFragment_ViewBinding(SourceAnalysisFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout mismatch surfaces at bind time.
    target.pcvSourceRate = Utils.findRequiredViewAsType(source, R.id.pcv_source_rate, "field 'pcvSourceRate'", PieChartView.class);
    target.rvSourceRate = Utils.findRequiredViewAsType(source, R.id.rv_source_rate, "field 'rvSourceRate'", RecyclerView.class);
    target.llTypeNumRate = Utils.findRequiredViewAsType(source, R.id.ll_type_num_rate, "field 'llTypeNumRate'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.rvSource = Utils.findRequiredViewAsType(source, R.id.rv_source, "field 'rvSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw rather than run twice.
    this.target = null;

    // Dropping every view reference lets the destroyed view hierarchy be collected while the
    // fragment itself lives on.
    target.pcvSourceRate = null;
    target.rvSourceRate = null;
    target.llTypeNumRate = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvRate = null;
    target.rvSource = null;
  }
}
