/*
 * Connects a SignGiftRecyAdapter.ContentViewHolder to the five text views in its item layout, and
 * later detaches them. The constructor finds each view by id under the source view and stores it
 * in the matching holder field. If a view is missing or has another type, the constructor fails.
 * unbind clears those fields and the stored target, and it works only once per binding.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class SignGiftRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private SignGiftRecyAdapter.ContentViewHolder target;

  @UiThread
  public SignGiftRecyAdapter$ContentViewHolder_ViewBinding(SignGiftRecyAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // Each description string names the holder field, so an error about a missing id points at
    // that field.
    target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftReferenceMoney = Utils.findRequiredViewAsType(source, R.id.tv_gift_reference_money, "field 'tvGiftReferenceMoney'", TextView.class);
    target.tvGiftAgreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_gift_agree_money, "field 'tvGiftAgreeMoney'", TextView.class);
    target.tvGiftType = Utils.findRequiredViewAsType(source, R.id.tv_gift_type, "field 'tvGiftType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignGiftRecyAdapter.ContentViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGiftTitle = null;
    target.tvGiftName = null;
    target.tvGiftReferenceMoney = null;
    target.tvGiftAgreeMoney = null;
    target.tvGiftType = null;
  }
}
