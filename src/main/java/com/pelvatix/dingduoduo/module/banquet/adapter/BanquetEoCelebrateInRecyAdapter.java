/*
 * Shows a flat list of celebration items, one row per item with name, count plus unit, and remark.
 * setCelebrateList swaps in a whole new list and redraws every row. Rows come from one layout and
 * are filled in onBindViewHolder through getItem. The time-range adapter in this package creates
 * one of these for each of its rows, to show that period's items.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetEoOrderResModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class BanquetEoCelebrateInRecyAdapter extends RecyclerView.Adapter<BanquetEoCelebrateInRecyAdapter.ContentViewHolder> {
    /*************************************
     * 参数
     **************************************/
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so getItemCount returns 0 before any data is set.
     */
    private List<BanquetEoOrderResModel.EoOrderCelebrateModel> mCelebrateList = new ArrayList<>();

    /*************************************
     * 方法
     **************************************/
    public BanquetEoCelebrateInRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setCelebrateList(List<BanquetEoOrderResModel.EoOrderCelebrateModel> celebrateList) {
        // The caller's list is kept by reference, and notifyDataSetChanged rebinds every row
        // because no finer change set is known.
        this.mCelebrateList = celebrateList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_banquet_eo_celebrate_in, parent, false);
        return new ContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        BanquetEoOrderResModel.EoOrderCelebrateModel model = getItem(position);

        // Null or empty strings become empty text, so a recycled row never keeps an older item's
        // text.
        holder.tvCelebrateName.setText(TextUtils.isEmpty(model.getFacilityName()) ? "" : model.getFacilityName());
        // Count and unit are joined with no separator: a count of 3 and a unit of "kg" give "3kg",
        // and a null or empty unit gives just "3".
        holder.tvCelebrateCount.setText(model.getFacilityCount() + (TextUtils.isEmpty(model.getUnit()) ? "" : model.getUnit()));
        holder.tvCelebrateRemark.setText(TextUtils.isEmpty(model.getRemark()) ? "" : model.getRemark());
    }

    @Override
    public int getItemCount() {
        return mCelebrateList.size();
    }

    public BanquetEoOrderResModel.EoOrderCelebrateModel getItem(int position) {
        // Out-of-range positions, including -1, return null instead of throwing.
        if (position < 0 || position >= mCelebrateList.size()) {
            return null;
        }
        return mCelebrateList.get(position);
    }

    /**
     * 功能描述：获取string
     */
    private String getStringRes(@StringRes int resId) {
        return mContext.getResources().getString(resId);
    }

    /**
     * 功能描述：ViewHolder
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_celebrate_name)
        TextView tvCelebrateName;
        @BindView(R.id.tv_celebrate_count)
        TextView tvCelebrateCount;
        @BindView(R.id.tv_celebrate_remark)
        TextView tvCelebrateRemark;

        ContentViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; the fields stay
            // null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
