/*
 * Connects the six view fields of a selected-gift row holder to views found by id in the row, and
 * clears them again on unbind. The constructor needs every id present with the expected view type,
 * and unbind may run only once per binding object.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetFoodGiftRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BanquetFoodGiftRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetFoodGiftRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetFoodGiftRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted name only
    // labels that failure.
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.tvGiftReferenceMoney = Utils.findRequiredViewAsType(source, R.id.tv_gift_reference_money, "field 'tvGiftReferenceMoney'", TextView.class);
    target.tvGiftAgreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_gift_agree_money, "field 'tvGiftAgreeMoney'", TextView.class);
    target.ivModifyGift = Utils.findRequiredViewAsType(source, R.id.iv_modify_gift, "field 'ivModifyGift'", ImageView.class);
    target.ivDeleteGift = Utils.findRequiredViewAsType(source, R.id.iv_delete_gift, "field 'ivDeleteGift'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetFoodGiftRecyAdapter.ContentViewHolder target = this.target;
    // Throws on a repeated call, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGiftName = null;
    target.tvGiftNum = null;
    target.tvGiftReferenceMoney = null;
    target.tvGiftAgreeMoney = null;
    target.ivModifyGift = null;
    target.ivDeleteGift = null;
  }
}
