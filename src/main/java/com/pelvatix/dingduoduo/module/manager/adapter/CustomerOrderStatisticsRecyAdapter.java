/*
 * Shows order statistics rows in a RecyclerView. Each row gets a formatted meal date, an
 * order-source label, a head count and an amount, plus a line naming the service person followed
 * by the joined table names. Callers hand in the whole list through setOrderStatisticsList, which
 * refreshes every row. setIsShowNoMoreData marks that the last row should show a footer, but its
 * setter does not notify, so the flag only appears on the next bind. Holders get their views from
 * ButterKnife in their constructor.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.manage.OrderStatisticsListReqModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerOrderStatisticsRecyAdapter extends RecyclerView.Adapter<CustomerOrderStatisticsRecyAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Starts empty, so getItemCount is zero before any list is set. The setter keeps the caller's
     * list by reference, so later changes to that list reach the screen only after a notify.
     */
    private List<OrderStatisticsListReqModel.OrderStatisticsModel> mOrderStatisticsList = new ArrayList<>();
    /**
     * Read only inside onBindViewHolder, so changing it shows on rows bound afterwards, such as
     * those rebound by setOrderStatisticsList.
     */
    private boolean mIsShowNoMoreData = false;

    public void setIsShowNoMoreData(boolean isShowNoMoreData) {
        mIsShowNoMoreData = isShowNoMoreData;
    }

    public void setOrderStatisticsList(List<OrderStatisticsListReqModel.OrderStatisticsModel> list) {
        mOrderStatisticsList = list;
        notifyDataSetChanged();
    }

    public CustomerOrderStatisticsRecyAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public CustomerOrderStatisticsRecyAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_statistics_list, parent, false);
        return new CustomerOrderStatisticsRecyAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CustomerOrderStatisticsRecyAdapter.MyViewHolder holder, int position) {
        OrderStatisticsListReqModel.OrderStatisticsModel item = mOrderStatisticsList.get(position);
        // The meal date is turned into text with String.valueOf and read with the pattern
        // yyyyMMdd. TimeUtil then rewrites it with the meal time in the Chinese year-month-day
        // pattern.
        holder.tvDate.setText(TimeUtil.getDateTextByFormatTransformWithTime(String.valueOf(item.getMealDate()), item.getMealTime(), "yyyyMMdd", "yyyy年MM月dd日"));
        holder.tvOrderType.setText(getOrderType(item.getOrderType()));
        holder.tvPeopleNum.setText(String.format(getStringRes(R.string.caption_order_person), String.valueOf(item.getPeople())));
        // The amount passes through TextFormatUtil.formatDouble before being placed into the cost
        // caption.
        holder.tvConsumeNum.setText(String.format(getStringRes(R.string.caption_mine_cost_num), TextFormatUtil.formatDouble(item.getAmount())));

        // Joins table names with a full-width comma and no trailing separator. Names A, B, C give
        // "A，B，C", one name gives just that name, and an empty list gives an empty string.
        StringBuilder tableStringBuilder = new StringBuilder();
        for (int index = 0; index < item.getTableNameList().size(); index++) {
            String tableName = item.getTableNameList().get(index);
            if (index == item.getTableNameList().size() - 1) {//如果是最后一个，则不加逗号
                tableStringBuilder.append(tableName);
            } else {
                tableStringBuilder.append(tableName).append("，");
            }
        }

        String customerName = item.getUserServiceName();
        // The caption is formatted with the service person's name as the first argument and the
        // joined tables as the second.
        SpannableString tipSpannableString = new SpannableString(String.format(getStringRes(R.string.caption_user_service_tables), customerName, tableStringBuilder.toString()));

        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray9A));
        // Greys everything after the first customerName.length() characters, which relies on the
        // formatted caption starting with the name. For example, a three-character name leaves
        // characters 0 to 2 in the default colour and greys the rest.
        tipSpannableString.setSpan(span, customerName.length(), tipSpannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvUserServiceTable.setText(tipSpannableString);

        // Reset to GONE first because holders are recycled. Otherwise a footer shown on an earlier
        // last row would stay visible on whatever position reuses that holder.
        holder.llNoMoreData.setVisibility(View.GONE);
        // The footer appears only when the flag is set and only on the final position.
        if (mIsShowNoMoreData && position == mOrderStatisticsList.size() - 1) {
            holder.llNoMoreData.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mOrderStatisticsList.size();
    }

    /**
     * ButterKnife.bind in the constructor runs the generated binding, which assigns these
     * package-visible fields directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.tv_consume_num)
        TextView tvConsumeNum;
        @BindView(R.id.tv_user_service_table)
        TextView tvUserServiceTable;
        @BindView(R.id.ll_no_more_data)
        LinearLayout llNoMoreData;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Resolves strings through the context given to the constructor.
     */
    private String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }

    /**
     * Maps order source codes 1 to 12 to captions, reading them from the application context
     * rather than mContext. Any other code, 0 included, yields an empty string.
     */
    public String getOrderType(int orderType) {
        String name = "";
        switch (orderType) {
            case 1:
                name = App.getContext().getResources().getString(R.string.caption_order_table_order);
                break;
            case 2:
                name = App.getContext().getResources().getString(R.string.caption_order_third_order);
                break;
            case 3:
                name = App.getContext().getResources().getString(R.string.caption_order_app_order);
                break;
            case 4:
                name = App.getContext().getResources().getString(R.string.caption_order_native_order);
                break;
            case 5:
                name = App.getContext().getResources().getString(R.string.caption_order_wechat_order);
                break;
            case 6:
                name = App.getContext().getResources().getString(R.string.caption_order_toc_order);
                break;
            case 7:
                name = App.getContext().getResources().getString(R.string.caption_order_smart_phone);
                break;
            case 8:
                name = App.getContext().getResources().getString(R.string.caption_order_ipad);
                break;
            case 9:
                name = App.getContext().getResources().getString(R.string.caption_order_meituan);
                break;
            case 10:
                name = App.getContext().getResources().getString(R.string.caption_order_baidu);
                break;
            case 11:
                name = App.getContext().getResources().getString(R.string.caption_order_gaode);
                break;
            case 12:
                name = App.getContext().getResources().getString(R.string.caption_order_zhifubao);
                break;
            default:
                break;
        }
        return name;
    }

    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }

}
