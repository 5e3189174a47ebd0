/*
 * Feeds a list to a ListView with one row layout. getView gets a reused or newly inflated row from
 * ViewHolder.get, then the subclass's convert fills it with the item at that position. A null list
 * counts as empty, and each item's id is its position.
 */
package com.peldavan.materialList.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list of items, each shown with the same row layout.
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mData;
    private final int mResourceId;

    public BaseListViewAdapter(Context context, List<T> data, int resourceId) {
        mContext = context;
        mData = data;
        mResourceId = resourceId;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows its previous item, so convert has to set every child it uses.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mResourceId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    protected abstract void convert(ViewHolder viewHolder, T item);
}
