/*
 * Shows a list of deposit amounts in a RecyclerView, one row per entry. The caller passes the list
 * through setDepositList, which redraws every row. Each bind formats that row's amount and shows a
 * bottom spacer on every row except the last. Holders get their views through Butter Knife when
 * they are created.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description ： 修改订金 - 适配器
 */


public class ModifyDepositRecyAdapter extends RecyclerView.Adapter<ModifyDepositRecyAdapter.MyViewHolder> {


    private LayoutInflater mInflater;
    /**
     * Starts empty, so getItemCount returns 0 until a list is set.
     */
    private List<ResModelsRecord.DepositModel> mDepositList = new ArrayList<>();

    public ModifyDepositRecyAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setDepositList(List<ResModelsRecord.DepositModel> depositLists){
        // Keeps the caller's list itself, so the list must not be null, because getItemCount calls
        // size() on it.
        mDepositList = depositLists;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_modify_deposit_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Holders are recycled, so the spacer is made visible again first; without this, a holder
        // once used for the last row would keep the spacer hidden.
        holder.viewOccupyBottom.setVisibility(View.VISIBLE);
        ResModelsRecord.DepositModel depositModel = mDepositList.get(position);

        holder.tvMoney.setText(TextFormatUtil.formatDoubleNoZero(depositModel.getAmount()));
        //最后一个隐藏底部占位
        if (position == mDepositList.size()-1) {
            // For example, with 3 entries only position 2 hides the spacer.
            holder.viewOccupyBottom.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mDepositList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.view_occupy_bottom)
        View viewOccupyBottom;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
