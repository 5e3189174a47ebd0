/*
 * Turns a list of task records into RecyclerView rows that show the task's fields, a status icon,
 * a success or fail tag and one action button. Callers set the list, display mode, click listener
 * and footer flag through setters, and none of these setters calls a notify method, so the caller
 * must refresh the adapter itself. onBindViewHolder picks visibility, icons and button text from
 * the task status and the mode. The holder's click handler then reads that button text back to
 * decide which listener callback gets the row's TaskModel. The holder also reads the adapter's
 * list and listener directly at click time, so binding and clicks share that state.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.text.TextUtils;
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

import com.pelvatix.data.model.manage.TaskModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ScreenUtil;
import com.pelvatix.dingduoduo.base.ui.view.ExpandTextView;
import com.pelvatix.dingduoduo.module.manager.listener.OnTaskClickListener;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailAdapter extends RecyclerView.Adapter<TaskDetailAdapter.TaskDetailViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before a list is set. The setter stores the caller's
     * list itself, so later changes to that list show up here.
     */
    private List<TaskModel> mTaskModelList = new ArrayList<>();
    /**
     * Display mode; the values 0, 1 and 2 each select a set of button rules in onBindViewHolder.
     */
    private int mType;
    private OnTaskClickListener mOnTaskClickListener;
    /**
     * When true, the last row also shows the no-more-data footer.
     */
    private boolean mIsShowNoMoreData = false;

    @NonNull
    @Override
    public TaskDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_detail, parent, false);
        return new TaskDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskDetailViewHolder holder, int position) {
        TaskModel model = mTaskModelList.get(position);
        // Status 0 shows only the not-confirmed icon, 1 only the confirmed icon, and 2 and 3 both
        // show only the finished icon.
        if (model.getTaskStatus() == 0) {
            holder.ivTaskNoConfirm.setVisibility(View.VISIBLE);
            holder.ivTaskConfirm.setVisibility(View.GONE);
            holder.ivTaskFinish.setVisibility(View.GONE);
        } else if (model.getTaskStatus() == 1) {
            holder.ivTaskNoConfirm.setVisibility(View.GONE);
            holder.ivTaskConfirm.setVisibility(View.VISIBLE);
            holder.ivTaskFinish.setVisibility(View.GONE);
        }else if (model.getTaskStatus() == 2 || model.getTaskStatus() == 3) {
            holder.ivTaskNoConfirm.setVisibility(View.GONE);
            holder.ivTaskConfirm.setVisibility(View.GONE);
            holder.ivTaskFinish.setVisibility(View.VISIBLE);
        }

        // The tags use INVISIBLE rather than GONE so they keep their space. For example, status 2
        // shows the success tag, status 3 shows the fail tag, and every other status shows
        // neither.
        if(model.getTaskStatus() == 2){
            holder.tvSuccess.setVisibility(View.VISIBLE);
            holder.tvFail.setVisibility(View.INVISIBLE);
        }else if(model.getTaskStatus() == 3){
            holder.tvSuccess.setVisibility(View.INVISIBLE);
            holder.tvFail.setVisibility(View.VISIBLE);
        }else{
            holder.tvSuccess.setVisibility(View.INVISIBLE);
            holder.tvFail.setVisibility(View.INVISIBLE);
        }

        // TextUtils.isEmpty treats null and "" alike. The label and its value are hidden or shown
        // together, so a label never appears without a result.
        if (TextUtils.isEmpty(model.getTaskExecuteContent())) {
            holder.tvExecuteResultKey.setVisibility(View.GONE);
            holder.tvExecuteResultValue.setVisibility(View.GONE);
        } else {
            holder.tvExecuteResultKey.setVisibility(View.VISIBLE);
            holder.tvExecuteResultValue.setVisibility(View.VISIBLE);
            holder.tvExecuteResultValue.setText(model.getTaskExecuteContent());
        }
        // Same pairing as above, applied to the input-time label and value.
        if (TextUtils.isEmpty(model.getTaskExecuteTimeStr())) {
            holder.tvInputTimeKey.setVisibility(View.GONE);
            holder.tvInputTimeValue.setVisibility(View.GONE);
        } else {
            holder.tvInputTimeKey.setVisibility(View.VISIBLE);
            holder.tvInputTimeValue.setVisibility(View.VISIBLE);
            holder.tvInputTimeValue.setText(model.getTaskExecuteTimeStr());
        }
        holder.tvTaskNameValue.setText(model.getTaskName());
        holder.tvTaskTypeValue.setText(model.getTaskTypeStr(model.getTaskType()));

        // Resetting to three lines on every bind collapses content that a user expanded in a
        // recycled row before the new item's text is set.
        holder.tvTaskContentValue.setMaxLines(3);
        holder.tvTaskContentValue.setCloseText(model.getTaskContent());
        holder.tvExecutorValue.setText(model.getTaskExecuteUserName());
        holder.tvTaskFromValue.setText(model.getTaskCreateUser());
        holder.tvExecuteDateValue.setText(model.getTaskCreateDateStr());
        holder.tvCreateDateValue.setText(model.getCreateTime());

        // Rows in modes 0 and 2 use the same two button styles. Status 0 gets a solid button with
        // the claim text; any other status gets an outlined button with the edit-result text.
        switch (mType) {
            case 0:
                holder.llTaskButton.setVisibility(View.VISIBLE);
                if (model.getTaskStatus() == 0) {
                    holder.llTaskButton.setBackground(holder.llTaskButton.getContext().getResources()
                            .getDrawable(R.drawable.shape_bg_round_orange_solid));
                    holder.ivTaskButton.setImageResource(R.drawable.icon_task_bell);
                    holder.tvTaskButton.setText("确认领取任务");
                    holder.tvTaskButton.setTextColor(holder.tvTaskButton.getContext().getResources()
                            .getColor(R.color.theme_text_white));
                } else {
                    holder.llTaskButton.setBackground(holder.llTaskButton.getContext().getResources()
                            .getDrawable(R.drawable.shape_bg_round_orange_stroke));
                    holder.ivTaskButton.setImageResource(R.drawable.icon_task_modify);
                    holder.tvTaskButton.setText("编辑执行结果");
                    holder.tvTaskButton.setTextColor(holder.tvTaskButton.getContext().getResources()
                            .getColor(R.color.theme_text_accent));
                }
                break;
            case 1:
                // Mode 1 offers delete only for an unclaimed task created today. createTime is
                // reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyyMMdd" before it is compared with
                // the system date, so createTime must follow that pattern.
                if (model.getTaskStatus() == 0 &&
                        TimeUtil.isSystemToday(TimeUtil.getDateTextByFormatTransform(model.getCreateTime(),
                                "yyyy-MM-dd HH:mm:ss", "yyyyMMdd"))) {
                    holder.llTaskButton.setVisibility(View.VISIBLE);
                    holder.llTaskButton.setBackground(holder.llTaskButton.getContext().getResources()
                            .getDrawable(R.drawable.shape_bg_round_orange_stroke));
                    holder.ivTaskButton.setImageResource(R.drawable.icon_task_delete);
                    holder.tvTaskButton.setText("删除任务");
                    holder.tvTaskButton.setTextColor(holder.tvTaskButton.getContext().getResources()
                            .getColor(R.color.theme_text_accent));
                } else {
                    holder.llTaskButton.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Mode 2 shows a button only when the task's executor id equals the logged-in
                // user's id; other users' tasks get no button.
                if (model.getTaskExecuteUserID() == DataCacheUtil.getInstance().getLoginUserBean().getId()) {
                    if (model.getTaskStatus() == 0) {
                        holder.llTaskButton.setVisibility(View.VISIBLE);
                        holder.llTaskButton.setBackground(holder.llTaskButton.getContext().getResources()
                                .getDrawable(R.drawable.shape_bg_round_orange_solid));
                        holder.ivTaskButton.setImageResource(R.drawable.icon_task_bell);
                        holder.tvTaskButton.setText("确认领取任务");
                        holder.tvTaskButton.setTextColor(holder.tvTaskButton.getContext().getResources()
                                .getColor(R.color.theme_text_white));
                    } else {
                        holder.llTaskButton.setVisibility(View.VISIBLE);
                        holder.llTaskButton.setBackground(holder.llTaskButton.getContext().getResources()
                                .getDrawable(R.drawable.shape_bg_round_orange_stroke));
                        holder.ivTaskButton.setImageResource(R.drawable.icon_task_modify);
                        holder.tvTaskButton.setText("编辑执行结果");
                        holder.tvTaskButton.setTextColor(holder.tvTaskButton.getContext().getResources()
                                .getColor(R.color.theme_text_accent));
                    }
                } else {
                    holder.llTaskButton.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        // With 10 items, only position 9 shows the footer. Because changing the flag does not
        // notify, the last row shows or hides the footer only when it is next rebound.
        if(mIsShowNoMoreData && position == mTaskModelList.size() - 1){
            holder.llNoMoreData.setVisibility(View.VISIBLE);
        }else{
            holder.llNoMoreData.setVisibility(View.GONE);
        }
    }

    /**
     * Takes effect on the next bind of the last row.
     */
    public void setIsShowNoMoreData(boolean isShowNoMoreData){
        this.mIsShowNoMoreData = isShowNoMoreData;
    }

    @Override
    public int getItemCount() {
        return mTaskModelList.size();
    }

    /**
     * Stores the given list itself. Callers must notify the adapter after calling this.
     */
    public void setTaskModelList(List<TaskModel> taskModelList) {
        this.mTaskModelList = taskModelList;
    }

    /**
     * Mode read in onBindViewHolder; set it before the rows are bound or refresh them afterwards.
     */
    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Null is allowed: button clicks are ignored while no listener is set.
     */
    public void setOnTaskClickListener(OnTaskClickListener listener) {
        this.mOnTaskClickListener = listener;
    }

    /**
     * Kept as an inner, non-static class so its click handlers can reach the adapter's current
     * list and listener through getOuterAdapter.
     */
    class TaskDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_task_no_confirm)
        ImageView ivTaskNoConfirm;
        @BindView(R.id.tv_task_name_value)
        TextView tvTaskNameValue;
        @BindView(R.id.iv_task_confirm)
        ImageView ivTaskConfirm;
        @BindView(R.id.iv_task_finish)
        ImageView ivTaskFinish;

        @BindView(R.id.tv_task_type_value)
        TextView tvTaskTypeValue;
        @BindView(R.id.tv_task_content_value)
        ExpandTextView tvTaskContentValue;
        @BindView(R.id.tv_executor_value)
        TextView tvExecutorValue;
        @BindView(R.id.tv_task_from_value)
        TextView tvTaskFromValue;
        @BindView(R.id.tv_execute_date_value)
        TextView tvExecuteDateValue;
        @BindView(R.id.tv_execute_result_key)
        TextView tvExecuteResultKey;
        @BindView(R.id.tv_execute_result_value)
        TextView tvExecuteResultValue;
        @BindView(R.id.tv_input_time_key)
        TextView tvInputTimeKey;
        @BindView(R.id.tv_input_time_value)
        TextView tvInputTimeValue;
        @BindView(R.id.tv_create_date_value)
        TextView tvCreateDateValue;

        @BindView(R.id.ll_task_button)
        LinearLayout llTaskButton;
        @BindView(R.id.iv_task_button)
        ImageView ivTaskButton;
        @BindView(R.id.tv_task_button)
        TextView tvTaskButton;
        @BindView(R.id.ll_no_more_data)
        LinearLayout llNoMoreData;

        @BindView(R.id.tv_fail)
        TextView tvFail;
        @BindView(R.id.tv_success)
        TextView tvSuccess;

        public TaskDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before tvTaskContentValue is used below, because that field stays null
            // until ButterKnife binds it.
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams layoutParams = tvTaskContentValue.getLayoutParams();
            // The content view gets half the screen width, so a 1080 px screen gives 540. That
            // same width goes to initWidth, and this runs only once per holder because holders are
            // reused.
            layoutParams.width = (int) (ScreenUtil.getScreenWidth(itemView.getContext()) * 0.5);
            tvTaskContentValue.setLayoutParams(layoutParams);
            tvTaskContentValue.initWidth(layoutParams.width);
            tvTaskContentValue.setMaxLines(3);
            // A tap toggles the content. More than three lines means it is expanded, so it
            // collapses back through setCloseText. Exactly three lines means it is collapsed, so
            // the line limit is lifted and the full text is shown. Fewer than three lines does
            // nothing.
            tvTaskContentValue.setOnClickListener(v -> {
                // NO_POSITION means the row is not bound to an adapter position, for example while
                // it is being removed; indexing the list with it would fail.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (tvTaskContentValue.getLineCount() > 3) {
                    tvTaskContentValue.setMaxLines(3);
                    tvTaskContentValue.setCloseText(getOuterAdapter().mTaskModelList
                            .get(getAdapterPosition()).getTaskContent());
                } else if (tvTaskContentValue.getLineCount() == 3) {
                    tvTaskContentValue.setMaxLines(Integer.MAX_VALUE);
                    tvTaskContentValue.setText(getOuterAdapter().mTaskModelList
                            .get(getAdapterPosition()).getTaskContent());
                }
            });

            // The callback is chosen by the visible button text. These literals must match the
            // texts set in onBindViewHolder exactly, or the tap calls no callback.
            tvTaskButton.setOnClickListener(v -> {
                if (getOuterAdapter().mOnTaskClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    String clickText = tvTaskButton.getText().toString();
                    if ("确认领取任务".equals(clickText)) {
                        getOuterAdapter().mOnTaskClickListener.onConfirmClick(getOuterAdapter().mTaskModelList
                                .get(getAdapterPosition()));
                    } else if ("编辑执行结果".equals(clickText)) {
                        getOuterAdapter().mOnTaskClickListener.onExecuteClick(getOuterAdapter().mTaskModelList
                                .get(getAdapterPosition()));
                    } else if ("删除任务".equals(clickText)) {
                        getOuterAdapter().mOnTaskClickListener.onDeleteClick(getOuterAdapter().mTaskModelList
                                .get(getAdapterPosition()));
                    }
                }
            });
        }

        /**
         * Gives the click lambdas a reference to the enclosing adapter instance.
         */
        private TaskDetailAdapter getOuterAdapter() {
            return TaskDetailAdapter.this;
        }
    }
}
