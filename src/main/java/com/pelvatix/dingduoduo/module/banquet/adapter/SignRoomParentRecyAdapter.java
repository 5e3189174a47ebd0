/*
 * Shows a two-level list of booked rooms. Each outer row is one booking time slot: it shows the
 * slot's start and end as one text line, and a nested RecyclerView lists that slot's rooms.
 * setBanquetRoomTimeList swaps in the slot list and redraws everything. Each view holder makes its
 * own SignRoomChildRecyAdapter once, and onBindViewHolder refills that adapter with the bound
 * slot's rooms.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel.BanquetRoomTimeModel;
import com.pelvatix.data.model.place.BanquetRoomListResModel.BanquetRoomModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;

public class SignRoomParentRecyAdapter extends RecyclerView.Adapter<SignRoomParentRecyAdapter.ContentViewHolder> {
    /**
     * Starts as an empty list so getItemCount returns 0 before any data is set.
     */
    private ArrayList<BanquetRoomTimeModel> mBanquetRoomTimeList = new ArrayList<>();

    private Context mContext;
    private LayoutInflater mInflater;

    public SignRoomParentRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list as is, so it must not be null, because getItemCount would then fail.
     * Any later change to it is shown only after another set call or notify.
     */
    public void setBanquetRoomTimeList(ArrayList<BanquetRoomTimeModel> banquetRoomTimeList) {
        mBanquetRoomTimeList = banquetRoomTimeList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.item_banquet_sign_room, parent,
                false);
        return new ContentViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        BanquetRoomTimeModel timeModel = mBanquetRoomTimeList.get(position);
        // Start and end values are numbers turned into digit strings read as yyyyMMddHHmm,
        // reformatted to month, day and hour:minute text, and joined by a hyphen.
        String dateBuilder = TimeUtil.getDateTextByFormatTransform(String.valueOf(timeModel.getBookStartDate()), "yyyyMMddHHmm", "M月d日HH:mm") +
                "-" +
                TimeUtil.getDateTextByFormatTransform(String.valueOf(timeModel.getBookEndDate()), "yyyyMMddHHmm", "M月d日HH:mm");
        holder.tvRoomOrderDate.setText(dateBuilder);
        ArrayList<BanquetRoomModel> roomListReq = timeModel.getRoomListReq();
        // A null room list becomes an empty one so that a recycled holder's child adapter does not
        // keep showing the rooms of the row it last showed.
        holder.mAdapter.setBanquetRoomList(roomListReq != null ? roomListReq : new ArrayList<BanquetRoomModel>());
    }

    @Override
    public int getItemCount() {
        return mBanquetRoomTimeList.size();
    }

    /**
     * Returns null for any index outside 0 to size minus 1 instead of throwing.
     */
    public BanquetRoomTimeModel getItem(int position) {
        if (position < 0 || position >=
                mBanquetRoomTimeList.size()) {
            return null;
        }
        return mBanquetRoomTimeList.get(position);
    }

    /**
     * Not static, because it reads the outer adapter's mContext to build the child adapter and
     * layout manager.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_room_order_date)
        TextView tvRoomOrderDate;
        @BindView(R.id.rv_sign_room_list)
        RecyclerView rvSignRoomList;

        SignRoomChildRecyAdapter mAdapter;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The child adapter is made once per holder and reused on each rebind, and only its
            // data is replaced.
            mAdapter = new SignRoomChildRecyAdapter(mContext);
            rvSignRoomList.setAdapter(mAdapter);
            rvSignRoomList.setHasFixedSize(true);
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            rvSignRoomList.setNestedScrollingEnabled(false);
            rvSignRoomList.setItemAnimator(new DefaultItemAnimator());
            rvSignRoomList.setLayoutManager(new LinearLayoutManager(mContext
                    , RecyclerView.VERTICAL, false));
        }
    }

    private String getStringRes(int resId) {
        return mContext.getResources().getString(resId);
    }
}
