/*
 * Shows one service-evaluation record per row: evaluation time, booker name, banquet type, table,
 * amount, regional attendant, rating and content, with one phone number supplied for the whole
 * list through setPhone.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.manage.CustomerEvaluationListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

public class CustomerEvaluationAdapter extends BaseQuickAdapter<CustomerEvaluationListModel.CustomerEvaluationModel, BaseViewHolder> {
    /**
     * Phone shown on every row; it is null until setPhone is called, and a change appears only on
     * rows bound afterwards.
     */
    private String mPhone;

    public CustomerEvaluationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CustomerEvaluationListModel.CustomerEvaluationModel item) {
        Context context = holder.getView(R.id.tv_evaluation_time).getContext();
        holder.setText(R.id.tv_evaluation_time, String.format(mContext.getString(R.string.caption_evaluation_time), item.getEvaluationTime()));
        CustomerEvaluationListModel.BaseInfo baseInfo = item.getBaseInfo();
        holder.setText(R.id.tv_name, baseInfo.getBookerName());
        holder.setText(R.id.tv_phone, mPhone);
        String banquetName = baseInfo.getBanquetTypeName();
        // An empty type name falls back to the simple-meal caption. A comma-separated name keeps
        // only its second part, e.g. "a,b,c" gives "b" and "a," gives "", since limit -1 keeps
        // trailing empty strings.
        if (TextUtils.isEmpty(banquetName)) {
            banquetName = context.getString(R.string.caption_simple_eat);
        } else {
            if (banquetName.contains(",")) {
                banquetName = banquetName.split(",", -1)[1];
            }
        }
        holder.setText(R.id.tv_banquet_type, banquetName);
        holder.setText(R.id.tv_table, baseInfo.getMealLocation());
        holder.setText(R.id.tv_real_price, TextFormatUtil.formatDoubleNoZero(baseInfo.getMoney()) + "元");
        holder.setText(R.id.tv_region_waiter, item.getRegionalAttendant());
        holder.setText(R.id.tv_evaluation_level, item.getServiceRating());
        holder.setText(R.id.tv_evaluation_content, item.getServiceEvaluationContent());
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }
}
