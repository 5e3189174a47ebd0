/*
 * Binds each package detail line in a single-layout list: name and unit through a string resource,
 * an optional add-on price, a capped quantity, and add and delete icons whose clicks go to the
 * adapter's child click listener.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

public class DishesAdapter extends BaseQuickAdapter<PreOrderDishesClassifyResModel.DishesPackageDetailModel, BaseViewHolder> {
    public DishesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PreOrderDishesClassifyResModel.DishesPackageDetailModel item) {
        Resources resources = helper.getView(R.id.tv_dishes_name).getResources();
        helper.setText(R.id.tv_dishes_name, String.format(resources.getString(R.string.caption_package_detail_name), item.getMenuItemName(), item.getSkuUnit()));

        // A zero add-on price sets empty text so a recycled row does not keep an old price.
        if (item.getAddPrice() != 0) {
            helper.setText(R.id.tv_additional_price, String.format(resources.getString(R.string.caption_pre_dishes_price_sum), TextFormatUtil.formatDouble(item.getAddPrice())));
        } else {
            helper.setText(R.id.tv_additional_price, "");
        }

        // The quantity is capped at 9999 and cast to int, which drops the fraction; for example,
        // 2.6 shows 2 and 12000 shows 9999.
        helper.setText(R.id.tv_dishes_num, String.valueOf(item.getSkuQtyMore() > 9999 ? 9999 : (int) item.getSkuQtyMore()));
        helper.addOnClickListener(R.id.iv_delete_dishes, R.id.iv_add_dishes);

        // The remark row receives false from setGone for every item.
        helper.setGone(R.id.ll_remark, false);


    }

}
