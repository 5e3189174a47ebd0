/*
 * Binds the fragment's view fields by looking up each ID in the inflated layout, and clears them
 * again on unbind.
 */
package com.pelvatix.dingduoduo.module.market.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.dingduoduo.R;

public class MarketFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as already cleared.
   */
  private MarketFragment target;

  @UiThread
  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the ID or the view has the wrong type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
    target.rbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'rbShop'", RadioButton.class);
    target.rbWelfare = Utils.findRequiredViewAsType(source, R.id.rb_welfare, "field 'rbWelfare'", RadioButton.class);
    target.rbOutSale = Utils.findRequiredViewAsType(source, R.id.rb_outsale, "field 'rbOutSale'", RadioButton.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tabStatus = Utils.findRequiredViewAsType(source, R.id.tab_status, "field 'tabStatus'", TabLayout.class);
    // vEmpty is looked up as a plain View, so no type check is done.
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFragment target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rgTop = null;
    target.rbShop = null;
    target.rbWelfare = null;
    target.rbOutSale = null;
    target.rvData = null;
    target.tabStatus = null;
    target.vEmpty = null;
  }
}
