/*
 * Binds a customer follow-up row for a recycling list. createBaseViewHolder styles the tracked
 * badge and tips box once and registers two clickable children. convert, run on every bind, fills
 * the row from one ResModel. The comma-separated table-and-seat text feeds both the table name
 * view and a highlighted banquet-seat line. Permission and tracking flags decide which controls
 * are shown.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.manage.CustomerControlTrackOneListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.mine.adapter.CustomerInformationLabelAdapter;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

public class CustomerControlTrackOneAdapter extends BaseQuickAdapter<CustomerControlTrackOneListModel.ResModel, BaseViewHolder> {
    public CustomerControlTrackOneAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerControlTrackOneListModel.ResModel item) {
        // The first comma-separated entry becomes the table name. A null value is replaced with ""
        // so the span code below can use its length.
        String feastTableAndPlaceItems = item.getFeastTableAndPlaceItem();
        if (feastTableAndPlaceItems != null){
            String[] feastTableAndPlaceItemArr = feastTableAndPlaceItems.split(",");
            // "".split(",") returns one empty element, so an empty string leaves the view visible
            // with empty text. Only a string made of commas alone takes the else branch.
            if (feastTableAndPlaceItemArr.length > 0){
                helper.setGone(R.id.tv_table_name, true);
                helper.setText(R.id.tv_table_name, feastTableAndPlaceItemArr[0]);
            }else {
                helper.setGone(R.id.tv_table_name,false);
            }
        }else {
            feastTableAndPlaceItems = "";
            helper.setGone(R.id.tv_table_name,false);
        }

        helper.setImageResource(R.id.iv_customer_icon, item.getBookerGender() == Const.SexType.SEX_FEMALE ? R.drawable.ic_detail_customer_female : R.drawable.ic_detail_customer_male);
        helper.setText(R.id.tv_customer_name, item.getBookerName());
        helper.setText(R.id.tv_customer_phone, item.getBookerTel());

        if (TextUtils.isEmpty(item.getRfmTypeName())) {
            helper.setGone(R.id.tv_customer_rfm, false);
        } else {
            helper.setGone(R.id.tv_customer_rfm, true);
            helper.setText(R.id.tv_customer_rfm, item.getRfmTypeName());
        }

        helper.setProgress(R.id.pb_finish_percent, item.getDataIntegrity());
        helper.setText(R.id.tv_finish_percent, item.getDataIntegrity() + "%");

        helper.setText(R.id.tv_meal_date, TimeUtil.getDateTextByFormatTransform(String.valueOf(item.getBanquetTime()), "yyyyMMdd", "M月d日"));
        helper.setText(R.id.tv_meal_type, TimeUtil.getMealTimeTypeOld(item.getEatType()));
        // setVisible hides the badge as INVISIBLE, so it keeps its space and the row layout does
        // not shift.
        helper.setVisible(R.id.tv_tracked, item.getIsTrack() == 1);
        SpannableString spannableString = null;

        // The caption prefix is seven characters long, so the colour and bold spans start at
        // offset 7. For "A1,B2" they cover offsets 7 to 12, and a null value gives an empty span
        // at 7.
        spannableString = new SpannableString("[宴会餐位]：" + feastTableAndPlaceItems);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#75C843")), 7, 7 + feastTableAndPlaceItems.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 7, 7 + feastTableAndPlaceItems.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_banquet_table, spannableString);

        helper.setText(R.id.tv_banquet_type, "[宴会类型]:" + item.getBanquetTypeStr());
        helper.setText(R.id.tv_customer_company, "[单位]:" + item.getBookerCompany());

        String waterLabelArrived = "";
        // "Arrived" takes precedence over "done". When neither flag is 1, no suffix is added.
        if (item.getWaterLabelIsArrived() == 1) {
            waterLabelArrived = "(已到)";
        } else if (item.getWaterLabelIsDo() == 1) {
            waterLabelArrived = "(已做)";
        }

        helper.setText(R.id.tv_banquet_watery,"[宴会水牌]:" + item.getWaterLabel() + waterLabelArrived );
        helper.setText(R.id.tv_banquet_remark,"[备注]:" +  item.getRequirement() );

        // The tips line combines the next banquet date, reformatted from yyyyMMdd, with the
        // banquet type and the reminder lead in days.
        helper.setText(R.id.tv_tips,"商机："+TimeUtil.getDateTextByFormatTransform(String.valueOf(item.getNextBanquetTime()),"yyyyMMdd","yyyy-MM-dd")+item.getBanquetTypeStr()+"提前"+item.getRemindDay()+"日提醒");


        if (!TextUtils.isEmpty(item.getLastTelephoneActionTimeStr())) {
            helper.setGone(R.id.tv_call_sms_time, true);
            helper.setText(R.id.tv_call_sms_time, "最近一次呼出：" + item.getLastTelephoneActionTimeStr());
        } else {
            helper.setGone(R.id.tv_call_sms_time, false);
        }

        helper.setText(R.id.tv_user_name, item.getUserSeviceName() + "订");

        // The create-business button is shown only when the cached user permission flag for
        // blocking banquet orders is 0.
        helper.setGone(R.id.tv_create_business, DataCacheUtil.getInstance().getLoginUserBean().getModulePermission().getPermissUnableCreateBanquetOrder() == 0);


        // Advice text is shown only when present. The format argument falls back to "" so a null
        // is never formatted in.
        helper.setGone(R.id.tv_leader_advice, !TextUtils.isEmpty(item.getLeadersOpinions()));
        helper.setText(R.id.tv_leader_advice, String.format(mContext.getResources().getString(R.string.caption_investigation_leader_advice),!TextUtils.isEmpty(item.getLeadersOpinions()) ? item.getLeadersOpinions() : ""));

        item.initPhone();
        item.initLikeStr();
        item.initTaboosStr();
        item.initServiceStr();

        // A fresh label adapter per bind replaces the nested list's previous contents on a
        // recycled row.
        RecyclerView rv_customer_information_label = helper.getView(R.id.rv_customer_information_label);
        CustomerInformationLabelAdapter customerInformationLabelAdapter = new CustomerInformationLabelAdapter(item.getCustomerInformationLabelModelList());
        rv_customer_information_label.setAdapter(customerInformationLabelAdapter);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        BaseViewHolder baseViewHolder = super.createBaseViewHolder(view);
        // The tracked-badge lookup doubles as a layout check. Only layouts that contain it get the
        // styling and click registration.
        TextView tv_tracked = baseViewHolder.getView(R.id.tv_tracked);

        if (tv_tracked != null){
            // Equal radii on all eight corner values round the badge with 4 and the tips box with
            // 20.
            ViewUtil.initBackground(tv_tracked, R.color.blue_46, new float[]{4, 4, 4, 4, 4, 4, 4, 4}, 0, 0);
            ViewUtil.initBackground(baseViewHolder.getView(R.id.tv_tips), R.color.color_E9F8FF, new float[]{20, 20, 20, 20, 20, 20, 20, 20}, 0, 0);
            baseViewHolder.addOnClickListener(R.id.tv_phone_track, R.id.tv_create_business);
        }
        return baseViewHolder;
    }
}
