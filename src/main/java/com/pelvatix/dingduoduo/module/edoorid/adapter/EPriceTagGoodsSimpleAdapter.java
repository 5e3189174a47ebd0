/*
 * Shows one line per menu item in a BaseQuickAdapter list by putting its name into the item
 * layout. It registers the close icon as a child click target, so the host list's child-click
 * listener receives taps on it.
 */
package com.pelvatix.dingduoduo.module.edoorid.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;

public class EPriceTagGoodsSimpleAdapter
        extends BaseQuickAdapter<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel, BaseViewHolder> {

    public EPriceTagGoodsSimpleAdapter() {
        super(R.layout.item_eprice_tag_goods_simple);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel item) {
        helper.setText(R.id.tv_goods_name, item.getMenuItemName());
        helper.addOnClickListener(R.id.im_goods_close);
    }

}
