/*
 * Binds a customer-care task row for a recycling list. createBaseViewHolder styles the tracked
 * badge and tips box once per holder and registers the call and create-order buttons as child
 * click targets. convert, run on every bind, fills gender, contact, classification, consumption
 * summary and task tips from one ResModel. The create-order button is shown according to the
 * cached user permissions.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.manage.CustomerControlTrackThreeListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.mine.adapter.CustomerInformationLabelAdapter;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

public class CustomerControlTrackThreeAdapter extends BaseQuickAdapter<CustomerControlTrackThreeListModel.ResModel, BaseViewHolder> {
    public CustomerControlTrackThreeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerControlTrackThreeListModel.ResModel item) {
        Resources resources = helper.getView(R.id.iv_customer_icon).getResources();
        // Gender sets both the avatar and the sex caption. Any value other than the female
        // constant shows as male.
        if (item.getBookerGender() == Const.SexType.SEX_FEMALE) {
            helper.setImageResource(R.id.iv_customer_icon, R.drawable.ic_detail_customer_female);
            helper.setText(R.id.tv_customer_sex, resources.getString(R.string.caption_order_customer_female));
        } else {
            helper.setImageResource(R.id.iv_customer_icon, R.drawable.ic_detail_customer_male);
            helper.setText(R.id.tv_customer_sex, resources.getString(R.string.caption_order_customer_male));
        }
        helper.setText(R.id.tv_customer_name, item.getBookerName());

        helper.setProgress(R.id.pb_finish_percent, item.getDataIntegrity());
        helper.setText(R.id.tv_finish_percent, item.getDataIntegrity() + "%");

        helper.setText(R.id.tv_customer_phone, "电话号码：" + item.getBookerTel());
        helper.setText(R.id.tv_customer_server, item.getBookerOwnerName());

        // The classification caption is a string resource formatted with the RFM type name first
        // and the booker type name second.
        helper.setText(R.id.tv_customer_classify, String.format(resources.getString(R.string.caption_customer_classify), item.getRfmTypeName(), item.getBookerTypeName()));
        // setVisible leaves the badge INVISIBLE rather than GONE, so untracked rows keep the same
        // layout.
        helper.setVisible(R.id.tv_tracked, item.getIsTrack() == 1);
        // The recent-meal line shows only for a positive day count. For 3 days at table A it reads
        // "3天前消费（A)", and a zero or negative count removes the line.
        if (item.getRecentMealDays() > 0) {
            String recentMealDays = item.getRecentMealDays() + "天前消费";
            if (!TextUtils.isEmpty(item.getRecentMealTableName())) {
                recentMealDays += "（" + item.getRecentMealTableName() + ")";
            }
            helper.setGone(R.id.tv_customer_cost_num, true);
            helper.setText(R.id.tv_customer_cost_num, recentMealDays);
        } else {
            helper.setGone(R.id.tv_customer_cost_num, false);
        }
        // The cost message takes, in order, the successful table count, the per-person spend
        // formatted by formatDoubleNoZero, and the order frequency.
        helper.setText(R.id.tv_customer_cost_msg, String.format(resources.getString(R.string.caption_manage_cost_msg), String.valueOf(item.getSuccessOrderTableCount()), TextFormatUtil.formatDoubleNoZero(item.getPerPersonConsume()), String.valueOf(item.getOrderFrequency())));

        // When the date transform returns an empty string, the tips show only the task type text,
        // without the last-meal prefix.
        String recentMealDate = TimeUtil.getDateTextByFormatTransform(String.valueOf(item.getRecentMealDate()), "yyyyMMdd", "yyyy-MM-dd");
        if (TextUtils.isEmpty(recentMealDate)) {
            helper.setText(R.id.tv_tips, item.getTaskMsgTypeStr());
        } else {
            helper.setText(R.id.tv_tips, "最后一次就餐时间：" + recentMealDate + "   " + item.getTaskMsgTypeStr());
        }

        if (!TextUtils.isEmpty(item.getLastTelephoneActionTimeStr())) {
            helper.setGone(R.id.tv_call_sms_time, true);
            helper.setText(R.id.tv_call_sms_time, "最近一次呼出：" + item.getLastTelephoneActionTimeStr());
        } else {
            helper.setGone(R.id.tv_call_sms_time, false);
        }

        // The create-order button is shown only when the permission flag that blocks banquet
        // orders is 0.
        helper.setGone(R.id.tv_create_order, DataCacheUtil.getInstance().getLoginUserBean().getModulePermission().getPermissUnableCreateBanquetOrder() == 0);

        // The advice line shows only with text. The format argument falls back to "" so nothing
        // null is formatted.
        helper.setGone(R.id.tv_leader_advice, !TextUtils.isEmpty(item.getLeadersOpinions()));
        helper.setText(R.id.tv_leader_advice, String.format(mContext.getResources().getString(R.string.caption_investigation_leader_advice),!TextUtils.isEmpty(item.getLeadersOpinions()) ? item.getLeadersOpinions() : ""));

        item.initPhone();
        item.initLikeStr();
        item.initTaboosStr();
        item.initServiceStr();

        // Each bind attaches a new label adapter, which overwrites the nested list's previous
        // contents.
        RecyclerView rv_customer_information_label = helper.getView(R.id.rv_customer_information_label);
        CustomerInformationLabelAdapter customerInformationLabelAdapter = new CustomerInformationLabelAdapter(item.getCustomerInformationLabelModelList());
        rv_customer_information_label.setAdapter(customerInformationLabelAdapter);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        BaseViewHolder baseViewHolder = super.createBaseViewHolder(view);
        TextView tv_tracked = baseViewHolder.getView(R.id.tv_tracked);
        // Styling and click registration apply only to layouts that contain the tracked badge.
        if (tv_tracked != null){
            ViewUtil.initBackground(tv_tracked, R.color.blue_46, new float[]{4, 4, 4, 4, 4, 4, 4, 4}, 0, 0);
            ViewUtil.initBackground(baseViewHolder.getView(R.id.tv_tips), R.color.color_E9F8FF, new float[]{20, 20, 20, 20, 20, 20, 20, 20}, 0, 0);
            baseViewHolder.addOnClickListener(R.id.tv_phone_track, R.id.tv_create_order);
        }
        return baseViewHolder;
    }
}
