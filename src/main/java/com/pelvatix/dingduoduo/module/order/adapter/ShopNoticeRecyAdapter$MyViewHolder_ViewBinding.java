/*
 * Butter Knife view binding for ShopNoticeRecyAdapter.MyViewHolder. The constructor finds the
 * notice text view inside the item view and assigns it to the holder. unbind releases both the
 * holder and that field.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class ShopNoticeRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShopNoticeRecyAdapter.MyViewHolder target;

  @UiThread
  public ShopNoticeRecyAdapter$MyViewHolder_ViewBinding(ShopNoticeRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvShareNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_share_notice_content, "field 'tvShareNoticeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNoticeRecyAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareNoticeContent = null;
  }
}
