/*
 * Generated view binding for the table row holder: the constructor finds the single table text
 * view and stores it on the holder, and unbind() clears it.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class SignTableRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private SignTableRecyAdapter.ContentViewHolder target;

  @UiThread
  public SignTableRecyAdapter$ContentViewHolder_ViewBinding(
      SignTableRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the row layout has no view with this id or that view is not a
    // TextView.
    target.tvTableMsg = Utils.findRequiredViewAsType(source, R.id.tv_table_msg, "field 'tvTableMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignTableRecyAdapter.ContentViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTableMsg = null;
  }
}
