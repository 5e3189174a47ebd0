/*
 * Connects each view field of an add-gift row holder to its view in the row layout, and
 * disconnects them again. The constructor looks up twelve views by id in the given source view and
 * assigns them to the holder. unbind clears the same twelve fields and drops the holder reference,
 * so each binding object serves one bind-and-release cycle.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetFoodAddGiftRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private BanquetFoodAddGiftRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetFoodAddGiftRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetFoodAddGiftRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class; the quoted field name only labels that error. tvGiftCharge and tvGiftFree are looked
    // up as CheckBox, matching their declared types in the holder.
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.llSelectGift = Utils.findRequiredViewAsType(source, R.id.ll_select_gift, "field 'llSelectGift'", LinearLayout.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
    target.tvGiftCharge = Utils.findRequiredViewAsType(source, R.id.tv_gift_charge, "field 'tvGiftCharge'", CheckBox.class);
    target.tvGiftFree = Utils.findRequiredViewAsType(source, R.id.tv_gift_free, "field 'tvGiftFree'", CheckBox.class);
    target.ivDeleteGift = Utils.findRequiredViewAsType(source, R.id.iv_delete_gift, "field 'ivDeleteGift'", ImageView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.ivAddGift = Utils.findRequiredViewAsType(source, R.id.iv_add_gift, "field 'ivAddGift'", ImageView.class);
    target.rlGiftType = Utils.findRequiredViewAsType(source, R.id.rl_gift_type, "field 'rlGiftType'", RelativeLayout.class);
    target.etAgreePrice = Utils.findRequiredViewAsType(source, R.id.et_agree_price, "field 'etAgreePrice'", EditText.class);
    target.llGiftAgreePrice = Utils.findRequiredViewAsType(source, R.id.ll_gift_agree_price, "field 'llGiftAgreePrice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetFoodAddGiftRecyAdapter.ContentViewHolder target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already
    // cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled; the check above relies on this to reject repeated
    // calls.
    this.target = null;

    target.cbSelect = null;
    target.llSelectGift = null;
    target.tvGiftName = null;
    target.tvGiftPrice = null;
    target.tvGiftCharge = null;
    target.tvGiftFree = null;
    target.ivDeleteGift = null;
    target.tvGiftNum = null;
    target.ivAddGift = null;
    target.rlGiftType = null;
    target.etAgreePrice = null;
    target.llGiftAgreePrice = null;
  }
}
