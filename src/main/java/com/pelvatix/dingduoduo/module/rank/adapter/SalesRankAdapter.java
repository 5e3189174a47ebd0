/*
 * Lists sales staff as item_sales_booker_rank rows, each showing a rank number, name initial,
 * name, mobile, order count and sales amount. The rank type chosen at construction decides which
 * of the model's two rank values is shown; rows appear in the order of the given list.
 */
package com.pelvatix.dingduoduo.module.rank.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.rank.SalesRankListModel;
import com.pelvatix.dingduoduo.R;

import java.util.List;

public class SalesRankAdapter extends RecyclerView.Adapter<SalesRankAdapter.SalesRankViewHolder> {

    /**
     * 0 selects the sales amount rank; any other value selects the sales count rank.
     */
    private int mRankType = 0;
    private List<SalesRankListModel.SalesRankModel> mSalesRankModelList;

    public SalesRankAdapter(int rankType, List<SalesRankListModel.SalesRankModel> salesRankModelList) {
        mRankType = rankType;
        // The list is kept by reference, so the caller must notify this adapter after changing it.
        mSalesRankModelList = salesRankModelList;
    }

    @NonNull
    @Override
    public SalesRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_booker_rank, parent, false);
        return new SalesRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SalesRankViewHolder holder, int position) {
        SalesRankListModel.SalesRankModel sr = mSalesRankModelList.get(position);
        holder.tvNo.setText(String.valueOf((mRankType == 0) ? sr.getSalesAmountRank() : sr.getSalesCountRank()));
        // TextUtils.isEmpty is also true for null, so a missing name blanks both views instead of
        // reaching substring; blanking also wipes text left over from a recycled row.
        if (TextUtils.isEmpty(sr.getShopUserName())) {
            holder.tvLetter.setText("");
            holder.tvName.setText("");
        } else {
            holder.tvLetter.setText(sr.getShopUserName().substring(0,1));
            holder.tvName.setText(sr.getShopUserName());
        }
        holder.tvPhone.setText(sr.getMobile());
        holder.tvOrder.setText(sr.getOrderCount() + "单");
        // The sales amount is appended to a fixed prefix as given by getSalesAmount, with no
        // number formatting here.
        holder.tvAmount.setText("销售额￥" + sr.getSalesAmount());
    }

    @Override
    public int getItemCount() {
        return mSalesRankModelList.size();
    }

    class SalesRankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_letter)
        TextView tvLetter;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public SalesRankViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
