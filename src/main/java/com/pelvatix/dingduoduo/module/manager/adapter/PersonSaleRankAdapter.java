/*
 * Shows a ranked list of salespeople, one row per model in the supplied list, with rank number,
 * name initial, target share and completed share. The caller hands in the list through
 * setRankModelList, which refreshes every row. The registered listener receives the row's model
 * when its item is tapped. The boolean fixed at construction only chooses whether the share label
 * reads as yearly or monthly.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.manage.SaleYearRankModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.manager.listener.OnPersonSaleRankClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员总销售排行
 */
public class PersonSaleRankAdapter extends RecyclerView.Adapter<PersonSaleRankAdapter.PersonSaleRankViewHolder> {

    private OnPersonSaleRankClickListener mOnPersonSaleRankClickListener;
    private List<SaleYearRankModel.RankModel> mRankModelList = new ArrayList<>();
    /**
     * Set once by the constructor; no setter changes it later.
     */
    private boolean mIsYearRank;

    public PersonSaleRankAdapter(boolean isYearRank) {
        mIsYearRank = isYearRank;
    }

    @NonNull
    @Override
    public PersonSaleRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_sale_rank, parent, false);
        return new PersonSaleRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonSaleRankViewHolder holder, int position) {
        SaleYearRankModel.RankModel rankModel = mRankModelList.get(position);
        // The listener is attached on every bind and captures this row's model, so a recycled
        // holder reports the model it currently shows. The listener field is read at tap time, so
        // a listener registered after binding still receives taps.
        holder.clItem.setOnClickListener(view -> {
            if (mOnPersonSaleRankClickListener != null) {
                mOnPersonSaleRankClickListener.onClick(view, rankModel);
            }
        });
        // Rank is the one-based list position, so the order of the supplied list decides each
        // rank.
        holder.tvNo.setText(String.valueOf(position + 1));
        // An empty or null name leaves the initial blank instead of calling substring on it.
        if (TextUtils.isEmpty(rankModel.getUserServiceName())) {
            holder.tvLetter.setText("");
        } else {
            holder.tvLetter.setText(rankModel.getUserServiceName().substring(0, 1));
        }
        holder.tvName.setText(rankModel.getUserServiceName());
        // Rates and amounts are floored and cast to int, so a rate of 45.8 shows as 45% and an
        // amount of 1200.6 shows as 1200元.
        holder.tvPercent.setText((mIsYearRank ? "年占比：" : "月占比：")
                + (int) Math.floor(rankModel.getTargetOrderAmountRate())
                + "%       " + (int) Math.floor(rankModel.getTargetOrderAmount()) + "元");
        holder.tvFinish.setText("已完成：" + (int) Math.floor(rankModel.getOrderAmountRate())
                + "%       " + (int) Math.floor(rankModel.getOrderAmount()) + "元");
    }

    @Override
    public int getItemCount() {
        return mRankModelList.size();
    }

    public void setRankModelList(List<SaleYearRankModel.RankModel> rankModelList) {
        mRankModelList = rankModelList;
        notifyDataSetChanged();
    }

    public void setOnPersonSaleRankClickListener(OnPersonSaleRankClickListener onPersonSaleRankClickListener) {
        mOnPersonSaleRankClickListener = onPersonSaleRankClickListener;
    }

    class PersonSaleRankViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_item)
        ConstraintLayout clItem;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_letter)
        TextView tvLetter;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.tv_finish)
        TextView tvFinish;

        public PersonSaleRankViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
