/*
 * Shows one row per day of a shop's monthly order report in a RecyclerView, turning counts and
 * amounts into captions from string resources. Callers hand over the day list through
 * setDayReportList, which refreshes every row, and the order type through setOrderType, which only
 * takes effect when rows are next bound. onBindViewHolder first resets views a reused row may
 * carry over, then fills either the full figures plus a separate breakdown when the order type is
 * 0, or a reduced set for any other type. In the reduced set, a flag on the cached FrontModel
 * picks table or place wording. Row clicks go to an optional listener with the row's adapter
 * position.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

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
import com.pelvatix.data.model.manage.ManageFoodOrderMonthReportModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

public class ManageOrderMonthReportRecyAdapter extends RecyclerView.Adapter<ManageOrderMonthReportRecyAdapter.MyViewHolder> {
    /**
     * Receives the clicked row view and its adapter position, which is RecyclerView.NO_POSITION if
     * the row was removed or data changed before the next layout pass.
     */
    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setDayReportList replaces
     * this reference with the caller's list.
     */
    private List<ManageFoodOrderMonthReportModel.ShopOrderDayStatBeans> mDayReportList = new ArrayList<>();
    private OnItemClickedListener onItemClickedListener;
    /**
     * 0 selects the full layout with the separate breakdown; any other value selects the reduced
     * layout. Defaults to 0.
     */
    private int mOrderType;
    /**
     * Read once in the constructor from the shared cache; its upgrade flag is checked on every
     * bind for a non-zero order type.
     */
    private FrontModel mFrontModel;

    public ManageOrderMonthReportRecyAdapter(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mFrontModel = DataCacheUtil.getInstance().getFrontModel();
    }

    /**
     * Sends no change notification, so call it before setDayReportList; otherwise rows already
     * shown keep the old layout until they are rebound.
     */
    public void setOrderType(int orderType){
        mOrderType = orderType;
    }

    public void setDayReportList(List<ManageFoodOrderMonthReportModel.ShopOrderDayStatBeans> dayReportList){
        mDayReportList = dayReportList;
        // Rebinds all visible rows at once rather than animating individual changes.
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener listener){
        onItemClickedListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to itself.
        View view = mInflater.inflate(R.layout.item_my_order_month_list,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ManageFoodOrderMonthReportModel.ShopOrderDayStatBeans bean = mDayReportList.get(position);
        // Holders are reused, so icon, texts and visibility go back to defaults before either
        // branch runs; otherwise a row could keep values from a differently bound day.
        holder.llCount.setVisibility(View.GONE);
        holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_table);
        holder.tvOrderNums.setText("");
        holder.tvTableNums.setText("");
        holder.tvPeopleNums.setText("");
        holder.ivPeople.setVisibility(View.VISIBLE);

        // caption_month_day receives the month and then the day, both as plain strings.
        holder.tvMonth.setText(String.format(mContext.getResources().getString(R.string.caption_month_day), String.valueOf(bean.getStatMonth()), String.valueOf(bean.getStatDay())));
        if (mOrderType == 0) {
            holder.llCount.setVisibility(View.VISIBLE);
            holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_table);
            holder.tvOrderNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_order_num), String.valueOf( bean.getOrderCount() ) ));
            holder.tvTableNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_table_num), String.valueOf( bean.getSuccessOrderTableCount() ) ));
            holder.tvPeopleNums.setText(String.format(mContext.getResources().getString(R.string.caption_order_person), String.valueOf( bean.getMealPeopleCount() ) ));
            holder.tvAverageWholeCost.setText(String.format(mContext.getResources().getString(R.string.caption_mine_cost_num), TextFormatUtil.formatDouble( bean.getConsumeAmount())));
            holder.tvAveragePeopleCost.setText(String.format(mContext.getResources().getString(R.string.caption_mine_avg_people_cost_num), TextFormatUtil.formatDouble(bean.getPerPersonConsume())));
            holder.tvAverageTableCost.setText(String.format(mContext.getResources().getString(R.string.caption_mine_avg_table_cost_num), TextFormatUtil.formatDouble(bean.getPerTableConsume())));

            holder.tvTotalAmount.setVisibility(View.VISIBLE);
            holder.tvReserve.setVisibility(View.VISIBLE);
            holder.llSeparate.setVisibility(View.VISIBLE);
            // The line break puts the formatted total, in parentheses with the yuan unit, on the
            // line under the label.
            holder.tvTotalAmount.setText("合计消费\n("+ TextFormatUtil.formatDouble( bean.getTotalConsumeAmount() ) + "元)");
            // This breakdown uses the Fit-prefixed counts and amount, shown inside llSeparate.
            holder.tvOrderNumsSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_mine_order_num), String.valueOf( bean.getFitOrderCount() ) ));
            holder.tvTableNumsSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_mine_table_num), String.valueOf( bean.getFitSuccessOrderTableCount() ) ));
            holder.tvPeopleNumsSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_order_person),  String.valueOf(bean.getFitMealPeopleCount() )));
            holder.tvAverageWholeCostSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_mine_cost_num), TextFormatUtil.formatDouble( bean.getFitConsumeAmount())));
        }else {
            // The averages row and the breakdown section are hidden, not cleared, so their
            // TextViews keep old text while invisible.
            holder.llCount.setVisibility(View.GONE);
            holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_place);
            holder.tvOrderNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_order_num), String.valueOf(bean.getSuccessOrderCount())));

            holder.tvTotalAmount.setVisibility(View.GONE);
            holder.tvReserve.setVisibility(View.GONE);
            holder.llSeparate.setVisibility(View.GONE);
            // Only the value 1 gives table wording; with it, the people slot shows the amount
            // under the cost caption with its icon hidden. The amount goes through String.valueOf
            // here, not TextFormatUtil.
            if (mFrontModel.getUpgradeToBanquetList() == 1){
                holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_table);
                holder.tvTableNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_table_num), String.valueOf( bean.getSuccessOrderFieldCount()) ));
                holder.ivPeople.setVisibility(View.GONE);
                holder.tvPeopleNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_cost_num), String.valueOf(bean.getAmount()) ));
            } else {
                // Any other flag value keeps the place icon and wording and shows the people count
                // with its icon.
                holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_place);
                holder.tvTableNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_place_num), String.valueOf( bean.getSuccessOrderFieldCount() ) ));
                holder.ivPeople.setVisibility(View.VISIBLE);
                holder.tvPeopleNums.setText(String.format(mContext.getResources().getString(R.string.caption_order_person), String.valueOf(bean.getSuccessOrderPeoples())));
            }
        }
    }


    @Override
    public int getItemCount() {
        // One row per entry in the current day list.
        return mDayReportList.size();
    }

    /**
     * Inner, non-static class so the click lambda can read the adapter's listener field when a
     * click happens.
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
        LinearLayout llPeople;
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
            // Fills the @BindView fields above by way of the matching ViewBinding class; every id
            // must exist in item_my_order_month_list.
            ButterKnife.bind(this, view);

            // The click listener is attached once per holder, not on each bind, so it asks for the
            // position at click time instead of capturing one.
            view.setOnClickListener(v -> {
                // The listener is read on each click, so one set after holders already exist still
                // receives clicks.
                if (onItemClickedListener != null) {
                    onItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
