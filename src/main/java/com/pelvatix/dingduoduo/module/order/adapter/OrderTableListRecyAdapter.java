/*
 * Shows tables grouped by area. Each outer row holds the area name and a four-column grid of that
 * area's tables, backed by its own OrderTablesInnerRecyAdapter. The outer adapter owns the list of
 * areas. Each holder builds its inner adapter once and gives it a new table list on every bind. A
 * tap on a table reaches the outer listener with the area position, the table position and the
 * table model.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnInnerRecyItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 按区域分组的桌台列表，头部为区域 recycleView
 */
public class OrderTableListRecyAdapter extends RecyclerView.Adapter<OrderTableListRecyAdapter.HeaderViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<AreaTableModel.AreaModel> mAreaModelList = new ArrayList<>();

    public OrderTableListRecyAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the area list and refreshes every row.
     */
    public void setAreaModelList(List<AreaTableModel.AreaModel> areaModelList) {
        mAreaModelList = areaModelList;
        notifyDataSetChanged();
    }

    /**
     * One listener receives table taps from every area.
     */
    private OnInnerRecyItemClickListener mOnItemClickedListener;

    public void setOnItemClickedListener(OnInnerRecyItemClickListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.item_order_table_header, parent, false);
        return new HeaderViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        AreaTableModel.AreaModel mModel = mAreaModelList.get(position);
        holder.tvTableArea.setText(mModel.getAreaName());
        // A null table list is replaced with an empty one, so a reused holder does not keep
        // showing another area's tables.
        if (mModel.getTableBeans() == null) {
            holder.mAdapter.setTableModelList(new ArrayList<>());
        } else {
            holder.mAdapter.setTableModelList(mModel.getTableBeans());
        }
    }

    @Override
    public int getItemCount() {
        return mAreaModelList.size();
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_table_area)
        TextView tvTableArea;
        @BindView(R.id.rv_order_tables)
        RecyclerView rvOrderTables;

        OrderTablesInnerRecyAdapter mAdapter;

        public OrderTablesInnerRecyAdapter getAdapter() {
            return mAdapter;
        }

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The inner adapter and grid are set up once per holder, not on each bind, and are
            // reused when the holder moves to another area.
            mAdapter = new OrderTablesInnerRecyAdapter(mContext);
            rvOrderTables.setAdapter(mAdapter);
            rvOrderTables.setHasFixedSize(true);
            // Nested scrolling is turned off so the outer list handles scrolling.
            rvOrderTables.setNestedScrollingEnabled(false);
            rvOrderTables.setItemAnimator(new DefaultItemAnimator());
            rvOrderTables.setLayoutManager(new GridLayoutManager(mContext, 4));
            //内部recycleView的点击监听
            mAdapter.setOnItemClickedListener((v, innerPosition) -> {
                // The outer position is read at tap time, because the holder may now show a
                // different area. NO_POSITION means the row is not currently bound to a position,
                // and the tap is dropped.
                int currentPosition = getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The table model is taken from the current area's table list using the inner
                // position.
                mOnItemClickedListener.onClick(v, currentPosition, innerPosition, mAreaModelList.get(currentPosition).getTableBeans().get(innerPosition));
            });
        }
    }
}
