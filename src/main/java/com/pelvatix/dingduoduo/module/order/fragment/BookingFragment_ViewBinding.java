/*
 * Wires the views of a BookingFragment's inflated layout into the fragment's fields, attaches
 * debounced click handlers to the area and refresh labels, and undoes all of it on unbind. The
 * constructor must run on the UI thread once the layout exists, since each required lookup throws
 * if its id is missing. unbind may run only once; afterwards the fragment's view fields are null
 * and the two labels no longer forward clicks.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.view.scrollpanel.ScrollablePanel;

public class BookingFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as already cleared.
   */
  private BookingFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still clear the click listeners after
   * those fields have been nulled.
   */
  private View areaView;
  private View refreshView;

  @UiThread
  public BookingFragment_ViewBinding(final BookingFragment target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id throws, and the quoted field name appears in the
    // message.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    View view;
    // The area and refresh labels both forward to the same onViewClicked, so the fragment must
    // tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewReserve = Utils.findRequiredView(source, R.id.view_reserve, "field 'viewReserve'");
    target.viewArrive = Utils.findRequiredView(source, R.id.view_arrive, "field 'viewArrive'");
    target.viewClean = Utils.findRequiredView(source, R.id.view_clean, "field 'viewClean'");
    target.viewOccupy = Utils.findRequiredView(source, R.id.view_occupy, "field 'viewOccupy'");
    target.viewLock = Utils.findRequiredView(source, R.id.view_lock, "field 'viewLock'");
    target.viewQuery = Utils.findRequiredView(source, R.id.view_query, "field 'viewQuery'");
    target.viewRemain = Utils.findRequiredView(source, R.id.view_remain, "field 'viewRemain'");
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    target.spTableList = Utils.findRequiredViewAsType(source, R.id.sp_table_list, "field 'spTableList'", ScrollablePanel.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingFragment target = this.target;
    // A second unbind fails fast instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParent = null;
    target.tvArea = null;
    target.tvRefresh = null;
    target.viewEmpty = null;
    target.viewReserve = null;
    target.viewArrive = null;
    target.viewClean = null;
    target.viewOccupy = null;
    target.viewLock = null;
    target.viewQuery = null;
    target.viewRemain = null;
    target.btnNextStep = null;
    target.spTableList = null;
    target.tvEmpty = null;

    // Removing the listeners detaches the anonymous handlers, which hold the fragment, from the
    // views.
    areaView.setOnClickListener(null);
    areaView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
