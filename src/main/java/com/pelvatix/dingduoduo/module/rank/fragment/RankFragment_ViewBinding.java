/*
 * Connects RankFragment to its inflated layout. The constructor looks up each required view by id,
 * writes it into the fragment's matching field, and routes clicks on the two date labels to the
 * fragment's onClick through debouncing listeners. unbind reverses this, clearing each field and
 * both listeners so the fragment drops its references to the old view tree. The two must run in
 * order, once each, since a second unbind throws.
 */
package com.pelvatix.dingduoduo.module.rank.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.dingduoduo.R;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  /**
   * Holds the tv_start_date view so unbind can detach its click listener.
   */
  private View view7f090b17;

  /**
   * Holds the tv_end_date view so unbind can detach its click listener.
   */
  private View view7f0908b6;

  @UiThread
  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    View view;
    target.tlRank = Utils.findRequiredViewAsType(source, R.id.tl_rank, "field 'tlRank'", TabLayout.class);
    target.rgDateType = Utils.findRequiredViewAsType(source, R.id.rg_date_type, "field 'rgDateType'", RadioGroup.class);
    target.llCustomeDate = Utils.findRequiredViewAsType(source, R.id.ll_custom_date, "field 'llCustomeDate'", LinearLayout.class);
    // These two ids use findRequiredView plus castView because the plain View is also needed for
    // the listener; the quoted text names both the field and the method in the exception raised if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view7f090b17 = view;
    // DebouncingOnClickListener forwards clicks to doClick while filtering rapid repeats, so a
    // quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view7f0908b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvLetterTwo = Utils.findRequiredViewAsType(source, R.id.tv_letter_two, "field 'tvLetterTwo'", TextView.class);
    target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
    target.tvPhoneTwo = Utils.findRequiredViewAsType(source, R.id.tv_phone_two, "field 'tvPhoneTwo'", TextView.class);
    target.tvOrderTwo = Utils.findRequiredViewAsType(source, R.id.tv_order_two, "field 'tvOrderTwo'", TextView.class);
    target.tvLetterOne = Utils.findRequiredViewAsType(source, R.id.tv_letter_one, "field 'tvLetterOne'", TextView.class);
    target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
    target.tvPhoneOne = Utils.findRequiredViewAsType(source, R.id.tv_phone_one, "field 'tvPhoneOne'", TextView.class);
    target.tvOrderOne = Utils.findRequiredViewAsType(source, R.id.tv_order_one, "field 'tvOrderOne'", TextView.class);
    target.tvLetterThree = Utils.findRequiredViewAsType(source, R.id.tv_letter_three, "field 'tvLetterThree'", TextView.class);
    target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
    target.tvPhoneThree = Utils.findRequiredViewAsType(source, R.id.tv_phone_three, "field 'tvPhoneThree'", TextView.class);
    target.tvOrderThree = Utils.findRequiredViewAsType(source, R.id.tv_order_three, "field 'tvOrderThree'", TextView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
    target.btCover = Utils.findRequiredViewAsType(source, R.id.btn_cover, "field 'btCover'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlRank = null;
    target.rgDateType = null;
    target.llCustomeDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvLetterTwo = null;
    target.tvNameTwo = null;
    target.tvPhoneTwo = null;
    target.tvOrderTwo = null;
    target.tvLetterOne = null;
    target.tvNameOne = null;
    target.tvPhoneOne = null;
    target.tvOrderOne = null;
    target.tvLetterThree = null;
    target.tvNameThree = null;
    target.tvPhoneThree = null;
    target.tvOrderThree = null;
    target.rvRank = null;
    target.btCover = null;

    // The listeners are removed so the old views no longer reach the fragment through
    // target.onClick.
    view7f090b17.setOnClickListener(null);
    view7f090b17 = null;
    view7f0908b6.setOnClickListener(null);
    view7f0908b6 = null;
  }
}
