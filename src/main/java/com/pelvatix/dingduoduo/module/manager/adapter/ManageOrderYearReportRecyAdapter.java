/*
 * Renders one row per month of a yearly order report, turning each month's stats bean into
 * captioned text through resource format strings. The caller sets the order type and then hands
 * over the list; each bind resets the reused holder and then fills one of two layouts chosen by
 * that type. The second layout is further split by a flag read from the cached front model. Row
 * taps are passed on, with their adapter position, to an optional listener.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.manage.ManageOrderYearReportListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

public class ManageOrderYearReportRecyAdapter extends RecyclerView.Adapter<ManageOrderYearReportRecyAdapter.MyViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives;
     * setMonthReportList replaces the reference and does not copy it.
     */
    private List<ManageOrderYearReportListModel.ShopOrderMonthStatBeans> mMonthReportList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Read once, in the constructor, from the shared data cache; only the non-zero order type
     * branch consults it.
     */
    private FrontModel mFrontModel;

    private OnItemClickedListener onItemClickedListener;

    /**
     * Picks the binding branch: 0 shows full per-month stats plus the filtered figures, and any
     * other value shows the compact layout. It is 0 until setOrderType is called.
     */
    private int mOrderType;

    public ManageOrderYearReportRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mFrontModel = DataCacheUtil.getInstance().getFrontModel();
    }


    /**
     * Does not notify, so call it before setMonthReportList (which does); otherwise rows already
     * on screen keep the old layout until they are rebound.
     */
    public void setOrderType(int orderType) {
        mOrderType = orderType;
    }

    /**
     * The list must not be null, because getItemCount calls size on it; every row is rebound after
     * each call.
     */
    public void setMonthReportList(List<ManageOrderYearReportListModel.ShopOrderMonthStatBeans> monthReportList) {
        mMonthReportList = monthReportList;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * Receives the tapped row view and its adapter position, which indexes the list given to
     * setMonthReportList.
     */
    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve, while
        // RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.item_my_order_month_list, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Holders are reused across rows, so the lines below reset the shared views before a
        // branch fills them; without this a row could keep an earlier month's counts.
        ManageOrderYearReportListModel.ShopOrderMonthStatBeans monthStatBeans = mMonthReportList.get(position);
        holder.llCount.setVisibility(View.GONE);
        holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_table);
        holder.tvOrderNums.setText("");
        holder.tvTableNums.setText("");
        holder.tvPeopleNums.setText("");
        holder.ivPeople.setVisibility(View.VISIBLE);
        // The month number goes into the caption_month format as text; for example, statMonth 3 is
        // passed as "3".
        holder.tvMonth.setText(String.format(mContext.getResources().getString(R.string.caption_month), String.valueOf(monthStatBeans.getStatMonth())));
        if (mOrderType == 0) {
            holder.llCount.setVisibility(View.VISIBLE);
            holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_table);
            holder.tvOrderNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_order_num), String.valueOf(monthStatBeans.getOrderCount())));
            holder.tvTableNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_table_num), String.valueOf(monthStatBeans.getSuccessOrderTableCount())));
            holder.tvPeopleNums.setText(String.format(mContext.getResources().getString(R.string.caption_order_person), String.valueOf(monthStatBeans.getMealPeopleCount())));
            holder.tvAverageWholeCost.setText(String.format(mContext.getResources().getString(R.string.caption_mine_cost_num), TextFormatUtil.formatDouble(monthStatBeans.getConsumeAmount())));
            holder.tvAveragePeopleCost.setText(String.format(mContext.getResources().getString(R.string.caption_mine_avg_people_cost_num), TextFormatUtil.formatDouble(monthStatBeans.getPerPersonConsume())));
            holder.tvAverageTableCost.setText(String.format(mContext.getResources().getString(R.string.caption_mine_avg_table_cost_num), TextFormatUtil.formatDouble(monthStatBeans.getPerTableConsume())));


            //筛选条件
            holder.tvTotalAmount.setVisibility(View.VISIBLE);
            // These three views are shown only in this branch and hidden in the else branch, so
            // each branch must set all three.
            holder.tvReserve.setVisibility(View.VISIBLE);
            holder.llSeparate.setVisibility(View.VISIBLE);

            // Built inline rather than from a resource: with a formatted amount A, the text reads
            // 合计消费, then a line break, then (A元).
            holder.tvTotalAmount.setText("合计消费\n(" + TextFormatUtil.formatDouble(monthStatBeans.getTotalConsumeAmount()) + "元)");
            // The separate row reuses the same order, table, people and cost formats as the rows
            // above, but fills them from the Fit-prefixed getters.
            holder.tvOrderNumsSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_mine_order_num), String.valueOf(monthStatBeans.getFitOrderCount())));
            holder.tvTableNumsSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_mine_table_num), String.valueOf(monthStatBeans.getFitSuccessOrderTableCount())));
            holder.tvPeopleNumsSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_order_person), String.valueOf(monthStatBeans.getFitMealPeopleCount())));
            holder.tvAverageWholeCostSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_mine_cost_num), TextFormatUtil.formatDouble(monthStatBeans.getFitConsumeAmount())));

        } else {
            // Counts only successful orders here, unlike getOrderCount in the first branch.
            holder.llCount.setVisibility(View.GONE);
            holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_place);
            holder.tvOrderNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_order_num), String.valueOf(monthStatBeans.getSuccessOrderCount())));

            //筛选条件 默认隐藏
            holder.tvTotalAmount.setVisibility(View.GONE);
            holder.tvReserve.setVisibility(View.GONE);
            holder.llSeparate.setVisibility(View.GONE);

            // A value of 1 labels the field count with the table caption and icon, and puts the
            // amount, formatted with the cost caption, in the people slot with its icon hidden.
            // Any other value keeps the place caption, the place icon and the people count.
            if (mFrontModel.getUpgradeToBanquetList() == 1) {
                holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_table);
                holder.tvTableNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_table_num), String.valueOf(monthStatBeans.getSuccessOrderFieldCount())));
                holder.ivPeople.setVisibility(View.GONE);
                holder.tvPeopleNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_cost_num), String.valueOf(monthStatBeans.getAmount())));
            } else {
                holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_place);
                holder.tvTableNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_place_num), String.valueOf(monthStatBeans.getSuccessOrderFieldCount())));
                holder.ivPeople.setVisibility(View.VISIBLE);
                holder.tvPeopleNums.setText(String.format(mContext.getResources().getString(R.string.caption_order_person), String.valueOf(monthStatBeans.getSuccessOrderPeoples())));
            }
        }

    }

    @Override
    public int getItemCount() {
        return mMonthReportList.size();
    }

    /**
     * Non-static, so its click handler reads the enclosing adapter's current listener.
     */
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
        @BindView(R.id.ll_people)
        LinearLayout ll_people;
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

        MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewBinding class; they stay null
            // until this runs.
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                // The listener is looked up at click time, so one set after holders exist still
                // works. NO_POSITION, reported while a holder is being removed or its position is
                // pending after a data change, is skipped.
                if (onItemClickedListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
