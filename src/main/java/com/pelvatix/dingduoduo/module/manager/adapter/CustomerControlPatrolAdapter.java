/*
 * Binds one reservation row of the patrol list. A row shows the table and any linked tables, the
 * meal time and guest count, status badges, the booker's details, a completeness bar, the booker's
 * tags grouped by type, the latest SMS and call times, and the pre-meal investigation result.
 * Action buttons appear according to the order state and to flags and permissions read from
 * DataCacheUtil. createBaseViewHolder runs once per holder to style the badges and register child
 * clicks. convert runs on every bind and sets each view it touches in both directions, so recycled
 * rows do not keep old state. In this adapter, setGone(id, true) shows a view and false hides it.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.manage.CustomerControlPatrolListModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.mine.adapter.CustomerInformationLabelAdapter;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

public class CustomerControlPatrolAdapter extends BaseQuickAdapter<CustomerControlPatrolListModel.ResModel, BaseViewHolder> {

    public CustomerControlPatrolAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerControlPatrolListModel.ResModel resModel) {

        Resources res = helper.getView(R.id.tv_table_name).getResources();
        int tableNum = 0;
        helper.setText(R.id.tv_table_name, resModel.getTableName());
        // The linked-table line is hidden first, so a recycled row whose earlier item had links
        // does not keep showing them.
        helper.setGone(R.id.tv_connect_table, false);
        if (resModel.getLinkTableNames() != null) {
            tableNum = resModel.getLinkTableNames().size();
            // The line appears only with two or more linked tables. For example, ["A","B"] gives
            // "连台：2桌[A][B]", while a single linked table stays hidden.
            if (tableNum > 0 && tableNum > 1) {
                String text = "连台：" + tableNum + "桌";
                for (String linkTableName : resModel.getLinkTableNames()) {
                    text += "[" + linkTableName + "]";
                }
                helper.setText(R.id.tv_connect_table, text);
                helper.setGone(R.id.tv_connect_table, true);
            }
        }


        String mealTimeText = TimeUtil.getMealTimeText(String.valueOf(resModel.getMealTime()));
        helper.setText(R.id.tv_time_person, mealTimeText + "(" + resModel.getPeople() + "人)");

        // Three badges: checked when lastVisitStatus is above 0, patrolled when isPatrolRoom is 1,
        // and investigated when investigateType is not 0.
        helper.setGone(R.id.tv_checked, resModel.getLastVisitStatus() > 0);
        helper.setGone(R.id.tv_patroled, resModel.getIsPatrolRoom() == 1);


        helper.setGone(R.id.tv_investigated, resModel.getInvestigateType() != 0);


        // Only SEX_FEMALE gets the female icon. Every other gender value gets the male icon.
        helper.setImageResource(R.id.iv_customer_icon, resModel.getBookerGender() == Const.SexType.SEX_FEMALE ? R.drawable.ic_detail_customer_female : R.drawable.ic_detail_customer_male);
        helper.setText(R.id.tv_customer_name, resModel.getBookerName());
        helper.setText(R.id.tv_customer_moblie,  resModel.getBookerTel());

        if(TextUtils.isEmpty(resModel.getRfmTypeName())){
            helper.setGone(R.id.tv_customer_rfm, false);
        }else {
            helper.setGone(R.id.tv_customer_rfm, true);
            helper.setText(R.id.tv_customer_rfm, resModel.getRfmTypeName());
        }

        // The progress bar and the percent label both use the same dataIntegrity value, for
        // example 60 shows a bar at 60 and the text "60%".
        helper.setProgress(R.id.pb_finish_percent, resModel.getDataIntegrity());
        helper.setText(R.id.tv_finish_percent, resModel.getDataIntegrity() + "%");
        helper.setText(R.id.tv_classify_table_num, "[" + resModel.getBookerTypeName() + "]" + "  [摆台桌数]：" + resModel.getSetTableCount() + "桌");
        List<ResModelsRecord.OrderTagModel> orderTagModels = resModel.getOrderTagModels();
        String orderTagName = "[备注]：" + resModel.getRequirement();
        // The service-requirement part is added only when there is at least one order tag, and
        // each tag name is followed by a space.
        if(orderTagModels != null && orderTagModels.size() >0){
            orderTagName+= "  [服务要求]：";
            for(ResModelsRecord.OrderTagModel orderTagModel : orderTagModels){
                orderTagName+= orderTagModel.getName() + " ";
            }
        }
        helper.setText(R.id.tv_remark, orderTagName);
        helper.setText(R.id.tv_company, "[单位]："+resModel.getBookerCompany());

        List<CustomerMsgModel.BookerTagsModel> bookerTagModels=resModel.getBookerTagModels();

        StringBuilder likeBuilder=new StringBuilder();
        StringBuilder hateBuilder=new StringBuilder();
        StringBuilder requestBuilder=new StringBuilder();
        // Tag types 0, 1 and 2 fill the like, dislike and request lines. Tags of any other type
        // are dropped. A null list leaves all three lines with just their labels.
        if(bookerTagModels!=null){
            for(CustomerMsgModel.BookerTagsModel bookerTagsModel:bookerTagModels){
                if(bookerTagsModel.getTagType()==0){
                    likeBuilder.append(bookerTagsModel.getTagName()).append(" ");
                }else if(bookerTagsModel.getTagType()==1){
                    hateBuilder.append(bookerTagsModel.getTagName()).append(" ");
                }else if(bookerTagsModel.getTagType()==2){
                    requestBuilder.append(bookerTagsModel.getTagName()).append(" ");
                }
            }
        }

        helper.setText(R.id.tv_customer_hate, "[客户忌口]："+ hateBuilder.toString());
        helper.setText(R.id.tv_customer_like, "[客户喜好]："+ likeBuilder.toString());
        helper.setText(R.id.tv_customer_request, "[客户服务要求]："+ requestBuilder.toString());
        // The SMS time and call time lines are each visible only when their time text is not
        // empty.
        if (!TextUtils.isEmpty(resModel.getLastSmsCheckMealTime())) {
            helper.setGone(R.id.tv_sms_time, true);
            helper.setText(R.id.tv_sms_time, "最近一次短信："+resModel.getLastSmsCheckMealTime());
        } else {
            helper.setGone(R.id.tv_sms_time, false);
        }
        if (!TextUtils.isEmpty(resModel.getLastTelephoneCheckMealTime())) {
            helper.setGone(R.id.tv_call_time, true);
            helper.setText(R.id.tv_call_time, "最近一次呼出："+resModel.getLastTelephoneCheckMealTime());
        } else {
            helper.setGone(R.id.tv_call_time, false);
        }

        // Type 1 shows a pass and type 2 shows a fail followed by the investigation text. Any
        // other type hides the result, even though the investigated badge shows for every nonzero
        // type.
        switch (resModel.getInvestigateType()){
            case 1:
                helper.setGone(R.id.tv_investigation_result, true);
                helper.setText(R.id.tv_investigation_result, "餐前调查结果：合格");
                break;
            case 2:
                helper.setGone(R.id.tv_investigation_result, true);
                helper.setText(R.id.tv_investigation_result, "餐前调查结果：不合格；"+resModel.getInvestigation());
                break;
            default:
                helper.setGone(R.id.tv_investigation_result, false);
                break;
        }
        helper.setText(R.id.tv_user_name, resModel.getUserSeviceName() + "订");
        // The patrol button label reflects the same isPatrolRoom flag as the patrolled badge.
        helper.setText(R.id.tv_patrol, resModel.getIsPatrolRoom() == 1 ?res.getString(R.string.caption_patorled)  : res.getString(R.string.caption_patrol));
        // The phone-check button shows only for order status 1001 when lastVisitStatus is neither
        // 1 nor 4. For example, status 1001 with visit status 2 shows it. The SMS-check button
        // also needs the cached front flag getIsSendCheckOrderSms to equal 1.
        if (!(resModel.getLastVisitStatus() == 1 || resModel.getLastVisitStatus() == 4) && resModel.getOrderStatus() == 1001) {
            helper.setGone(R.id.tv_phone_check, true);
            helper.setGone(R.id.tv_sms_check, DataCacheUtil.getInstance().getFrontModel().getIsSendCheckOrderSms() == 1);
        } else {
            helper.setGone(R.id.tv_phone_check, false);
            helper.setGone(R.id.tv_sms_check, false);
        }

        PersonalMsgModel.ModulePermission modulePermission = DataCacheUtil.getInstance().getLoginUserBean().getModulePermission();
        // The investigation button appears if the logged-in user has either of the two
        // permissions.
        helper.setGone(R.id.tv_investigation, modulePermission.getPermitssAllowOrderInvestigation() == 1 ||
                modulePermission.getPermitssAllowEditAdviceOfLeaders() == 1);

        // The advice view is visible only with opinion text. The formatted text still gets "" in
        // place of a null opinion.
        helper.setGone(R.id.tv_leader_advice, !TextUtils.isEmpty(resModel.getLeadersOpinions()));

        helper.setText(R.id.tv_leader_advice, String.format(mContext.getResources().getString(R.string.caption_investigation_leader_advice),
                !TextUtils.isEmpty(resModel.getLeadersOpinions()) ? resModel.getLeadersOpinions() : ""));

        // These init calls run on every bind, and before the label list is read for the nested
        // adapter.
        resModel.initPhone();
        resModel.initBookerTag();
        resModel.initIsHaveAnniversary();

        RecyclerView rvCustomerInformationLabel = helper.getView(R.id.rv_customer_information_label);
        // A new label adapter replaces the nested list's adapter on every bind, so a recycled row
        // shows only the current item's labels.
        CustomerInformationLabelAdapter customerInformationLabelAdapter = new CustomerInformationLabelAdapter(resModel.getCustomerInformationLabelModelList());
        rvCustomerInformationLabel.setAdapter(customerInformationLabelAdapter);


    }

    /**
     * Runs once per created holder, so the badge backgrounds, the fixed button labels and the
     * click registration are not repeated on each bind. The null check limits this setup to
     * layouts that contain tv_patroled.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        BaseViewHolder baseViewHolder = super.createBaseViewHolder(view);
        View patrolView = baseViewHolder.getView(R.id.tv_patroled);
        if (patrolView != null) {
            Resources res = patrolView.getResources();
            // All three badges get the same corner array with 4 in each of its eight entries, and
            // differ only in color.
            ViewUtil.initBackground(view.findViewById(R.id.tv_patroled), R.color.color_CA7854, new float[]{4, 4, 4, 4, 4, 4, 4, 4}, 0, 0);
            ViewUtil.initBackground(view.findViewById(R.id.tv_checked), R.color.color_FFB460, new float[]{4, 4, 4, 4, 4, 4, 4, 4}, 0, 0);
             ViewUtil.initBackground(view.findViewById(R.id.tv_investigated), R.color.grayC7, new float[]{4, 4, 4, 4, 4, 4, 4, 4}, 0, 0);
            // tv_returned is always hidden in this list. The two check-button labels never change,
            // so they are set only here.
            baseViewHolder.setGone(R.id.tv_returned, false);
            baseViewHolder.setText(R.id.tv_phone_check, res.getString(R.string.caption_phone_check_meal));
            baseViewHolder.setText(R.id.tv_sms_check, res.getString(R.string.caption_sms_check_meal));
            // addOnClickListener sends taps on these four child views to the adapter's item-child
            // click listener, which tells them apart by view id.
            baseViewHolder.addOnClickListener(R.id.tv_patrol, R.id.tv_sms_check, R.id.tv_phone_check,R.id.tv_investigation);
        }
        return baseViewHolder;
    }

}
