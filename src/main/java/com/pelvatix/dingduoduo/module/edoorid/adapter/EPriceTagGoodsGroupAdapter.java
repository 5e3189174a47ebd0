/*
 * A category sidebar for the dish picker that highlights one selected position. select stores the
 * position and redraws every row. getSelectGroup returns the item at that position, or null before
 * any selection.
 */
package com.pelvatix.dingduoduo.module.edoorid.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel;
import com.pelvatix.dingduoduo.R;

public class EPriceTagGoodsGroupAdapter extends BaseQuickAdapter<PreOrderDishesClassifyModel, BaseViewHolder> {

    /**
     * -1 means nothing is selected. The value is an adapter position, not a category id, and it is
     * not adjusted when the data is replaced.
     */
    private int mSelectPosition = -1;

    public EPriceTagGoodsGroupAdapter() {
        super(R.layout.item_pre_dishes_classify);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PreOrderDishesClassifyModel item) {
        int adapterPosition = helper.getAdapterPosition();
        // The selected row gets title-colored text on white; every other row gets content-colored
        // text on the theme background.
        if (adapterPosition == mSelectPosition) {
            helper.setTextColor(R.id.tv_dishes_classify_name, mContext.getResources().getColor(R.color.theme_text_title));
            helper.setBackgroundColor(R.id.rl_container, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.tv_dishes_classify_name, mContext.getResources().getColor(R.color.theme_text_content));
            helper.setBackgroundColor(R.id.rl_container, mContext.getResources().getColor(R.color.theme_background));
        }

        helper.setText(R.id.tv_dishes_classify_name, item.getMenuTypeName());

        // The point badge and bottom divider are always gone, and the left line shows only on the
        // selected row; setGone's boolean means visible.
        helper.setGone(R.id.tv_dishes_classify_point, false);
        helper.setGone(R.id.view_bottom, false);
        helper.setGone(R.id.view_left_line, adapterPosition == mSelectPosition);
    }

    public void select(int position) {
        // Choosing the current position again skips the full redraw.
        if (position != mSelectPosition) {
            mSelectPosition = position;
            notifyDataSetChanged();
        }
    }

    public PreOrderDishesClassifyModel getSelectGroup() {
        if (mSelectPosition != -1) {
            return getItem(mSelectPosition);
        }
        return null;
    }
}
