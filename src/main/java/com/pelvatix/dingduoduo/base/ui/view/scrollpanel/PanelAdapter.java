/*
 * Abstract data source for a scrolling grid: it sizes the grid by rows and columns and creates and
 * binds RecyclerView holders per cell.
 */
package com.pelvatix.dingduoduo.base.ui.view.scrollpanel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PanelAdapter {

    public abstract int getRowCount();
    public abstract int getColumnCount();

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column);
    /**
     * By default every cell uses view type 0.
     */
    public int getItemViewType(int position, int column) {return 0;}
}
