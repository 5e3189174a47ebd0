/*
 * Connects a SignPicDishesRecyAdapter.MyViewHolder to the title and image-name text views in its
 * row layout, and unbind later clears both fields. A view that is missing or has another type
 * makes the constructor fail. Calling unbind twice throws, because the target has already been set
 * to null.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class SignPicDishesRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SignPicDishesRecyAdapter.MyViewHolder target;

  @UiThread
  public SignPicDishesRecyAdapter$MyViewHolder_ViewBinding(SignPicDishesRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDishesTitle = Utils.findRequiredViewAsType(source, R.id.tv_dishes_title, "field 'tvDishesTitle'", TextView.class);
    target.tvImgName = Utils.findRequiredViewAsType(source, R.id.tv_img_name, "field 'tvImgName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPicDishesRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDishesTitle = null;
    target.tvImgName = null;
  }
}
