/*
 * Fills one row of the daily staff report for each user: order and table counts, then four
 * done/total ratios for patrol, meal check, return visit and tracking. Every ratio is colored by
 * the same rule, checked in order: a total of 0 uses the remind color, done equal to total uses
 * green, and anything else uses red.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.manage.ManageCustomerDayReportModel;
import com.pelvatix.dingduoduo.R;

public class CustomerManageAdapter extends BaseQuickAdapter<ManageCustomerDayReportModel.ResModel, BaseViewHolder> {
    public CustomerManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ManageCustomerDayReportModel.ResModel item) {
        holder.setText(R.id.tv_name, item.getShopUserName());
        holder.setText(R.id.tv_arrive_num, String.valueOf(item.getBookOrderCount()));
        holder.setText(R.id.tv_table_num, String.valueOf(item.getBookTableCount()));
        holder.setText(R.id.tv_patrol_num, item.getAlreadyPatrolRoomCount() + "/" + item.getPatrolRoomCount());
        // Resources come from the row's own view and resolve the three color ids used below.
        Resources resources = holder.getView(R.id.tv_patrol_num).getResources();
        // The total of 0 is tested first, so 0/0 gets the remind color rather than green; e.g. 5/5
        // is green and 3/5 is red.
        if (item.getNuclearMealOrderCount()==0) {
            holder.setTextColor(R.id.tv_check_num,resources.getColor(R.color.theme_text_remind));
        }else if (item.getAlreadyNuclearMealOrderCount() == item.getNuclearMealOrderCount()) {
            holder.setTextColor(R.id.tv_check_num,resources.getColor(R.color.theme_text_green));
        } else {
            holder.setTextColor(R.id.tv_check_num,resources.getColor(R.color.theme_text_red));
        }
        // Text and color are both set on every bind, so a recycled row never keeps another user's
        // color.
        holder.setText(R.id.tv_check_num, item.getAlreadyNuclearMealOrderCount() + "/" + item.getNuclearMealOrderCount());
        // The patrol text was already set above; only its color is chosen here.
        if (item.getPatrolRoomCount()==0) {
            holder.setTextColor(R.id.tv_patrol_num,resources.getColor(R.color.theme_text_remind));
        }else if (item.getAlreadyPatrolRoomCount() == item.getPatrolRoomCount()) {
            holder.setTextColor(R.id.tv_patrol_num,resources.getColor(R.color.theme_text_green));
        } else {
            holder.setTextColor(R.id.tv_patrol_num,resources.getColor(R.color.theme_text_red));
        }
        // The return-visit and tracking columns follow the same pattern: text first, then color by
        // the same three-way rule.
        holder.setText(R.id.tv_return_num, item.getAlreadyReturnVisitCount() + "/" + item.getReturnVisitCount());
        if (item.getReturnVisitCount()==0) {
            holder.setTextColor(R.id.tv_return_num,resources.getColor(R.color.theme_text_remind));
        }else if (item.getAlreadyReturnVisitCount() == item.getReturnVisitCount()) {
            holder.setTextColor(R.id.tv_return_num,resources.getColor(R.color.theme_text_green));
        } else {
            holder.setTextColor(R.id.tv_return_num,resources.getColor(R.color.theme_text_red));
        }
        holder.setText(R.id.tv_track_num, item.getAlreadyTrackCount() + "/" + item.getTrackCount());
        if (item.getTrackCount()==0) {
            holder.setTextColor(R.id.tv_track_num,resources.getColor(R.color.theme_text_remind));
        }else if (item.getAlreadyTrackCount() == item.getTrackCount()) {
            holder.setTextColor(R.id.tv_track_num,resources.getColor(R.color.theme_text_green));
        } else {
            holder.setTextColor(R.id.tv_track_num,resources.getColor(R.color.theme_text_red));
        }

    }
}
