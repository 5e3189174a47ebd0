/*
 * Shows the banquet demand lines of a task order as a table whose first row is styled apart from
 * the rest. Rows come from setBanquetDemandList, which replaces the list and redraws every row;
 * the adapter has no listeners or click handling. Each bind writes the menu name, count and
 * requirements, with null or empty values shown as empty text.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * 任务宴需求明细Adapter
 **/
public class PlaceTaskBanquetDemandRecyAdapter extends RecyclerView.Adapter<PlaceTaskBanquetDemandRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list directly; a null list would make getItemCount throw.
     */
    private List<TaskOrderDetailReqModel.BanquetDemandModel> mBanquetDemandList = new ArrayList<>();

    public PlaceTaskBanquetDemandRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setBanquetDemandList(List<TaskOrderDetailReqModel.BanquetDemandModel> banquetDemandList) {
        mBanquetDemandList = banquetDemandList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_place_task_banquet_list, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        TaskOrderDetailReqModel.BanquetDemandModel banquetDemandModel = mBanquetDemandList.get(position);

        // Every bind first resets the body colours, since a holder that last showed position 0 can
        // be reused for another row and would otherwise keep that row's look.
        holder.llBackground.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        holder.tvBanquetName.setText(TextUtils.isEmpty(banquetDemandModel.getMenuName()) ? "" : banquetDemandModel.getMenuName());
        // The count is used as text directly, so it arrives as a string rather than a number.
        holder.tvBanquetNum.setText(TextUtils.isEmpty(banquetDemandModel.getMenuCount()) ? "" : banquetDemandModel.getMenuCount());
        holder.tvBanquetRequirements.setText(TextUtils.isEmpty(banquetDemandModel.getMenuDesc()) ? "" : banquetDemandModel.getMenuDesc());
        holder.tvBanquetName.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvBanquetNum.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvBanquetRequirements.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        // Only position 0 gets the theme background and title text colour, so the list's first
        // item is drawn in that style whatever it holds.
        if (position == 0) {
            holder.llBackground.setBackgroundColor(mContext.getResources().getColor(R.color.theme_background));
            holder.tvBanquetName.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
            holder.tvBanquetNum.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
            holder.tvBanquetRequirements.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
        }
    }

    @Override
    public int getItemCount() {
        return mBanquetDemandList.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_background)
        LinearLayout llBackground;
        @BindView(R.id.tv_banquet_name)
        TextView tvBanquetName;
        @BindView(R.id.tv_banquet_num)
        TextView tvBanquetNum;
        @BindView(R.id.tv_banquet_requirements)
        TextView tvBanquetRequirements;

        ContentViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
