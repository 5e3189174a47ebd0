/*
 * Binds the single TextView of a MealTimeRecyAdapter.MyViewHolder to its item view and later
 * releases it. The constructor finds the view by id and stores it in the holder. unbind drops the
 * holder reference and clears that field.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MealTimeRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MealTimeRecyAdapter.MyViewHolder target;

  @UiThread
  public MealTimeRecyAdapter$MyViewHolder_ViewBinding(MealTimeRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails if the item layout has no tv_notice_type view or it is not a TextView; the quoted
    // field name appears in that error.
    target.tvNoticeType = Utils.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'tvNoticeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealTimeRecyAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeType = null;
  }
}
