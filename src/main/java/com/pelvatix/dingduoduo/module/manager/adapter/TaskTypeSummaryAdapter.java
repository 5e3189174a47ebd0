/*
 * Lists one summary row per task type from a list of TaskDaySummaryModel. Each row shows task,
 * confirmed, finished, success and fail counts and three rate strings. The canToDetail flag given
 * to the constructor decides whether holders get a click listener at all. Together with the task
 * type, it also decides whether a row shows the detail arrow and is enabled. A tap hands the row's
 * model to OnTaskTypeSummaryClickListener. setTaskDaySummaryModelList stores the caller's list
 * reference and does not notify the RecyclerView, so the caller must refresh it after setting
 * data.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.manage.TaskMonthDaySummaryModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.manager.listener.OnTaskTypeSummaryClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务阶段汇总适配器
 */

public class TaskTypeSummaryAdapter extends RecyclerView.Adapter<TaskTypeSummaryAdapter.TaskTypeSummaryViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any data is set.
     */
    private List<TaskMonthDaySummaryModel.TaskDaySummaryModel> mTaskDaySummaryModelList = new ArrayList<>();
    private OnTaskTypeSummaryClickListener mOnTaskTypeSummaryClickListener;
    /**
     * Fixed at construction. Each holder reads it once when created, and every bind reads it
     * again.
     */
    private boolean mCanToDetail;

    public TaskTypeSummaryAdapter(boolean canToDetail){
        mCanToDetail = canToDetail;
    }

    @NonNull
    @Override
    public TaskTypeSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_task_type_summary, parent, false);
        return new TaskTypeSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskTypeSummaryViewHolder holder, int position) {
        TaskMonthDaySummaryModel.TaskDaySummaryModel model = mTaskDaySummaryModelList.get(position);
        holder.tvTaskType.setText(model.getTaskTypeStr(model.getTaskType()));
        // Counts go through String.valueOf because TextView.setText(int) would treat the number as
        // a string resource id.
        holder.tvTaskNumber.setText(String.valueOf(model.getSumTaskCount()));
        holder.tvConfirmNumber.setText(String.valueOf(model.getConfirmedTaskCount()));
        holder.tvFinishNumber.setText(String.valueOf(model.getFinishedTaskCount()));
        // The rate texts come already formatted from the model; this adapter does no arithmetic on
        // them.
        holder.tvFinishPercent.setText(model.getCompletionRateStr());
        holder.tvSuccessNumber.setText(String.valueOf(model.getSuccessTaskCount()));
        holder.tvFailNumber.setText(String.valueOf(model.getFailTaskCount()));
        holder.tvSuccessPercent.setText(model.getExecSuccessRateStr());
        holder.tvFailPercent.setText(model.getExecFailRateStr());
        // A row of task type 7 never gets the arrow or enabled state, even when details are
        // allowed. Both branches set visibility and enabled state so that recycled holders don't
        // keep a previous row's state.
        if(mCanToDetail && model.getTaskType() != 7) {
            holder.ivToDetail.setVisibility(View.VISIBLE);
            holder.llItem.setEnabled(true);
        } else {
            // INVISIBLE keeps the arrow's layout space, unlike GONE. A disabled llItem does not
            // fire its click listener, so this row does not reach the summary listener.
            holder.ivToDetail.setVisibility(View.INVISIBLE);
            holder.llItem.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        return mTaskDaySummaryModelList.size();
    }

    class TaskTypeSummaryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_task_type)
        TextView tvTaskType;
        @BindView(R.id.tv_task_number)
        TextView tvTaskNumber;
        @BindView(R.id.tv_confirm_number)
        TextView tvConfirmNumber;
        @BindView(R.id.tv_finish_number)
        TextView tvFinishNumber;
        @BindView(R.id.tv_finish_percent)
        TextView tvFinishPercent;
        @BindView(R.id.iv_to_detail)
        ImageView ivToDetail;
        @BindView(R.id.tv_success_number)
        TextView tvSuccessNumber;
        @BindView(R.id.tv_fail_number)
        TextView tvFailNumber;
        @BindView(R.id.tv_success_percent)
        TextView tvSuccessPercent;
        @BindView(R.id.tv_fail_percent)
        TextView tvFailPercent;

        public TaskTypeSummaryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // With canToDetail false, no listener is attached, so no row is ever clickable.
            if(mCanToDetail) {
                llItem.setOnClickListener(v -> {
                    // The model is looked up from the current list at the holder's adapter
                    // position at tap time. The NO_POSITION check skips holders that have no such
                    // position.
                    if(getOuterAdapter().mOnTaskTypeSummaryClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        getOuterAdapter().mOnTaskTypeSummaryClickListener.onClick(v, getOuterAdapter().mTaskDaySummaryModelList.get(getAdapterPosition()));
                    }
                });
            }
        }

        private TaskTypeSummaryAdapter getOuterAdapter() {
            return TaskTypeSummaryAdapter.this;
        }
    }

    public void setOnTaskTypeSummaryClickListener(OnTaskTypeSummaryClickListener onTaskTypeSummaryClickListener) {
        mOnTaskTypeSummaryClickListener = onTaskTypeSummaryClickListener;
    }

    /**
     * Keeps the caller's reference as is; later changes to that list show up on the next bind, and
     * no notify call is made here.
     */
    public void setTaskDaySummaryModelList(List<TaskMonthDaySummaryModel.TaskDaySummaryModel> taskDaySummaryModelList) {
        mTaskDaySummaryModelList = taskDaySummaryModelList;
    }
}
