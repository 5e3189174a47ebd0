/*
 * Binds a view holder's TextView from an inflated item view and clears it on unbind; the
 * constructor must run first, and unbind may run only once per binding.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class AnniversaryAdapter$AnniversaryViewHolder_ViewBinding implements Unbinder {
  private AnniversaryAdapter.AnniversaryViewHolder target;

  @UiThread
  public AnniversaryAdapter$AnniversaryViewHolder_ViewBinding(
      AnniversaryAdapter.AnniversaryViewHolder target, View source) {
    this.target = target;

    target.tvAnniversary = Utils.findRequiredViewAsType(source, R.id.tv_anniversary, "field 'tvAnniversary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryAdapter.AnniversaryViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnniversary = null;
  }
}
