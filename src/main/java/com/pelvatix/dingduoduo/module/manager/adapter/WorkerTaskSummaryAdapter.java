/*
 * Lists one row per worker from a list of WorkerSummaryModel. Each row shows a rank, the worker's
 * name and its first character, task counts with rates, and a progress bar for the completion
 * rate. onBindViewHolder writes every view from the model at that position. A tap on the row
 * container sends the row's model to OnWorkerTaskSummaryClickListener. Both setters only store
 * references, so the caller must notify the RecyclerView after setting the list.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.manage.WorkerMonthSummaryModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.manager.listener.OnWorkerTaskSummaryClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务者任务分析适配器
 */

public class WorkerTaskSummaryAdapter extends RecyclerView.Adapter<WorkerTaskSummaryAdapter.WorkerTaskSummaryViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 until setWorkerSummaryModelList is called.
     */
    private List<WorkerMonthSummaryModel.WorkerSummaryModel> mWorkerSummaryModelList = new ArrayList<>();
    private OnWorkerTaskSummaryClickListener mOnWorkerTaskSummaryClickListener;

    @NonNull
    @Override
    public WorkerTaskSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_worker_task_summary, parent, false);
        return new WorkerTaskSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkerTaskSummaryViewHolder holder, int position) {
        WorkerMonthSummaryModel.WorkerSummaryModel model = mWorkerSummaryModelList.get(position);
        // The rank is the one-based list position; for example, the first row shows "1", so the
        // order of the supplied list decides the ranking.
        holder.tvNo.setText(String.valueOf(position + 1));

        // An empty or null name clears both texts, so a recycled holder does not keep another
        // worker's name.
        if (TextUtils.isEmpty(model.getShopUserName())) {
            holder.tvLetter.setText("");
            holder.tvName.setText("");
        } else {
            // The first character of the name fills the initial badge, and the full name goes
            // beside it.
            holder.tvLetter.setText(model.getShopUserName().substring(0, 1));
            holder.tvName.setText(model.getShopUserName());
        }
        holder.tvTaskNumber.setText("任务数 " + model.getSumTaskCount());
        holder.tvConfirmNumber.setText(model.getConfirmedTaskCount() + "\n已确认");
        // Built as finished count, a slash, the model's rate string, a line break, then the label.
        // With 12 finished and a rate text of R, it reads "12/R" above "已完成".
        holder.tvFinishNumber.setText(model.getFinishedTaskCount() + "/" + model.getCompletionRateStr() + "\n已完成");
        holder.tvSuccess.setText(model.getSuccessTaskCount() + "/" + model.getExecSuccessRateStr() + "\n执行成功");
        holder.tvFail.setText(model.getFailTaskCount() + "/" + model.getExecFailRateStr() + "\n执行失败");
        // The bar takes the model's integer completion rate directly, so its scale depends on the
        // max the layout gives the bar.
        holder.pbFinishPercent.setProgress(model.getCompletionRate());
    }

    @Override
    public int getItemCount() {
        return mWorkerSummaryModelList.size();
    }

    /**
     * Keeps the caller's list reference and does not notify the RecyclerView.
     */
    public void setWorkerSummaryModelList(List<WorkerMonthSummaryModel.WorkerSummaryModel> workerSummaryModelList) {
        mWorkerSummaryModelList = workerSummaryModelList;
    }

    public void setOnWorkerTaskSummaryClickListener(OnWorkerTaskSummaryClickListener onWorkerTaskSummaryClickListener) {
        mOnWorkerTaskSummaryClickListener = onWorkerTaskSummaryClickListener;
    }

    class WorkerTaskSummaryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_letter)
        TextView tvLetter;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_task_number)
        TextView tvTaskNumber;
        @BindView(R.id.tv_confirm_number)
        TextView tvConfirmNumber;
        @BindView(R.id.tv_finish_number)
        TextView tvFinishNumber;
        @BindView(R.id.pb_finish_percent)
        ProgressBar pbFinishPercent;
        @BindView(R.id.tv_success)
        TextView tvSuccess;
        @BindView(R.id.tv_fail)
        TextView tvFail;
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;

        public WorkerTaskSummaryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read once per tap and checked against NO_POSITION, so holders
            // without a current adapter position send nothing. The model comes from the adapter's
            // current list at that moment.
            clItem.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && getOuterAdapter().mOnWorkerTaskSummaryClickListener != null) {
                    getOuterAdapter().mOnWorkerTaskSummaryClickListener.onClick(v, mWorkerSummaryModelList.get(position));
                }
            });
        }

        private WorkerTaskSummaryAdapter getOuterAdapter() {
            return WorkerTaskSummaryAdapter.this;
        }
    }
}
