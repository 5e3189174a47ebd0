/*
 * Attaches the layout's one RecyclerView to HistoryServiceEvaluateFragment and throws if that view
 * is absent or of another type. unbind clears the field.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class HistoryServiceEvaluateFragment_ViewBinding implements Unbinder {
  private HistoryServiceEvaluateFragment target;

  @UiThread
  public HistoryServiceEvaluateFragment_ViewBinding(HistoryServiceEvaluateFragment target,
      View source) {
    this.target = target;

    target.rvHistoryServiceEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_history_service_evaluate, "field 'rvHistoryServiceEvaluate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryServiceEvaluateFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistoryServiceEvaluate = null;
  }
}
