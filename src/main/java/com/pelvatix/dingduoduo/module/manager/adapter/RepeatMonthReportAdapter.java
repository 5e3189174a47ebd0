/*
 * Fills each repurchase row with a type name and a value text: the repurchase percent, then on a
 * second line the repurchase count over last month's consumer count.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.manage.ManageCustomerMonthReportModel;
import com.pelvatix.dingduoduo.R;

public class RepeatMonthReportAdapter extends BaseQuickAdapter<ManageCustomerMonthReportModel.BookerTypeRepurchaseModel,
        BaseViewHolder> {

    public RepeatMonthReportAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ManageCustomerMonthReportModel.BookerTypeRepurchaseModel item) {
        helper.setText(R.id.tv_value, item.getRepurchasePercent() + "\n(" + item.getRepurchaseBookerCount() + "/" + item.getLastMonthConsumeBookerCount() + ")");
        // String.valueOf turns a null type name into the text null instead of throwing.
        helper.setText(R.id.tv_key, String.valueOf(item.getTypeName()));
    }
}
