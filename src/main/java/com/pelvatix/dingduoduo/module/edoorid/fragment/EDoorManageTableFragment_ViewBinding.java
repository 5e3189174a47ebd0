/*
 * Finds the required RecyclerView rv_table under the given root and assigns it to the fragment's
 * field. unbind later clears that field and the stored target. Calling unbind a second time
 * throws, because the target has already been cleared.
 */
package com.pelvatix.dingduoduo.module.edoorid.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class EDoorManageTableFragment_ViewBinding implements Unbinder {
  private EDoorManageTableFragment target;

  @UiThread
  public EDoorManageTableFragment_ViewBinding(EDoorManageTableFragment target, View source) {
    this.target = target;

    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rvTable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EDoorManageTableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, the fragment's rvTable is null, so touching it after onDestroyView would
    // fail.
    target.rvTable = null;
  }
}
