/*
 * Connects the views of an inflated layout to fields of CustomerControlListFragment and routes
 * clicks on four tab containers to its onClick. The constructor looks up each view by id in source
 * and casts it to the field's type. Utils throws an exception naming the field if a view is
 * missing or has the wrong type. The four clickable views are also kept in this object, so unbind
 * can detach their listeners after the fragment's fields are nulled. unbind may run only once.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.manager.widget.YearMonthDayView;

public class CustomerControlListFragment_ViewBinding implements Unbinder {
  private CustomerControlListFragment target;

  /**
   * These hold the clickable views here instead of reading them back from target, because unbind
   * clears the target fields before it removes the listeners.
   */
  private View clTabOneView;

  private View clTabOneCopyView;

  private View clTabTwoView;

  private View clTabThreeView;

  @UiThread
  public CustomerControlListFragment_ViewBinding(final CustomerControlListFragment target,
      View source) {
    this.target = target;

    View view;
    target.ymdvDate = Utils.findRequiredViewAsType(source, R.id.ymdv_date, "field 'ymdvDate'", YearMonthDayView.class);
    view = Utils.findRequiredView(source, R.id.inc_tab_one, "field 'clTabOne' and method 'onClick'");
    target.clTabOne = Utils.castView(view, R.id.inc_tab_one, "field 'clTabOne'", ConstraintLayout.class);
    clTabOneView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tabs call the same onClick, so the fragment must tell them apart by the id of
        // the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inc_tab_one_copy, "field 'clTabOneCopy' and method 'onClick'");
    target.clTabOneCopy = Utils.castView(view, R.id.inc_tab_one_copy, "field 'clTabOneCopy'", ConstraintLayout.class);
    clTabOneCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inc_tab_two, "field 'clTabTwo' and method 'onClick'");
    target.clTabTwo = Utils.castView(view, R.id.inc_tab_two, "field 'clTabTwo'", ConstraintLayout.class);
    clTabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inc_tab_three, "field 'clTabThree' and method 'onClick'");
    target.clTabThree = Utils.castView(view, R.id.inc_tab_three, "field 'clTabThree'", ConstraintLayout.class);
    clTabThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCustomerControl = Utils.findRequiredViewAsType(source, R.id.rv_customer_control, "field 'rvCustomerControl'", RecyclerView.class);
    target.rgTrack = Utils.findRequiredViewAsType(source, R.id.rg_track, "field 'rgTrack'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerControlListFragment target = this.target;
    // A second unbind throws instead of running again; target is cleared first so this check holds
    // on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ymdvDate = null;
    target.clTabOne = null;
    target.clTabOneCopy = null;
    target.clTabTwo = null;
    target.clTabThree = null;
    target.rvCustomerControl = null;
    target.rgTrack = null;

    // Each anonymous listener captures target, so removing the listeners means the views no longer
    // reference the fragment.
    clTabOneView.setOnClickListener(null);
    clTabOneView = null;
    clTabOneCopyView.setOnClickListener(null);
    clTabOneCopyView = null;
    clTabTwoView.setOnClickListener(null);
    clTabTwoView = null;
    clTabThreeView.setOnClickListener(null);
    clTabThreeView = null;
  }
}
