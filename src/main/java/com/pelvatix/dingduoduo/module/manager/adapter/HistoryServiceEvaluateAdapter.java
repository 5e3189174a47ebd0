/*
 * Renders customer evaluation history cards through BaseQuickAdapter. convert fills in the booking
 * details, the prices and the three satisfaction comments, and shows five complaint sections only
 * when the record is a complaint. Each section is an included sub-layout holding a title and a
 * content TextView whose ids repeat across sections. The custom holder writes each section's fixed
 * title once when it is created, and convert only writes content, looking up the text view inside
 * the right section. Titles therefore persist across recycling, while content and complaint
 * visibility are rewritten on every bind.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.manage.CustomerEvaluationListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

public class HistoryServiceEvaluateAdapter extends BaseQuickAdapter<CustomerEvaluationListModel.CustomerComplaintModel, HistoryServiceEvaluateAdapter.HistoryServiceEvaluateViewHolder> {


    public HistoryServiceEvaluateAdapter(int resId) {
        super(resId);
    }

    @Override
    protected void convert(@NonNull HistoryServiceEvaluateViewHolder helper, CustomerEvaluationListModel.CustomerComplaintModel item) {
        // Strings are resolved through the resources of a view belonging to this row.
        Resources res = helper.getView(R.id.tv_evaluation_time).getResources();
        helper.setText(R.id.tv_evaluation_time, String.format(res.getString(R.string.caption_evaluation_time), item.getCommentDate()));
        helper.setText(R.id.tv_name, item.getBaseInfo().getBookerName());
        helper.setText(R.id.tv_phone, item.getBaseInfo().getBookerTel());
        helper.setText(R.id.tv_table, item.getBaseInfo().getMealLocation());
        // Units are appended directly. A count of 3 shows as "3桌", and each price is the
        // formatDoubleNoZero output followed by "元".
        helper.setText(R.id.tv_table_num, item.getBaseInfo().getSetTableCount() + "桌");
        helper.setText(R.id.tv_discount_before_price, res.getString(R.string.caption_discount_before_price) + TextFormatUtil.formatDoubleNoZero(item.getBaseInfo().getBeDiscountAmount()) + "元");
        helper.setText(R.id.tv_real_price, res.getString(R.string.caption_real_price) + TextFormatUtil.formatDoubleNoZero(item.getBaseInfo().getAmount()) + "元");
        // The sections share child ids, so the content view is found inside each section's
        // ViewGroup rather than across the whole row.
        helper.setText((ViewGroup) helper.getView(R.id.inc_service_satisfaction), R.id.tv_content, item.getServiceComment());
        helper.setText((ViewGroup) helper.getView(R.id.inc_dish_satisfaction), R.id.tv_content, item.getMenuItemComment());
        helper.setText((ViewGroup) helper.getView(R.id.inc_environment_satisfaction), R.id.tv_content, item.getEnvironmentComment());

        ViewGroup viewGroupComplaintContent = helper.getView(R.id.inc_complaint_content);
        ViewGroup viewGroupSeverityLevel = helper.getView(R.id.inc_severity_level);
        ViewGroup viewGroupProcessingResults = helper.getView(R.id.inc_processing_results);
        ViewGroup viewGroupHandler = helper.getView(R.id.inc_handler);
        ViewGroup viewGroupProcessingTime = helper.getView(R.id.inc_processing_time);

        // Only an isComplaint value of exactly 1 shows complaint details. Any other value hides
        // all five sections and leaves their old text in place, unseen.
        if (item.getIsComplaint() == 1) {
            viewGroupComplaintContent.setVisibility(View.VISIBLE);
            helper.setText(viewGroupComplaintContent, R.id.tv_content, item.getComplaints());

            viewGroupSeverityLevel.setVisibility(View.VISIBLE);
            helper.setText(viewGroupSeverityLevel, R.id.tv_content, item.getSeverityLevelStr());

            viewGroupProcessingResults.setVisibility(View.VISIBLE);
            helper.setText(viewGroupProcessingResults, R.id.tv_content, item.getProcessingResult());

            viewGroupHandler.setVisibility(View.VISIBLE);
            helper.setText(viewGroupHandler, R.id.tv_content, item.getProcessingUserName());

            viewGroupProcessingTime.setVisibility(View.VISIBLE);
            helper.setText(viewGroupProcessingTime, R.id.tv_content, item.getProcessingDate());
        } else {
            // GONE rather than INVISIBLE, so a recycled row that previously showed a complaint
            // gives up that space.
            viewGroupComplaintContent.setVisibility(View.GONE);
            viewGroupSeverityLevel.setVisibility(View.GONE);
            viewGroupProcessingResults.setVisibility(View.GONE);
            viewGroupHandler.setVisibility(View.GONE);
            viewGroupProcessingTime.setVisibility(View.GONE);
        }
        // The leader's opinion is written on every bind, whether or not the record is a complaint.
        helper.setText(R.id.tv_leader_advice, item.getLeadersOpinions());
    }

    /**
     * Its constructor runs once per inflated row view, so the section titles set there remain
     * while content changes on each bind.
     */
    public class HistoryServiceEvaluateViewHolder extends BaseViewHolder {

        public HistoryServiceEvaluateViewHolder(View view) {
            super(view);
            setText((ViewGroup) getView(R.id.inc_service_satisfaction), R.id.tv_title, R.string.caption_service_satisfaction_colon);
            setText((ViewGroup) getView(R.id.inc_dish_satisfaction), R.id.tv_title, R.string.caption_dish_satisfaction_colon);
            setText((ViewGroup) getView(R.id.inc_environment_satisfaction), R.id.tv_title, R.string.caption_environment_satisfaction_colon);
            setText((ViewGroup) getView(R.id.inc_complaint_content), R.id.tv_title, R.string.caption_complaint_content_colon);
            setText((ViewGroup) getView(R.id.inc_severity_level), R.id.tv_title, R.string.caption_severity_level_colon);
            setText((ViewGroup) getView(R.id.inc_processing_results), R.id.tv_title, R.string.caption_processing_results_colon);
            setText((ViewGroup) getView(R.id.inc_handler), R.id.tv_title, R.string.caption_handler_colon);
            setText((ViewGroup) getView(R.id.inc_processing_time), R.id.tv_title, R.string.caption_processing_time_colon);
        }

        /**
         * Resolves the string resource against the section's own resources, then hands off to the
         * String overload.
         */
        public void setText(ViewGroup viewGroup, int viewId, int resId) {
            setText(viewGroup, viewId, viewGroup.getResources().getString(resId));
        }

        /**
         * Searches only within the given section, which lets the same child id exist in several
         * sections of one row.
         */
        public void setText(ViewGroup viewGroup, int viewId, String text) {
            TextView textView = viewGroup.findViewById(viewId);
            textView.setText(text);
        }


    }
}
