/*
 * Binds each view field of a BanquetEoTableRecyAdapter.ContentViewHolder to its view in the item
 * layout, and clears those fields again. The constructor looks up every id under the given root
 * view and assigns it, cast to the field's declared type. unbind nulls the same fields and can
 * succeed only once per binding object, because it drops its own target reference first.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetEoTableRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the holder's fields; a null value marks the bindings as already
   * cleared.
   */
  private BanquetEoTableRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetEoTableRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetEoTableRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Each lookup searches under source, the item root. The quoted field name is used in the error
    // that ButterKnife's Utils raises when a view with that id is absent or not of the requested
    // class.
    target.tvFoodOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_food_order_date, "field 'tvFoodOrderDate'", TextView.class);
    target.tvTotalTableNum = Utils.findRequiredViewAsType(source, R.id.tv_total_table_num, "field 'tvTotalTableNum'", TextView.class);
    target.rvSignTableList = Utils.findRequiredViewAsType(source, R.id.rv_sign_table_list, "field 'rvSignTableList'", RecyclerView.class);
    target.tvTableConsume = Utils.findRequiredViewAsType(source, R.id.tv_table_consume, "field 'tvTableConsume'", TextView.class);
    target.tvTableRemark = Utils.findRequiredViewAsType(source, R.id.tv_table_remark, "field 'tvTableRemark'", TextView.class);
    target.rvSignPackageList = Utils.findRequiredViewAsType(source, R.id.rv_sign_package_list, "field 'rvSignPackageList'", RecyclerView.class);
    target.rvSignPicPackageList = Utils.findRequiredViewAsType(source, R.id.rv_sign_pic_package_list, "field 'rvSignPicPackageList'", RecyclerView.class);
    target.tvPackageStandard = Utils.findRequiredViewAsType(source, R.id.tv_package_standard, "field 'tvPackageStandard'", TextView.class);
    target.tvPackageRemark = Utils.findRequiredViewAsType(source, R.id.tv_package_remark, "field 'tvPackageRemark'", TextView.class);
    target.rvSignLiquorList = Utils.findRequiredViewAsType(source, R.id.rv_sign_liquor_list, "field 'rvSignLiquorList'", RecyclerView.class);
    target.rvSignPicLiquorList = Utils.findRequiredViewAsType(source, R.id.rv_sign_pic_liquor_list, "field 'rvSignPicLiquorList'", RecyclerView.class);
    target.tvLiquorStandard = Utils.findRequiredViewAsType(source, R.id.tv_liquor_standard, "field 'tvLiquorStandard'", TextView.class);
    target.tvLiquorRemark = Utils.findRequiredViewAsType(source, R.id.tv_liquor_remark, "field 'tvLiquorRemark'", TextView.class);
    target.rvSignGiftList = Utils.findRequiredViewAsType(source, R.id.rv_sign_gift_list, "field 'rvSignGiftList'", RecyclerView.class);
    target.tvGiftRemark = Utils.findRequiredViewAsType(source, R.id.tv_gift_remark, "field 'tvGiftRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetEoTableRecyAdapter.ContentViewHolder target = this.target;
    // A second call throws rather than silently passing, so a duplicate unbind is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the fields are cleared, so the check above
    // catches any later call.
    this.target = null;

    // Nulling every field releases the holder's references to views of the inflated layout.
    target.tvFoodOrderDate = null;
    target.tvTotalTableNum = null;
    target.rvSignTableList = null;
    target.tvTableConsume = null;
    target.tvTableRemark = null;
    target.rvSignPackageList = null;
    target.rvSignPicPackageList = null;
    target.tvPackageStandard = null;
    target.tvPackageRemark = null;
    target.rvSignLiquorList = null;
    target.rvSignPicLiquorList = null;
    target.tvLiquorStandard = null;
    target.tvLiquorRemark = null;
    target.rvSignGiftList = null;
    target.tvGiftRemark = null;
  }
}
