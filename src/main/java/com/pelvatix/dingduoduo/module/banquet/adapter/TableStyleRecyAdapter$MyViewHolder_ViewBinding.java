/*
 * Binds and releases the single TextView of a TableStyleRecyAdapter row holder: the constructor
 * looks the view up by id in the row's root view and stores it on the holder, and unbind clears it
 * again.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TableStyleRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TableStyleRecyAdapter.MyViewHolder target;

  @UiThread
  public TableStyleRecyAdapter$MyViewHolder_ViewBinding(TableStyleRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvNoticeType = Utils.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'tvNoticeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableStyleRecyAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeType = null;
  }
}
