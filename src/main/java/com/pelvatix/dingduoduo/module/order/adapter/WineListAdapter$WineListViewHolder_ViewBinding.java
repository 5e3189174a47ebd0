/*
 * Connects each view field of a WineListViewHolder to the child of a given root view with the same
 * resource id, and later clears those fields. The constructor looks up sixteen required views and
 * casts each to its widget type; unbind then sets every one of those fields back to null. The two
 * calls must run in that order, and unbind may run only once for each binding.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class WineListAdapter$WineListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled in; unbind sets it to null, and that null marks the
   * binding as cleared.
   */
  private WineListAdapter.WineListViewHolder target;

  @UiThread
  public WineListAdapter$WineListViewHolder_ViewBinding(WineListAdapter.WineListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if no view has the id or the view is of another type, and the quoted
    // field name goes into the error message. So a layout change must keep every id listed here.
    target.cbWine = Utils.findRequiredViewAsType(source, R.id.cb_wine, "field 'cbWine'", CheckBox.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvBrandUnit = Utils.findRequiredViewAsType(source, R.id.tv_brand_unit, "field 'tvBrandUnit'", TextView.class);
    target.llTakeNum = Utils.findRequiredViewAsType(source, R.id.ll_take_num, "field 'llTakeNum'", LinearLayout.class);
    target.etTakeNum = Utils.findRequiredViewAsType(source, R.id.et_take_num, "field 'etTakeNum'", EditText.class);
    target.tvDurationRoom = Utils.findRequiredViewAsType(source, R.id.tv_duration_room, "field 'tvDurationRoom'", TextView.class);
    target.tvBarmanMod = Utils.findRequiredViewAsType(source, R.id.tv_barman_mod, "field 'tvBarmanMod'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.clImage = Utils.findRequiredViewAsType(source, R.id.cl_image, "field 'clImage'", ConstraintLayout.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvUnitRemain = Utils.findRequiredViewAsType(source, R.id.tv_unit_remain, "field 'tvUnitRemain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WineListAdapter.WineListViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so any later unbind call sees null and throws.
    this.target = null;

    // Nulling each field drops the holder's references to its views once the binding is released.
    target.cbWine = null;
    target.tvDate = null;
    target.tvShopName = null;
    target.tvBrandUnit = null;
    target.llTakeNum = null;
    target.etTakeNum = null;
    target.tvDurationRoom = null;
    target.tvBarmanMod = null;
    target.tvRemark = null;
    target.clImage = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.ivDelete = null;
    target.tvUnitRemain = null;
  }
}
