/*
 * Lists booked time slots, each with its own nested child adapter showing that slot's rooms.
 * onBindViewHolder formats the slot's start and end as a range, hands the slot's room list to the
 * child adapter, and decides whether to show the occupy button from the slot's end day and the
 * modify flag. Holder creation builds the child adapter and passes it the money, price-type and
 * room-number listeners the parent holds at that moment. It also forwards child deletes to the
 * item listener as a pair of slot position and room position. The slot's delete icon reports a
 * room position of -1.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.banquet.listener.OnItemDeleteClickedListener;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;

/**
 * 展示已下单时间的adapter
 */

public class BanquetRoomParentRecyAdapter extends RecyclerView.Adapter<BanquetRoomParentRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private ArrayList<BanquetOrderDetailResModel.BanquetRoomTimeModel> mBanquetRoomTimeList = new ArrayList<>();
    /**
     * This flag comes from the constructor and is combined with the end-day check to decide
     * whether the occupy button is shown.
     */
    private boolean mIsCanModify;
    private OnItemClickedListener mOnItemClickedListener;
    private OnChildMoneyChangedListener mOnChildMoneyChangedListener;
    private OnChildPriceTypeListener mOnChildPriceTypeListener;
    private OnRoomNumChangeListener mOnRoomNumChangeListener;

    public BanquetRoomParentRecyAdapter(Context context, boolean isCanModify) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mIsCanModify = isCanModify;
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.mOnItemClickedListener = listener;
    }

    public void setOnChildMoneyChangedListener(OnChildMoneyChangedListener mOnChildMoneyChangedListener) {
        this.mOnChildMoneyChangedListener = mOnChildMoneyChangedListener;
    }

    public void setBanquetRoomTimeList(ArrayList<BanquetOrderDetailResModel.BanquetRoomTimeModel> mBanquetRoomTimeList) {
        this.mBanquetRoomTimeList = mBanquetRoomTimeList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_room_parent, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {
        BanquetOrderDetailResModel.BanquetRoomTimeModel data = mBanquetRoomTimeList.get(position);
        // The numeric date is turned into a string and reformatted from yyyyMMddHHmm into a month,
        // day and time form. The start and end are joined with a hyphen.
        String startTime = TimeUtil.getDateTextByFormatTransform(data.getBookStartDate() + "", "yyyyMMddHHmm", "M月d日HH:mm");
        String endTime = TimeUtil.getDateTextByFormatTransform(data.getBookEndDate() + "", "yyyyMMddHHmm", "M月d日HH:mm");
        holder.tvRoomTime.setText(startTime + "-" + endTime);
        ArrayList<BanquetRoomListResModel.BanquetRoomModel> roomList = data.getRoomListReq();
        // A null room list becomes a fresh empty list, so the child adapter shows no rows. A
        // non-null list is shared with the child, so room edits change this slot's own models.
        if (roomList != null) {
            holder.mAdapter.setBanquetRoomList(roomList);
        } else {
            holder.mAdapter.setBanquetRoomList(new ArrayList<BanquetRoomListResModel.BanquetRoomModel>());
        }

        // The button is reset to GONE first because holders are recycled, and a slot bound earlier
        // may have left it visible.
        holder.btnOccupy.setVisibility(View.GONE);
        // The button is shown only when the slot's end day has passed and the adapter was built
        // with modify allowed.
        if (!isCanEditOrder(data) && mIsCanModify) {
            holder.btnOccupy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mBanquetRoomTimeList.size();
    }

    public BanquetOrderDetailResModel.BanquetRoomTimeModel getItem(int position) {
        return position < 0 || position >= mBanquetRoomTimeList.size() ? null : mBanquetRoomTimeList.get(position);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_room_time)
        TextView tvRoomTime;
        @BindView(R.id.iv_delete_room)
        ImageView ivDeleteRoom;
        @BindView(R.id.iv_modify_room)
        ImageView ivModifyRoom;
        @BindView(R.id.rv_room_child_list)
        RecyclerView rvRoomChildList;
        @BindView(R.id.btn_occupy)
        Button btnOccupy;

        /**
         * One child adapter per holder, reused for every slot this holder shows after recycling.
         */
        BanquetRoomChildRecyAdapter mAdapter;
        OnItemDeleteClickedListener mOnItemDeleteClickedListener;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The slot's position is read when the delete happens, so the pair reported is
            // (current slot position, room position).
            mOnItemDeleteClickedListener = position -> {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onDelete(getAdapterPosition(),position);
                }
            };
            mAdapter = new BanquetRoomChildRecyAdapter(mContext, mOnItemDeleteClickedListener);
            // The listeners are copied from the parent's fields when the holder is created, so the
            // parent's setters must run before the list creates its holders. Later setter calls do
            // not reach children that already exist.
            mAdapter.setOnChildMoneyChangedListener(mOnChildMoneyChangedListener);
            mAdapter.setOnChildPriceTypeListener(mOnChildPriceTypeListener);
            mAdapter.setOnRoomNumChangeListener(mOnRoomNumChangeListener);
            rvRoomChildList.setAdapter(mAdapter);
            rvRoomChildList.setHasFixedSize(true);
            rvRoomChildList.setNestedScrollingEnabled(false);
            rvRoomChildList.setItemAnimator(new DefaultItemAnimator());
            rvRoomChildList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            // A room position of -1 tells onDelete that the whole slot, not a single room, was
            // deleted.
            ivDeleteRoom.setOnClickListener(v -> {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onDelete(getAdapterPosition(),-1);
                }
            });
            ivModifyRoom.setOnClickListener(v -> {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }

    private boolean isCanEditOrder(BanquetOrderDetailResModel.BanquetRoomTimeModel data) {
        String endTime = String.valueOf(data.getBookEndDate());
        // Values longer than seven digits are cut to their first eight, so a 12-digit yyyyMMddHHmm
        // end becomes its yyyyMMdd day. Shorter values are compared as they are.
        long endDate = endTime.length() > 7 ? Long.parseLong(endTime.substring(0, 8)) : data.getBookEndDate();

        //操作时间 小于 结束时间 则是允许修改的
        String nowTime = TimeUtil.getSystemRealNowTimeString("yyyyMMdd");
        // Both sides are yyyyMMdd numbers, so numeric order matches date order. A slot that ends
        // today still counts as editable because the comparison uses <=.
        return Long.parseLong(nowTime) <= endDate;
    }

    private String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }

    public void setOnChildPriceTypeListener(OnChildPriceTypeListener mOnChildPriceTypeListener) {
        this.mOnChildPriceTypeListener = mOnChildPriceTypeListener;
    }

    public void setOnRoomNumChangeListener(OnRoomNumChangeListener mOnRoomNumChangeListener) {
        this.mOnRoomNumChangeListener = mOnRoomNumChangeListener;
    }

    public interface OnItemClickedListener {
        void onClick(View view, int position);
        /**
         * childPosition is the room's position in the slot, or -1 when the slot's own delete icon
         * was used.
         */
        void onDelete(int groupPosition,int childPosition);

    }

    /**
     * Fired by the child adapter on every change to a room's agreed price.
     */
    public interface OnChildMoneyChangedListener {
        void onMoneyChanged();
    }

    public interface OnChildPriceTypeListener {
        void onClick(BanquetRoomListResModel.BanquetRoomModel item);
    }

    /**
     * Fired only for open-hotel rooms, and only when a room's stored count actually changes.
     */
    public interface OnRoomNumChangeListener {
        void onChange();
    }
}
