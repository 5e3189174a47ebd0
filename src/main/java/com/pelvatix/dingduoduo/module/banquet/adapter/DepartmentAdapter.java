/*
 * Shows departments as a RecyclerView list in which one department, held in the model passed to
 * the constructor, is drawn as selected. setDepartmentModelList supplies the rows, and
 * onBindViewHolder compares each row against the selected model to pick the orange or gray style.
 * A tap copies the row's id and name into that same selected model object. It then redraws every
 * row so only the new match is highlighted, and passes the view and position to the OnItemClicket
 * listener if one is set.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.DepartmentListResMode;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.DepartmentViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any list is set; setDepartmentModelList
     * replaces the reference rather than copying items into it.
     */
    private List<DepartmentListResMode.DepartmentModel> mDepartmentModelList = new ArrayList<>();
    private OnItemClicket mOnItemClicket;
    /**
     * Shared selection state: click handlers write into this object, so the caller that passed it
     * in sees the current choice.
     */
    private DepartmentListResMode.DepartmentModel mDepartmentModel;

    public interface OnItemClicket {
        void onClicket(View view, int pos);
    }

    public DepartmentAdapter(DepartmentListResMode.DepartmentModel departmentModel) {
        mDepartmentModel = departmentModel;
    }

    @NonNull
    @Override
    public DepartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored here because onBindViewHolder reads colors and drawables through mContext, which
        // is only set once a holder has been created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_banquet_type, parent, false);
        return new DepartmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentViewHolder holder, int position) {
        int index = position;
        DepartmentListResMode.DepartmentModel itemModel = mDepartmentModelList.get(index);
        // A row counts as selected only when both the id and the name match the selected model.
        if (mDepartmentModel.getId() == itemModel.getId()
                && itemModel.getDepartmentName().equals(mDepartmentModel.getDepartmentName())) {
            holder.tvDepartmentName.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvDepartmentName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
        } else {
            holder.tvDepartmentName.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
            holder.tvDepartmentName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        }
        holder.tvDepartmentName.setText(itemModel.getDepartmentName());
        holder.tvDepartmentName.setOnClickListener(view -> {
            mDepartmentModel.setId(itemModel.getId());
            mDepartmentModel.setDepartmentName(itemModel.getDepartmentName());
            // A full refresh is needed because the previously highlighted row must also be redrawn
            // in the unselected style.
            notifyDataSetChanged();
            if (null != mOnItemClicket) {
                mOnItemClicket.onClicket(view, index);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDepartmentModelList.size();
    }

    class DepartmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_banquet_type)
        TextView tvDepartmentName;

        public DepartmentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setDepartmentModelList(List<DepartmentListResMode.DepartmentModel> result) {
        mDepartmentModelList = result;
        notifyDataSetChanged();
    }

    public void setOnItemClicket(OnItemClicket onItemClicket) {
        this.mOnItemClicket = onItemClicket;
    }
}
