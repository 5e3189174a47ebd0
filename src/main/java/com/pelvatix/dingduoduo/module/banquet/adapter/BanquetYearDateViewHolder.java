/*
 * Holds a date cell's day text, lunar day text and the lunch and dinner marker views, looked up by
 * id once when the cell is created.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.dingduoduo.R;

/**
 * The two marker views are plain Views, so the owning adapter sets them up by their visibility or
 * background.
 */
public class BanquetYearDateViewHolder extends RecyclerView.ViewHolder {
    public TextView mtvDay;
    public TextView mtvLunarDay;
    public View mvLunchGoodDay;
    public View mvDinnerGoodDay;

    public BanquetYearDateViewHolder(View itemView) {
        super(itemView);
        mtvDay = (TextView) itemView.findViewById(R.id.tv_day);
        mtvLunarDay = (TextView) itemView.findViewById(R.id.tv_lunar_day);
        mvLunchGoodDay = itemView.findViewById(R.id.v_lunch_good_day);
        mvDinnerGoodDay = itemView.findViewById(R.id.v_dinner_good_day);
    }
}
