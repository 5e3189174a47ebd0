/*
 * Binds a list of place-order items to rows that show the field name and a text combining the date
 * and time span. The caller sets the list through setGrabPlaceOrderItemList, which redraws every
 * row. Until then the adapter holds an empty list and shows nothing.
 */
package com.pelvatix.dingduoduo.module.grab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.place.GrabPlaceOrderListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的下单里一张单的场地：场地名和使用日期、时段。
 */
public class GrabPlaceOrderItemRecyAdapter extends RecyclerView.Adapter<GrabPlaceOrderItemRecyAdapter.ItemViewHolder> {

    private final LayoutInflater mInflater;
    private List<GrabPlaceOrderListModel.GrabPlaceOrderItemModel> mItemList = new ArrayList<>();

    public GrabPlaceOrderItemRecyAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the passed list as it is. The list must not be null, since getItemCount reads its
     * size.
     */
    public void setGrabPlaceOrderItemList(List<GrabPlaceOrderListModel.GrabPlaceOrderItemModel> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_grab_place_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        GrabPlaceOrderListModel.GrabPlaceOrderItemModel item = mItemList.get(position);
        holder.tvFieldName.setText(item.getFieldName());
        // The arrive date number becomes a string, and TimeUtil combines it with the begin and end
        // times into one line.
        holder.tvFieldTime.setText(TimeUtil.getDateTextWithTimeSpan(String.valueOf(item.getArriveDate()), item.getBeginTime(), item.getEndTime()));
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Holds the two text views of a row so that binding does not look them up again.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView tvFieldName;
        final TextView tvFieldTime;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvFieldName = itemView.findViewById(R.id.tv_field_name);
            tvFieldTime = itemView.findViewById(R.id.tv_field_time);
        }
    }
}
