/*
 * Shows a RecyclerView list of filter names, one row per ManageCustomerFilterModel. Each name is
 * coloured with the accent colour when the entry at the same index in a separate Boolean list is
 * true, and with the reminder colour otherwise. The two lists come in through separate setters,
 * and each setter refreshes the whole list, so the caller keeps their positions aligned. Row
 * clicks go to an optional listener with the adapter position. getItemName and getItemID let that
 * listener read the model behind a position.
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

import com.pelvatix.data.model.manage.ManageCustomerFilterModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class ManageCustomerFilterRightListAdapter extends RecyclerView.Adapter<ManageCustomerFilterRightListAdapter.MyViewHolder> {

    private List<ManageCustomerFilterModel> mManageCustomerFilterModels = new ArrayList<>();
    /**
     * Indexed by the same positions as the models. onBindViewHolder reads it for every visible
     * row, so it needs an entry for each position up to getItemCount() - 1.
     */
    private List<Boolean> mIsSelectList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    private OnItemClickedListener mOnItemClickedListener;

    public ManageCustomerFilterRightListAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setManageCustomerFilterModel(List<ManageCustomerFilterModel> filterModels) {
        // The caller's list is kept by reference, not copied.
        this.mManageCustomerFilterModels = filterModels;
        notifyDataSetChanged();
    }

    public void setIsSelectList(List<Boolean> list){
        this.mIsSelectList=list;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener mOnItemClickedListener) {
        this.mOnItemClickedListener = mOnItemClickedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_manage_customer_filter_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvFilterName.setText(mManageCustomerFilterModels.get(position).getName());
        holder.tvFilterName.setTextColor(mContext.getResources().getColor(R.color.theme_text_remind));
        if (mIsSelectList.get(position)) {
            holder.tvFilterName.setTextColor(mContext.getResources().getColor(R.color.theme_text_accent));
        } else {
            holder.tvFilterName.setTextColor(mContext.getResources().getColor(R.color.theme_text_remind));
        }
    }

    @Override
    public int getItemCount() {
        return mManageCustomerFilterModels.size();
    }

    public String getItemName(int position){
        return mManageCustomerFilterModels.get(position).getName();
    }

    public int getItemID(int position){
        return mManageCustomerFilterModels.get(position).getId();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_filter_name)
        TextView tvFilterName;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                if (mOnItemClickedListener != null) {
                    // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) when a row is
                    // clicked during a data change, so a listener should check it before calling
                    // getItemName or getItemID.
                    mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickedListener {
        void onClick(View itemView, int pos);
    }

    public String getStringRes(int resId) {
        return mContext.getString(resId);
    }
}
