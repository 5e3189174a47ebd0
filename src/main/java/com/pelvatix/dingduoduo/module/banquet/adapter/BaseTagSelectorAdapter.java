/*
 * Tag list where one row at a time is highlighted, tracked by position in mSelectPosition.
 * Subclasses only supply each item's text. selectItem updates the position, redraws all rows and
 * can report the chosen item to a listener.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.dingduoduo.R;

public abstract class BaseTagSelectorAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    /**
     * Starts at 0, so the first row is highlighted before any selection; a negative value
     * highlights nothing.
     */
    protected int mSelectPosition = 0;
    private ItemSelectListener<T> onItemSelectListener;

    public BaseTagSelectorAdapter() {
        super(R.layout.item_banquet_board_service_user);
    }

    public BaseTagSelectorAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnItemSelectListener(ItemSelectListener<T> onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void selectItem(int position) {
        selectItem(position, true);
    }

    public void selectItem(int position,boolean callListener) {
        this.mSelectPosition = position;
        notifyDataSetChanged();
        if (callListener && onItemSelectListener != null) {
            // A negative position reports null. A position at or beyond the data size makes get
            // throw.
            onItemSelectListener.onItemSelect(position < 0 ? null : getData().get(position));
        }
    }
    /**
     * Same as selectItem(position, false).
     */
    public void selectItemWithoutListener(int position) {
        this.mSelectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
        TextView textView = (TextView) helper.getView(R.id.tv_user);

        // Rows are compared by adapter position, so inserting or removing items shifts which item
        // appears selected.
        if (helper.getAdapterPosition() == mSelectPosition) {
            textView.setTextColor(mContext.getResources().getColor(R.color.theme_text_colored));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_stroke_01));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        }

        setText(item, textView);

    }

    /**
     * Called after the highlight colors are set, so subclasses should set the text only and leave
     * the colors alone.
     */
    protected abstract void setText(T item, TextView textView);


    public interface ItemSelectListener<T> {
        void onItemSelect(T item);
    }
}
