/*
 * Shows the banquet order's room requirements as RecyclerView rows, one per EoOrderRoomModel, each
 * with the room shape, count and remark. The caller supplies the list through setRoomList, which
 * triggers a full rebind. ButterKnife binds each row's views when its holder is created.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetEoOrderResModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：宴会活动单房间适配器
 */
public class BanquetEoRoomInRecyAdapter extends RecyclerView.Adapter<BanquetEoRoomInRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Empty until setRoomList is called. After that it is the caller's list itself, not a copy.
     */
    private List<BanquetEoOrderResModel.EoOrderRoomModel> mRoomList = new ArrayList<>();

    public BanquetEoRoomInRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setRoomList(List<BanquetEoOrderResModel.EoOrderRoomModel> list) {
        mRoomList = list;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.item_banquet_eo_room_in, parent, false);
        return new ContentViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        BanquetEoOrderResModel.EoOrderRoomModel model = getItem(position);
        // The shape text fills the name view, and a null or empty shape becomes blank.
        holder.tvRoomName.setText(TextUtils.isEmpty(model.getRoomShape()) ? "" : model.getRoomShape());
        // The count gets the 间 suffix, so a count of 3 shows as 3间.
        holder.tvRoomCount.setText(model.getRoomCount() + "间");
        holder.tvRoomRemark.setText(TextUtils.isEmpty(model.getRemark()) ? "" : model.getRemark());
    }

    @Override
    public int getItemCount() {
        return mRoomList.size();
    }

    public BanquetEoOrderResModel.EoOrderRoomModel getItem(int position) {
        // A position outside 0..size-1 gives null.
        return position >= 0 && position < mRoomList.size() ? mRoomList.get(position) : null;
    }

    private String getStringRes(int resId) {
        return mContext.getResources().getString(resId);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        @BindView(R.id.tv_room_count)
        TextView tvRoomCount;
        @BindView(R.id.tv_room_remark)
        TextView tvRoomRemark;

        ContentViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the matching _ViewBinding class before any
            // row is bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
