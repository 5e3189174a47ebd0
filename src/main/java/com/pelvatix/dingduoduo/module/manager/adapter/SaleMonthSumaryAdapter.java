/*
 * Shows one row per month of sales figures in a RecyclerView, pairing each target with what was
 * actually achieved. The caller passes a list of summary models to setSummaryModelList, which
 * swaps the held list and redraws all rows. onCreateViewHolder inflates a row, and the holder's
 * constructor binds its views. onBindViewHolder then fills that row for one position: the sales
 * amount with percentages and a progress bar, then seven target-versus-actual pairs, each with an
 * up, down or blank arrow. Tapping the month area opens PersonSaleActivity for that row's person
 * and month.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.manage.SaleMonthSummaryModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.manager.activity.PersonSaleActivity;

import java.util.ArrayList;
import java.util.List;

public class SaleMonthSumaryAdapter extends RecyclerView.Adapter<SaleMonthSumaryAdapter.SaleMonthSumaryViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. setSummaryModelList swaps
     * in the caller's list object without copying it, so the list passed there must not be null.
     */
    private List<SaleMonthSummaryModel.SummaryModel> mSummaryModelList = new ArrayList<>();
    @NonNull
    @Override
    public SaleMonthSumaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout's own size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_month_sumary, parent, false);
        return new SaleMonthSumaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SaleMonthSumaryViewHolder holder, int position) {
        // position always lies inside the current list, since getItemCount reports this list's
        // size.
        SaleMonthSummaryModel.SummaryModel model = mSummaryModelList.get(position);
        // The lambda captures this position's model, and each bind replaces the listener, so a
        // recycled row opens the figures it currently shows. The Intent carries the model's
        // user_id, month and year under those keys.
        holder.clMonth.setOnClickListener(v -> {
            Intent intent = new Intent(holder.clMonth.getContext(), PersonSaleActivity.class);
            intent.putExtra("user_id", model.getUserServiceID());
            intent.putExtra("month", model.getStatMonth());
            intent.putExtra("year", model.getStatYear());
            holder.clMonth.getContext().startActivity(intent);
        });
        // %s formats whatever getStatMonth returns, followed by the month character.
        holder.tvMonth.setText(String.format("%s月", model.getStatMonth()));
        // Amounts are floored and then cast, so 1234.9 shows as 1234. A value above
        // Integer.MAX_VALUE would be clamped to it by the narrowing cast.
        holder.tvTarget.setText(String.valueOf((int) Math.floor(model.getTargetOrderAmount())));
        holder.tvTargetPercent.setText("占门店目标" + (int) Math.floor(model.getTargetOrderAmountRate()) + "%");
        holder.tvFinish.setText(String.valueOf((int) Math.floor(model.getOrderAmount())));
        // The prefix 已完成 is three characters, so the span from index 3 to the end colours only the
        // number and the percent sign. For example, a rate of 87.6 gives 已完成87%, and only 87%
        // takes the accent colour.
        SpannableString ss = new SpannableString("已完成" + (int) Math.floor(model.getOrderAmountRate()) + "%");
        ss.setSpan(new ForegroundColorSpan(holder.tvFinish.getContext().getResources().getColor(R.color.theme_text_accent)), 3, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvFinishPercent.setText(ss);
        // The cast truncates toward zero, so 87.6 gives progress 87, matching the floored percent
        // text whenever the rate is non-negative.
        holder.pbSale.setProgress((int) model.getOrderAmountRate());
        // Floored to whole yuan before both display and comparison, so the arrow matches the
        // numbers shown. For example, a target of 99.9 and an actual of 99.2 both become 99 and
        // get the blank drawable.
        long targetOrderAverage = (long) Math.floor(model.getTargetPerOrderConsume());
        long finishOrderAverage = (long) Math.floor(model.getPerOrderConsume());
        holder.tvOrderAverageTarget.setText(targetOrderAverage + "元");
        holder.tvOrderAverageFinish.setText(finishOrderAverage + "元");
        // Down when the actual falls short of the target, up when it exceeds it, and a blank shape
        // when they are equal. Every branch sets an image, so a recycled row never keeps the
        // previous month's arrow.
        if (targetOrderAverage > finishOrderAverage) {
            holder.ivOrderAverageArrow.setImageResource(R.mipmap.icon_arrow_down);
        } else if (targetOrderAverage < finishOrderAverage) {
            holder.ivOrderAverageArrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            holder.ivOrderAverageArrow.setImageResource(R.drawable.shape_rb_bg_null);
        }
        // Counts are plain ints, so the comparison is exact with no rounding step.
        int targetOrder = model.getTargetOrderCount();
        int finishOrder = model.getOrderCount();
        holder.tvOrderTarget.setText(targetOrder + "单");
        holder.tvOrderFinish.setText(finishOrder + "单");
        if (targetOrder > finishOrder) {
            holder.ivOrderArrow.setImageResource(R.mipmap.icon_arrow_down);
        } else if (targetOrder < finishOrder) {
            holder.ivOrderArrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            holder.ivOrderArrow.setImageResource(R.drawable.shape_rb_bg_null);
        }
        // Unlike the order and table averages, per-person spend is rounded to nearest, so 45.5
        // shows as 46 where floor would give 45. The arrow compares these rounded values.
        long targetPersonAverage = Math.round(model.getTargetPerPersonConsume());
        long finishPersonAverage = Math.round(model.getPerPersonConsume());
        holder.tvPersonAverageTarget.setText(targetPersonAverage + "元");
        holder.tvPersonAverageFinish.setText(finishPersonAverage + "元");
        if (targetPersonAverage > finishPersonAverage) {
            holder.ivPersonAverageArrow.setImageResource(R.mipmap.icon_arrow_down);
        } else if (targetPersonAverage < finishPersonAverage) {
            holder.ivPersonAverageArrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            holder.ivPersonAverageArrow.setImageResource(R.drawable.shape_rb_bg_null);
        }
        // People counts use the same three-way arrow rule, compared exactly as ints.
        int targetPersonCount = model.getTargetPeopleCount();
        int finishPersonCount = model.getPeopleCount();
        holder.tvPersonTarget.setText(targetPersonCount + "人");
        holder.tvPersonFinish.setText(finishPersonCount + "人");
        if (targetPersonCount > finishPersonCount) {
            holder.ivPersonArrow.setImageResource(R.mipmap.icon_arrow_down);
        } else if (targetPersonCount < finishPersonCount) {
            holder.ivPersonArrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            holder.ivPersonArrow.setImageResource(R.drawable.shape_rb_bg_null);
        }
        // Per-table spend is floored like the per-order average, so display and arrow agree on
        // whole yuan.
        long targetTableAverage = (long) Math.floor(model.getTargetPerTableConsume());
        long finishTableAverage = (long) Math.floor(model.getPerTableConsume());
        holder.tvTableAverageTarget.setText(targetTableAverage + "元");
        holder.tvTableAverageFinish.setText(finishTableAverage + "元");
        if (targetTableAverage > finishTableAverage) {
            holder.ivTableAverageArrow.setImageResource(R.mipmap.icon_arrow_down);
        } else if (targetTableAverage < finishTableAverage) {
            holder.ivTableAverageArrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            holder.ivTableAverageArrow.setImageResource(R.drawable.shape_rb_bg_null);
        }
        // Table counts follow the same three-way arrow rule as the other pairs.
        int targetTableFinish = model.getTargetTableCount();
        int finishTable = model.getTableCount();
        holder.tvTableTarget.setText(targetTableFinish + "桌");
        holder.tvTableFinish.setText(finishTable + "桌");
        if (targetTableFinish > finishTable) {
            holder.ivTableArrow.setImageResource(R.mipmap.icon_arrow_down);
        } else if (targetTableFinish < finishTable) {
            holder.ivTableArrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            holder.ivTableArrow.setImageResource(R.drawable.shape_rb_bg_null);
        }
        // New-booker counts close the row with the same comparison; the blank shape covers the
        // equal case.
        int targetNewFinish = model.getTargetNewBookerCount();
        int finishNewFinish = model.getNewBookerCount();
        holder.tvNewTarget.setText(targetNewFinish + "人");
        holder.tvNewFinish.setText(finishNewFinish + "人");
        if (targetNewFinish > finishNewFinish) {
            holder.ivNewArrow.setImageResource(R.mipmap.icon_arrow_down);
        } else if (targetNewFinish < finishNewFinish) {
            holder.ivNewArrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            holder.ivNewArrow.setImageResource(R.drawable.shape_rb_bg_null);
        }
    }

    @Override
    public int getItemCount() {
        return mSummaryModelList.size();
    }

    /**
     * Replaces the whole list and redraws every row. The adapter keeps the caller's list object
     * itself, so edits the caller makes to it later appear only after another notify.
     */
    public void setSummaryModelList(List<SaleMonthSummaryModel.SummaryModel> summaryModelList) {
        mSummaryModelList = summaryModelList;
        notifyDataSetChanged();
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    class SaleMonthSumaryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_month)
        ConstraintLayout clMonth;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_target)
        TextView tvTarget;
        @BindView(R.id.tv_target_percent)
        TextView tvTargetPercent;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.tv_finish_percent)
        TextView tvFinishPercent;
        /**
         * Progress is set from the truncated completion rate in onBindViewHolder.
         */
        @BindView(R.id.pb_sale)
        ProgressBar pbSale;
        @BindView(R.id.tv_order_average_target)
        TextView tvOrderAverageTarget;
        @BindView(R.id.tv_order_average_finish)
        TextView tvOrderAverageFinish;
        @BindView(R.id.iv_order_average_arrow)
        ImageView ivOrderAverageArrow;
        @BindView(R.id.tv_order_target)
        TextView tvOrderTarget;
        @BindView(R.id.tv_order_finish)
        TextView tvOrderFinish;
        @BindView(R.id.iv_order_arrow)
        ImageView ivOrderArrow;
        @BindView(R.id.tv_person_average_target)
        TextView tvPersonAverageTarget;
        @BindView(R.id.tv_person_average_finish)
        TextView tvPersonAverageFinish;
        @BindView(R.id.iv_person_average_arrow)
        ImageView ivPersonAverageArrow;
        @BindView(R.id.tv_person_target)
        TextView tvPersonTarget;
        @BindView(R.id.tv_person_finish)
        TextView tvPersonFinish;
        @BindView(R.id.iv_person_arrow)
        ImageView ivPersonArrow;
        @BindView(R.id.tv_table_average_target)
        TextView tvTableAverageTarget;
        @BindView(R.id.tv_table_average_finish)
        TextView tvTableAverageFinish;
        @BindView(R.id.iv_table_average_arrow)
        ImageView ivTableAverageArrow;
        @BindView(R.id.tv_table_target)
        TextView tvTableTarget;
        @BindView(R.id.tv_table_finish)
        TextView tvTableFinish;
        @BindView(R.id.iv_table_arrow)
        ImageView ivTableArrow;
        @BindView(R.id.tv_new_target)
        TextView tvNewTarget;
        @BindView(R.id.tv_new_finish)
        TextView tvNewFinish;
        @BindView(R.id.iv_new_arrow)
        ImageView ivNewArrow;

        public SaleMonthSumaryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field above from itemView before any onBindViewHolder call
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
