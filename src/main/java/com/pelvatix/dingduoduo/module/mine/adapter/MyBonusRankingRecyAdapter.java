/*
 * Shows a bonus ranking as a RecyclerView list, one row per ranking model, filled with the rank,
 * user name and formatted amount. The caller passes the list to setMyBonusRankingList, which
 * refreshes every row. Each holder is built from one layout and bound by ButterKnife. Row taps
 * reach an optional listener together with the tapped row's adapter position. getItemCount and
 * onBindViewHolder both read the same stored list reference.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.mine.MyBonusRankingListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class MyBonusRankingRecyAdapter extends RecyclerView.Adapter<MyBonusRankingRecyAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so getItemCount returns 0 until a list is set.
     */
    private List<MyBonusRankingListResModel.MyBonusRankingModel> mMyBonusRankingList = new ArrayList<>();
    private OnItemClickedListener onItemClickedListener;

    public MyBonusRankingRecyAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setMyBonusRankingList(List<MyBonusRankingListResModel.MyBonusRankingModel> list) {
        // The list is kept by reference, not copied, so later edits to it show only after another
        // notify. A null list would make getItemCount throw.
        this.mMyBonusRankingList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.onItemClickedListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = mInflater.inflate(R.layout.item_bonus_ranking, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        MyBonusRankingListResModel.MyBonusRankingModel model = mMyBonusRankingList.get(position);

        // Both rank views are reset on every bind because holders are recycled. Without this, a
        // row could keep the medal or text state of an earlier row.
        myViewHolder.ivRankingNumber.setVisibility(View.VISIBLE);
        myViewHolder.tvRankingNumber.setVisibility(View.GONE);
        // Positions 0, 1 and 2 get the champion, second and third medal images. Any later position
        // shows its number as text instead.
        if (position == 0) {
            myViewHolder.ivRankingNumber.setImageResource(R.drawable.ic_bonus_champion);
        } else if (position == 1) {
            myViewHolder.ivRankingNumber.setImageResource(R.drawable.ic_bonus_second);
        } else if (position == 2) {
            myViewHolder.ivRankingNumber.setImageResource(R.drawable.ic_bonus_third);
        } else {
            myViewHolder.ivRankingNumber.setVisibility(View.GONE);
            myViewHolder.tvRankingNumber.setVisibility(View.VISIBLE);
        }
        // A zero amount overrides the medal. For example, a first row with amount 0 shows the text
        // "1" rather than the champion image.
        if (model.getSalaryAmount() == 0) {
            myViewHolder.ivRankingNumber.setVisibility(View.GONE);
            myViewHolder.tvRankingNumber.setVisibility(View.VISIBLE);
        }

        // Set on every row, even when the text view is hidden, so switching visibility never shows
        // stale text. Position 4 shows "5".
        myViewHolder.tvRankingNumber.setText(String.valueOf(position + 1));

        // A null or empty user name is shown as an empty string.
        myViewHolder.tvUserName.setText(TextUtils.isEmpty(model.getUserName()) ? "" : model.getUserName());
        // The amount is formatted by TextFormatUtil and then placed into the localized caption
        // pattern.
        myViewHolder.tvRankingAmount.setText(String.format(mContext.getResources().getString(R.string.caption_my_bonus_amount), TextFormatUtil.formatDouble(model.getSalaryAmount())));
    }

    @Override
    public int getItemCount() {
        return mMyBonusRankingList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_ranking_number)
        ImageView ivRankingNumber;
        @BindView(R.id.tv_ranking_number)
        TextView tvRankingNumber;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_ranking_amount)
        TextView tvRankingAmount;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener and the position are both read at tap time. This lets the listener be
            // set after rows exist and makes a recycled holder report its current row.
            itemView.setOnClickListener(view -> {
                if (MyViewHolder.this.getAdapter().onItemClickedListener != null) {
                    MyViewHolder.this.getAdapter().onItemClickedListener.onClick(view, MyViewHolder.this.getAdapterPosition());
                }
            });
        }

        private MyBonusRankingRecyAdapter getAdapter() {
            return MyBonusRankingRecyAdapter.this;
        }
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface OnItemClickedListener {
        void onClick(View v, int position);
    }
}
