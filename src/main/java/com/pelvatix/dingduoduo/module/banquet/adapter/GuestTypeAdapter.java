/*
 * Shows a list of guest-type labels as chips, with the one equal to the selected string
 * highlighted in orange with white text and the rest drawn with a gray outline. A null selection
 * leaves every chip unhighlighted.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.dingduoduo.R;

public class GuestTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String mSelectItem;

    /**
     * Changes the selection without refreshing the list; the new state shows only when rows are
     * next bound.
     */
    public void setSelectItem(String item) {
        mSelectItem = item;
    }

    public GuestTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv_text);
        tv.setText(item);
        helper.setText(R.id.tv_text, item);
        if (item.equals(mSelectItem)) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        }
    }

    /**
     * Changes the selection and rebinds every row, so the old highlight is removed and the new one
     * is shown.
     */
    public void selectItem(String item) {
        mSelectItem = item;
        notifyDataSetChanged();
    }
}
