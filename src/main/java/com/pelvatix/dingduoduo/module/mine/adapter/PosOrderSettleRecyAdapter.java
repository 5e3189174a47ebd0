/*
 * Lists an order's settlement payments, one row per payment, showing subject, amount and remark
 * behind fixed labels. The caller replaces the list through setSaasOrderPayList and can register a
 * listener that each row tap reaches with the holder's adapter position. getItem maps that
 * position back to a payment, returning null for -1 or an index past the end.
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

import com.pelvatix.data.model.mine.PosOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述：</b> pos点餐前端点菜记录结算信息列表适配器<br/>
 */
public class PosOrderSettleRecyAdapter extends RecyclerView.Adapter<PosOrderSettleRecyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty so the count is 0 before data arrives. Later it is the caller's own list, not a
     * copy.
     */
    private List<PosOrderDetailResModel.SaasOrderPayModel> mSaasOrderPayList = new ArrayList<>();
    /**
     * Read on every tap; when null, taps do nothing.
     */
    private OnItemClickedListener mOnItemClickedListener;

    public interface OnItemClickedListener{
        void onClick(View view, int position);
    }

    public PosOrderSettleRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        mOnItemClickedListener = listener;
    }

    /**
     * Replacing the list redraws every row.
     */
    public void setSaasOrderPayList(List<PosOrderDetailResModel.SaasOrderPayModel> saasOrderPayList) {
        mSaasOrderPayList = saasOrderPayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mSaasOrderPayList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_pos_order_settle, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PosOrderDetailResModel.SaasOrderPayModel saasOrderPay = mSaasOrderPayList.get(position);
        // The label is always shown, and an empty or missing subject leaves only the label with
        // nothing after it. The remark row below follows the same rule.
        holder.tvSettleSubject.setText("结算科目：" + (TextUtils.isEmpty(saasOrderPay.getPaySubjectName()) ? "" : saasOrderPay.getPaySubjectName()));
        // The amount always follows its label and is formatted by TextFormatUtil.formatDouble.
        holder.tvSettlePrice.setText("结算金额：" + TextFormatUtil.formatDouble(saasOrderPay.getDebitAmount()));
        holder.tvSettleRemark.setText("备注：" + (TextUtils.isEmpty(saasOrderPay.getPayRemark()) ? "" : saasOrderPay.getPayRemark()));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_settle_subject)
        TextView tvSettleSubject;
        @BindView(R.id.tv_settle_price)
        TextView tvSettlePrice;
        @BindView(R.id.tv_settle_remark)
        TextView tvSettleRemark;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the tap target. The position is read at tap time, so it follows any
            // shifts since the holder was bound, and it may be -1 during a change.
            itemView.setOnClickListener(v -> {
                if (getOuterAdapter().mOnItemClickedListener != null) {
                    getOuterAdapter().mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }

        /**
         * Gives the lambda access to the enclosing adapter's listener field.
         */
        private PosOrderSettleRecyAdapter getOuterAdapter() {
            return PosOrderSettleRecyAdapter.this;
        }
    }

    /**
     * Returns null for -1, the no-position value from getAdapterPosition, and for indexes at or
     * beyond the size.
     */
    public PosOrderDetailResModel.SaasOrderPayModel getItem(int position) {
        if (position == -1 || position >= mSaasOrderPayList.size()) {
            return null;
        }
        return mSaasOrderPayList.get(position);
    }
}
