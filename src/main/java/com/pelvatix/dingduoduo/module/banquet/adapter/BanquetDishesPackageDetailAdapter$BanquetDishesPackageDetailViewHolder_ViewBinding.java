/*
 * Finds the single package-detail TextView in a row of BanquetDishesPackageDetailAdapter and
 * assigns it to the holder's tvPackageDetail field, then clears that field again on unbind.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetDishesPackageDetailAdapter$BanquetDishesPackageDetailViewHolder_ViewBinding
    implements Unbinder {
  private BanquetDishesPackageDetailAdapter.BanquetDishesPackageDetailViewHolder target;

  @UiThread
  public BanquetDishesPackageDetailAdapter$BanquetDishesPackageDetailViewHolder_ViewBinding(
      BanquetDishesPackageDetailAdapter.BanquetDishesPackageDetailViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_package_detail is missing from source or is not a TextView, and names the field
    // in the message.
    target.tvPackageDetail = Utils.findRequiredViewAsType(source, R.id.tv_package_detail, "field 'tvPackageDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetDishesPackageDetailAdapter.BanquetDishesPackageDetailViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageDetail = null;
  }
}
