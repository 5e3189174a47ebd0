/*
 * Lists pending bookings, one row per booking, showing meal date, meal period and time, the booked
 * table names and the table count. The caller replaces the list with setUntreatedOrderList and may
 * register an edit listener. Only the row's edit button reports taps, passing the holder's adapter
 * position, which getItem turns back into a booking.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.mine.UntreatedOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class UntreatedOrderRecyAdapter extends RecyclerView.Adapter<UntreatedOrderRecyAdapter.ContentViewHolder> {
    /**
     * Starts empty so the count is 0 before data arrives. After setUntreatedOrderList, it is the
     * caller's list object itself.
     */
    private List<UntreatedOrderListResModel.UntreatedOrderModel> mUntreatedOrderList = new ArrayList();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * May be null, in which case edit taps are ignored.
     */
    private OnEditClickListener mOnEditClickListener;

    public UntreatedOrderRecyAdapter(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        this.mOnEditClickListener = listener;
    }

    public void setUntreatedOrderList(List<UntreatedOrderListResModel.UntreatedOrderModel> untreatedOrderList) {
        this.mUntreatedOrderList = untreatedOrderList;
        // The whole list changed, so every row is redrawn.
        this.notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.mInflater.inflate(R.layout.item_untreated_order_list, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        UntreatedOrderListResModel.UntreatedOrderModel untreatedOrder = this.mUntreatedOrderList.get(position);
        // mealDate is read as yyyyMMdd and shown with dots between the year, month and day parts.
        String dateTextByFormatTransform = TimeUtil.getDateTextByFormatTransform(String.valueOf(untreatedOrder.getMealDate()), "yyyyMMdd", "yyyy.MM.dd");
        holder.tvMealDate.setText(dateTextByFormatTransform);

        String mealTimeType = TimeUtil.getMealTimeType(untreatedOrder.getMealTimeTypeID());
        String mealTime = TimeUtil.getMealTimeText(String.valueOf(untreatedOrder.getMealTime()));
        // The caption resource is a format string that receives two values, in order: the
        // meal-period text, then the meal-time text.
        String content = String.format(this.mContext.getResources().getString(R.string.caption_meal_time_type), mealTimeType, mealTime);
        holder.tvMealTime.setText(content);

        List<UntreatedOrderListResModel.BookOrderItemModel> tableInfoList = untreatedOrder.getBookOrderItemDOS();
        // Joins table names with 、 between them and none after the last. For example, names A, B
        // and C give "A、B、C", one name gives just that name, and a null or empty list gives an
        // empty string.
        StringBuilder tableNamesSb = new StringBuilder();
        if (tableInfoList != null) {
            for (int i = 0; i < tableInfoList.size(); i++) {
                UntreatedOrderListResModel.BookOrderItemModel tableInfo = tableInfoList.get(i);
                if (i < tableInfoList.size() - 1) {
                    tableNamesSb.append(tableInfo.getTableName());
                    tableNamesSb.append("、");
                } else {
                    tableNamesSb.append(tableInfo.getTableName());
                }
            }
        }
        // Whether the joined names appear depends on the booking's own tableName. When that is
        // empty, the row stays blank even if the item list holds names.
        holder.tvTables.setText(TextUtils.isEmpty(untreatedOrder.getTableName()) ? "" : tableNamesSb.toString());
        // The caption resource is a format string filled with the booking's table count.
        holder.tvTableCount.setText(String.format(mContext.getResources().getString(R.string.caption_table_counts),
                untreatedOrder.getBookTableCount()));
    }

    @Override
    public int getItemCount() {
        return mUntreatedOrderList.size();
    }

    public interface OnEditClickListener{
        void onEditClick(View view, int position);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_meal_date)
        TextView tvMealDate;
        @BindView(R.id.tv_meal_time)
        TextView tvMealTime;
        @BindView(R.id.tv_tables)
        TextView tvTables;
        @BindView(R.id.tv_table_count)
        TextView tvTableCount;
        @BindView(R.id.tv_edit)
        TextView tvEdit;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the edit button responds; tapping elsewhere on the row does nothing here. The
            // position is read when tapped and can be -1 while the list is changing.
            tvEdit.setOnClickListener(v -> {
                if (getOuterAdapter().mOnEditClickListener != null) {
                    getOuterAdapter().mOnEditClickListener.onEditClick(v, getAdapterPosition());
                }
            });
        }

        /**
         * Lets the lambda reach the adapter's listener field.
         */
        private UntreatedOrderRecyAdapter getOuterAdapter() {
            return UntreatedOrderRecyAdapter.this;
        }
    }

    /**
     * No range check is made, so -1 or an index at or beyond the size makes the list throw
     * IndexOutOfBoundsException.
     */
    public UntreatedOrderListResModel.UntreatedOrderModel getItem(int position) {
        return mUntreatedOrderList.get(position);
    }
}
