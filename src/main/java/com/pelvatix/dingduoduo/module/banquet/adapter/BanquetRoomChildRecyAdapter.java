/*
 * Shows the rooms of one booked time slot as editable rows and writes every edit straight back
 * into the BanquetRoomModel objects of the list it was given. Each holder installs its click
 * handlers and text watchers once, when it is created. Every callback finds its item through
 * getItem(getAdapterPosition()), so an edit on a row with no valid position is dropped. Price
 * edits notify the money listener. Room-count edits notify the room-number listener only for
 * open-hotel items whose stored count actually changes. The parent adapter passes in these
 * listeners and the delete listener.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.EditTextUtil;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.module.banquet.listener.OnItemDeleteClickedListener;
import com.pelvatix.dingduoduo.util.FloatInputFilter;

import java.util.ArrayList;

/**
 * One instance exists per parent row. Its list is the parent slot's own room list, so edits made
 * here change the models the parent holds.
 */
public class BanquetRoomChildRecyAdapter extends RecyclerView.Adapter<BanquetRoomChildRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private ArrayList<BanquetRoomListResModel.BanquetRoomModel> mBanquetRoomList = new ArrayList<>();
    private OnItemClickedListener mOnItemClickedListener;
    private OnItemDeleteClickedListener mOnItemDeleteClickedListener;
    /**
     * These listener types belong to the parent adapter, and the parent sets them on this adapter
     * when it creates each parent holder.
     */
    private BanquetRoomParentRecyAdapter.OnChildMoneyChangedListener mOnChildMoneyChangedListener;
    private BanquetRoomParentRecyAdapter.OnChildPriceTypeListener mOnChildPriceTypeListener;
    private BanquetRoomParentRecyAdapter.OnRoomNumChangeListener mOnRoomNumChangeListener;


    public BanquetRoomChildRecyAdapter(Context context,OnItemDeleteClickedListener mOnItemDeleteClickedListener) {
        this.mContext = context;
        this.mOnItemDeleteClickedListener = mOnItemDeleteClickedListener;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.mOnItemClickedListener = listener;
    }

    public void setOnChildMoneyChangedListener(BanquetRoomParentRecyAdapter.OnChildMoneyChangedListener mOnChildMoneyChangedListener) {
        this.mOnChildMoneyChangedListener = mOnChildMoneyChangedListener;
    }

    public void setBanquetRoomList(ArrayList<BanquetRoomListResModel.BanquetRoomModel> mBanquetRoomList) {
        // The list reference is stored rather than copied, so later changes made through the
        // watchers land in the caller's objects.
        this.mBanquetRoomList = mBanquetRoomList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_room, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {
        // Every setText below also runs the text watchers added in the holder, so binding can
        // write the shown values back into this item and fire its listeners.
        BanquetRoomListResModel.BanquetRoomModel data = mBanquetRoomList.get(position);

        holder.tvRoomName.setText(TextUtils.isEmpty(data.getRoomShape()) ? "" : data.getRoomShape());
        holder.tvRoomReferenceMoney.setText(String.format(getStringRes(R.string.caption_room_reference_money), TextFormatUtil.formatDouble(data.getReferencePrice())));

        // A stored count of 0 shows as an empty field, and the room-count watcher maps an empty
        // field back to 0, so the value survives the round trip.
        holder.etRoomNumbers.setText(data.getRoomCountInput() == 0 ? "" : String.valueOf(data.getRoomCountInput()));
        // The default is written into the model itself, not only into the view, and it applies
        // only while the agreed price is exactly 0.
        if (data.getIsOpenHotel() != 1 && data.getAgreePrice() == 0) {
            //不是开通酒店的客户默认协议价为参考价
            data.setAgreePrice(data.getReferencePrice());
        }

        // The protocol-money watcher parses this formatted text back into the agreed price and
        // fires the money listener.
        holder.etRoomProtocolMoney.setText(TextFormatUtil.formatDouble(data.getAgreePrice()));

        holder.etRoomCode.setText(TextUtils.isEmpty(data.getRoomCode()) ? "" : data.getRoomCode());
        holder.etRoomRemark.setText(TextUtils.isEmpty(data.getRemark()) ? "" : data.getRemark());

        // The price-type label and its click handler only matter for open-hotel items. Other items
        // hide the label with GONE, so it takes no space in the row.
        if (data.getIsOpenHotel() == 1) {
            holder.tvRoomPriceType.setVisibility(View.VISIBLE);
            holder.tvRoomPriceType.setText(data.getRoomPriceType());
        } else {
            holder.tvRoomPriceType.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mBanquetRoomList.size();
    }

    /**
     * Returns null for out-of-range positions, including RecyclerView.NO_POSITION (-1). Every
     * watcher and click handler relies on this check to skip rows that are detached or being
     * removed.
     */
    public BanquetRoomListResModel.BanquetRoomModel getItem(int position) {
        return position < 0 || position >= mBanquetRoomList.size() ? null : mBanquetRoomList.get(position);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        @BindView(R.id.tv_room_reference_money)
        TextView tvRoomReferenceMoney;
        @BindView(R.id.et_room_numbers)
        EditText etRoomNumbers;
        @BindView(R.id.et_room_protocol_money)
        EditText etRoomProtocolMoney;
        @BindView(R.id.et_room_code)
        EditText etRoomCode;
        @BindView(R.id.et_room_remark)
        EditText etRoomRemark;
        @BindView(R.id.iv_delete_room)
        ImageView ivDeleteRoom;
        @BindView(R.id.tv_room_price_type)
        TextView tvRoomPriceType;

        ContentViewHolder(View itemView) {
            super(itemView);

            // The fields must be bound before the lines below touch them, or the filter and
            // listener setup would hit null views.
            ButterKnife.bind(this, itemView);
            EditTextUtil.setEditTextMaxLengthAndNoSpace(etRoomCode,600);
            EditTextUtil.setEditTextMaxLengthAndNoSpace(etRoomRemark,600);
            // The parseDouble in the protocol-money watcher below assumes the text this filter
            // admits can be parsed as a number.
            etRoomProtocolMoney.setFilters(new InputFilter[]{new FloatInputFilter()});
            // This reads the adapter's listener field when the click happens, so setting the
            // listener after holders exist still takes effect.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
            etRoomNumbers.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    BanquetRoomListResModel.BanquetRoomModel data = getItem(getAdapterPosition());
                    if (data != null) {
                        // An empty field clears the count to 0. The listener fires only if the
                        // count was non-zero, and only for open-hotel items.
                        if (TextUtils.isEmpty(s.toString())) {
                            if (data.getRoomCountInput() != 0) {
                                data.setRoomCountInput(0);
                                if (mOnRoomNumChangeListener != null && data.getIsOpenHotel() == 1) {
                                    mOnRoomNumChangeListener.onChange();
                                }
                            }
                        } else {
                            int roomNum = Integer.parseInt(s.toString());
                            // This caps the count at getTxRoomCount for open-hotel items when that
                            // cap is non-zero. With a cap of 5 and a stored 3, typing "36" gives
                            // 36 > 5, so the text resets to "3". With a stored 0 and a first digit
                            // "9", the field is cleared instead.
                            if (data.getIsOpenHotel() == 1 && data.getTxRoomCount() != 0 && roomNum > data.getTxRoomCount()) {
                                if (data.getRoomCountInput() == 0 && s.length() == 1) {
                                    // Calling setText here re-enters this watcher. "" with a
                                    // stored 0, or the restored old count, matches the model, so
                                    // the nested call changes nothing and notifies nobody.
                                    etRoomNumbers.setText("");
                                } else {
                                    etRoomNumbers.setText(String.valueOf(data.getRoomCountInput()));
                                }
                            } else {
                                // Comparing with the stored count keeps the re-entrant setText
                                // calls and rebinds from notifying again when the value is
                                // unchanged.
                                if (data.getRoomCountInput() != roomNum) {
                                    data.setRoomCountInput(roomNum);
                                    if (mOnRoomNumChangeListener != null && data.getIsOpenHotel() == 1) {
                                        mOnRoomNumChangeListener.onChange();
                                    }

                                }
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            etRoomProtocolMoney.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (getItem(getAdapterPosition()) != null) {
                        // Empty text is stored as 0. Unlike the room count, the money listener
                        // fires on every text change, even when the parsed value is the same.
                        getItem(getAdapterPosition()).setAgreePrice(TextUtils.isEmpty(s.toString()) ? 0 : Double.parseDouble(s.toString()));
                        if (mOnChildMoneyChangedListener != null) {
                            mOnChildMoneyChangedListener.onMoneyChanged();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            etRoomCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (getItem(getAdapterPosition()) != null) {
                        // The raw text is stored as typed, and an empty field stores an empty
                        // string. No listener is notified.
                        getItem(getAdapterPosition()).setRoomCode(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            etRoomRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (getItem(getAdapterPosition()) != null) {
                        // The remark is stored the same way as the room code: the raw text, with
                        // no notification.
                        getItem(getAdapterPosition()).setRemark(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            ivDeleteRoom.setOnClickListener(v -> {
                // This passes only this row's position within the slot. The parent's listener adds
                // the slot's own position, and that listener was set in the constructor and is
                // called without a null check.
                mOnItemDeleteClickedListener.onDeleteItemClicked(getAdapterPosition());
            });
            tvRoomPriceType.setOnClickListener(v -> {
                // The price-type callback receives the item itself rather than its position.
                BanquetRoomListResModel.BanquetRoomModel data = getItem(getAdapterPosition());
                if (mOnChildPriceTypeListener != null && data != null) {
                    mOnChildPriceTypeListener.onClick(data);
                }
            });
        }
    }

    private String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }

    public void setOnChildPriceTypeListener(BanquetRoomParentRecyAdapter.OnChildPriceTypeListener mOnChildPriceTypeListener) {
        this.mOnChildPriceTypeListener = mOnChildPriceTypeListener;
    }

    public void setOnRoomNumChangeListener(BanquetRoomParentRecyAdapter.OnRoomNumChangeListener mOnRoomNumChangeListener) {
        this.mOnRoomNumChangeListener = mOnRoomNumChangeListener;
    }

    /**
     * Lets an outside caller react to a tap on a whole room row, given the tapped view and the row
     * position.
     */
    public interface OnItemClickedListener {
        void onClick(View view, int position);

    }
}
