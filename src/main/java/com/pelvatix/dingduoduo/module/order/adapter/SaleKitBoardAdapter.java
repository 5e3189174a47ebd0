/*
 * Binds one sales summary row per meal period to the item_sale_kit_board layout. convert first
 * chooses a styling for the row from its meal type ID and the cached open-meal bitmask: an active
 * look with a per-period accent colour, light icon and white background, or a grey look with grey
 * icon and grey background. It then fills the label, counts, amounts and rate text. initColor is
 * the shared helper that applies one accent colour to every figure field, so convert only passes
 * in the colour for the chosen case.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.rank.FoodDashboardModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

public class SaleKitBoardAdapter extends BaseQuickAdapter<FoodDashboardModel.SalesKitModel, BaseViewHolder> {
    public SaleKitBoardAdapter() {
        super(R.layout.item_sale_kit_board);
    }

    /**
     * Styling comes first and text second; each branch sets the label colour, the figure colour
     * via initColor, the icon and the background, so all four always change together for IDs 0 to
     * 5.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, FoodDashboardModel.SalesKitModel item) {
        // Read from the cache on every bind, so a change to the open periods shows only when rows
        // are rebound, for example after a notify call.
        int openMealTimeType = DataCacheUtil.getInstance().getOpenMealTimeType();
        switch (item.getMealTimeTypeID()) {
            // ID 0 has no bitmask check and is always drawn in the active style with the blue
            // accent.
            case 0:
                helper.setTextColor(R.id.tv_meal_type, mContext.getResources().getColor(R.color.theme_text_333));
                initColor(helper, mContext.getResources().getColor(R.color.color_387DFF));
                helper.setImageResource(R.id.iv_meal_type, R.drawable.ic_all_day_light);
                helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_bg_round_white_15);
                break;
            // Each period from 1 to 5 tests its own bit: 1 uses 0b10000 (16), 2 uses 0b1000 (8), 5
            // uses 0b100 (4), 3 uses 0b10 (2) and 4 uses 0b1 (1). For example, a cached value of
            // 0b01010 (10) gives 10 & 16 = 0, so a breakfast row turns grey. The same value gives
            // 10 & 8 = 8, so a lunch row is active.
            case 1://早餐
                if ((openMealTimeType & 0b10000) == 0b10000) {
                    helper.setTextColor(R.id.tv_meal_type, mContext.getResources().getColor(R.color.theme_text_333));
                    initColor(helper, mContext.getResources().getColor(R.color.color_6DD230));
                    helper.setImageResource(R.id.iv_meal_type, R.drawable.ic_breakfast_light);
                    helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_bg_round_white_15);
                }else{
                    helper.setTextColor(R.id.tv_meal_type, mContext.getResources().getColor(R.color.color_909ABA));
                    initColor(helper, mContext.getResources().getColor(R.color.color_909ABA));
                    helper.setImageResource(R.id.iv_meal_type, R.drawable.ic_breakfast_gray);
                    helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_bg_round_f6f6f6_15);
                }
                break;
            case 2://中餐
                if ((openMealTimeType & 0b1000) == 0b1000) {
                    helper.setTextColor(R.id.tv_meal_type, mContext.getResources().getColor(R.color.theme_text_333));
                    initColor(helper, mContext.getResources().getColor(R.color.color_FE7C4B));
                    helper.setImageResource(R.id.iv_meal_type, R.drawable.ic_lunch_light);
                    helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_bg_round_white_15);
                } else {
                    helper.setTextColor(R.id.tv_meal_type, mContext.getResources().getColor(R.color.color_909ABA));
                    initColor(helper, mContext.getResources().getColor(R.color.color_909ABA));
                    helper.setImageResource(R.id.iv_meal_type, R.drawable.ic_lunch_gray);
                    helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_bg_round_f6f6f6_15);
                }
                break;
            case 3://晚餐
                if ((openMealTimeType & 0b10) == 0b10) {
                    helper.setTextColor(R.id.tv_meal_type, mContext.getResources().getColor(R.color.theme_text_333));
                    initColor(helper, mContext.getResources().getColor(R.color.color_8978FF));
                    helper.setImageResource(R.id.iv_meal_type, R.drawable.ic_dinner_light);
                    helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_bg_round_white_15);
                }else{
                    helper.setTextColor(R.id.tv_meal_type, mContext.getResources().getColor(R.color.color_909ABA));
                    initColor(helper, mContext.getResources().getColor(R.color.color_909ABA));
                    helper.setImageResource(R.id.iv_meal_type, R.drawable.ic_dinner_gray);
                    helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_bg_round_f6f6f6_15);
                }
                break;
            case 4://宵夜
                if ((openMealTimeType & 0b1) == 0b1) {
                    helper.setTextColor(R.id.tv_meal_type, mContext.getResources().getColor(R.color.theme_text_333));
                    initColor(helper, mContext.getResources().getColor(R.color.color_D5698A));
                    helper.setImageResource(R.id.iv_meal_type, R.drawable.ic_supper_light);
                    helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_bg_round_white_15);
                }else{
                    helper.setTextColor(R.id.tv_meal_type, mContext.getResources().getColor(R.color.color_909ABA));
                    initColor(helper, mContext.getResources().getColor(R.color.color_909ABA));
                    helper.setImageResource(R.id.iv_meal_type, R.drawable.ic_supper_gray);
                    helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_bg_round_f6f6f6_15);
                }
                break;
            case 5://下午茶
                if ((openMealTimeType & 0b100) == 0b100) {
                    helper.setTextColor(R.id.tv_meal_type, mContext.getResources().getColor(R.color.theme_text_333));
                    initColor(helper, mContext.getResources().getColor(R.color.color_23B899));
                    helper.setImageResource(R.id.iv_meal_type, R.drawable.ic_afternoon_tea_light);
                    helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_bg_round_white_15);
                }else{
                    helper.setTextColor(R.id.tv_meal_type, mContext.getResources().getColor(R.color.color_909ABA));
                    initColor(helper, mContext.getResources().getColor(R.color.color_909ABA));
                    helper.setImageResource(R.id.iv_meal_type, R.drawable.ic_afternoon_tea_gray);
                    helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_bg_round_f6f6f6_15);
                }
                break;
            // For any other ID nothing is styled, so a recycled holder keeps the colours, icon and
            // background from whatever row it showed before.
            default:break;
        }
        helper.setText(R.id.tv_meal_type, item.getMealTimeTypeName());
        // Joins the order count and table count with a bar and adds the table unit, for example 12
        // orders on 8 tables shows "12|8桌".
        helper.setText(R.id.tv_total_order_num, item.getOrderCount() + "|" + item.getTableCount() + "桌");
        // Amounts get a leading currency sign, and their digits come from
        // TextFormatUtil.formatDoubleNoZero.
        helper.setText(R.id.tv_predict_revenue,
                "￥" + TextFormatUtil.formatDoubleNoZero(item.getPredictRevenueAmount()));
        helper.setText(R.id.tv_booked_table_num, String.valueOf(item.getBookedTableCount()));
        helper.setText(R.id.tv_fit_table_num, String.valueOf(item.getFitTableCount()));
        helper.setText(R.id.tv_arrive_table_num, String.valueOf(item.getCustomerArriveTableCount()));
        helper.setText(R.id.tv_reserve_table_num, String.valueOf(item.getReserveTableCount()));
        helper.setText(R.id.tv_success_table_num, String.valueOf(item.getSuccessTableCount()));
        helper.setText(R.id.tv_cancel_order_num, String.valueOf(item.getCancelOrderCount()));
        helper.setText(R.id.tv_predict_lose,
                "￥" + TextFormatUtil.formatDoubleNoZero(item.getPredictLoseAmount()));
        helper.setText(R.id.tv_cancel_order_num, String.valueOf(item.getCancelOrderCount()));
        // The rate is shown as formatted and followed by "%", with no scaling here, so the model
        // value must already be in percent.
        helper.setText(R.id.tv_lose_rate, TextFormatUtil.formatDoubleNoZero(item.getLoseRate()) + "%");
    }

    /**
     * Covers only the figure text views; the meal type label colour is set separately by the
     * caller, so it can differ from the figures in the active style.
     */
    private void initColor(@NonNull BaseViewHolder helper, int color) {
        helper.setTextColor(R.id.tv_total_order_num, color);
        helper.setTextColor(R.id.tv_predict_revenue, color);
        helper.setTextColor(R.id.tv_booked_table_num, color);
        helper.setTextColor(R.id.tv_fit_table_num, color);
        helper.setTextColor(R.id.tv_arrive_table_num, color);
        helper.setTextColor(R.id.tv_reserve_table_num, color);
        helper.setTextColor(R.id.tv_success_table_num, color);
        helper.setTextColor(R.id.tv_cancel_order_num, color);
        helper.setTextColor(R.id.tv_predict_lose, color);
        helper.setTextColor(R.id.tv_cancel_order_num, color);
        helper.setTextColor(R.id.tv_lose_rate, color);
    }
}
