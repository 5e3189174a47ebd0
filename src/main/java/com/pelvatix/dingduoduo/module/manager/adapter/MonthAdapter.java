/*
 * Draws a fixed strip of twelve month cells, highlights the selected month with a colour and an
 * underline, and greys out and disables months past a maximum. The selection lives in the adapter:
 * setMonth changes it from outside, and a tap changes it through the holder's click handler.
 * Either path triggers a full rebind so that only one cell stays highlighted.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.module.manager.listener.OnMonthClickListener;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

    /**
     * Selected month, from 1 to 12; the default 0 matches no cell, so nothing is highlighted until
     * setMonth or a tap.
     */
    private int mMonth;
    private int mSelectColor;
    private int mUnSelectColor;
    private int mUnEnableColor;

    /**
     * Months above this value are drawn disabled and grey; 12 leaves every cell enabled.
     */
    private int mMaxMonth;
    private OnMonthClickListener mOnMonthClickListener;

    public MonthAdapter() {
        mSelectColor = App.getContext().getResources().getColor(R.color.theme_accent);
        mUnSelectColor = App.getContext().getResources().getColor(R.color.theme_text_light72);
        mUnEnableColor = App.getContext().getResources().getColor(R.color.grayCC);
        mMaxMonth = 12;
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month, parent, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        // Position 0 maps to month 1, so position 11 is month 12.
        int index = position + 1;
        holder.tvMonth.setText(index + "月");
        if (mMonth == index) {
            holder.tvMonth.setTextColor(mSelectColor);
            holder.vLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvMonth.setTextColor(mUnSelectColor);
            holder.vLine.setVisibility(View.INVISIBLE);
        }
        // Runs after the selection check, so the grey overrides the selected colour while vLine
        // keeps its visibility; with max 6 and month 8 selected, 8月 is grey but still underlined.
        if (index > mMaxMonth) {
            // A disabled TextView does not fire its click listener on touch, so months past the
            // limit cannot be picked.
            holder.tvMonth.setEnabled(false);
            holder.tvMonth.setTextColor(mUnEnableColor);
        } else {
            holder.tvMonth.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        return 12;
    }

    /**
     * Rebinds only when the value changes, and does not call the click listener.
     */
    public void setMonth(int month) {
        if (mMonth != month) {
            mMonth = month;
            notifyDataSetChanged();
        }
    }

    public void setOnMonthClickListener(OnMonthClickListener onMonthClickListener) {
        mOnMonthClickListener = onMonthClickListener;
    }

    public void setMaxMonth(int maxMonth) {
        if (mMaxMonth != maxMonth) {
            mMaxMonth = maxMonth;
            notifyDataSetChanged();
        }
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.v_line)
        View vLine;

        public MonthViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Without a listener the tap does nothing, not even moving the highlight; with one,
            // mMonth is updated first so that the listener and the redraw both see the new month.
            tvMonth.setOnClickListener(v -> {
                if (mOnMonthClickListener != null) {
                    mMonth = getAdapterPosition() + 1;
                    mOnMonthClickListener.onClick(v, mMonth);
                    notifyDataSetChanged();
                }

            });
        }

    }
}
