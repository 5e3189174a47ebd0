/*
 * Fills one complaint row of a BaseQuickAdapter list: the complaint time, booker name, a phone
 * shared by all rows, the banquet type, the table, the table count, the amounts before and after
 * discount, and the processing details. The phone is not taken from the item. It comes from
 * setPhone, so rows bound before that call keep the old value until they are bound again.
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

public class CustomerComplaintAdapter extends BaseQuickAdapter<CustomerEvaluationListModel.CustomerComplaintModel, BaseViewHolder> {
    private String mPhone;

    public CustomerComplaintAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerEvaluationListModel.CustomerComplaintModel complaint) {
        Context context = helper.getView(R.id.tv_complaint_time).getContext();
        // The caption string is a format pattern that receives the comment date.
        helper.setText(R.id.tv_complaint_time, String.format(mContext.getString(R.string.caption_complaint_time), complaint.getCommentDate()));
        CustomerEvaluationListModel.BaseInfo baseInfo = complaint.getBaseInfo();
        helper.setText(R.id.tv_name, baseInfo.getBookerName())
                .setText(R.id.tv_phone, mPhone);
        String banquetTypeName = baseInfo.getBanquetTypeName();//用餐类型名
        // An empty type name falls back to a fixed caption. A name containing a comma shows only
        // its second part. Because the name contains a comma, split always gives at least two
        // parts, so index 1 exists. "a,b" gives "b", and "a," gives "" because limit -1 keeps
        // trailing empty parts.
        if (TextUtils.isEmpty(banquetTypeName)) {
            banquetTypeName = context.getString(R.string.caption_simple_eat);
        } else if (banquetTypeName.contains(",")) {
            String[] typeNames = banquetTypeName.split(",", -1);
            banquetTypeName = typeNames[1];
        }
        // The amounts pass through formatDoubleNoZero before the 元 suffix is added. The table
        // count gets the 桌 suffix.
        helper.setText(R.id.tv_banquet_type, banquetTypeName)
                .setText(R.id.tv_table, baseInfo.getMealLocation())
                .setText(R.id.tv_table_num, baseInfo.getSetTableCount() + "桌")
                .setText(R.id.tv_discount_before_price, TextFormatUtil.formatDoubleNoZero(baseInfo.getBeDiscountAmount()) + "元")
                .setText(R.id.tv_real_price, TextFormatUtil.formatDoubleNoZero(baseInfo.getAmount()) + "元")
                .setText(R.id.tv_complaint, complaint.getComplaints())
                .setText(R.id.tv_severity_level, complaint.getSeverityLevelStr())
                .setText(R.id.tv_processing_results, complaint.getProcessingResult())
                .setText(R.id.tv_processer, complaint.getProcessingUserName())
                .setText(R.id.tv_processing_time, complaint.getProcessingDate());
    }

    /**
     * Affects only rows bound after this call. Rows already on screen need a refresh to show the
     * new phone.
     */
    public void setPhone(String phone) {
        mPhone = phone;
    }
}
