/*
 * Lists POS orders, one row per order, showing date, table, party size and the billed, promotional
 * and paid amounts. The caller supplies the list through setPosOrderList and can register a
 * listener for row taps. Each row's click handler forwards the view and the holder's current
 * adapter position to that listener. getItem turns such a position back into an order, returning
 * null when the position is -1 or past the end.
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

import com.pelvatix.data.model.mine.PosOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述：</b> pos点餐前端点菜记录列表适配器<br/>
 */
public class PosOrderRecyAdapter extends RecyclerView.Adapter<PosOrderRecyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty so the list can be counted before data arrives. setPosOrderList later stores
     * the caller's list itself.
     */
    private List<PosOrderListResModel.PosOrderModel> mPosOrderList = new ArrayList<>();
    /**
     * May be null; row taps are then ignored.
     */
    private OnItemClickedListener mOnItemClickedListener;

    public interface OnItemClickedListener{
        void onClick(View view, int position);
    }

    public PosOrderRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        mOnItemClickedListener = listener;
    }

    public void setPosOrderList(List<PosOrderListResModel.PosOrderModel> posOrderList) {
        // All rows are redrawn because the whole list has been replaced.
        mPosOrderList = posOrderList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mPosOrderList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_pos_order, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PosOrderListResModel.PosOrderModel posOrder = mPosOrderList.get(position);
        // reportDate is turned into text and read as yyyyMMdd. Its first four characters become
        // the year on its own line, followed by month and day without leading zeros. A value
        // shorter than four characters throws StringIndexOutOfBoundsException at substring.
        holder.tvDate.setText(String.valueOf(posOrder.getReportDate()).substring(0, 4) + "年\n" +
                TimeUtil.getDateTextByFormatTransform(String.valueOf(posOrder.getReportDate()), "yyyyMMdd", "M月d日"));
        // A missing table name shows as empty text rather than "null".
        holder.tvTableName.setText(TextUtils.isEmpty(posOrder.getTableName()) ? "" : posOrder.getTableName());
        holder.tvPeople.setText(String.valueOf(posOrder.getPerson()));
        holder.tvOrderPrice.setText(TextFormatUtil.formatDouble(posOrder.getBillAmount()));
        holder.tvDiscountPrice.setText(TextFormatUtil.formatDouble(posOrder.getPromotionAmount()));
        holder.tvRealPrice.setText(TextFormatUtil.formatDouble(posOrder.getPaidAmount()));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_table_name)
        TextView tvTableName;
        @BindView(R.id.tv_people)
        TextView tvPeople;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_discount_price)
        TextView tvDiscountPrice;
        @BindView(R.id.tv_real_price)
        TextView tvRealPrice;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is read at tap time, not when the holder is created, so one set later
            // still applies to existing rows. The position passed may be -1 while the list is
            // changing, which getItem maps to null.
            itemView.setOnClickListener(v -> {
                if (getOuterAdapter().mOnItemClickedListener != null) {
                    getOuterAdapter().mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }

        /**
         * Reaches the enclosing adapter so the listener field can be read from inside the lambda.
         */
        private PosOrderRecyAdapter getOuterAdapter() {
            return PosOrderRecyAdapter.this;
        }
    }

    /**
     * Returns null for -1, the value getAdapterPosition gives when a holder has no position, and
     * for any index at or beyond the list size.
     */
    public PosOrderListResModel.PosOrderModel getItem(int position) {
        if (position == -1 || position >= mPosOrderList.size()) {
            return null;
        }
        return mPosOrderList.get(position);
    }
}
