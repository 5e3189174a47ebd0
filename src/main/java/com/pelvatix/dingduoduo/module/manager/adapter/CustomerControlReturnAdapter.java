/*
 * Binds a customer return-visit row for a recycling list. createBaseViewHolder runs once per
 * created holder and sets the fixed captions, styling and child click targets. convert runs on
 * every bind and fills the row from one ResModel. Because holders are reused, convert resets or
 * sets every view whose visibility depends on the item. A bind also hands the item's label list to
 * a new nested label adapter.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.manage.CustomerControlReturnListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.mine.adapter.CustomerInformationLabelAdapter;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

public class CustomerControlReturnAdapter extends BaseQuickAdapter<CustomerControlReturnListModel.ResModel, BaseViewHolder> {
    public CustomerControlReturnAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerControlReturnListModel.ResModel item) {
        // Resources are taken from a bound view, so the adapter needs no context of its own.
        Resources resources = helper.getView(R.id.tv_table_name).getResources();
        // Reset the table views first: a recycled row would otherwise keep the previous item's
        // table name and linked-table line when this item has none.
        helper.setText(R.id.tv_table_name, "");
        helper.setGone(R.id.tv_connect_table, false);
        if (item.getLinkTableName() != null) {
            int tblNum = item.getLinkTableName().size();
            if (tblNum > 0) {
                helper.setText(R.id.tv_table_name, item.getLinkTableName().get(0));
                // With names A and B, tblNum is 2 and the caption becomes the prefix plus
                // "2桌[A][B]". The first table is listed again even though the main table view
                // already shows it.
                if (tblNum > 1) {
                    String connectTable = "连台：" + tblNum + "桌";
                    for (String tableName : item.getLinkTableName()) {
                        connectTable = connectTable + "[" + tableName + "]";
                    }
                    helper.setText(R.id.tv_connect_table, connectTable);
                    helper.setGone(R.id.tv_connect_table, true);
                }
            }
        }

        helper.setText(R.id.tv_time_person, TimeUtil.getMealTimeText(String.valueOf(item.getMealTime())) + "(" + item.getBookPeople() + "人)");
        // In this BaseQuickAdapter, setGone(id, true) makes the view VISIBLE and false makes it
        // GONE. The returned badge shows only when getIsEvaluate() is exactly 1.
        helper.setGone(R.id.tv_returned, item.getIsEvaluate() == 1);
        helper.setImageResource(R.id.iv_customer_icon, item.getBookerGender() == Const.SexType.SEX_FEMALE ? R.drawable.ic_detail_customer_female : R.drawable.ic_detail_customer_male);
        helper.setText(R.id.tv_customer_name, item.getBookerName());
        helper.setText(R.id.tv_customer_moblie, item.getBookerTel());


        if (TextUtils.isEmpty(item.getRfmTypeName())) {
            helper.setGone(R.id.tv_customer_rfm, false);
        } else {
            helper.setGone(R.id.tv_customer_rfm, true);
            helper.setText(R.id.tv_customer_rfm, item.getRfmTypeName());
        }

        // The same integrity number drives the progress bar and its label, so 80 gives a bar at 80
        // and the text "80%".
        helper.setProgress(R.id.pb_finish_percent, item.getDataIntegrity());
        helper.setText(R.id.tv_finish_percent, item.getDataIntegrity() + "%");

        // An empty booker type name falls back to the string resource for customers with no VIP
        // classification.
        helper.setText(R.id.tv_classify_table_num, "[" + (TextUtils.isEmpty(item.getBookerTypeName()) ? resources.getString(R.string.caption_customer_no_vip_classify) : item.getBookerTypeName()) + "]  " + "[宴会类型]：" + item.getBanquetTypeStr() + "  " + "[摆台桌数]：" + item.getSetTableCount() + "桌");
        helper.setText(R.id.tv_remark, "[备注]：" + item.getRequirement());
        helper.setText(R.id.tv_company, "[单位]：" + item.getBookerCompany());

        // Each of the three joins puts a comma before every element except the first, so ["A","B"]
        // becomes "A,B". A null list leaves only the caption prefix.
        String customerLike = "";
        if (item.getLike() != null) {
            for (int i=0;i<item.getLike().size();i++){
                if (i != 0) {
                    customerLike += ",";
                }
                customerLike += item.getLike().get(i);
            }
        }
        helper.setText(R.id.tv_customer_like, "[客户喜好]：" + customerLike);

        String customerHate = "";
        if (item.getTaboos() != null){
            for (int i=0;i<item.getTaboos().size();i++){
                if (i != 0){
                    customerHate += ",";
                }
                customerHate += item.getTaboos().get(i);
            }
        }
        helper.setText(R.id.tv_customer_hate, "[客户忌口]：" + customerHate);

        String customerRequest = "";
        if (item.getServiceRequirements() != null){
            for (int i=0;i<item.getServiceRequirements().size();i++){
                if (i != 0){
                    customerRequest += ",";
                }
                customerRequest += item.getServiceRequirements().get(i);
            }
        }
        helper.setText(R.id.tv_customer_request, "[客户服务要求]：" + customerRequest);
        // Both last-contact lines are removed from layout when their time string is empty, so the
        // row does not keep a blank gap.
        if (!TextUtils.isEmpty(item.getLastSmsActionTimeStr())) {
            helper.setGone(R.id.tv_sms_time, true);
            helper.setText(R.id.tv_sms_time, "最近一次短信：" + item.getLastSmsActionTimeStr());
        } else {
            helper.setGone(R.id.tv_sms_time, false);
        }

        if (!TextUtils.isEmpty(item.getLastTelephoneActionTimeStr())) {
            helper.setGone(R.id.tv_call_time, true);
            helper.setText(R.id.tv_call_time, "最近一次呼出：" + item.getLastTelephoneActionTimeStr());
        } else {
            helper.setGone(R.id.tv_call_time, false);
        }

        helper.setText(R.id.tv_user_name, item.getUserSeviceName() + "订");

        // The phone and record buttons are always shown. The SMS button depends on the cached
        // front-end setting being 1.
        helper.setGone(R.id.tv_phone_check, true);
        helper.setGone(R.id.tv_sms_check, DataCacheUtil.getInstance().getFrontModel().getIsOpenAfterMealVisitSms() == 1);
        helper.setGone(R.id.tv_patrol, true);


        // The leader advice line shows only when there is advice. The format argument becomes ""
        // in the empty case, so the hidden view never receives a null.
        helper.setGone(R.id.tv_leader_advice, !TextUtils.isEmpty(item.getLeadersOpinions()));
        helper.setText(R.id.tv_leader_advice, String.format(mContext.getResources().getString(R.string.caption_investigation_leader_advice),!TextUtils.isEmpty(item.getLeadersOpinions()) ? item.getLeadersOpinions() : ""));

        // These model initialisers run on every bind, after the views have been filled.
        item.initPhone();
        item.initLikeStr();
        item.initTaboosStr();
        item.initServiceStr();

        // A new label adapter is attached on each bind, which replaces whatever the recycled
        // nested list showed before.
        RecyclerView rv_customer_information_label = helper.getView(R.id.rv_customer_information_label);
        CustomerInformationLabelAdapter customerInformationLabelAdapter = new CustomerInformationLabelAdapter(item.getCustomerInformationLabelModelList());
        rv_customer_information_label.setAdapter(customerInformationLabelAdapter);
    }

    /**
     * Runs once per holder, not per bind. The tv_patroled check limits this setup to layouts that
     * contain that view.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        BaseViewHolder baseViewHolder = super.createBaseViewHolder(view);
        if (baseViewHolder.getView(R.id.tv_patroled) != null) {
            Resources resources = baseViewHolder.getView(R.id.tv_patroled).getResources();
            baseViewHolder.setGone(R.id.tv_patroled, false);
            baseViewHolder.setGone(R.id.tv_checked, false);
            // All eight corner radius values are 4, so every corner of the returned badge is
            // rounded equally.
            ViewUtil.initBackground(baseViewHolder.getView(R.id.tv_returned), R.color.green_75, new float[]{4, 4, 4, 4, 4, 4, 4, 4}, 0, 0);

            baseViewHolder.setText(R.id.tv_phone_check, resources.getString(R.string.caption_phone_return));
            baseViewHolder.setText(R.id.tv_sms_check, resources.getString(R.string.caption_sms_return));
            baseViewHolder.setText(R.id.tv_patrol, resources.getString(R.string.caption_customer_return_record));

            // The record button gets a fixed pixel width from a dimension resource.
            ViewGroup.LayoutParams layoutParams = baseViewHolder.getView(R.id.tv_patrol).getLayoutParams();
            layoutParams.width = resources.getDimensionPixelSize(R.dimen.common_item_width_90);
            baseViewHolder.getView(R.id.tv_patrol).setLayoutParams(layoutParams);

            baseViewHolder.setBackgroundRes(R.id.tv_patrol, R.drawable.shape_bg_round_accent_stroke_25);
            baseViewHolder.setTextColor(R.id.tv_patrol, resources.getColor(R.color.theme_text_accent));

            // Taps on these three children go to the adapter's item-child click listener rather
            // than the row click.
            baseViewHolder.addOnClickListener(R.id.tv_patrol, R.id.tv_sms_check, R.id.tv_phone_check);
        }

        return baseViewHolder;
    }
}
