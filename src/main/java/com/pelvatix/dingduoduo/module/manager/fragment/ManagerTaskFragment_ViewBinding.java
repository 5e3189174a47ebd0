/*
 * Assigns ManagerTaskFragment's thirteen view fields from its layout and sends taps on the
 * previous- and next-year arrows to the fragment's onClick. The fragment creates this binding
 * through ButterKnife.bind in onCreateView and calls unbind in onDestroyView. After unbind, every
 * field is null and both listeners are gone. A second unbind throws.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

import lecho.lib.hellocharts.view.PieChartView;

public class ManagerTaskFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ManagerTaskFragment target;

  /**
   * Kept only so unbind can clear the listeners, because the arrows are not fragment fields.
   */
  private View ivPreYearView;

  private View ivNextYearView;

  @UiThread
  public ManagerTaskFragment_ViewBinding(final ManagerTaskFragment target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws here, with the quoted field name in the message.
    // The lookups do not depend on each other, so their order does not matter.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rvMonth'", RecyclerView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.pcvFinishPercent = Utils.findRequiredViewAsType(source, R.id.pcv_finish_percent, "field 'pcvFinishPercent'", PieChartView.class);
    target.tvTaskNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_task_number_value, "field 'tvTaskNumberValue'", TextView.class);
    target.tvConfirmNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_confirm_number_value, "field 'tvConfirmNumberValue'", TextView.class);
    target.tvFinishiNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_finish_number_value, "field 'tvFinishiNumberValue'", TextView.class);
    target.llTaskListTitle = Utils.findRequiredViewAsType(source, R.id.ll_task_list_title, "field 'llTaskListTitle'", LinearLayout.class);
    target.rvTaskOrWorker = Utils.findRequiredViewAsType(source, R.id.rv_task_or_worker, "field 'rvTaskOrWorker'", RecyclerView.class);
    target.tvFinishPercent = Utils.findRequiredViewAsType(source, R.id.tv_finish_percent, "field 'tvFinishPercent'", TextView.class);
    target.tvSuccessNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_success_number_value, "field 'tvSuccessNumberValue'", TextView.class);
    target.tvFailNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_fail_number_value, "field 'tvFailNumberValue'", TextView.class);
    // One local is reused for both arrows, and each arrow is stored in its own field before the
    // next lookup overwrites the local.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_pre_year, "method 'onClick'");
    ivPreYearView = view;
    // Both arrows share the fragment's onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_year, "method 'onClick'");
    ivNextYearView = view;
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
    ManagerTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at once.
    this.target = null;

    target.llParent = null;
    target.tvYear = null;
    target.rvMonth = null;
    target.rgType = null;
    target.pcvFinishPercent = null;
    target.tvTaskNumberValue = null;
    target.tvConfirmNumberValue = null;
    target.tvFinishiNumberValue = null;
    target.llTaskListTitle = null;
    target.rvTaskOrWorker = null;
    target.tvFinishPercent = null;
    target.tvSuccessNumberValue = null;
    target.tvFailNumberValue = null;

    // Removing the listeners drops the anonymous listeners that capture the fragment.
    ivPreYearView.setOnClickListener(null);
    ivPreYearView = null;
    ivNextYearView.setOnClickListener(null);
    ivNextYearView = null;
  }
}
