/*
 * Holds a row's container layout and its separate lunch and dinner frames, looked up by id once
 * when the row is created.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.dingduoduo.R;

/**
 * Each frame is kept separately, so the owning adapter can fill or change the lunch and dinner
 * areas on their own.
 */
public class BanquetYearDataViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout mLLContainer;
    public FrameLayout mFlLunchContainer;
    public FrameLayout mFlDinnerContainer;

    public BanquetYearDataViewHolder(View itemView) {
        super(itemView);
        mLLContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
        mFlLunchContainer = (FrameLayout) itemView.findViewById(R.id.fl_lunch);
        mFlDinnerContainer = (FrameLayout) itemView.findViewById(R.id. fl_dinner);
    }
}
