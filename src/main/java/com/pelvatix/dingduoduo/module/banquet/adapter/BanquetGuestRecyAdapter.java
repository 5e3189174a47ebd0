/*
 * Shows a list of guests in a RecyclerView, with one item_banquet_guest row per GuestModel.
 * setGuestList swaps in the whole list and redraws every row, and onBindViewHolder builds each
 * row's text from its model. Each holder sends taps on its modify view to the listener set through
 * setOnItemClickedListener, along with the row's adapter position. The caller can turn that
 * position back into a model through getItem.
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

import com.pelvatix.data.model.place.GuestModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 客人列表适配器
 */

public class BanquetGuestRecyAdapter extends RecyclerView.Adapter<BanquetGuestRecyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickedListener mOnItemClickedListener;
    /**
     * Starts empty, so getItemCount is 0 before setGuestList is called; after that call it is the
     * caller's own list object, because only the reference is stored.
     */
    private List<GuestModel> mGuestList = new ArrayList<>();

    public BanquetGuestRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * desc : 设置itemView点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickedListener(OnItemClickedListener onItemClickListener) {
        mOnItemClickedListener = onItemClickListener;
    }

    public void setGuestList(List<GuestModel> data) {
        mGuestList = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_banquet_guest, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        final GuestModel guestModel = mGuestList.get(position);
        // Holders are recycled, so visibility is reset to its defaults on every bind before the
        // model decides what to show; otherwise a row could keep the key-guest title or the phone
        // of an earlier guest.
        myViewHolder.tvGuestTitle.setVisibility(View.GONE);
        myViewHolder.tvGuestPhone.setVisibility(View.GONE);
        myViewHolder.viewLine.setVisibility(View.VISIBLE);

        //设置是否关键客人
        if (guestModel.getIsKeyGuest() == 1) {
            myViewHolder.tvGuestTitle.setVisibility(View.VISIBLE);
        }

        //设置客人信息
        StringBuilder sb = new StringBuilder();
        //客人名
        if (!TextUtils.isEmpty(guestModel.getGuestName())) {
            sb.append(guestModel.getGuestName());
            //空格
            sb.append("　");
        }
        //性别
        sb.append(guestModel.getGuestSex() == 0 ? getStringRes(R.string.caption_order_customer_male) : getStringRes(R.string.caption_order_customer_female));
        //身份
        if(!TextUtils.isEmpty(guestModel.getIdentity())){
            sb.append("\uFF08").append(guestModel.getIdentity()).append("\uFF09");
        }
        myViewHolder.tvGuestMsg.setText(sb.toString());

        //手机号码
        if (!TextUtils.isEmpty(guestModel.getMobile())) {
            myViewHolder.tvGuestPhone.setVisibility(View.VISIBLE);
            myViewHolder.tvGuestPhone.setText(guestModel.getMobile());
        } else {
            // The text is cleared so a recycled row does not keep an earlier guest's number, even
            // though the view is already hidden.
            myViewHolder.tvGuestPhone.setText("");
        }

    }


    @Override
    public int getItemCount() {
        return mGuestList.size();
    }

    /**
     * desc   : 点击事件接口
     */
    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_modify_guest)
        TextView tvModifyGuest;
        @BindView(R.id.tv_guest_msg)
        TextView tvGuestMsg;
        @BindView(R.id.tv_guest_phone)
        TextView tvGuestPhone;
        @BindView(R.id.tv_guest_title)
        TextView tvGuestTitle;
        @BindView(R.id.view_line)
        View viewLine;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only the modify view takes taps here. The position is read at tap time, so it can be
            // RecyclerView.NO_POSITION while the list is changing.
            tvModifyGuest.setOnClickListener(v -> {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });

        }

    }

    /**
     * desc : 通过位置获取对应的对象
     *
     * @param position
     */
    public GuestModel getItem(int position) {
        // NO_POSITION maps to null; any other index is passed straight to the list.
        return position == RecyclerView.NO_POSITION ? null : mGuestList.get(position);
    }

    private String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }

}
