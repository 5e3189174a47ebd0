/*
 * Shows a ranking of bookers by sales: rank number, first character of the name, full name, phone,
 * order count and sales amount. The list is passed once to the constructor and kept as given.
 * Unlike the other adapters here there is no setter, so new data means a new adapter or a change
 * to the same list followed by a notify from the caller.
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

import com.pelvatix.data.model.rank.BookerRankListModel;
import com.pelvatix.dingduoduo.R;

import java.util.List;

public class BookerRankAdapter extends RecyclerView.Adapter<BookerRankAdapter.BookerRankViewHolder>{

    /**
     * Never given a default, so the constructor argument must not be null; getItemCount calls size
     * on it.
     */
    List<BookerRankListModel.BookerRankModel> mBookerRankModelList;

    public BookerRankAdapter(List<BookerRankListModel.BookerRankModel> bookerRankModelList) {
        mBookerRankModelList = bookerRankModelList;
    }

    @NonNull
    @Override
    public BookerRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_booker_rank, parent, false);
        return new BookerRankViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BookerRankViewHolder holder, int position) {
        BookerRankListModel.BookerRankModel bookerRankModel = mBookerRankModelList.get(position);
        // The rank shown is consume-amount rank, turned into text so setText does not treat the
        // int as a resource id.
        holder.tvNo.setText(String.valueOf(bookerRankModel.getConsumeAmountRank()));
        // Checked first because substring(0, 1) throws on an empty name; both views are cleared so
        // a recycled row shows no old name.
        if(TextUtils.isEmpty(bookerRankModel.getBookerName())){
            holder.tvLetter.setText("");
            holder.tvName.setText("");
        }else{
            holder.tvLetter.setText(bookerRankModel.getBookerName().substring(0, 1));
            holder.tvName.setText(bookerRankModel.getBookerName());
        }
        holder.tvPhone.setText(bookerRankModel.getMobile());
        holder.tvOrder.setText(String.valueOf(bookerRankModel.getOrderCount()));
        // The amount is appended with default string conversion after a fixed prefix, without the
        // formatting used for deposits.
        holder.tvAmount.setText("销售额￥"+bookerRankModel.getConsumeAmount());
    }

    @Override
    public int getItemCount() {
        return mBookerRankModelList.size();
    }

    class BookerRankViewHolder extends RecyclerView.ViewHolder{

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

        public BookerRankViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
