/*
 * Shows deposit payments in a RecyclerView, one row per deposit with its pay method, formatted
 * amount and remark, plus modify and delete icons and a cover button. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder from mDepositList. The icon clicks are wired
 * once per holder and report the adapter position to an optional listener. Deleting removes the
 * entry from mDepositList itself before the listener is told, so the list object the caller passed
 * in shrinks as well.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class BanquetDepositRecyAdapter extends RecyclerView.Adapter<BanquetDepositRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so getItemCount is 0 before setDepositList is called. Afterwards it is the
     * caller's own list object, and the delete click edits it in place.
     */
    private List<BanquetOrderDetailResModel.BanquetDepositModel> mDepositList = new ArrayList<>();
    private OnDepositLayoutChangeListener mOnDepositLayoutChangeListener;
    /**
     * Fixed at construction. When false, the cover button is hidden on every row whatever the
     * confirmation state.
     */
    private boolean mIsCanModify;

    public BanquetDepositRecyAdapter(Context context, boolean isCanModify) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mIsCanModify = isCanModify;
    }

    public void setOnDepositLayoutClickListener(OnDepositLayoutChangeListener onDepositLayoutChangeListener) {
        mOnDepositLayoutChangeListener = onDepositLayoutChangeListener;
    }

    public void setDepositList(List<BanquetOrderDetailResModel.BanquetDepositModel> depositList) {
        // Stores the reference as given and rebinds every row. A null list would make getItemCount
        // throw a NullPointerException.
        mDepositList = depositList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_deposit, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        BanquetOrderDetailResModel.BanquetDepositModel banquetDepositModel = mDepositList.get(position);
        // A null or empty pay method leaves the text blank. Otherwise a fixed suffix is appended
        // to the pay method.
        holder.tvDepositPayWay.setText(TextUtils.isEmpty(banquetDepositModel.getPayMethod()) ? "" : banquetDepositModel.getPayMethod() + "支付");
        // The amount goes through TextFormatUtil.formatDouble and is then placed into the
        // caption_my_bonus_amount format string.
        holder.tvDepositPayMoney.setText(String.format(getStringRes(R.string.caption_my_bonus_amount), TextFormatUtil.formatDouble(banquetDepositModel.getAmount())));
        holder.tvDepositRemark.setText(TextUtils.isEmpty(banquetDepositModel.getRemark()) ? "" : banquetDepositModel.getRemark());
        // Visibility is reset first because holders are reused. When only one deposit is left, its
        // delete icon is hidden, so the last entry cannot be removed from this row.
        holder.ivDeleteDeposit.setVisibility(View.VISIBLE);
        if (mDepositList.size() == 1) {
            holder.ivDeleteDeposit.setVisibility(View.GONE);
        }

        if (mIsCanModify) {
            // The cover shows only when modification is allowed and the deposit's isConfirm is
            // non-zero. For example, isConfirm 0 gives GONE and isConfirm 1 gives VISIBLE.
            holder.btnCover.setVisibility(banquetDepositModel.getIsConfirm() == 0 ? View.GONE : View.VISIBLE);
        } else {
            holder.btnCover.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mDepositList.size();
    }

    public BanquetOrderDetailResModel.BanquetDepositModel getItem(int position) {
        // Returns null instead of throwing for any position outside 0 to size-1, including
        // NO_POSITION (-1).
        return position < 0 || position >= mDepositList.size() ? null : mDepositList.get(position);
    }

    private String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_deposit_pay_way)
        TextView tvDepositPayWay;
        @BindView(R.id.tv_deposit_pay_money)
        TextView tvDepositPayMoney;
        @BindView(R.id.iv_modify_deposit)
        ImageView ivModifyDeposit;
        @BindView(R.id.iv_delete_deposit)
        ImageView ivDeleteDeposit;
        @BindView(R.id.tv_deposit_remark)
        TextView tvDepositRemark;
        @BindView(R.id.btn_cover)
        Button btnCover;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The position is read when the click happens and is passed to the listener as it is,
            // so it can be NO_POSITION during a layout change.
            ivModifyDeposit.setOnClickListener(v -> {
                if (mOnDepositLayoutChangeListener != null) {
                    mOnDepositLayoutChangeListener.onModifyClicked(v, getAdapterPosition());
                }
            });
            ivDeleteDeposit.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Ignores the click while the holder has no adapter position or the position lies
                // past the end of the list.
                if (position == RecyclerView.NO_POSITION || position >= mDepositList.size()) {
                    return;
                }
                // The entry is removed and all rows are rebound before onDeleteClicked runs. The
                // listener therefore receives the old index of an item that is no longer in the
                // list.
                mDepositList.remove(position);
                notifyDataSetChanged();

                if (mOnDepositLayoutChangeListener != null) {
                    mOnDepositLayoutChangeListener.onDeleteClicked(v, position);
                }
            });
        }
    }

    /**
     * Callbacks for the row icons. position is the adapter position at the moment of the click.
     */
    public interface OnDepositLayoutChangeListener {
        void onModifyClicked(View view, int position);

        void onDeleteClicked(View view, int position);
    }
}
