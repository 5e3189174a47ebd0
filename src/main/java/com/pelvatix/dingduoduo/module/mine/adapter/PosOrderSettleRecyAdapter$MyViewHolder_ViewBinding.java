/*
 * Connects the settlement-row holder's three text views to the views with matching ids in the
 * inflated row, and clears them in unbind. A second unbind throws because the target is already
 * null.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PosOrderSettleRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, after which its null value blocks a second unbind.
   */
  private PosOrderSettleRecyAdapter.MyViewHolder target;

  @UiThread
  public PosOrderSettleRecyAdapter$MyViewHolder_ViewBinding(PosOrderSettleRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a non-TextView makes the library throw,
    // naming the quoted field.
    target.tvSettleSubject = Utils.findRequiredViewAsType(source, R.id.tv_settle_subject, "field 'tvSettleSubject'", TextView.class);
    target.tvSettlePrice = Utils.findRequiredViewAsType(source, R.id.tv_settle_price, "field 'tvSettlePrice'", TextView.class);
    target.tvSettleRemark = Utils.findRequiredViewAsType(source, R.id.tv_settle_remark, "field 'tvSettleRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosOrderSettleRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check.
    this.target = null;

    target.tvSettleSubject = null;
    target.tvSettlePrice = null;
    target.tvSettleRemark = null;
  }
}
