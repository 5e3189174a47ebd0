/*
 * Shows a list of booked time periods, each row holding a start-end time text and its own nested
 * list of celebration items. setCelebrateTimeList replaces the data and redraws every row.
 * onBindViewHolder formats the period and passes the period's items to the inner adapter owned by
 * that row's holder. Each holder builds its inner adapter and vertical list once, when it is
 * created, and keeps reusing them as the row is recycled.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetEoOrderResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class BanquetEoCelebrateOutRecyAdapter extends RecyclerView.Adapter<BanquetEoCelebrateOutRecyAdapter.ContentViewHolder> {
    /*************************************
     * 参数
     **************************************/
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so no rows show before data is set.
     */
    private List<BanquetEoOrderResModel.EoOrderCelebrateTimeModel> mCelebrateTimeList = new ArrayList<>();

    /*************************************
     * 方法
     **************************************/
    public BanquetEoCelebrateOutRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setCelebrateTimeList(List<BanquetEoOrderResModel.EoOrderCelebrateTimeModel> celebrateTimeList) {
        // Kept by reference, not copied, and every row is redrawn.
        this.mCelebrateTimeList = celebrateTimeList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_banquet_eo_celebrate_out, parent, false);
        return new ContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        BanquetEoOrderResModel.EoOrderCelebrateTimeModel model = getItem(position);

        // Each bound is turned into text, read with the twelve-digit yyyyMMddHHmm pattern and
        // rewritten as month, day and hour:minute; the start and end are then joined with a
        // hyphen.
        String time = TimeUtil.getDateTextByFormatTransform(String.valueOf(model.getBookStartDate()), "yyyyMMddHHmm", "M月d日HH:mm") +
                "-" +
                TimeUtil.getDateTextByFormatTransform(String.valueOf(model.getBookEndDate()), "yyyyMMddHHmm", "M月d日HH:mm");
        holder.tvCelebrateTimeRange.setText(time);

        // A null item list is replaced by an empty one, so a recycled row drops the items of the
        // period it showed before.
        if (model.getItemList() != null) {
            holder.mAdapter.setCelebrateList(model.getItemList());
        } else {
            holder.mAdapter.setCelebrateList(new ArrayList<>());
        }

        // The divider is reset to visible first because the holder may come from the last row.
        // Only the last position hides it, so with three periods rows 0 and 1 show a line and row
        // 2 does not.
        holder.viewLine.setVisibility(View.VISIBLE);
        if (position == mCelebrateTimeList.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mCelebrateTimeList.size();
    }

    public BanquetEoOrderResModel.EoOrderCelebrateTimeModel getItem(int position) {
        if (position < 0 || position >= mCelebrateTimeList.size()) {
            return null;
        }
        return mCelebrateTimeList.get(position);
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

        @BindView(R.id.tv_celebrate_time_range)
        TextView tvCelebrateTimeRange;
        @BindView(R.id.rv_celebrate_list)
        RecyclerView rvCelebrateList;
        @BindView(R.id.view_line)
        View viewLine;

        /**
         * One inner adapter per holder; it lives as long as the holder and is refilled on each
         * bind.
         */
        BanquetEoCelebrateInRecyAdapter mAdapter;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Reads the outer adapter's context, which requires ContentViewHolder to stay a
            // non-static inner class.
            mAdapter = new BanquetEoCelebrateInRecyAdapter(mContext);
            rvCelebrateList.setAdapter(mAdapter);
            rvCelebrateList.setHasFixedSize(true);
            // With nested scrolling off, the inner list does not scroll on its own inside the
            // outer list and moves with its row instead.
            rvCelebrateList.setNestedScrollingEnabled(false);
            rvCelebrateList.setItemAnimator(new DefaultItemAnimator());
            rvCelebrateList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        }
    }
}
