/*
 * Shows one row per month of a yearly order report in a `RecyclerView`, filling each row from a
 * month bean according to the order type. The caller sets the order type and then the month list,
 * and the list setter redraws every row. Setting the type alone does not refresh, so the type
 * should come first or be followed by a refresh. For a non-zero type, each row also depends on the
 * `upgradeToBanquetList` flag of the front model cached at construction. Taps on a row go to an
 * optional listener with the row's adapter position.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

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
import com.pelvatix.data.model.mine.MyOrderYearReportListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderYearReportRecyAdapter extends RecyclerView.Adapter<MyOrderYearReportRecyAdapter.MyViewHolder> {

    /**
     * Starts empty so `getItemCount` gives 0 before any list is set; a list passed to the setter
     * replaces it as is and must not be null.
     */
    private List<MyOrderYearReportListModel.ShopUserMonthDetailStatBeansModel> mMonthReportList = new ArrayList<>();
    /**
     * 0 selects the service-order layout with totals and a separate section; any other value
     * selects the success-order layout.
     */
    private int mOrderType;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Fetched once here; the adapter never fetches it again, and `onBindViewHolder` reads it only
     * for non-zero order types.
     */
    private FrontModel mFrontModel;

    public MyOrderYearReportRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mFrontModel = DataCacheUtil.getInstance().getFrontModel();
    }

    /**
     * Does not notify the `RecyclerView`, so rows already shown keep the old layout until the next
     * refresh.
     */
    public void setOrderType(int orderType) {
        this.mOrderType = orderType;
    }

    /**
     * Redraws every row, which is what makes a prior `setOrderType` visible.
     */
    public void setMonthReportList(List<MyOrderYearReportListModel.ShopUserMonthDetailStatBeansModel> monthReportList) {
        this.mMonthReportList = monthReportList;
        notifyDataSetChanged();
    }

    /**
     * Optional; while null, row taps do nothing.
     */
    private OnItemClickedListener onItemClickedListener;

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing `false` uses `parent` only for layout params and leaves attaching to the
        // `RecyclerView`.
        View view = mInflater.inflate(R.layout.item_my_order_month_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Assumes `position` is within the current list.
        MyOrderYearReportListModel.ShopUserMonthDetailStatBeansModel bean = mMonthReportList.get(position);

        // Holders are recycled between rows, so these views are reset to one default state before
        // the type branch sets them.
        holder.llCount.setVisibility(View.GONE);
        holder.ivPeople.setVisibility(View.VISIBLE);
        holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_table);

        holder.tvOrderNums.setText("");
        holder.tvTableNums.setText("");
        holder.tvPeopleNums.setText("");

        holder.tvMonth.setText(String.format(mContext.getResources().getString(R.string.caption_month), String.valueOf(bean.getStatMonth())));

        // Type 0: every count, average and total view is shown and filled from the service-order
        // getters.
        if (mOrderType == 0) {
            holder.llCount.setVisibility(View.VISIBLE);

            holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_table);
            holder.tvOrderNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_order_num), String.valueOf(bean.getServiceOrderCount())));
            holder.tvTableNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_table_num), String.valueOf(bean.getServiceOrderTableCount())));
            holder.tvPeopleNums.setText(String.format(mContext.getResources().getString(R.string.caption_order_person), String.valueOf(bean.getServiceOrderPeopleCount())));
            holder.tvAverageWholeCost.setText(String.format(mContext.getResources().getString(R.string.caption_mine_cost_num), TextFormatUtil.formatDouble(bean.getServiceOrderAmount())));
            holder.tvAveragePeopleCost.setText(String.format(mContext.getResources().getString(R.string.caption_mine_avg_people_cost_num), TextFormatUtil.formatDouble(bean.getServiceOrderPerPersonConsume())));
            holder.tvAverageTableCost.setText(String.format(mContext.getResources().getString(R.string.caption_mine_avg_table_cost_num), TextFormatUtil.formatDouble(bean.getServiceOrderPerTableConsume())));

            holder.tvTotalAmount.setVisibility(View.VISIBLE);
            holder.tvReserve.setVisibility(View.VISIBLE);
            holder.llSeparate.setVisibility(View.VISIBLE);

            // Two-line label built in code: a caption, then the total from `formatDouble` in
            // parentheses followed by a unit.
            holder.tvTotalAmount.setText("合计消费\n(" + TextFormatUtil.formatDouble(bean.getTotalConsumeAmount()) + "元)");
            // The separate section repeats the top-row captions but takes its numbers from the
            // `Fit...` getters.
            holder.tvOrderNumsSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_mine_order_num), String.valueOf(bean.getFitServiceOrderCount())));
            holder.tvTableNumsSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_mine_table_num), String.valueOf(bean.getFitServiceOrderTableCount())));
            holder.tvPeopleNumsSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_order_person), String.valueOf(bean.getFitServiceOrderPeopleCount())));
            holder.tvAverageWholeCostSeparate.setText(String.format(mContext.getResources().getString(R.string.caption_mine_cost_num), TextFormatUtil.formatDouble(bean.getFitServiceOrderAmount())));
        } else {
            // Any other type hides the counts block and, below, the total, reserve and separate
            // views, leaving only month, orders, field count and a third figure.
            holder.llCount.setVisibility(View.GONE);
            holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_place);

            holder.tvOrderNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_order_num), String.valueOf(bean.getSuccessOrderCount())));

            // Flag 1 reuses the table icon and table caption for the field count, hides the people
            // icon and puts the amount, unformatted, under the cost caption; otherwise the place
            // icon, place caption and people count are shown.
            if (mFrontModel.getUpgradeToBanquetList() == 1) {
                holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_table);
                holder.tvTableNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_table_num), String.valueOf(bean.getSuccessOrderFieldCount())));
                holder.ivPeople.setVisibility(View.GONE);
                holder.tvPeopleNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_cost_num), String.valueOf(bean.getAmount())));
            } else {
                holder.ivTablePlaceIcon.setImageResource(R.drawable.ic_mine_item_place);
                holder.tvTableNums.setText(String.format(mContext.getResources().getString(R.string.caption_mine_place_num), String.valueOf(bean.getSuccessOrderFieldCount())));
                holder.ivPeople.setVisibility(View.VISIBLE);
                holder.tvPeopleNums.setText(String.format(mContext.getResources().getString(R.string.caption_order_person), String.valueOf(bean.getSuccessOrderPeoples())));
            }

            holder.tvTotalAmount.setVisibility(View.GONE);
            holder.tvReserve.setVisibility(View.GONE);
            holder.llSeparate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Follows whatever list was last set.
        return mMonthReportList.size();
    }

    /**
     * Non-static, so the click handler can reach the enclosing adapter's listener field.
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
            // Fills the `@BindView` fields through the binding class shown above; after this,
            // every field refers to a view in `itemView`.
            ButterKnife.bind(this, itemView);

            // The listener is read at tap time, so one set after holders exist still takes effect.
            itemView.setOnClickListener(v -> {
                if (outerAdapter().onItemClickedListener != null) {
                    // `getAdapterPosition` is taken at tap time and passed through unchecked; it
                    // can be `RecyclerView.NO_POSITION` (-1) while the row is being removed or
                    // relaid out.
                    outerAdapter().onItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }

        private MyOrderYearReportRecyAdapter outerAdapter() {
            // Qualified `this`, giving the adapter instance that created this holder.
            return MyOrderYearReportRecyAdapter.this;
        }
    }

    /**
     * Receives the tapped row's root view and its adapter position.
     */
    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }
}
