/*
 * Wires three views of a TaskOrderFragment into its fields from a source view, and clears those
 * fields again on unbind. Each lookup is required, so a missing view or a wrong type throws during
 * construction instead of leaving a null field.
 */
package com.pelvatix.dingduoduo.module.grab.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TaskOrderFragment_ViewBinding implements Unbinder {
  private TaskOrderFragment target;

  @UiThread
  public TaskOrderFragment_ViewBinding(TaskOrderFragment target, View source) {
    this.target = target;

    target.rvTaskOrderList = Utils.findRequiredViewAsType(source, R.id.rv_task_order_list, "field 'rvTaskOrderList'", RecyclerView.class);
    target.btnOccupy = Utils.findRequiredViewAsType(source, R.id.btn_occupy, "field 'btnOccupy'", Button.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskOrderFragment target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTaskOrderList = null;
    target.btnOccupy = null;
    target.tvEmpty = null;
  }
}
