/*
 * Assigns the three text views of a MyResourceReportRecyAdapter.MyViewHolder from its item layout
 * by id, and unbind clears them again. A missing or wrongly typed id makes holder creation throw.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MyResourceReportRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyResourceReportRecyAdapter.MyViewHolder target;

  @UiThread
  public MyResourceReportRecyAdapter$MyViewHolder_ViewBinding(
      MyResourceReportRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvInNum = Utils.findRequiredViewAsType(source, R.id.tv_in_num, "field 'tvInNum'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResourceReportRecyAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvInNum = null;
    target.tvPeopleNum = null;
  }
}
