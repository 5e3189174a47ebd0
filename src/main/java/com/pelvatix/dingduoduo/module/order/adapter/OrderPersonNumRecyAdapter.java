/*
 * Shows the numbers 1 to 48 as a fixed list for choosing a person count, and forwards item taps to
 * a listener set from outside. BaseQuickAdapter inflates the row layout and calls convert once for
 * each number.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class OrderPersonNumRecyAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public OrderPersonNumRecyAdapter() {
        super(R.layout.item_order_person_num);
        // Only the position is passed on. Position p stands for the number p + 1, so position 0 is
        // 1.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps made before a listener is set are ignored.
                if (onItemClickedListener != null){
                    onItemClickedListener.onClick(view,position);
                }
            }
        });

        List<Integer> mTempList = new ArrayList<>();
        // The bounds give 48 items, from 1 to 48 inclusive.
        for (int i = 1; i < 49; i++) {
            mTempList.add(i);
        }
        setNewData(mTempList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {
        // The number is shown as plain text through toString.
        helper.setText(R.id.tv_order_number, item.toString());
    }

    //点击侦听
    private OnItemClickedListener onItemClickedListener;

    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }
}
