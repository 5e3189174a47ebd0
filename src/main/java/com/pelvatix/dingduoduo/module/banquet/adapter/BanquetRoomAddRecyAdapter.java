/*
 * Lists banquet rooms as checkable rows, showing room shape, count, reference price, and bed type
 * with area. The selected state comes only from each model's isSelected. The adapter never changes
 * selection itself, so a caller must update the model and rebind. A tap anywhere on a row reports
 * the holder's current adapter position to the OnItemClickedListener. getItem lets the caller look
 * up the model for that position safely.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class BanquetRoomAddRecyAdapter extends RecyclerView.Adapter<BanquetRoomAddRecyAdapter.ContentViewHolder> {

    private List<BanquetRoomListResModel.BanquetRoomModel> mBanquetRoomList;
    private LayoutInflater mInflater;
    private OnItemClickedListener mOnItemClickedListener;
    /**
     * Kept to read the caption format strings in getStringRes.
     */
    private Context mContext;

    public BanquetRoomAddRecyAdapter(Context context) {
        mBanquetRoomList = new ArrayList<>();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public void setBanquetRoomList(List<BanquetRoomListResModel.BanquetRoomModel> banquetRoomList) {
        // The list is used by reference and must not be null, because getItemCount calls size on
        // it.
        this.mBanquetRoomList = banquetRoomList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_banquet_add_room, viewGroup, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder contentViewHolder, int position) {
        BanquetRoomListResModel.BanquetRoomModel bindModel = mBanquetRoomList.get(position);
        // Holders are recycled, so the box is first reset to unchecked. Without this, a checked
        // state from an earlier row would carry over.
        contentViewHolder.cbSelect.setChecked(false);
        if (bindModel.isSelected()) {
            contentViewHolder.cbSelect.setChecked(true);
        }
        // A null or empty room shape shows as blank text.
        contentViewHolder.tvRoomType.setText(TextUtils.isEmpty(bindModel.getRoomShape()) ? "" : bindModel.getRoomShape());
        int roomCount = 0;
        double roomReferencePrice = 0.0;
        // If the hotel switch equals 1, the count comes from the rental-count field. The price is
        // the first daily rate of the first rate entry. For example, rate entries whose first
        // dateRate is [288.0, 300.0] give a price of 288.0. A missing or empty list at either
        // level leaves the price at 0.0.
        if (bindModel.getIsOpenHotel() == 1) {
            //如果酒店开关开启,那么使用租凭数量字段以及租凭日期里面的第一条参考价格字段
            roomCount = bindModel.getTxRoomCount();
            List<BanquetRoomListResModel.RoomRateModel> roomRateModelList = bindModel.getRoomRateList();
            if (roomRateModelList != null && !roomRateModelList.isEmpty()) {
                List<Double> dateRateList = roomRateModelList.get(0).getDateRate();
                if (dateRateList != null && !dateRateList.isEmpty()) {
                    roomReferencePrice = dateRateList.get(0);
                }
            }
        } else {
            // Any flag value other than 1 uses the plain room count and reference price.
            roomCount = bindModel.getRoomCount();
            roomReferencePrice = bindModel.getReferencePrice();
        }
        // The count is inserted into the caption_room_count resource string, so that string must
        // hold a matching format placeholder.
        String roomCountText = String.format(getStringRes(R.string.caption_room_count), roomCount);
        contentViewHolder.tvRoomCount.setText(roomCountText);
        // The price is formatted by TextFormatUtil before it is placed into the money caption.
        String roomReferenceMoneyText = String.format(getStringRes(R.string.caption_room_reference_money), TextFormatUtil.formatDouble(roomReferencePrice));
        contentViewHolder.tvRoomReferenceMoney.setText(roomReferenceMoneyText);

        StringBuilder stringBuilder = new StringBuilder();
        // With a bed shape, the text is the shape, a full-width comma, then the area caption.
        // Without one, it is the area caption alone.
        if (!TextUtils.isEmpty(bindModel.getBedShape())) {
            stringBuilder.append(bindModel.getBedShape()).append("，")
                    .append(String.format(getStringRes(R.string.caption_room_area), TextFormatUtil.formatDouble(bindModel.getRoomArea())));
        } else {
            stringBuilder.append(String.format(getStringRes(R.string.caption_room_area), TextFormatUtil.formatDouble(bindModel.getRoomArea())));
        }
        contentViewHolder.tvRoomBedTypeArea.setText(stringBuilder.toString());
    }

    @Override
    public int getItemCount() {
        // Gives the RecyclerView its row count. An empty list shows no rows.
        return mBanquetRoomList.size();
    }

    public BanquetRoomListResModel.BanquetRoomModel getItem(int position) {
        // Out-of-range positions return null instead of throwing, so callers must check the
        // result. For example, a click on a detached holder yields RecyclerView.NO_POSITION, which
        // is -1.
        if (position >= 0 && position < mBanquetRoomList.size()) {
            return mBanquetRoomList.get(position);
        }
        return null;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.tv_room_type)
        TextView tvRoomType;
        @BindView(R.id.tv_room_count)
        TextView tvRoomCount;
        @BindView(R.id.tv_room_reference_money)
        TextView tvRoomReferenceMoney;
        @BindView(R.id.tv_room_bed_type_area)
        TextView tvRoomBedTypeArea;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder. getAdapterPosition is read at click time, so it
            // reflects the row's current position rather than the one at creation.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }

    /**
     * 获取字符串资源
     */
    private String getStringRes(int resId) {
        // Resolves the string through the Context passed to the constructor.
        return mContext.getResources().getString(resId);
    }
}
