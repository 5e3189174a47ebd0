/*
 * Butter Knife binding for MonthBoardAdapter.TopViewHolder. It stores the weekday, day-of-month
 * and lunar-day text views of a date header, and sets them to null in unbind. A second unbind
 * throws because target is already null.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MonthBoardAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private MonthBoardAdapter.TopViewHolder target;

  @UiThread
  public MonthBoardAdapter$TopViewHolder_ViewBinding(MonthBoardAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view at that id that is not a TextView, fails here when the holder is
    // created.
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvLunarDay = Utils.findRequiredViewAsType(source, R.id.tv_lunar_day, "field 'tvLunarDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthBoardAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeek = null;
    target.tvDay = null;
    target.tvLunarDay = null;
  }
}
