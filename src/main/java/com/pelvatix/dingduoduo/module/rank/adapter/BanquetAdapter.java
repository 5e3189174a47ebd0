/*
 * Shows banquet orders as one card each: booker name, phone and booked or cancelled state,
 * creation and banquet dates, meal type, receiver, a nested food list, a deposit total with a
 * nested per-charge list, and a cancel reason. Data arrives only through setOrderListModelList,
 * which swaps the list and redraws every row. onBindViewHolder reads the order at the position and
 * fills every view, attaching fresh FoodAdapter and DepositAdapter instances to the nested lists.
 * The holder gives both nested RecyclerViews a LinearLayoutManager once at creation, so each bind
 * only swaps their adapters.
 */
package com.pelvatix.dingduoduo.module.rank.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.banquet.BanquetCancelReasonWrapModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class BanquetAdapter extends RecyclerView.Adapter<BanquetAdapter.BanquetViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; the setter replaces this
     * reference rather than copying into it.
     */
    private List<BanquetOrderListResModel.BanquetOrderListModel> mOrderListModelList = new ArrayList<>();

    @NonNull
    @Override
    public BanquetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_banquet, parent, false);
        return new BanquetViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BanquetViewHolder holder, int position) {
        BanquetOrderListResModel.BanquetOrderListModel banquetOrderListModel = mOrderListModelList.get(position);
        // order status 3009 marks a cancelled banquet order
        holder.tvName.setText(banquetOrderListModel.getBookerName()+"      "+banquetOrderListModel.getBookerTel()+"      宴会单（" +
                (banquetOrderListModel.getOrderStatus()==3009?"已撤单）":"已订）"));
        // createTime carries a trailing ".0" fraction; it is parsed with that pattern and shown
        // without it.
        holder.tvCreateDate.setText(TimeUtil.getDateTextByFormatTransform(banquetOrderListModel.getCreateTime(), "yyyy-MM-dd HH:mm:ss.0", "yyyy-MM-dd HH:mm:ss"));
        // mealDate is held as a number, so it is turned into a string, parsed as yyyyMMdd, and
        // shown with dashes between year, month and day.
        holder.tvBanquetDate.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(banquetOrderListModel.getMealDate()), "yyyyMMdd", "yyyy-MM-dd"));
        holder.tvMealType.setText(TimeUtil.getMealTimeTypeOld(banquetOrderListModel.getEatType()));
        holder.tvReceiver.setText(banquetOrderListModel.getUserSeviceName());

        // A new nested adapter on every bind makes a recycled holder show this order's food
        // instead of the previous order's.
        holder.rvFoodList.setAdapter(new FoodAdapter(banquetOrderListModel.getFoodListReq()));
        // The total is the plain sum of every charge amount, so charges of 500 and 300.5 give
        // 800.5; with no charges it stays 0 before formatting.
        double deposit = 0;
        for(BanquetOrderListResModel.ChargeModel chargeModel : banquetOrderListModel.getChargeItemListReq()){
            deposit += chargeModel.getAmount();
        }
        holder.tvDeposit.setText(TextFormatUtil.formatDoubleNoZero(deposit));
        // The same charge list feeds both the total above and this per-charge list, so they always
        // agree.
        holder.rvDepositList.setAdapter(new DepositAdapter(banquetOrderListModel.getChargeItemListReq()));
        // Defaults to empty so a row that is not cancelled clears any reason left on a recycled
        // holder.
        String afterCancelReason = "";
        if(banquetOrderListModel.getOrderStatus()==3009){
                // without an audit remark, look the reason up by the cancel type in the cached reason list
                if(TextUtils.isEmpty(banquetOrderListModel.getAuditRemark())) {
                    List<BanquetCancelReasonWrapModel.DataDTO.BanquetCancelReason> cancelReasonList = DataCacheUtil.getInstance().getBanquetCancelOrderReasonList();
                    // The loop does not stop at a match, so if several cached reasons share the
                    // cancel type the last one wins; with no match the text stays empty.
                    for(BanquetCancelReasonWrapModel.DataDTO.BanquetCancelReason cancelReason : cancelReasonList){
                        if(banquetOrderListModel.getCancelOrderType()==cancelReason.getCancelReasonNo()){
                            afterCancelReason = cancelReason.getCancelReasonDesc();
                        }
                    }
                }else{
                    afterCancelReason = banquetOrderListModel.getAuditRemark();
                }
            }
        // Set on every bind, even when empty, so old text never stays on a reused view.
        holder.tvCancelReason.setText(afterCancelReason);

    }

    @Override
    public int getItemCount() {
        return mOrderListModelList.size();
    }

    /**
     * Keeps the caller's list as it is; later changes to that list appear only after another
     * notify.
     */
    public void setOrderListModelList(List<BanquetOrderListResModel.BanquetOrderListModel> orderListModelList) {
        mOrderListModelList = orderListModelList;
        notifyDataSetChanged();
    }

    class BanquetViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;
        @BindView(R.id.tv_banquet_date)
        TextView tvBanquetDate;
        @BindView(R.id.tv_meal_type)
        TextView tvMealType;
        @BindView(R.id.rv_food_list)
        RecyclerView rvFoodList;
        @BindView(R.id.tv_deposit)
        TextView tvDeposit;
        @BindView(R.id.rv_deposit_list)
        RecyclerView rvDepositList;
        @BindView(R.id.tv_receiver)
        TextView tvReceiver;
        @BindView(R.id.tv_cancel_reason)
        TextView tvCancelReason;

        public BanquetViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once here because holders are reused; the nested adapters are swapped per bind
            // in onBindViewHolder.
            rvFoodList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvDepositList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
