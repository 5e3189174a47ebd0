/*
 * Lists the departments of a task order, one formatted text line per department. setDepartmentList
 * replaces the list and redraws all rows; there is no click handling.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.TaskOrderDetailReqModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务部门Adapter
 **/
public class PlaceTaskDepartmentRecyAdapter extends RecyclerView.Adapter<PlaceTaskDepartmentRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list itself; a null list would make getItemCount throw.
     */
    private List<TaskOrderDetailReqModel.DepartmentModel> mDepartmentList = new ArrayList<>();

    public PlaceTaskDepartmentRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setDepartmentList(List<TaskOrderDetailReqModel.DepartmentModel> departmentList) {
        mDepartmentList = departmentList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_place_task_department_list, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        TaskOrderDetailReqModel.DepartmentModel departmentModel = mDepartmentList.get(position);

        // The format takes two arguments in order, the department name then its remark; either one
        // that is null or empty is passed as "", so a department without a remark never shows the
        // text "null".
        holder.tvDepartment.setText(String.format(mContext.getResources().getString(R.string.caption_place_task_department_format),
                TextUtils.isEmpty(departmentModel.getDepartmentName()) ? "" : departmentModel.getDepartmentName(),
                TextUtils.isEmpty(departmentModel.getRemark()) ? "" : departmentModel.getRemark()));
    }

    @Override
    public int getItemCount() {
        return mDepartmentList.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_department)
        TextView tvDepartment;

        ContentViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
