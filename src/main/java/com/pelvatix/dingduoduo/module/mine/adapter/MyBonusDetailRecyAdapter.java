/*
 * Lists bonus detail entries, one row per MyBonusDetailModel, showing the table name, paid amount,
 * bonus amount and meal time. The caller builds it with a Context, which supplies the inflater and
 * the caption strings. Data then arrives through setMyBonusDetailList, which refreshes every row.
 * Row taps go to an optional OnItemClickedListener with the holder's adapter position.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.mine.MyBonusDetailListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyBonusDetailRecyAdapter extends RecyclerView.Adapter<MyBonusDetailRecyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty so getItemCount returns 0 before data arrives. setMyBonusDetailList swaps in
     * the caller's list by reference, and null there would make getItemCount throw.
     */
    private List<MyBonusDetailListResModel.MyBonusDetailModel> mMyBonusDetailList = new ArrayList<>();
    private DecimalFormat mDecimalFormat = new DecimalFormat("#.00");
    private OnItemClickedListener onItemClickedListener;

    public MyBonusDetailRecyAdapter(Context context) {
        this.mContext = context;
        // The inflater is created once from the constructor's Context and reused for every row.
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setMyBonusDetailList(List<MyBonusDetailListResModel.MyBonusDetailModel> myBonusDetailList) {
        this.mMyBonusDetailList = myBonusDetailList;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_bonus_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MyBonusDetailListResModel.MyBonusDetailModel myBonusModel = mMyBonusDetailList.get(position);
        // An empty or null table name shows as an empty string.
        holder.tvBonusTable.setText(TextUtils.isEmpty(myBonusModel.getTableName()) ? "" : myBonusModel.getTableName());
        // Both amounts go through TextFormatUtil.formatDouble and then the same
        // caption_my_bonus_amount format, so they share one layout. The bonus line takes the agent
        // salary value.
        holder.tvActualAmount.setText(String.format(mContext.getResources().getString(R.string.caption_my_bonus_amount), TextFormatUtil.formatDouble(myBonusModel.getAmount())));
        holder.tvBonusAmount.setText(String.format(mContext.getResources().getString(R.string.caption_my_bonus_amount), TextFormatUtil.formatDouble(myBonusModel.getAgentSalary())));
        holder.tvMealTime.setText(myBonusModel.getMealStr());
    }

    @Override
    public int getItemCount() {
        return mMyBonusDetailList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bonus_table)
        TextView tvBonusTable;
        @BindView(R.id.tv_actual_amount)
        TextView tvActualAmount;
        @BindView(R.id.tv_bonus_amount)
        TextView tvBonusAmount;
        @BindView(R.id.tv_meal_time)
        TextView tvMealTime;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is read when the tap happens, so it may be set after rows exist. The
            // position passed is the holder's current adapter position, not the bound one.
            itemView.setOnClickListener(view -> {
                        if (onItemClickedListener != null) {
                            onItemClickedListener.onClick(view, getAdapterPosition());
                        }
                    }
            );

        }
    }

    /**
     * Callback for row taps, given the tapped view and its adapter position.
     */
    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }
}
