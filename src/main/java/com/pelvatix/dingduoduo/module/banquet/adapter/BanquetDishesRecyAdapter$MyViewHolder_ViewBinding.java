/*
 * Resolves each view of a dish row, including the nested package-detail RecyclerView, by resource
 * id into the fields of BanquetDishesRecyAdapter.MyViewHolder. Every one of those fields is set
 * back to null on unbind. The holder constructor relies on these fields being set, because it
 * configures rvPackageDetailList and the icon listeners right after binding.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetDishesRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BanquetDishesRecyAdapter.MyViewHolder target;

  @UiThread
  public BanquetDishesRecyAdapter$MyViewHolder_ViewBinding(BanquetDishesRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDishesName = Utils.findRequiredViewAsType(source, R.id.tv_dishes_name, "field 'tvDishesName'", TextView.class);
    target.tvDishesAssistNum = Utils.findRequiredViewAsType(source, R.id.tv_dishes_assist_num, "field 'tvDishesAssistNum'", TextView.class);
    target.tvDishesNum = Utils.findRequiredViewAsType(source, R.id.tv_dishes_num, "field 'tvDishesNum'", TextView.class);
    target.tvDishesPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_dishes_price_unit, "field 'tvDishesPriceUnit'", TextView.class);
    target.ivModifyDishes = Utils.findRequiredViewAsType(source, R.id.iv_modify_dishes, "field 'ivModifyDishes'", ImageView.class);
    target.ivDeleteDishes = Utils.findRequiredViewAsType(source, R.id.iv_delete_dishes, "field 'ivDeleteDishes'", ImageView.class);
    // The nested list must be a RecyclerView, or the lookup throws with the field name in its
    // message.
    target.rvPackageDetailList = Utils.findRequiredViewAsType(source, R.id.rv_package_detail_list, "field 'rvPackageDetailList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetDishesRecyAdapter.MyViewHolder target = this.target;
    // Throws on a second unbind. target is cleared before the holder's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDishesName = null;
    target.tvDishesAssistNum = null;
    target.tvDishesNum = null;
    target.tvDishesPriceUnit = null;
    target.ivModifyDishes = null;
    target.ivDeleteDishes = null;
    target.rvPackageDetailList = null;
  }
}
