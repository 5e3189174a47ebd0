/*
 * Binds the views of BanquetPlaceFragment to its fields by resource id, and routes clicks on the
 * hide-budget icon and the add-place label to the fragment's onViewClicked. The constructor does
 * all the lookups and listener setup at once. unbind reverses it by nulling every bound field and
 * removing both listeners, and it may run only once per binding.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvatix.dingduoduo.R;

/**
 * Binds the views of BanquetPlaceFragment (ButterKnife generated style, written by hand).
 */
public class BanquetPlaceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private BanquetPlaceFragment target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View ivHidePlaceBudgetView;

  private View tvAddPlaceView;

  @UiThread
  public BanquetPlaceFragment_ViewBinding(final BanquetPlaceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type, and the quoted text names the field in the message.
    target.tvBanquetTheme = Utils.findRequiredViewAsType(source, R.id.tv_banquet_theme, "field 'tvBanquetTheme'", TextView.class);
    target.tvPlaceBudget = Utils.findRequiredViewAsType(source, R.id.tv_place_budget, "field 'tvPlaceBudget'", TextView.class);
    target.tvAttendance = Utils.findRequiredViewAsType(source, R.id.tv_attendance, "field 'tvAttendance'", TextView.class);
    target.btnCover = Utils.findRequiredViewAsType(source, R.id.btn_cover, "field 'btnCover'", Button.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llPlaceBudget = Utils.findRequiredViewAsType(source, R.id.ll_place_budget, "field 'llPlaceBudget'", LinearLayout.class);
    target.tvPlaceMsgNumbers = Utils.findRequiredViewAsType(source, R.id.tv_place_msg_numbers, "field 'tvPlaceMsgNumbers'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvPlaceList = Utils.findRequiredViewAsType(source, R.id.rv_place_list, "field 'rvPlaceList'", RecyclerView.class);
    target.tvPlaceConsume = Utils.findRequiredViewAsType(source, R.id.tv_place_consume, "field 'tvPlaceConsume'", TextView.class);
    target.etPlaceRemark = Utils.findRequiredViewAsType(source, R.id.et_place_remark, "field 'etPlaceRemark'", EditText.class);
    View view;
    // The same view serves as both a bound field and a click source, so its lookup names both.
    view = Utils.findRequiredView(source, R.id.iv_hide_place_budget, "field 'ivHidePlaceBudget' and method 'onViewClicked'");
    target.ivHidePlaceBudget = Utils.castView(view, R.id.iv_hide_place_budget, "field 'ivHidePlaceBudget'", ImageView.class);
    ivHidePlaceBudgetView = view;
    // The debouncing listener ignores clicks that follow too quickly after one already handled, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-place label is bound only for its click; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_add_place, "method 'onViewClicked'");
    tvAddPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetPlaceFragment target = this.target;
    // Calling unbind a second time throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBanquetTheme = null;
    target.tvPlaceBudget = null;
    target.tvAttendance = null;
    target.btnCover = null;
    target.llParent = null;
    target.ivHidePlaceBudget = null;
    target.llPlaceBudget = null;
    target.tvPlaceMsgNumbers = null;
    target.viewLine = null;
    target.rvPlaceList = null;
    target.tvPlaceConsume = null;
    target.etPlaceRemark = null;
    // Removing the listeners stops the views from holding on to the fragment through the anonymous
    // click handlers.
    ivHidePlaceBudgetView.setOnClickListener(null);
    ivHidePlaceBudgetView = null;
    tvAddPlaceView.setOnClickListener(null);
    tvAddPlaceView = null;
  }
}
