/*
 * Ties itself to a row view through the view's tag, so get returns the same holder for a recycled
 * row. It also caches child lookups by id, so repeated binds of that row skip findViewById.
 */
package com.peldavan.materialList.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder of BaseListViewAdapter: the row view and its looked-up children.
 */
public class ViewHolder {
    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    private ViewHolder(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A convertView tagged with anything else is not reused. A new row is inflated without
        // attaching it, which leaves the ListView to add it.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            return (ViewHolder) convertView.getTag();
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // The generic getView casts to TextView here, so an id that names another kind of view
        // throws ClassCastException.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }
}
