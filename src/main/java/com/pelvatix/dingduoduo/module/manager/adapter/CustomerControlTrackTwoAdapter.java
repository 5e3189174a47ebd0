/*
 * Binds each customer-tracking record to a card row in a BaseQuickAdapter list. convert fills the
 * row on every bind. It first resets the table fields, because holders are recycled. It then
 * writes the table, meal, booker, RFM, profile-completeness, preference, reminder and
 * leader-advice texts, and installs a fresh label adapter for the nested list.
 * createBaseViewHolder runs once per created holder: it gives the tracked tag and the tip view
 * rounded backgrounds and registers the phone-track and create-order buttons as child clicks for
 * the host's listener.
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
import com.pelvatix.data.model.manage.CustomerControlTrackTwoListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.mine.adapter.CustomerInformationLabelAdapter;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

public class CustomerControlTrackTwoAdapter extends BaseQuickAdapter<CustomerControlTrackTwoListModel.ResModel, BaseViewHolder> {

    public CustomerControlTrackTwoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CustomerControlTrackTwoListModel.ResModel item) {
        Resources resources = holder.getView(R.id.tv_table_name).getResources();
        // Clear the table name and hide the linked-table line before filling them; otherwise a
        // recycled holder keeps the previous record's values when this record has no tables or
        // only one.
        holder.setText(R.id.tv_table_name, "");
        holder.setGone(R.id.tv_connect_table, false);
        if (item.getLinkTableName() != null) {
            int size = item.getLinkTableName().size();
            if (size > 0) {
                // The first table is the main name. With more than one table, the line lists the
                // count and every table, the first included, e.g. ["A1","A2"] gives "A1" and
                // "连台：2桌[A1][A2]".
                holder.setText(R.id.tv_table_name, item.getLinkTableName().get(0));
                if (size > 1) {
                    String s = "连台：" + size + "桌";
                    for (String tableName : item.getLinkTableName()) {
                        s += "[" + tableName + "]";
                    }
                    holder.setText(R.id.tv_connect_table, s);
                    holder.setGone(R.id.tv_connect_table, true);
                }
            }
        }

        holder.setText(R.id.tv_time_person, TimeUtil.getMealTimeText(String.valueOf(item.getMealTime())) + "(" + item.getBookPeople() + "人)");
        // setVisible switches between VISIBLE and INVISIBLE, so the tracked tag keeps its space
        // whenever getIsTrack is anything but 1.
        holder.setVisible(R.id.tv_tracked, item.getIsTrack() == 1);
        holder.setImageResource(R.id.iv_customer_icon, item.getBookerGender() == Const.SexType.SEX_FEMALE ? R.drawable.ic_detail_customer_female : R.drawable.ic_detail_customer_male);
        holder.setText(R.id.tv_customer_name, item.getBookerName());
        holder.setText(R.id.tv_customer_moblie, item.getBookerTel());
        // The RFM tag is hidden (GONE) for a null or empty name and reshown otherwise, so a
        // recycled row's state is overwritten in both directions.
        if (TextUtils.isEmpty(item.getRfmTypeName())) {
            holder.setGone(R.id.tv_customer_rfm, false);
        } else {
            holder.setGone(R.id.tv_customer_rfm, true);
            holder.setText(R.id.tv_customer_rfm, item.getRfmTypeName());
        }

        // The same integrity value feeds both the progress bar and its label, e.g. 75 sets the
        // bar's progress to 75 and shows "75%".
        holder.setProgress(R.id.pb_finish_percent, item.getDataIntegrity());
        holder.setText(R.id.tv_finish_percent, item.getDataIntegrity() + "%");
        // An empty booker type name falls back to the no-VIP caption string; the banquet type and
        // set-table count are appended as they are.
        holder.setText(R.id.tv_classify_table_num, "[" + (TextUtils.isEmpty(item.getBookerTypeName()) ? resources.getString(R.string.caption_customer_no_vip_classify) : item.getBookerTypeName()) + "]  [宴会类型]：" + item.getBanquetTypeStr() + "  [摆台桌数]：" + item.getSetTableCount() + "桌");

        holder.setText(R.id.tv_remark, "[备注]：" + item.getRequirement());

        holder.setText(R.id.tv_company, "[单位]：" + item.getBookerCompany());

        // Likes, taboos and service requirements are each joined with bare commas, e.g. ["a","b"]
        // becomes "a,b"; a null list leaves only the label.
        String likeStr = "";
        if (item.getLike() != null) {
            for (int i = 0; i < item.getLike().size(); i++) {
                if (i!=0) {
                    likeStr += ",";
                }
                likeStr += item.getLike().get(i);
            }
        }
        holder.setText(R.id.tv_customer_like, "[客户喜好]：" + likeStr);

        String hateStr = "";
        if (item.getTaboos() != null) {
            for (int i = 0; i < item.getTaboos().size(); i++) {
                if (i!=0) {
                    hateStr += ",";
                }
                hateStr += item.getTaboos().get(i);
            }
        }
        holder.setText(R.id.tv_customer_hate, "[客户忌口]：" + hateStr);

        String requestStr = "";
        if (item.getServiceRequirements() != null) {
            for (int i = 0; i < item.getServiceRequirements().size(); i++) {
                if (i!=0) {
                    requestStr += ",";
                }
                requestStr += item.getServiceRequirements().get(i);
            }
        }
        holder.setText(R.id.tv_customer_request, "[客户服务要求]：" + requestStr);

        // The next meal date is turned into text and reformatted from yyyyMMdd to yyyy-MM-dd, then
        // followed directly by the banquet type and the remind-day count.
        holder.setText(R.id.tv_tips, "商机：" + TimeUtil.getDateTextByFormatTransform(String.valueOf(item.getNextMealDate()),"yyyyMMdd","yyyy-MM-dd") + item.getBanquetTypeStr() + "提前" + item.getRemindDay() + "日提醒");
        // The last-call line appears only when a call time string exists, and is hidden again on
        // rebinding otherwise.
        if(!TextUtils.isEmpty(item.getLastTelephoneActionTimeStr())){
            holder.setGone(R.id.tv_call_sms_time,true);
            holder.setText(R.id.tv_call_sms_time,"最近一次呼出："+item.getLastTelephoneActionTimeStr());
        }else{
            holder.setGone(R.id.tv_call_sms_time,false);
        }



        holder.setText(R.id.tv_user_name, item.getUserSeviceName() + "订");

        // The create-order button shows only while the logged-in user's create-banquet flag is 0;
        // the user bean is read from the shared cache on every bind.
        holder.setGone(R.id.tv_create_order, DataCacheUtil.getInstance().getLoginUserBean().getModulePermission().getPermissUnableCreateBanquetOrder() == 0);
        // Leader advice is shown only when non-empty; otherwise the format string still receives
        // an empty argument.
        holder.setGone(R.id.tv_leader_advice, !TextUtils.isEmpty(item.getLeadersOpinions()));
        holder.setText(R.id.tv_leader_advice, String.format(mContext.getResources().getString(R.string.caption_investigation_leader_advice), !TextUtils.isEmpty(item.getLeadersOpinions()) ? item.getLeadersOpinions() : ""));

        item.initPhone();
        item.initLikeStr();
        item.initTaboosStr();
        item.initServiceStr();
        // Each bind installs a new label adapter on the nested list, replacing whatever the
        // recycled holder carried.
        RecyclerView rvCustomerInformationLabel = holder.getView(R.id.rv_customer_information_label);
        rvCustomerInformationLabel.setAdapter(new CustomerInformationLabelAdapter(item.getCustomerInformationLabelModelList()));
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        BaseViewHolder baseViewHolder = super.createBaseViewHolder(view);
        TextView tvTracked = baseViewHolder.getView(R.id.tv_tracked);
        // Only views that contain tv_tracked are styled and wired; any other view passes through
        // unchanged.
        if (tvTracked != null) {
            // Backgrounds are built once per holder here instead of on every bind.
            ViewUtil.initBackground(tvTracked, R.color.blue_46, new float[]{4, 4, 4, 4, 4, 4, 4, 4}, 0, 0);
            ViewUtil.initBackground(baseViewHolder.getView(R.id.tv_tips), R.color.color_E9F8FF, new float[]{20, 20, 20, 20, 20, 20, 20, 20}, 0, 0);
            // Taps on these two views go to the adapter's item-child click listener rather than
            // the row click.
            baseViewHolder.addOnClickListener(R.id.tv_phone_track, R.id.tv_create_order);

        }
        return baseViewHolder;
    }
}
