/*
 * Displays already chosen gifts as read-only rows, each with a free or charged tag, a count, the
 * reference price and, for sign 2, the agreed price. The list given to setGiftList is shown as is.
 * The modify and delete buttons only report the tapped position to OnGiftModifiedListener, leaving
 * any change to the list and any refresh to the listener's owner.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetGiftListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 宴会菜品已选赠品
 */

public class BanquetFoodGiftRecyAdapter extends RecyclerView.Adapter<BanquetFoodGiftRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<BanquetGiftListResModel.BanquetGiftModel> mGiftList = new ArrayList<>();
    private OnGiftModifiedListener mOnGiftModifiedListener;

    public BanquetFoodGiftRecyAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setOnGiftModifiedListener(OnGiftModifiedListener onGiftModifiedListener) {
        this.mOnGiftModifiedListener = onGiftModifiedListener;
    }

    public void setGiftList(List<BanquetGiftListResModel.BanquetGiftModel> giftList) {
        this.mGiftList = giftList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View contentView = mInflater.inflate(R.layout.item_banquet_gift, viewGroup, false);
        return new ContentViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder contentViewHolder, int i) {
        BanquetGiftListResModel.BanquetGiftModel model = mGiftList.get(i);
        // Hidden first so a recycled holder that last showed a charged gift does not keep the
        // agreed-price line for a free one.
        contentViewHolder.tvGiftAgreeMoney.setVisibility(View.GONE);
        StringBuilder sb = new StringBuilder();
        // The name line is the tag in brackets followed by the name; sign 1 picks the free caption
        // and any other sign picks the charged caption.
        sb.append("【").append(model.getGiftSign() == 1 ? getStringRes(R.string.caption_food_free_gift) : getStringRes(R.string.caption_food_charge_gift)).append("】")
                .append(TextUtils.isEmpty(model.getGiftName()) ? "" : model.getGiftName());
        contentViewHolder.tvGiftName.setText(sb.toString());
        sb = new StringBuilder();
        // Count after a multiplication sign, e.g. count 3 shows ×3; the stored count is shown as
        // is, with no 0-to-1 default as in the editing adapter.
        sb.append("×").append(model.getGiftCount());
        contentViewHolder.tvGiftNum.setText(sb.toString());
        // String.format puts the formatted reference price into the caption's placeholder.
        contentViewHolder.tvGiftReferenceMoney.setText(String.format(getStringRes(R.string.caption_room_reference_money), TextFormatUtil.formatDouble(model.getReferencePrice())));
        // only charged gifts show an agreed price
        if (model.getGiftSign() == 2) {
            // A sign other than 1 or 2, e.g. 0, gets the charged tag above but no agreed-price
            // line.
            contentViewHolder.tvGiftAgreeMoney.setVisibility(View.VISIBLE);
            contentViewHolder.tvGiftAgreeMoney.setText(String.format(getStringRes(R.string.caption_celebrate_agree_money), TextFormatUtil.formatDouble(model.getAgreePrice())));
        }
    }

    @Override
    public int getItemCount() {
        return mGiftList.size();
    }

    /**
     * Null for out-of-range positions, including NO_POSITION.
     */
    public BanquetGiftListResModel.BanquetGiftModel getItem(int position) {
        if (position >= 0 && position < mGiftList.size()) {
            return mGiftList.get(position);
        }
        return null;
    }

    /**
     * Listeners are attached once per holder and read the position at click time.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_num)
        TextView tvGiftNum;
        @BindView(R.id.tv_gift_reference_money)
        TextView tvGiftReferenceMoney;
        @BindView(R.id.tv_gift_agree_money)
        TextView tvGiftAgreeMoney;
        @BindView(R.id.iv_modify_gift)
        ImageView ivModifyGift;
        @BindView(R.id.iv_delete_gift)
        ImageView ivDeleteGift;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Modify and delete only forward the view and current position, which is NO_POSITION
            // (-1) if the row is unbound; nothing here changes the list.
            ivModifyGift.setOnClickListener(v -> {
                if (getAdapter().mOnGiftModifiedListener != null) {
                    getAdapter().mOnGiftModifiedListener.onModifyGift(v, getAdapterPosition());
                }
            });
            ivDeleteGift.setOnClickListener(v -> {
                if (getAdapter().mOnGiftModifiedListener != null) {
                    getAdapter().mOnGiftModifiedListener.onDeleteGift(v, getAdapterPosition());
                }
            });
        }

        private BanquetFoodGiftRecyAdapter getAdapter() {
            return BanquetFoodGiftRecyAdapter.this;
        }
    }

    /**
     * Resolves a caption through the context given to the constructor.
     */
    private String getStringRes(@StringRes int res) {
        return mContext.getResources().getString(res);
    }

    public interface OnGiftModifiedListener {
        void onModifyGift(View view, int pos);

        void onDeleteGift(View view, int pos);
    }
}
