/*
 * Wires the fragment's radio group from the inflated view and clears it on unbind, so the fragment
 * keeps no stale view reference.
 */
package com.pelvatix.dingduoduo.module.rank.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  @UiThread
  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    target.rgRankReport = Utils.findRequiredViewAsType(source, R.id.rg_rank_report, "field 'rgRankReport'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    // A second unbind fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgRankReport = null;
  }
}
