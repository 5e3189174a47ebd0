/*
 * Fills one item_sale_kit row per sales kit entry with order, table, money and rate figures.
 * BaseQuickAdapter inflates the layout id passed to super and calls convert for each data item, so
 * all per-row work happens there.
 */
package com.pelvatix.dingduoduo.module.rank.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.rank.FoodDashboardModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

public class SaleKitAdapter extends BaseQuickAdapter<FoodDashboardModel.SalesKitModel, BaseViewHolder> {


    public SaleKitAdapter() {
        super(R.layout.item_sale_kit);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FoodDashboardModel.SalesKitModel item) {

        helper.setText(R.id.tv_meal_type, item.getMealTimeTypeName());
        // Order count and table count share one view, as in 12|3桌 for 12 orders over 3 tables.
        helper.setText(R.id.tv_total_order_num, item.getOrderCount()+"|"+item.getTableCount()+"桌");
        // Money values go through TextFormatUtil.formatDoubleNoZero before the ￥ prefix is
        // attached.
        helper.setText(R.id.tv_predict_revenue,"￥"+TextFormatUtil.formatDoubleNoZero(item.getPredictRevenueAmount()));

        helper.setText(R.id.tv_booked_table_num,String.valueOf(item.getBookedTableCount()));
        helper.setText(R.id.tv_fit_table_num,String.valueOf(item.getFitTableCount()));
        helper.setText(R.id.tv_arrive_table_num,String.valueOf(item.getCustomerArriveTableCount()));
        helper.setText(R.id.tv_reserve_table_num,String.valueOf(item.getReserveTableCount()));
        helper.setText(R.id.tv_success_table_num,String.valueOf(item.getSuccessTableCount()));
        helper.setText(R.id.tv_cancel_order_num,String.valueOf(item.getCancelOrderCount()));

        helper.setText(R.id.tv_predict_lose,"￥"+TextFormatUtil.formatDoubleNoZero(item.getPredictLoseAmount()));
        helper.setText(R.id.tv_cancel_order_num,String.valueOf(item.getCancelOrderCount()));

        // The rate uses the same formatting but gets a % suffix and no currency sign.
        helper.setText(R.id.tv_lose_rate,TextFormatUtil.formatDoubleNoZero(item.getLoseRate())+"%");
    }

}
