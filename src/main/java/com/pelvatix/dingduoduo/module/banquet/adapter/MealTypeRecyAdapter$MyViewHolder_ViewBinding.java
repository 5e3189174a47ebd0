/*
 * Binds the single TextView of a MealTypeRecyAdapter.MyViewHolder to its item view and later
 * releases it. The constructor looks the view up by id and assigns it to the holder. unbind clears
 * the holder reference and that field and may run only once.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MealTypeRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MealTypeRecyAdapter.MyViewHolder target;

  @UiThread
  public MealTypeRecyAdapter$MyViewHolder_ViewBinding(MealTypeRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks a tv_notice_type TextView; the quoted field name is used in
    // that error message.
    target.tvNoticeType = Utils.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'tvNoticeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealTypeRecyAdapter.MyViewHolder target = this.target;
    // A cleared target marks a previous unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeType = null;
  }
}
