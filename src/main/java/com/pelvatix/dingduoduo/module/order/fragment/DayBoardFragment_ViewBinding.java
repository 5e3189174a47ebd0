/*
 * Binds the day board's RecyclerView into its fragment field and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class DayBoardFragment_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, which is how a repeated call is detected.
   */
  private DayBoardFragment target;

  @UiThread
  public DayBoardFragment_ViewBinding(DayBoardFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a RecyclerView.
    target.rvDayBoardOutside = Utils.findRequiredViewAsType(source, R.id.rv_day_board_outside, "field 'rvDayBoardOutside'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDayBoardOutside = null;
  }
}
