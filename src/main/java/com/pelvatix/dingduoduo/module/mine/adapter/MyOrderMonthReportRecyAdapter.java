/*
 * Shows one list row per day of a monthly order report, filling a ButterKnife-bound holder from
 * each day's statistics. The caller sets the order type and the day list; the list setter redraws
 * everything, while the type setter does not. Each bind first resets the row, then order type 0
 * shows service-order counts, per-person and per-table averages and a separate breakdown. Any
 * other type shows success-order figures whose layout depends on a flag read once from the cached
 * front model. Row clicks go to a listener set from outside, with the holder's current adapter
 * position.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.mine.MyOrderMonthReportModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderMonthReportRecyAdapter extends RecyclerView.Adapter<MyOrderMonthReportRecyAdapter.MyViewHolder> {

    /**
     * 0 selects the service-order layout; every other value selects the success-order layout.
     * Changing it does not refresh rows by itself, so set it before the list or call a notify
     * afterwards.
     */
    private int mOrderType;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives.
     */
    private List<MyOrderMonthReportModel.ShopUserDayDetailStatBeans> mDayReportList;

    /**
     * Taken from the data cache once in the constructor; a later change in the cache is not seen
     * by this adapter, which reads only its banquet-upgrade flag.
     */
    private FrontModel mFrontModel;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickedListener onItemClickedListener;

    public interface OnItemClickedListener {
        void onClick(View v, int position);
    }

    public MyOrderMonthReportRecyAdapter(Context context) {
        mDayReportList = new ArrayList<>();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mFrontModel = DataCacheUtil.getInstance().getFrontModel();
    }

    public void setOrderType(int orderType) {
        mOrderType = orderType;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, then redraws every row; edits made
     * to that list later show only after another notify.
     */
    public void setDayReportList(List<MyOrderMonthReportModel.ShopUserDayDetailStatBeans> dayReportList) {
        mDayReportList = dayReportList;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Passing the parent with attachToRoot false lets the row's layout params come from the
        // RecyclerView without adding the view twice.
        view = mInflater.inflate(R.layout.item_my_order_month_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyOrderMonthReportModel.ShopUserDayDetailStatBeans item = mDayReportList.get(position);
        // Holders are recycled, so visibility, icon and the three count texts are reset first;
        // otherwise a row could keep values left from the day it showed before.
        holder.llCount.setVisibility(View.GONE);
        holder.ivPeople.setVisibility(View.VISIBLE);
        holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_table);
        holder.tvOrderNums.setText("");
        holder.tvTableNums.setText("");
        holder.tvPeopleNums.setText("");

        // Month and day are passed as strings into the caption format, for example month 3 and day
        // 15 become "3" and "15" in caption_month_day.
        holder.tvMonth.setText(String.format(mContext.getResources().getString(R.string.caption_month_day),
                String.valueOf(item.getStatMonth()),
                String.valueOf(item.getStatDay())));
        // Service-order layout: the count block, reserve label, separate breakdown and total
        // amount all become visible, and both the combined and the separate figures are filled.
        if (mOrderType == 0) {
            holder.llCount.setVisibility(View.VISIBLE);
            holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_table);
            holder.tvOrderNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_order_num),
                    String.valueOf(item.getServiceOrderCount())));
            holder.tvTableNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_table_num),
                    String.valueOf(item.getServiceOrderTableCount())));
            holder.tvPeopleNums.setText(String.format(mContext.getResources().getString(R.string.caption_order_person),
                    String.valueOf(item.getServiceOrderPeopleCount())));
            holder.tvAverageWholeCost.setText(String.format(mContext.getResources().getString(R.string.caption_mine_cost_num),
                    TextFormatUtil.formatDouble(item.getServiceOrderAmount())));
            holder.tvAveragePeopleCost.setText(String.format(mContext.getResources().getString(R.string.caption_mine_avg_people_cost_num),
                    TextFormatUtil.formatDouble(item.getServiceOrderPerPersonConsume())));
            holder.tvAverageTableCost.setText(String.format(mContext.getResources().getString(R.string.caption_mine_avg_table_cost_num),
                    TextFormatUtil.formatDouble(item.getServiceOrderPerTableConsume())));
            holder.tvTotalAmount.setVisibility(View.VISIBLE);
            holder.tvReserve.setVisibility(View.VISIBLE);
            holder.llSeparate.setVisibility(View.VISIBLE);
            // Fixed two-line label with the formatted total consumption amount in parentheses,
            // built by concatenation rather than from a string resource.
            holder.tvTotalAmount.setText("合计消费\n(" + TextFormatUtil.formatDouble(item.getTotalConsumeAmount()) + "元)");
            holder.tvOrderNumsSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_mine_order_num),
                    String.valueOf(item.getFitServiceOrderCount())));
            holder.tvTableNumsSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_mine_table_num),
                    String.valueOf(item.getFitServiceOrderTableCount())));
            holder.tvPeopleNumsSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_order_person),
                    String.valueOf(item.getFitServiceOrderPeopleCount())));
            holder.tvAverageWholeCostSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_mine_cost_num),
                    TextFormatUtil.formatDouble(item.getFitServiceOrderAmount())));
        } else {
            // Success-order layout: the three averages stay hidden with llCount, and the total,
            // reserve and separate views are hidden so no service figures show.
            holder.llCount.setVisibility(View.GONE);
            holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_place);
            holder.tvOrderNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_order_num),
                    String.valueOf(item.getSuccessOrderCount())));
            // When the flag equals 1 the middle slot shows the field count with the table icon,
            // the people icon is hidden and the third text carries the amount with the cost
            // caption; for any other value it shows the field count with the place caption and
            // icon, plus the people count.
            if (mFrontModel.getUpgradeToBanquetList() == 1) {
                holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_table);
                holder.tvTableNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_table_num),
                        String.valueOf(item.getSuccessOrderFieldCount())));
                holder.ivPeople.setVisibility(View.GONE);
                holder.tvPeopleNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_cost_num),
                        String.valueOf(item.getAmount())));
            } else {
                holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_place);
                holder.tvTableNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_place_num),
                        String.valueOf(item.getSuccessOrderFieldCount())));
                holder.ivPeople.setVisibility(View.VISIBLE);
                holder.tvPeopleNums.setText(String.format(mContext.getResources().getString(R.string.caption_order_person),
                        String.valueOf(item.getSuccessOrderPeoples())));
            }
            holder.tvTotalAmount.setVisibility(View.GONE);
            holder.tvReserve.setVisibility(View.GONE);
            holder.llSeparate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Matches the size of whichever list was set last; an empty list shows no rows.
        return mDayReportList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_order_nums)
        TextView tvOrderNums;
        @BindView(R.id.iv_table_place_icon)
        ImageView ivTablePlaceIcon;
        @BindView(R.id.tv_table_nums)
        TextView tvTableNums;
        @BindView(R.id.tv_people_nums)
        TextView tvPeopleNums;
        @BindView(R.id.tv_average_whole_cost)
        TextView tvAverageWholeCost;
        @BindView(R.id.tv_average_people_cost)
        TextView tvAveragePeopleCost;
        @BindView(R.id.tv_average_table_cost)
        TextView tvAverageTableCost;
        @BindView(R.id.ll_count)
        LinearLayout llCount;
        @BindView(R.id.iv_people)
        ImageView ivPeople;
        @BindView(R.id.tv_reserve)
        TextView tvReserve;
        @BindView(R.id.ll_separate)
        LinearLayout llSeparate;
        @BindView(R.id.tv_order_nums_separate)
        TextView tvOrderNumsSeparate;
        @BindView(R.id.tv_table_nums_separate)
        TextView tvTableNumsSeparate;
        @BindView(R.id.tv_people_nums_separate)
        TextView tvPeopleNumsSeparate;
        @BindView(R.id.tv_average_whole_cost_separate)
        TextView tvAverageWholeCostSeparate;
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;

        MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class; a missing or
            // mistyped view makes it throw here, during onCreateViewHolder.
            ButterKnife.bind(this, itemView);
            // The listener field is read at click time, so one set after rows were created still
            // receives clicks; with none set, clicks are ignored. getAdapterPosition can return
            // NO_POSITION (-1) for a row being removed, and that value is passed on unchanged.
            itemView.setOnClickListener(view -> {
                if (onItemClickedListener != null) {
                    onItemClickedListener.onClick(view, getAdapterPosition());
                }
            });
        }
    }
}
