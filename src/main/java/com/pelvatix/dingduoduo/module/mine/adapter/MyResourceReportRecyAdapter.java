/*
 * Lists resource allocation log entries, one row each, showing the date, whether records moved in
 * or out and how many, and a description. setResourceArrangeList swaps the whole list and
 * refreshes it. onCreateViewHolder inflates a row whose holder forwards row taps to an optional
 * listener read at tap time. onBindViewHolder fills the three texts from the entry at that
 * position.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.mine.MyResourceArrangeListModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源分析列表适配器
 */

public class MyResourceReportRecyAdapter extends RecyclerView.Adapter<MyResourceReportRecyAdapter.MyViewHolder> {

    private List<MyResourceArrangeListModel.BookerAssginStatLogModels> mResourceArrangeList;  //资源数据
    private Context mContext;                           //上下文
    private LayoutInflater mInflater;                   //填充器

    /**
     * 构造函数
     */
    public MyResourceReportRecyAdapter(Context mContext) {
        // Starting with an empty list keeps getItemCount at 0 until data is set.
        mResourceArrangeList = new ArrayList<>();
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置资源列表数据
     *
     * @param mResourceArrangeList
     */
    public void setResourceArrangeList(List<MyResourceArrangeListModel.BookerAssginStatLogModels> mResourceArrangeList) {
        // Keeps the caller's list object rather than a copy; a null list would make getItemCount
        // throw, and every visible row is rebound.
        this.mResourceArrangeList = mResourceArrangeList;
        notifyDataSetChanged();
    }

    /**
     * 显示Item选项接口
     */
    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }

    /**
     * 声明点击事件
     */
    private OnItemClickedListener onItemClickedListener;

    /**
     * 外部设置自定义点击事件
     *
     * @param onItemClickedListener
     */
    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row while the parent's layout
        // params still apply.
        View view = mInflater.inflate(R.layout.item_my_resource_arrange_list, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;                            //日期
        @BindView(R.id.tv_in_num)
        TextView tvInNum;                           //调入调出数
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;                         //说明

        MyViewHolder(View view) {
            super(view);
            // Must run before anything touches the three text fields, which stay null until
            // ButterKnife assigns them.
            ButterKnife.bind(this, view);

            //Item点击事件
            view.setOnClickListener(v -> {
                // The listener is read on each tap, so one set after rows were created still
                // receives clicks; getAdapterPosition may be RecyclerView.NO_POSITION while an
                // update is pending.
                if (getOuter().onItemClickedListener != null) {
                    getOuter().onItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }

        private MyResourceReportRecyAdapter getOuter() {
            return MyResourceReportRecyAdapter.this;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // In the lines below, allot type 0 selects the in caption and any other value the out
        // caption, and the assigned count fills the caption_resource_allocation_type format. A
        // null description becomes an empty string, so a recycled row does not keep its old text.
        MyResourceArrangeListModel.BookerAssginStatLogModels mResourceArrangeBean = mResourceArrangeList.get(position);

        //日期
        holder.tvDate.setText(mResourceArrangeBean.getCreateTime());
        //调入调出
        holder.tvInNum.setText(String.format(getStringRes(R.string.caption_resource_allocation_type), mResourceArrangeBean.getAllotType() == 0 ? getStringRes(R.string.caption_resource_allocation_type_in) : getStringRes(R.string.caption_resource_allocation_type_out), mResourceArrangeBean.getAssignedBookerCount()));
        //说明
        holder.tvPeopleNum.setText(mResourceArrangeBean.getDescription() == null ? "" : mResourceArrangeBean.getDescription());

    }

    @Override
    public int getItemCount() {
        // Must match the list read in onBindViewHolder, or positions would run past its end.
        return mResourceArrangeList.size();
    }

    public String getStringRes(int id) {
        return mContext.getString(id);
    }
}
