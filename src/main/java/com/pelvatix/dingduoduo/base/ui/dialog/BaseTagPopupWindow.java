package com.pelvatix.dingduoduo.base.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.banquet.adapter.BaseTagSelectorAdapter;

import java.util.List;

/**
 * Popup with a grid of tags of which one is picked. Picking a tag (or clearing, which reports
 * null) tells the listener and closes the popup. The layout must hold a RecyclerView with id
 * rv_tag.
 */
public abstract class BaseTagPopupWindow<T> extends PopupWindow {
    protected Context mContext;
    protected BaseTagSelectorAdapter<T> mAdapter;
    private final BaseTagSelectorAdapter.ItemSelectListener<T> mListener;

    public BaseTagPopupWindow(Context context, BaseTagSelectorAdapter.ItemSelectListener<T> listener) {
        super(context);
        mContext = context;
        mListener = listener;
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(getResLayoutId(), null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        RecyclerView recyclerView = view.findViewById(R.id.rv_tag);
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount()));
        mAdapter = createTagAdapter();
        mAdapter.setOnItemSelectListener(item -> {
            if (mListener != null) {
                mListener.onItemSelect(item);
            }
            dismiss();
        });
        mAdapter.setOnItemClickListener((adapter, v, position) -> mAdapter.selectItem(position));
        recyclerView.setAdapter(mAdapter);
    }

    /** The tags to choose from; the first one starts selected. */
    public void setData(List<T> data) {
        mAdapter.setNewData(data);
    }

    protected abstract BaseTagSelectorAdapter<T> createTagAdapter();

    protected int getResLayoutId() {
        return R.layout.popup_base_tag;
    }

    protected int spanCount() {
        return 4;
    }
}
