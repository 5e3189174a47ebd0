/*
 * Fills each row of a monthly report list with a booker type name and its nuclear meal percentage,
 * followed by the already-nuclear-meal count over the order count. BaseQuickAdapter calls convert
 * once per visible item.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.manage.ManageCustomerMonthReportModel.BookerTypeNuclearMealModel;
import com.pelvatix.dingduoduo.R;

public class CheckMonthReportAdapter extends BaseQuickAdapter<BookerTypeNuclearMealModel, BaseViewHolder> {

    public CheckMonthReportAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BookerTypeNuclearMealModel item) {
        // The value spans two lines. For example, a percent of 40%, 2 already and 5 orders gives
        // "40%" over "(2/5)".
        helper.setText(R.id.tv_value,item.getNuclearMealPercent()+"\n("+item.getAlreadyNuclearMealOrderCount()+"/"+item.getOrderCount()+")");
        // Appending "" turns a null type name into the text "null" rather than a blank.
        helper.setText(R.id.tv_key,item.getTypeName()+"");
    }

}
