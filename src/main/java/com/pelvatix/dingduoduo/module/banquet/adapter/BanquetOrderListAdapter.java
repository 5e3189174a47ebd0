/*
 * Binds one banquet order summary per list row: shop, booker, banquet date, meal time, banquet
 * type, budgets, fee totals and a 1-based row number. Each row's background is set once, when its
 * holder is created, not on every bind.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

public class BanquetOrderListAdapter extends BaseQuickAdapter<BanquetOrderListResModel.BanquetOrderListModel, BaseViewHolder> {

    public BanquetOrderListAdapter(int layoutResId, @Nullable List<BanquetOrderListResModel.BanquetOrderListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BanquetOrderListResModel.BanquetOrderListModel item) {

        helper.setText(R.id.tv_shop_name, item.getShopName());
        helper.setText(R.id.tv_booker_phone, item.getBookerTel());
        helper.setText(R.id.tv_booker_name, item.getBookerName());
        helper.setText(R.id.tv_banquet_time,
                "宴会时间：" + TimeUtil.getDateTextByFormatTransform(String.valueOf(item.getBanquetTime()), "yyyyMMdd", "yyyy-MM-dd"));
        helper.setText(R.id.tv_meal_time_type, "餐段：" + TimeUtil.getMealTimeTypeOld(item.getEatType()));

        String banquetType = item.getBanquetType();
        helper.setText(R.id.tv_banquet_type, banquetType == null ? "" : getBanquetTypeStr(banquetType));
        // Budgets are strings: an empty or null value shows as 0元, and any other value gets 元
        // appended.
        helper.setText(R.id.tv_place_budget, TextUtils.isEmpty(item.getFieldBudget()) ? "0元" : item.getFieldBudget() + "元");
        helper.setText(R.id.tv_food_budget, TextUtils.isEmpty(item.getFoodBudget()) ? "0元" : item.getFoodBudget() + "元");
        helper.setText(R.id.tv_place_money, TextFormatUtil.formatDoubleNoZero(item.getFieldFeeTotal()) + "元");
        helper.setText(R.id.tv_food_money, TextFormatUtil.formatDoubleNoZero(item.getFoodFeeTotal()) + "元");
        helper.setText(R.id.tv_total_money, TextFormatUtil.formatDoubleNoZero(item.getTotalAmount()) + "元");
        // indexOf uses equals and returns the first matching entry; adding one makes the number
        // 1-based.
        helper.setText(R.id.tv_index, String.valueOf(getData().indexOf(item) + 1));
    }

    /**
     * Returns the second comma-separated field when a comma is present, so "a,b,c" gives "b". The
     * -1 limit keeps trailing empty fields, so "a," gives an empty string, where the default limit
     * would leave one element and [1] would throw. The argument must not be null; convert checks
     * this before calling.
     */
    public static String getBanquetTypeStr(String banquetType) {
        if (banquetType.contains(",")) {
            return banquetType.split(",", -1)[1];
        }
        return banquetType;
    }


    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        BaseViewHolder holder = super.createBaseViewHolder(view);
        // Layouts without ll_item are left as they are. Otherwise grayF6 goes to
        // ViewUtil.initBackground together with common_item_height_5 in pixels, repeated eight
        // times in the float array.
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        if (ll_item != null) {
            int strokeWidth = ll_item.getContext().getResources().getDimensionPixelSize(R.dimen.common_item_height_5);
            ViewUtil.initBackground(ll_item, R.color.grayF6, new float[]{strokeWidth, strokeWidth, strokeWidth, strokeWidth, strokeWidth, strokeWidth, strokeWidth, strokeWidth}, 0, 0);
        }
        return holder;
    }
}
