/*
 * Shows each list item as one tag on the shared item_tag layout. For every bound row, convert
 * first hands the TextView to the subclass's setText for styling, then writes the string the
 * subclass derives from the item, so a subclass supplies only style and text.
 */
package com.pelvatix.dingduoduo.module.order.adapter.tag;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.dingduoduo.R;

import java.util.List;

public abstract class BaseTagAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseTagAdapter(@Nullable List<T> data) {
        super(R.layout.item_tag, data);

    }

    public BaseTagAdapter() {
        super(R.layout.item_tag);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        TextView tv = holder.getView(R.id.tv_tag);
        setText(tv);
        tv.setText(getTextFromItem(item));
    }

    public abstract void setText(TextView tv);

    public abstract String getTextFromItem(T item);
}
