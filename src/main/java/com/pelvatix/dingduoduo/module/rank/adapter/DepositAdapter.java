/*
 * Lists the charge items of one banquet order, showing each charge's name and amount on its own
 * row. BanquetAdapter creates a new instance on every bind and passes it that order's charge list,
 * so this adapter has no setter. The list is read directly by position, and its size gives the row
 * count.
 */
package com.pelvatix.dingduoduo.module.rank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.List;

public class DepositAdapter extends RecyclerView.Adapter<DepositAdapter.DepositViewHolder> {
    /**
     * The caller's charge list, shared with BanquetAdapter's deposit total; it must not be null
     * because getItemCount calls size on it.
     */
    private List<BanquetOrderListResModel.ChargeModel> mDepositList;

    public DepositAdapter(List<BanquetOrderListResModel.ChargeModel> depositList) {
        mDepositList = depositList;
    }

    @NonNull
    @Override
    public DepositViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_deposit, parent, false);
        return new DepositViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DepositViewHolder holder, int position) {
        BanquetOrderListResModel.ChargeModel chargeModel = mDepositList.get(position);
        holder.tvDepositType.setText(chargeModel.getChargeName());
        // Uses the same formatter as the total in BanquetAdapter, so each row and the total are
        // shown the same way.
        holder.tvDepositMoney.setText(TextFormatUtil.formatDoubleNoZero(chargeModel.getAmount()));
    }

    @Override
    public int getItemCount() {
        return mDepositList.size();
    }

    class DepositViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_deposit_type)
        TextView tvDepositType;
        @BindView(R.id.tv_deposit_money)
        TextView tvDepositMoney;
        public DepositViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
