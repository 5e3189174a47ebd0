/*
 * Lists a customer's membership cards in a RecyclerView, one row per CustomerCardModel.
 * setCustomerCardList swaps in a whole list and refreshes every row. onBindViewHolder fills the
 * card name, level and total spend, then fills three generic text slots whose order depends on
 * whether the card has a stored-value total. The context passed to the constructor supplies both
 * the inflater and the string resource for the spend line.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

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

public class CallCustomerCardRecyAdapter extends RecyclerView.Adapter<CallCustomerCardRecyAdapter.MyViewHolder> {

    /**
     * Starts empty so no rows show before data arrives; it is only ever replaced as a whole, never
     * appended to.
     */
    private List<CustomerMsgModel.CustomerCardModel> mBookerCardList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public CallCustomerCardRecyAdapter(Context context) {
        mContext=context;
        // The inflater is built once from the adapter's context and reused for every row.
        mInflater=LayoutInflater.from(mContext);
    }

    public void setCustomerCardList(List<CustomerMsgModel.CustomerCardModel> customerCardList) {
        this.mBookerCardList = customerCardList;
        // A full refresh is issued because the whole list is swapped and no per-item changes are
        // tracked.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=mInflater.inflate(R.layout.item_call_customer_card,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CustomerMsgModel.CustomerCardModel customerCardModel = mBookerCardList.get(position);
        holder.tvCustomerCardName.setText(TextUtils.isEmpty(customerCardModel.getCardTypeName())?"":customerCardModel.getCardTypeName());
        holder.tvCustomerLevelName.setText(TextUtils.isEmpty(customerCardModel.getCardLevelName())?"":customerCardModel.getCardLevelName());
        // The spend total is inserted into a format string resource; a null or empty total is
        // passed as an empty string.
        holder.tvCustomerConsume.setText(String.format(mContext.getResources().getString(R.string.caption_order_customer_card_consume),TextUtils.isEmpty(customerCardModel.getConsumptionTotal())?"":customerCardModel.getConsumptionTotal()));
        // "-1" means there is no stored-value total, so only balance and points are shown
        if ("-1".equals(customerCardModel.getSaveMoneyTotal())){
            // With no stored-value total the slots shift up: balance goes in the first, points in
            // the second, and the third is cleared so a recycled row keeps no old text.
            holder.tvOne.setText("余额："+customerCardModel.getCardBalance());
            holder.tvTwo.setText("积分："+customerCardModel.getPointBalance());
            holder.tvThree.setText("");
        }else {
            // With a total such as "500", the three slots read the accumulated stored value, then
            // the balance, then the points.
            holder.tvOne.setText("累计储值："+customerCardModel.getSaveMoneyTotal());
            holder.tvTwo.setText("余额："+customerCardModel.getCardBalance());
            holder.tvThree.setText("积分："+customerCardModel.getPointBalance());
        }
    }

    @Override
    public int getItemCount() {
        return mBookerCardList.size();
    }

    /**
     * Views are bound in the constructor, so every holder has its fields set before
     * onBindViewHolder first uses it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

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

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
