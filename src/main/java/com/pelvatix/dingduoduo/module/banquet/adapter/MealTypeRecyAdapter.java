/*
 * Lists the MealTimeSummary entries of a ShopOrderSummaryModel as clickable labels, one per meal
 * type ID. The caller supplies the list through setMealTypeList. Each bind paints the row orange
 * with white text when the summary is selected, and grey-outlined otherwise. It then fills the row
 * with text that TimeUtil derives from the entry's type ID. Row clicks are forwarded with their
 * adapter position to an optional listener, which can fetch the entry through getItem.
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

import com.pelvatix.data.model.manage.ShopOrderSummaryModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MealTypeRecyAdapter extends RecyclerView.Adapter<MealTypeRecyAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * The context is kept for resource lookups during binding, and the inflater for creating row
     * views.
     */
    public MealTypeRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    private OnItemClickedListener mOnItemClickedListener;
    private List<ShopOrderSummaryModel.MealTimeSummary> mMealTypeList = new ArrayList<>();

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    /**
     * Stores the given list itself, not a copy, and redraws all rows; passing null would make
     * getItemCount throw.
     */
    public void setMealTypeList(List<ShopOrderSummaryModel.MealTimeSummary> mealTypeList) {
        mMealTypeList = mealTypeList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_meal_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The grey default is applied on every bind before the selected check. A recycled holder
        // that showed a selected entry would otherwise stay orange.
        holder.tvNoticeType.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvNoticeType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        if(mMealTypeList.get(position).isSelected()) {
            holder.tvNoticeType.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvNoticeType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
        }
        // The label comes from the meal time type ID, not from a time value.
        holder.tvNoticeType.setText(TimeUtil.getMealTimeTypeOld(mMealTypeList.get(position).getMealTimeTypeID()));
    }

    @Override
    public int getItemCount() {
        return mMealTypeList.size();
    }

    /**
     * Returns null for -1, which getAdapterPosition yields when the holder is not attached to a
     * position. Other out-of-range positions throw from the list.
     */
    public ShopOrderSummaryModel.MealTimeSummary getItem(int position) {
        return position == -1 ? null : mMealTypeList.get(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_notice_type)
        TextView tvNoticeType;


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener field is read when the click happens, so changing it later affects
            // existing rows; with no listener set, clicks are ignored.
            itemView.setOnClickListener(view -> {
                if (mOnItemClickedListener != null) mOnItemClickedListener.onClick(view, getAdapterPosition());
            });
        }
    }

    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }
}
