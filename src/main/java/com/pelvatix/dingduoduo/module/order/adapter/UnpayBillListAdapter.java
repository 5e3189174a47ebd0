/*
 * Lists unpaid bills showing start time, table name, number of people and bill amount.
 * createBaseViewHolder changes the layout once per holder, widening the time column and hiding the
 * discount and real-price columns. convert fills the per-item text on every bind.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.order.UnpayBillListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.List;

public class UnpayBillListAdapter extends BaseQuickAdapter<UnpayBillListModel.UnpayBillModel, BaseViewHolder> {

    public UnpayBillListAdapter(int layoutResId, @Nullable List<UnpayBillListModel.UnpayBillModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UnpayBillListModel.UnpayBillModel item) {
        // Splits the start time onto two lines: the first ten characters, then everything after
        // index 10, dropping that character. This needs a string of at least 11 characters shaped
        // like "YYYY-MM-DD hh:mm".
        helper.setText(R.id.tv_date, item.getStartTime().substring(0, 10) + "\n" + item.getStartTime().substring(11));
        helper.setText(R.id.tv_table_name, item.getTableName());
        helper.setText(R.id.tv_people, String.valueOf(item.getPeople()));
        helper.setText(R.id.tv_order_price, TextFormatUtil.formatDoubleNoZero(item.getBillAmount()));
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        BaseViewHolder helper = super.createBaseViewHolder(view);

        // The layout changes below run only when the row layout has a tv_date view.
        View viewDate = helper.getView(R.id.tv_date);
        if (viewDate != null) {
            ViewGroup.LayoutParams params = viewDate.getLayoutParams();
            params.width = viewDate.getResources().getDimensionPixelSize(R.dimen.common_item_width_90);
            viewDate.setLayoutParams(params);

            // setGone with false sets these discount and real-price labels and values to GONE.
            // This runs once when the holder is created, not on each bind.
            helper.setGone(R.id.tv_discount_price_key, false);
            helper.setGone(R.id.tv_discount_price, false);

            helper.setGone(R.id.tv_real_price_key, false);
            helper.setGone(R.id.tv_real_price, false);
        }

        return helper;
    }
}
