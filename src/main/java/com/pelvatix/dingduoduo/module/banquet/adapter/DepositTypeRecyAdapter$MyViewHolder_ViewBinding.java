/*
 * Connects a DepositTypeRecyAdapter.MyViewHolder to its item view. The constructor stores the
 * notice-type TextView on the holder, and unbind nulls that field and the target.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class DepositTypeRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DepositTypeRecyAdapter.MyViewHolder target;

  @UiThread
  public DepositTypeRecyAdapter$MyViewHolder_ViewBinding(DepositTypeRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvNoticeType = Utils.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'tvNoticeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositTypeRecyAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeType = null;
  }
}
