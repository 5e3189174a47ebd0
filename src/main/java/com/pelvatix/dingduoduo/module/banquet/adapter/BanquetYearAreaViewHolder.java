/*
 * Holds a row's table name text and its limit text, looked up by id once when the row is created.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.dingduoduo.R;

/**
 * Fields are public so the owning adapter can set their text directly when binding.
 */
public class BanquetYearAreaViewHolder extends RecyclerView.ViewHolder {
    public TextView mtvTable;
    public TextView mtvTableLimits;
    public BanquetYearAreaViewHolder(View itemView) {
        super(itemView);
        mtvTable = (TextView) itemView.findViewById(R.id.tv_table);
        mtvTableLimits = (TextView) itemView.findViewById(R.id.tv_table_limits);
    }
}
