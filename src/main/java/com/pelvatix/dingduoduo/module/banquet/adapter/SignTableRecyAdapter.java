/*
 * Lists banquet tables as single-line rows. setTableList swaps in the table list and refreshes all
 * rows. Each row's text combines the table name, how many tables are set, and people per table.
 * getItem gives a bounds-checked lookup that returns null when the index is out of range.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.AreaTableModel.TableModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class SignTableRecyAdapter extends RecyclerView.Adapter<SignTableRecyAdapter.ContentViewHolder> {
    /**
     * Starts empty so the list shows zero rows until setTableList is called.
     */
    private List<TableModel> mTableList = new ArrayList<>();

    private Context mContext;
    private LayoutInflater mInflater;

    public SignTableRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the given list reference and redraws every row. A null list would make getItemCount
     * fail.
     */
    public void setTableList(List<TableModel> tableList) {
        mTableList = tableList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.item_banquet_sign_table, parent,
                false);
        return new ContentViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        TableModel tableModel = mTableList.get(position);
        StringBuilder builder = new StringBuilder();
        // For example, name A with 3 tables set and 10 people builds A, a full-width space, then
        // 摆台桌数3桌，10人/桌.
        builder.append(tableModel.getTableName()).
                append("　").
                append("摆台桌数")
                .append(tableModel.getSetTableCount())
                .append("桌，")
                .append(tableModel.getPeople())
                .append("人/桌");
        holder.tvTableMsg.setText(builder);
    }

    @Override
    public int getItemCount() {
        return mTableList.size();
    }

    /**
     * Out-of-range positions, including negatives, give null rather than an exception.
     */
    public TableModel getItem(int position) {
        if (position < 0 || position >=
                mTableList.size()) {
            return null;
        }
        return mTableList.get(position);
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_table_msg)
        TextView tvTableMsg;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private String getStringRes(int resId) {
        return mContext.getResources().getString(resId);
    }
}
