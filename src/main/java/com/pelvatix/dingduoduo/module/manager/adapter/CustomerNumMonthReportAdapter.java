/*
 * Binds one booker-type count pair to a row, showing the type name as the key and the count as the
 * value.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.manage.ManageCustomerMonthReportModel;
import com.pelvatix.dingduoduo.R;

public class CustomerNumMonthReportAdapter extends BaseQuickAdapter<ManageCustomerMonthReportModel.BookerTypeCountModel, BaseViewHolder> {
    public CustomerNumMonthReportAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ManageCustomerMonthReportModel.BookerTypeCountModel item) {
        // The count goes through String.valueOf so it is set as text and not taken as a string
        // resource id.
        holder.setText(R.id.tv_value, String.valueOf(item.getBookerCount()));
        holder.setText(R.id.tv_key, item.getTypeName());
    }
}
