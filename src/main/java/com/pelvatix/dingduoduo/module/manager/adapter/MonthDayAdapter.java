/*
 * Lists the days of a month as selectable cells, each showing the day number and, optionally, a
 * ring chart of that day's completion rate, plus an optional leading whole-month cell. Callers set
 * the flags first, then hand in the list with setTaskFinishRateModelList, which inserts a blank
 * model for the whole-month cell when that flag is on. The selected value is a day number, with 0
 * for the whole-month cell. Both setSelectedPosition and the cell click handler write it, and both
 * redraw every cell.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.module.manager.listener.OnMonthDayClickListener;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class MonthDayAdapter extends RecyclerView.Adapter<MonthDayAdapter.MonthDayViewHolder> {

    /**
     * Holds a day number, not an adapter position; its default of 0 marks the whole-month cell as
     * selected.
     */
    private int mSelectedPosition;
    //选中颜色
    private int mSelectColor = App.getContext().getResources().getColor(R.color.theme_accent);
    //非选中的颜色
    private int mUnSelectColor = App.getContext().getResources().getColor(R.color.theme_text_light72);
    private List<TaskFinishRateListModel.TaskFinishRateModel> mTaskFinishRateModelList = new ArrayList<>();
    private OnMonthDayClickListener mOnMonthDayClickListener;
    //是否显示进度
    private boolean mIsShowProgress = true;
    //是否显示整月
    private boolean mIsShowAllMonth = true;


    @NonNull
    @Override
    public MonthDayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_day, parent, false);
        return new MonthDayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthDayViewHolder holder, int position) {
        // With the whole-month cell shown, position 0 is that cell and position 5 is day 5.
        // Without it, the model at position 0 is drawn as day 1.
        final int i = mIsShowAllMonth ? position : position + 1;

        // The tag carries the day number to the click handler. The handler reads it at tap time,
        // so a recycled holder reports the day it currently shows.
        holder.vItem.setTag(i);
        if (i == 0) {
            holder.tvDay.setText("整月");
            holder.pcvFinishPercent.setVisibility(View.GONE);
        } else {
            holder.tvDay.setText(String.valueOf(i));
            if (mIsShowProgress) {
                holder.pcvFinishPercent.setVisibility(View.VISIBLE);
                List<SliceValue> sliceValues = holder.pcvFinishPercent.getPieChartData().getValues();
                // A completion rate of 75 gives slice targets 75 and 25, and the animation moves
                // the ring from its current values to those targets.
                sliceValues.get(0).setTarget(mTaskFinishRateModelList.get(position).getCompletionRate());
                sliceValues.get(1).setTarget(100 - mTaskFinishRateModelList.get(position).getCompletionRate());
                holder.pcvFinishPercent.startDataAnimation();
            } else {
                holder.pcvFinishPercent.setVisibility(View.GONE);
            }
        }
        if (mSelectedPosition == i) {
            holder.tvDay.setTextColor(mSelectColor);
            holder.vLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvDay.setTextColor(mUnSelectColor);
            holder.vLine.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mTaskFinishRateModelList.size();
    }

    public void setOnMonthDayClickListener(OnMonthDayClickListener onMonthDayClickListener) {
        this.mOnMonthDayClickListener = onMonthDayClickListener;
    }

    public void setTaskFinishRateModelList(List<TaskFinishRateListModel.TaskFinishRateModel> taskFinishRateModelList) {
        mTaskFinishRateModelList = taskFinishRateModelList;
        // Set the flag before handing in the list, because the placeholder is only added here; it
        // goes into the caller's own list object.
        if (mIsShowAllMonth) {
            mTaskFinishRateModelList.add(0, new TaskFinishRateListModel.TaskFinishRateModel());
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Neither flag setter redraws; each takes effect on the next bind.
     */
    public void setShowProgress(boolean showProgress) {
        mIsShowProgress = showProgress;
    }

    public void setShowAllMonth(boolean showAllMonth) {
        mIsShowAllMonth = showAllMonth;
    }

    public boolean isShowAllMonth() {
        return mIsShowAllMonth;
    }

    class MonthDayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_item)
        View vItem;
        @BindView(R.id.pcv_finish_percent)
        PieChartView pcvFinishPercent;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.v_line)
        View vLine;

        public MonthDayViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            vItem.setOnClickListener(view -> {
                // Selection only changes when a listener is registered, so without one a tap does
                // nothing.
                if (mOnMonthDayClickListener != null) {
                    mSelectedPosition = (int) view.getTag();
                    notifyDataSetChanged();
                    mOnMonthDayClickListener.onClick(view, mSelectedPosition);
                }
            });

            List<SliceValue> values = new ArrayList<>();
            // The ring starts at values 0 and 1, so at first it shows only the second colour; each
            // bind then sets targets on these two slices.
            values.add(new SliceValue(0, pcvFinishPercent.getContext().getResources().getColor(R.color.green_a9)));
            values.add(new SliceValue(1, pcvFinishPercent.getContext().getResources().getColor(R.color.theme_text_pie)));
            PieChartData data = new PieChartData(values).setHasCenterCircle(true).setSlicesSpacing(0).setCenterCircleScale(0.9f);
            pcvFinishPercent.setPieChartData(data);
            pcvFinishPercent.setChartRotationEnabled(false);
            pcvFinishPercent.setTouchAdditional(0);
        }
    }
}
