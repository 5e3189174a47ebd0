/*
 * Shows make-method groups as rows, with at most one row, tracked by index, drawn as selected.
 * setGroupModelList replaces the data and resets the selection to the first row. Tapping a row
 * first hands that group's detail list to the registered listener, then moves the selection to the
 * tapped row and redraws the whole list. Each row's container carries its group model as a tag,
 * and the click handler reads the model back from there.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.MakeMethodListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnMakeMethodGroupClickListener;

import java.util.ArrayList;
import java.util.List;

public class MakeMethodGroupAdapter extends RecyclerView.Adapter<MakeMethodGroupAdapter.MakeMethodGroupViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until data is set. setGroupModelList assigns the caller's
     * list directly rather than copying it.
     */
    private List<MakeMethodListModel.MakeMethodGroupModel> mGroupModelList = new ArrayList<>();
    /**
     * Index of the highlighted row. It defaults to 0 and is set back to 0 for each new list, so
     * the first group starts out selected.
     */
    private int mSelectPosition;
    private OnMakeMethodGroupClickListener mOnMakeMethodGroupClickListener;

    @NonNull
    @Override
    public MakeMethodGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_make_method_group, parent, false);
        return new MakeMethodGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MakeMethodGroupViewHolder holder, int position) {
        MakeMethodListModel.MakeMethodGroupModel model = mGroupModelList.get(position);
        Context context = holder.rlContainer.getContext();

        // 选中
        if (mSelectPosition == position) {
            // The selected row shows the left line, accent text and a white background. Other rows
            // hide the line and use content text on the theme background. Setting both branches
            // means a recycled view never keeps an old highlight.
            holder.viewLeftLine.setVisibility(View.VISIBLE);
            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.theme_accent));
            holder.rlContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.viewLeftLine.setVisibility(View.GONE);
            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.theme_text_content));
            holder.rlContainer.setBackgroundColor(context.getResources().getColor(R.color.theme_background));
        }

        holder.tvGroupName.setText(model.getGroupName());
        // The tag is the only link from a clicked view back to its model; the holder's click
        // handler casts it back to a group model.
        holder.rlContainer.setTag(model);
    }

    @Override
    public int getItemCount() {
        return mGroupModelList.size();
    }

    public void setGroupModelList(List<MakeMethodListModel.MakeMethodGroupModel> groupModelList) {
        // Resetting before notifying stops an index chosen in the previous list from carrying over
        // to the new one.
        mSelectPosition = 0;
        mGroupModelList = groupModelList;
        notifyDataSetChanged();
    }

    public List<MakeMethodListModel.MakeMethodGroupModel> getGroupModelList() {
        return mGroupModelList;
    }

    public void setOnMakeMethodGroupClickListener(OnMakeMethodGroupClickListener onMakeMethodGroupClickListener) {
        mOnMakeMethodGroupClickListener = onMakeMethodGroupClickListener;
    }

    class MakeMethodGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;
        @BindView(R.id.view_left_line)
        View viewLeftLine;

        public MakeMethodGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener gets the group's detail list before the selection moves. With no
            // listener set, a tap still changes the highlighted row.
            rlContainer.setOnClickListener(v -> {
                if (getAdapter().mOnMakeMethodGroupClickListener != null) {
                    MakeMethodListModel.MakeMethodGroupModel makeMethodGroupModel = (MakeMethodListModel.MakeMethodGroupModel) v.getTag();
                    getAdapter().mOnMakeMethodGroupClickListener.onClick(v, makeMethodGroupModel.getDetailList());
                }

                // 更换选中
                getAdapter().mSelectPosition = getAdapterPosition();
                // A full refresh redraws both the previously selected row and the new one, because
                // the old index is not kept anywhere.
                getAdapter().notifyDataSetChanged();
            });
        }

        /**
         * Returns the enclosing adapter, which owns the listener and the selection index that this
         * inner holder updates.
         */
        private MakeMethodGroupAdapter getAdapter() {
            return MakeMethodGroupAdapter.this;
        }
    }
}
