/*
 * Shows one of two fixed lists of id/name chips in a RecyclerView, either task types or task
 * statuses, and the boolean mIsType picks which list is shown. The constructor fills both lists.
 * onBindViewHolder and getItemCount read whichever list the flag selects, and the chip whose id
 * equals mSelectId gets the white-on-orange style. A tap goes from the view holder back to this
 * adapter's listener as onClickType or onClickStatus, with the tapped entry's id and name. The
 * setters only store values and do not notify the RecyclerView, so rows show a change only after
 * they are rebound.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.manager.listener.OnTaskTypeStatusClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 任务阶段适配器
 */

public class TaskTypeStatusAdapter extends RecyclerView.Adapter<TaskTypeStatusAdapter.TaskTypeViewHolder> {

    /**
     * Each entry is a map with an "id" and a "name" key. The id string is what selection matching
     * and the listener use.
     */
    private List<HashMap<String, String>> mTypeList = new ArrayList<>();
    private List<HashMap<String, String>> mStatusList = new ArrayList<>();
    /**
     * Compared by string equality against each row's id. While it is null, no row matches, so
     * every chip keeps the gray style.
     */
    private String mSelectId;
    private OnTaskTypeStatusClickListener mOnTaskTypeStatusClickListener;
    /**
     * Defaults to false, so a new adapter shows the status list until setIsType(true) is called.
     */
    private boolean mIsType;

    /**
     * The type ids skip "7", so list position and id differ from the eighth row on: position 7
     * holds id "8". Code must read the id from the map, never use the position as the id.
     */
    public TaskTypeStatusAdapter() {
        mTypeList.add(new HashMap<String, String>() {{
            put("id", "0");
            put("name", "全部任务");
        }});
        mTypeList.add(new HashMap<String, String>() {{
            put("id", "1");
            put("name", "商机跟进流程");
        }});
        mTypeList.add(new HashMap<String, String>() {{
            put("id", "2");
            put("name", "宴会跟进流程");
        }});
        mTypeList.add(new HashMap<String, String>() {{
            put("id", "3");
            put("name", "每日新客提醒");
        }});
        mTypeList.add(new HashMap<String, String>() {{
            put("id", "4");
            put("name", "生日提醒");
        }});
        mTypeList.add(new HashMap<String, String>() {{
            put("id", "5");
            put("name", "纪念日提醒");
        }});
        mTypeList.add(new HashMap<String, String>() {{
            put("id", "6");
            put("name", "沉睡客户提醒");
        }});
        mTypeList.add(new HashMap<String, String>() {{
            put("id", "8");
            put("name", "餐后回访");
        }});
        mTypeList.add(new HashMap<String, String>() {{
            put("id", "9");
            put("name", "临时任务");
        }});
        mTypeList.add(new HashMap<String, String>() {{
            put("id", "10");
            put("name", "二次商机跟踪");
        }});
        mStatusList.add(new HashMap<String, String>() {{
            put("id", "-1");
            put("name", "全部");
        }});
        mStatusList.add(new HashMap<String, String>() {{
            put("id", "0");
            put("name", "未确认");
        }});
        mStatusList.add(new HashMap<String, String>() {{
            put("id", "1");
            put("name", "已确认");
        }});
        mStatusList.add(new HashMap<String, String>() {{
            put("id", "2");
            put("name", "已完成");
        }});
    }

    @NonNull
    @Override
    public TaskTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_task_type, parent, false);
        return new TaskTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskTypeViewHolder holder, int position) {
        // The position indexes the list chosen by mIsType, which is the same flag getItemCount
        // reads for the row count.
        HashMap<String, String> item = mIsType ? mTypeList.get(position) : mStatusList.get(position);
        Context context = holder.tvTaskType.getContext();
        // Calling equals on the item id keeps a null mSelectId harmless. For example, with mIsType
        // false and mSelectId "1", only the third status row gets the selected style. Both
        // branches set color and background because holders are recycled and would otherwise keep
        // a previous row's look.
        if (item.get("id").equals(mSelectId)) {
            holder.tvTaskType.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
        } else {
            holder.tvTaskType.setTextColor(context.getResources().getColor(R.color.theme_text_content));
            holder.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        }
        holder.tvTaskType.setText(item.get("name"));
    }

    @Override
    public int getItemCount() {
        return mIsType ? mTypeList.size() : mStatusList.size();
    }

    public class TaskTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_task_type)
        TextView tvTaskType;

        public TaskTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener reads mIsType and the lists at tap time, not bind time. The NO_POSITION
            // check skips taps on a holder that currently has no adapter position.
            tvTaskType.setOnClickListener(v -> {
                if (getOuterAdapter().mOnTaskTypeStatusClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    if (getOuterAdapter().mIsType) {
                        getOuterAdapter().mOnTaskTypeStatusClickListener.onClickType(getOuterAdapter().mTypeList.get(getAdapterPosition()).get("id"), getOuterAdapter().mTypeList.get(getAdapterPosition()).get("name"));
                    } else {
                        getOuterAdapter().mOnTaskTypeStatusClickListener.onClickStatus(getOuterAdapter().mStatusList.get(getAdapterPosition()).get("id"), getOuterAdapter().mStatusList.get(getAdapterPosition()).get("name"));
                    }
                }
            });
        }

        private TaskTypeStatusAdapter getOuterAdapter() {
            return TaskTypeStatusAdapter.this;
        }
    }

    public void setSelectId(String selectId) {
        mSelectId = selectId;
    }

    public void setIsType(boolean isType) {
        mIsType = isType;
    }

    public boolean getIsType() {
        return mIsType;
    }

    /**
     * This may stay null; taps are then ignored by the check in the click handler.
     */
    public void setOnTaskTypeStatusClickListener(OnTaskTypeStatusClickListener onTaskTypeStatusClickListener) {
        mOnTaskTypeStatusClickListener = onTaskTypeStatusClickListener;
    }
}
