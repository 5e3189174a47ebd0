/*
 * Shows a customer's membership cards in a RecyclerView, one row per card with type, level, total
 * consumption, value figures and card number. setBookerCardList swaps in a whole new list and
 * refreshes every row. Rows have no click handling and no filtering.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerCardRecyAdapter extends RecyclerView.Adapter<CustomerCardRecyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CustomerMsgModel.CustomerCardModel> mBookerCardList = new ArrayList<>();

    public CustomerCardRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setBookerCardList(List<CustomerMsgModel.CustomerCardModel> list) {
        mBookerCardList = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_customer_card, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CustomerMsgModel.CustomerCardModel customerCardModel = mBookerCardList.get(position);

        // Every text is set on each bind, blank when the value is empty, so a reused holder never
        // keeps text from its previous card.
        holder.tvCustomerCardName.setText(TextUtils.isEmpty(customerCardModel.getCardTypeName()) ? "" : customerCardModel.getCardTypeName());
        holder.tvCustomerLevelName.setText(TextUtils.isEmpty(customerCardModel.getCardLevelName()) ? "" : customerCardModel.getCardLevelName());
        // The caption resource is a format string and needs one placeholder, which receives the
        // consumption total or blank.
        holder.tvCustomerConsume.setText(String.format(mContext.getResources().getString(R.string.caption_order_customer_card_consume), TextUtils.isEmpty(customerCardModel.getConsumptionTotal()) ? "" : customerCardModel.getConsumptionTotal()));

        // "-1" means the card has no stored-value total to show
        if ("-1".equals(customerCardModel.getSaveMoneyTotal())) {
            // Without a stored-value total the slots shift: balance goes first, points second, and
            // the third is blanked so a reused row loses its old text.
            holder.tvOne.setText("余额：" + customerCardModel.getCardBalance());
            holder.tvTwo.setText("积分：" + customerCardModel.getPointBalance());
            holder.tvThree.setText("");
        } else {
            // Otherwise all three slots are filled in order: cumulative stored value, balance,
            // points.
            holder.tvOne.setText("累计储值：" + customerCardModel.getSaveMoneyTotal());
            holder.tvTwo.setText("余额：" + customerCardModel.getCardBalance());
            holder.tvThree.setText("积分：" + customerCardModel.getPointBalance());
        }

        // An empty card number hides the line with GONE so the layout closes the gap. The line is
        // made VISIBLE again here because holders are reused.
        if (!TextUtils.isEmpty(customerCardModel.getCardNO())) {
            holder.tvCardNo.setVisibility(View.VISIBLE);
            holder.tvCardNo.setText(String.format(mContext.getResources().getString(R.string.caption_card_no), customerCardModel.getCardNO()));
        } else {
            holder.tvCardNo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mBookerCardList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_customer_card_name)
        TextView tvCustomerCardName;
        @BindView(R.id.tv_customer_level_name)
        TextView tvCustomerLevelName;
        @BindView(R.id.tv_customer_consume)
        TextView tvCustomerConsume;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.tv_card_no)
        TextView tvCardNo;

        MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
