/*
 * Connects the fragment's RecyclerView field to the inflated layout and later releases it: the
 * constructor finds rv_promotions in the source view and assigns it, and unbind clears it so the
 * fragment stops holding the destroyed view.
 */
package com.pelvatix.dingduoduo.module.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PromotionHistoryFragment_ViewBinding implements Unbinder {
  private PromotionHistoryFragment target;

  @UiThread
  public PromotionHistoryFragment_ViewBinding(PromotionHistoryFragment target, View source) {
    this.target = target;

    target.rvPromotions = Utils.findRequiredViewAsType(source, R.id.rv_promotions, "field 'rvPromotions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionHistoryFragment target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPromotions = null;
  }
}
