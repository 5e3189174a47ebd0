/*
 * A generic BaseQuickAdapter that leaves item binding to a Convert callback supplied at
 * construction. Each convert call passes the holder, the item, the layout resource the adapter was
 * built with and the attached RecyclerView, so one adapter class can serve many lists.
 */
package com.pelvatix.dingduoduo.common;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private Convert<T> mConvert;
    private int mLayoutResId;

    public CommonAdapter(@LayoutRes int layoutResId, Convert<T> convert) {
        super(layoutResId);
        this.mLayoutResId = layoutResId;
        this.mConvert = convert;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T t) {
        mConvert.onConvert(holder, t, mLayoutResId, getRecyclerView());
    }

    public interface Convert<T> {
        void onConvert(@NonNull BaseViewHolder holder, T t, int layoutResId, RecyclerView recyclerView);
    }
}
