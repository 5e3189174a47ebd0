/*
 * Shows a list of MealTimeModel entries as clickable labels, one per meal time. The list comes
 * from the caller through setMealTimeList. Each row is drawn orange with white text when its model
 * reports selected, and grey-outlined otherwise. Clicks go back to a caller-set listener with the
 * row position. The caller can then look the model up through getItem and change selection before
 * handing the list in again.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.MealTimeModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MealTimeRecyAdapter extends RecyclerView.Adapter<MealTimeRecyAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * The inflater is created once from the given context and reused for every row.
     */
    public MealTimeRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    private OnItemClickedListener mOnItemClickedListener;
    private List<MealTimeModel> mMealTimeList = new ArrayList<>();

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row; the list must
     * not be null, because getItemCount calls size on it.
     */
    public void setMealTimeList(List<MealTimeModel> mealTimeList) {
        mMealTimeList = mealTimeList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_meal_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MealTimeModel model = mMealTimeList.get(position);
        // Resetting to the unselected look first is needed because holders are recycled; without
        // it a reused row could keep an earlier orange highlight.
        holder.tvNoticeType.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvNoticeType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        if (mMealTimeList.get(position).isSelected()) {
            holder.tvNoticeType.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvNoticeType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
        }
        // The numeric meal time is turned into a String before TimeUtil maps it to display text.
        holder.tvNoticeType.setText(TimeUtil.getMealTimeText(String.valueOf(model.getMealTime())));
    }

    @Override
    public int getItemCount() {
        return mMealTimeList.size();
    }

    /**
     * Accepts -1, the position getAdapterPosition reports for a holder with no current position,
     * and returns null for it. Any other position outside the list throws. For example, getItem(2)
     * returns the third model.
     */
    public MealTimeModel getItem(int position) {
        return position == -1 ? null : mMealTimeList.get(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_notice_type)
        TextView tvNoticeType;


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The lambda reads mOnItemClickedListener at click time, so a listener set after the
            // rows exist still receives clicks.
            itemView.setOnClickListener(view -> {
                if (mOnItemClickedListener != null) mOnItemClickedListener.onClick(view, getAdapterPosition());
            });
        }
    }

    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }
}
