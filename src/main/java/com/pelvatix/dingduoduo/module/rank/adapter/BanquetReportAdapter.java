/*
 * Shows banquet report rows, one per banquet type, with total, successful and cancelled order
 * counts, and passes taps on a row to an optional listener along with that row's model.
 * setReportModelList replaces the list and redraws all rows. setOnBanquetReportClickListener may
 * be called before or after binding, because the click lambda reads the listener field at tap
 * time, not at bind time.
 */
package com.pelvatix.dingduoduo.module.rank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.rank.BanquetReportListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.rank.listener.OnBanquetReportClickListener;

import java.util.ArrayList;
import java.util.List;

public class BanquetReportAdapter extends RecyclerView.Adapter<BanquetReportAdapter.BanquetReportViewHolder> {
    /**
     * Empty by default so the list shows no rows until setReportModelList is called.
     */
    private List<BanquetReportListModel.BanquetReportModel> mReportModelList = new ArrayList<>();
    /**
     * May stay null; taps are then ignored.
     */
    private OnBanquetReportClickListener mOnBanquetReportClickListener;

    @NonNull
    @Override
    public BanquetReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_banquet_report, parent, false);
        return new BanquetReportViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BanquetReportViewHolder holder, int position) {
        BanquetReportListModel.BanquetReportModel banquetReportModel = mReportModelList.get(position);
        // The lambda captures this position's model and is replaced on every bind, so a recycled
        // row always reports the model it currently shows.
        holder.llItemContainer.setOnClickListener(v -> {
            if(mOnBanquetReportClickListener!=null) {
                mOnBanquetReportClickListener.onClick(v, banquetReportModel);
            }
        });
        // show only the part after the first comma, if any
        int index = banquetReportModel.getBanquetType().contains(",")?banquetReportModel.getBanquetType().indexOf(",")+1:0;
        holder.tvBanquetType.setText(banquetReportModel.getBanquetType().substring(index));
        // Counts go through String.valueOf because setText with an int would treat it as a string
        // resource id.
        holder.tvOrdrNum.setText(String.valueOf(banquetReportModel.getTotalOrderCount()));
        holder.tvReceivedNum.setText(String.valueOf(banquetReportModel.getSuccessOrderCount()));
        holder.tvCanceledNum.setText(String.valueOf(banquetReportModel.getCancelOrderCount()));
        }

    @Override
    public int getItemCount() {
        return mReportModelList.size();
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setReportModelList(List<BanquetReportListModel.BanquetReportModel> reportModelList) {
        mReportModelList = reportModelList;
        notifyDataSetChanged();
    }

    public void setOnBanquetReportClickListener(
            OnBanquetReportClickListener onBanquetReportClickListener) {
        mOnBanquetReportClickListener = onBanquetReportClickListener;
    }

    class BanquetReportViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_item_container)
        LinearLayout llItemContainer;
        @BindView(R.id.tv_banquet_type)
        TextView tvBanquetType;
        @BindView(R.id.tv_order_num)
        TextView tvOrdrNum;
        @BindView(R.id.tv_received_num)
        TextView tvReceivedNum;
        @BindView(R.id.tv_canceled_num)
        TextView tvCanceledNum;

        public BanquetReportViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
