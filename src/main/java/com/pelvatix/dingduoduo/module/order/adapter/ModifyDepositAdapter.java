/*
 * Lists deposit records as tappable rows that describe the payment method, amount, receipt number,
 * payee, receipt date and remark. setIsCanModify decides whether rows are enabled and show an
 * arrow. A tap on an enabled row hands its record to the OnModifyDepositClicketListener.
 * setDepositList and setIsCanModify only store their values, so rows change on the next bind and
 * the caller must refresh the adapter.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.module.order.listener.OnModifyDepositClicketListener;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ModifyDepositAdapter extends RecyclerView.Adapter<ModifyDepositAdapter.ModifhDepositViewHolder> {
    /**
     * Starts empty. setDepositList keeps a reference to the caller's own list.
     */
    private List<ResModelsRecord.DepositModel> mDepositList = new ArrayList<>();
    private OnModifyDepositClicketListener mOnModifyDepositClicketListener;
    /**
     * True by default, so rows are editable unless setIsCanModify(false) is called before binding.
     */
    private boolean mIsCanModify = true;

    @NonNull
    @Override
    public ModifhDepositViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_modify_deposit, parent, false);
        return new ModifhDepositViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ModifhDepositViewHolder holder, int position) {
        Context context = holder.rlModifyDeposit.getContext();
        ResModelsRecord.DepositModel depositModelRecord = mDepositList.get(position);

        // 设置是否可以修改订金
        if (mIsCanModify) {
            // A disabled container does not react to taps, so read-only rows never reach the
            // modify callback. The gray background and hidden arrow mark those rows.
            holder.rlModifyDeposit.setEnabled(true);
            holder.rlModifyDeposit.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
            holder.ivArrowDeposit.setVisibility(View.VISIBLE);
        } else {
            holder.rlModifyDeposit.setEnabled(false);
            holder.rlModifyDeposit.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_gray_round_gray_stroke));
            holder.ivArrowDeposit.setVisibility(View.GONE);
        }


        double amount = depositModelRecord.getAmount(); // 订金
        String receiptCode = depositModelRecord.getReceiptCode(); // 收据编号

        // A nonzero amount gets the full description. The template with a receipt number is used
        // only when receiptCode is non-empty. A zero amount shows only the formatted amount,
        // through the shorter template.
        if (amount != 0) {
            if (TextUtils.isEmpty(receiptCode)) {
                // Template 7 takes five values: pay way, amount, payee, date and remark. Template
                // 8 inserts the receipt code after the amount, making six.
                holder.tvDeposit.setText(String.format(
                        context.getResources().getString(R.string.caption_order_pay_deposit_content7),
                        getDepositPayWayStr(depositModelRecord.getPayWay()),// 支付方式
                        TextFormatUtil.formatDoubleNoZero(amount),// 金额
                        depositModelRecord.getReceiveUserName(),// 收款人
                        getReceiveDateStr(depositModelRecord.getReceiveDate()),// 收款时间
                        depositModelRecord.getDepositRemark()));// 备注
            } else {
                holder.tvDeposit.setText(String.format(
                        context.getResources().getString(R.string.caption_order_pay_deposit_content8),
                        getDepositPayWayStr(depositModelRecord.getPayWay()),// 支付方式
                        TextFormatUtil.formatDoubleNoZero(amount),// 金额
                        receiptCode,// 收据编号
                        depositModelRecord.getReceiveUserName(),// 收款人
                        getReceiveDateStr(depositModelRecord.getReceiveDate()),// 收款时间
                        depositModelRecord.getDepositRemark()));// 备注
            }

        } else {
            holder.tvDeposit.setText(
                    String.format(
                            context.getResources().getString(R.string.caption_order_pay_deposit_content1),
                            TextFormatUtil.formatDoubleNoZero(amount)));
        }

        // The lambda captures this position's record, so each bind installs a new listener tied to
        // the row's current data.
        holder.rlModifyDeposit.setOnClickListener(v -> {
            if (mOnModifyDepositClicketListener != null)
                mOnModifyDepositClicketListener.onClick(depositModelRecord);
        });
    }

    @Override
    public int getItemCount() {
        return mDepositList.size();
    }

    public void setOnModifyDepositClicketListener(OnModifyDepositClicketListener onModifyDepositClicketListener) {
        mOnModifyDepositClicketListener = onModifyDepositClicketListener;
    }

    public void setDepositList(List<ResModelsRecord.DepositModel> depositList) {
        mDepositList = depositList;
    }


    public void setIsCanModify(boolean isCanModify) {
        mIsCanModify = isCanModify;
    }
    /**
     * 设置支付方式
     */
    private String getDepositPayWayStr(int depositPayWay) {
        // Codes 1 to 6 each pick a fixed label. Any other code, including 0, keeps the default
        // label, which is the same as the label for code 1.
        String depositPayWayStr = "现金";

        switch (depositPayWay) {
            case 1:
                depositPayWayStr = "现金";
                break;
            case 2:
                depositPayWayStr = "刷卡";
                break;
            case 3:
                depositPayWayStr = "微信";
                break;
            case 4:
                depositPayWayStr = "支付宝";
                break;
            case 5:
                depositPayWayStr = "转账";
                break;
            case 6:
                depositPayWayStr = "银行划账";
                break;
        }

        return depositPayWayStr;
    }

    /**
     * 设置收款时间
     */
    private String getReceiveDateStr(int receiveDate) {
        // A zero date is treated as unset and replaced by today's date as a yyyyMMdd number. Both
        // branches then rewrite the eight-digit yyyyMMdd text as yyyy-MM-dd.
        if (receiveDate == 0) {
            int nowTime = Integer.parseInt(TimeUtil.getSystemRealNowTimeString("yyyyMMdd"));

            return TimeUtil.getDateTextByFormatTransform(String.valueOf(nowTime), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            return TimeUtil.getDateTextByFormatTransform(String.valueOf(receiveDate), "yyyyMMdd", "yyyy-MM-dd");
        }
    }

    /**
     * Holds the three views that a deposit row binds. Clicks are wired on each bind in
     * onBindViewHolder rather than here.
     */
    class ModifhDepositViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_modify_deposit)
        RelativeLayout rlModifyDeposit;
        @BindView(R.id.tv_deposit)
        TextView tvDeposit;
        @BindView(R.id.iv_arrow_deposit)
        ImageView ivArrowDeposit;

        public ModifhDepositViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
