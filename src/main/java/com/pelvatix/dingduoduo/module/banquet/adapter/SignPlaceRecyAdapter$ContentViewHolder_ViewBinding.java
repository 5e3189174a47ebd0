/*
 * Connects a SignPlaceRecyAdapter.ContentViewHolder to its four text views for name, time, details
 * and remark, found by id under the row view. A missing or wrongly typed view makes the
 * constructor throw. unbind nulls every field so the holder lets go of its views, and a second
 * unbind throws because the target is already cleared.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class SignPlaceRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private SignPlaceRecyAdapter.ContentViewHolder target;

  @UiThread
  public SignPlaceRecyAdapter$ContentViewHolder_ViewBinding(SignPlaceRecyAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.tvPlaceTime = Utils.findRequiredViewAsType(source, R.id.tv_place_time, "field 'tvPlaceTime'", TextView.class);
    target.tvPlaceMsg = Utils.findRequiredViewAsType(source, R.id.tv_place_msg, "field 'tvPlaceMsg'", TextView.class);
    target.tvPlaceRemark = Utils.findRequiredViewAsType(source, R.id.tv_place_remark, "field 'tvPlaceRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPlaceRecyAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlaceName = null;
    target.tvPlaceTime = null;
    target.tvPlaceMsg = null;
    target.tvPlaceRemark = null;
  }
}
