/*
 * Connects each ContentViewHolder field of the venue-list adapter to its TextView in an inflated
 * row, and later releases those references. The constructor resolves all ten views from the row at
 * once. unbind may run only once, and after it the holder's fields are null and must not be used.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetEoPlaceRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BanquetEoPlaceRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetEoPlaceRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetEoPlaceRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView. The quoted
    // text names the field in that error, so a layout mismatch shows up when the holder is
    // created, not when it is bound.
    target.tvPlaceTheme = Utils.findRequiredViewAsType(source, R.id.tv_place_theme, "field 'tvPlaceTheme'", TextView.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.tvPlaceTime = Utils.findRequiredViewAsType(source, R.id.tv_place_time, "field 'tvPlaceTime'", TextView.class);
    target.tvPlaceTableStyle = Utils.findRequiredViewAsType(source, R.id.tv_place_table_style, "field 'tvPlaceTableStyle'", TextView.class);
    target.tvPlaceTableNum = Utils.findRequiredViewAsType(source, R.id.tv_place_table_num, "field 'tvPlaceTableNum'", TextView.class);
    target.tvPlaceAttendance = Utils.findRequiredViewAsType(source, R.id.tv_place_attendance, "field 'tvPlaceAttendance'", TextView.class);
    target.tvEntryTime = Utils.findRequiredViewAsType(source, R.id.tv_entry_time, "field 'tvEntryTime'", TextView.class);
    target.tvReferenceMoney = Utils.findRequiredViewAsType(source, R.id.tv_reference_money, "field 'tvReferenceMoney'", TextView.class);
    target.tvAgreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_agree_money, "field 'tvAgreeMoney'", TextView.class);
    target.tvPlaceRemark = Utils.findRequiredViewAsType(source, R.id.tv_place_remark, "field 'tvPlaceRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetEoPlaceRecyAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second call fails at the check above instead of
    // touching a holder that was already released.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvPlaceTheme = null;
    target.tvPlaceName = null;
    target.tvPlaceTime = null;
    target.tvPlaceTableStyle = null;
    target.tvPlaceTableNum = null;
    target.tvPlaceAttendance = null;
    target.tvEntryTime = null;
    target.tvReferenceMoney = null;
    target.tvAgreeMoney = null;
    target.tvPlaceRemark = null;
  }
}
