/*
 * Lists temporary dishes with a check box, name, price, quantity with unit, and category for each
 * item. The checked state comes from mSelectDishesList, and the row, modify and delete views are
 * registered as child clicks for the BaseQuickAdapter click callbacks.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class TemporaryDishesAdapter extends BaseQuickAdapter<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel, BaseViewHolder> {

    /**
     * Selected items, matched by contains() and so by the model's equals(); only filled by callers
     * through getSelectDishesList.
     */
    private List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> mSelectDishesList
            = new ArrayList<>();

    public TemporaryDishesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel item) {
        helper.addOnClickListener(R.id.ll_item,R.id.iv_modify,R.id.iv_delete);
        // A row shows as checked only if its item is in the selection list at bind time, so
        // changes to that list appear after the adapter refreshes.
        helper.setChecked(R.id.cb_select,mSelectDishesList.contains(item));
        helper.setText(R.id.tv_dishes_name,item.getMenuItemName());
        // The price is shown after a fullwidth currency sign.
        helper.setText(R.id.tv_dishes_price,"\uffe5"+item.getSkuPrice());
        helper.setText(R.id.tv_dishes_num,
                TextFormatUtil.formatDoubleNoZero(item.getSkuQty())+"/"+item.getSkuUnit());
        helper.setText(R.id.tv_dishes_classify,item.getMenuTypeName());
    }

    /**
     * Returns the list itself, so callers add and remove selections in place and then refresh the
     * adapter.
     */
    public List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> getSelectDishesList() {
        return mSelectDishesList;
    }
}
