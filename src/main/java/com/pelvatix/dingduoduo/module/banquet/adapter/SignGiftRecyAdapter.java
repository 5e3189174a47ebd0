/*
 * Shows a list of banquet gifts, one row per gift, with name and count, two prices and a label for
 * free or charged. Callers pass the whole list through setGiftList, which triggers a full redraw.
 * RecyclerView then asks getItemCount, inflates holders from the item layout and binds each
 * position from the stored list. Only the first row shows the section title.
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

import com.pelvatix.data.model.place.BanquetGiftListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class SignGiftRecyAdapter extends RecyclerView.Adapter<SignGiftRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty so the adapter can be attached before data arrives. setGiftList replaces it
     * with the caller's list reference, which must not be null because getItemCount calls size on
     * it.
     */
    private List<BanquetGiftListResModel.BanquetGiftModel> mGiftList = new ArrayList<>();

    public SignGiftRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setGiftList(List<BanquetGiftListResModel.BanquetGiftModel> giftList) {
        mGiftList = giftList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_sign_gift, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        BanquetGiftListResModel.BanquetGiftModel banquetGiftModel = mGiftList.get(position);

        // Holders are recycled, so the title is hidden on every bind first. Without this, a holder
        // that last showed row 0 would keep its title when reused for a later row.
        holder.tvGiftTitle.setVisibility(View.GONE);
        if (position == 0) {
            holder.tvGiftTitle.setVisibility(View.VISIBLE);
        }

        holder.tvGiftName.setText((TextUtils.isEmpty(banquetGiftModel.getGiftName()) ? "" : banquetGiftModel.getGiftName()) + "　　×" + banquetGiftModel.getGiftCount());
        holder.tvGiftReferenceMoney.setText("参考价：" + TextFormatUtil.formatDouble(banquetGiftModel.getReferencePrice()));
        holder.tvGiftAgreeMoney.setText("协议价：" + TextFormatUtil.formatDouble(banquetGiftModel.getAgreePrice()));
        // Only giftSign 1 gets the free label; every other value, including 0, is shown as
        // charged.
        holder.tvGiftType.setText(banquetGiftModel.getGiftSign() == 1 ? "赠送" : "收费");
    }

    @Override
    public int getItemCount() {
        return mGiftList.size();
    }

    public BanquetGiftListResModel.BanquetGiftModel getItem(int index) {
        // Indexes outside 0..size-1, such as -1, return null instead of throwing.
        return (index >= 0 && index < mGiftList.size()) ? mGiftList.get(index) : null;
    }

    private String getStringRes(int resouceID) {
        return mContext.getResources().getString(resouceID);
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gift_title)
        TextView tvGiftTitle;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_reference_money)
        TextView tvGiftReferenceMoney;
        @BindView(R.id.tv_gift_agree_money)
        TextView tvGiftAgreeMoney;
        @BindView(R.id.tv_gift_type)
        TextView tvGiftType;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
