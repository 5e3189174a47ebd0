/*
 * Binds and releases the one view the free-area holder uses: the constructor looks up the
 * banquet-type text view in the item view and stores it on the holder, and unbind clears it again.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class FreeAreaTableAdapter$FreeAreaViewHolder_ViewBinding implements Unbinder {
  private FreeAreaTableAdapter.FreeAreaViewHolder target;

  @UiThread
  public FreeAreaTableAdapter$FreeAreaViewHolder_ViewBinding(
      FreeAreaTableAdapter.FreeAreaViewHolder target, View source) {
    this.target = target;

    target.tvBanquetType = Utils.findRequiredViewAsType(source, R.id.tv_banquet_type, "field 'tvBanquetType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeAreaTableAdapter.FreeAreaViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBanquetType = null;
  }
}
