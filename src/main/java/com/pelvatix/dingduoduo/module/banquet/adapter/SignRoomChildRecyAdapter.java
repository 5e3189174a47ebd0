/*
 * Lists booked room entries, each row showing room shape, room count and room number on one line,
 * with a remark below. setBanquetRoomList replaces the stored list with the caller's and redraws
 * all rows. Each bind reads one room model for its position.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;

public class SignRoomChildRecyAdapter extends RecyclerView.Adapter<SignRoomChildRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Typed as ArrayList, so callers must pass an ArrayList. It must not be null, because
     * getItemCount calls size on it.
     */
    private ArrayList<BanquetRoomListResModel.BanquetRoomModel> mBanquetRoomList = new ArrayList<>();

    public SignRoomChildRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setBanquetRoomList(ArrayList<BanquetRoomListResModel.BanquetRoomModel> banquetRoomList) {
        mBanquetRoomList = banquetRoomList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_sign_room_child, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        BanquetRoomListResModel.BanquetRoomModel banquetRoomModel = mBanquetRoomList.get(position);

        // An empty shape or code becomes an empty string, while the count is appended as it is.
        // Shape "Twin", count 2 and code "801" read "Twin（2间） 房号：801".
        String sbRoomName = (TextUtils.isEmpty(banquetRoomModel.getRoomShape()) ? "" : banquetRoomModel.getRoomShape()) +
                "（" +
                banquetRoomModel.getRoomCountInput() +
                "间） 房号：" +
                (TextUtils.isEmpty(banquetRoomModel.getRoomCode()) ? "" : banquetRoomModel.getRoomCode());
        holder.tvRoomName.setText(sbRoomName);

        // A missing remark leaves only the label with nothing after it.
        holder.tvRoomRemark.setText("备注：" + (TextUtils.isEmpty(banquetRoomModel.getRemark()) ? "" : banquetRoomModel.getRemark()));
    }

    @Override
    public int getItemCount() {
        return mBanquetRoomList.size();
    }

    public BanquetRoomListResModel.BanquetRoomModel getItem(int index) {
        // Indexes outside 0..size-1 return null instead of throwing.
        return (index >= 0 && index < mBanquetRoomList.size()) ? mBanquetRoomList.get(index) : null;
    }

    private String getStringRes(int resouceID) {
        return mContext.getResources().getString(resouceID);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        @BindView(R.id.tv_room_remark)
        TextView tvRoomRemark;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
