/*
 * Looks up the required RecyclerView rv_calls under the given root and stores it in the fragment's
 * field. unbind nulls that field and the stored target. A second unbind throws, because the target
 * is already null.
 */
package com.pelvatix.dingduoduo.module.edoorid.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class EDoorManageCallFragment_ViewBinding implements Unbinder {
  private EDoorManageCallFragment target;

  @UiThread
  public EDoorManageCallFragment_ViewBinding(EDoorManageCallFragment target, View source) {
    this.target = target;

    target.rvCalls = Utils.findRequiredViewAsType(source, R.id.rv_calls, "field 'rvCalls'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EDoorManageCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's rvCalls is null, which its push handler checks before refreshing.
    target.rvCalls = null;
  }
}
