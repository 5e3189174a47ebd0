/*
 * Fills the four view fields of a call-log row holder by looking up each id in the given row view,
 * and clears them again on unbind. unbind works once per instance. It nulls the stored target
 * before touching the fields, so a second call throws IllegalStateException instead of running
 * again.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class CallLogListRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private CallLogListRecyAdapter.ContentViewHolder target;

  @UiThread
  public CallLogListRecyAdapter$ContentViewHolder_ViewBinding(
          CallLogListRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row or the view has another
    // class, and the quoted field name goes into that error. viewLine below is looked up without a
    // type because its field is a plain View.
    target.ivCallType = Utils.findRequiredViewAsType(source, R.id.iv_call_type, "field 'ivCallType'", ImageView.class);
    target.tvContactNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_name_phone, "field 'tvContactNamePhone'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CallLogListRecyAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCallType = null;
    target.tvContactNamePhone = null;
    target.tvDate = null;
    target.viewLine = null;
  }
}
