/*
 * Shows a list of accessory models as rounded-corner images in a RecyclerView, and each row has
 * its own delete icon. setAccessoryList installs the backing list and redraws every row. Tapping
 * the delete icon removes that entry from the same list in place, so the caller's list is changed
 * and must support remove. Tapping the row itself is passed to an optional listener along with the
 * row's adapter position. getItem gives a lookup with a bounds check for callers that handle those
 * clicks.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.base.ui.view.RoundedCorners;
import com.pelvatix.dingduoduo.module.banquet.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BanquetFileRecyAdapter extends RecyclerView.Adapter<BanquetFileRecyAdapter.ContentViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setAccessoryList is called.
     */
    private List<BanquetOrderDetailResModel.AccessoryModel> mAccessoryList = new ArrayList<>();

    public BanquetFileRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later deletions from a row act
     * directly on that list.
     */
    public void setAccessoryList(List<BanquetOrderDetailResModel.AccessoryModel> accessoryList) {
        mAccessoryList = accessoryList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_file, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        BanquetOrderDetailResModel.AccessoryModel accessoryModel = mAccessoryList.get(position);
        // Each image is loaded through Glide with a corner radius of 4dp, converted to pixels by
        // ViewUtil.dpToPx.
        Glide.with(mContext)
                .load(accessoryModel.getFilePath())
                .apply(new RequestOptions().transform(new RoundedCorners((int) ViewUtil.dpToPx(4), true)))
                .into(holder.imPic);
    }

    @Override
    public int getItemCount() {
        return mAccessoryList.size();
    }

    public BanquetOrderDetailResModel.AccessoryModel getItem(int position) {
        // Returns null instead of throwing when the index is out of range. For example, with 3
        // items both getItem(3) and getItem(-1) return null.
        return position >= 0 && position < mAccessoryList.size() ? mAccessoryList.get(position) : null;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_picture)
        ImageView imPic;

        @BindView(R.id.iv_delete_contract)
        ImageView ivDeleteContract;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            ivDeleteContract.setOnClickListener(v -> {
                // getAdapterPosition can return -1 while a layout is still pending, and the range
                // check below skips the removal in that case.
                int currentPosition = getAdapterPosition();
                if (currentPosition >= 0 && currentPosition < mAccessoryList.size()) {
                    mAccessoryList.remove(currentPosition);
                    // A full refresh after the removal rebinds the rows that moved up, because
                    // their positions shifted by one.
                    notifyDataSetChanged();
                }
            });
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The position is passed on without a check, so the listener can receive -1
                    // during a pending layout.
                    mOnItemClickListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
