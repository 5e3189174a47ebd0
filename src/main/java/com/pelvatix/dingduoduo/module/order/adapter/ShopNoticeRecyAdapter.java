/*
 * RecyclerView adapter that lists shop notice texts, one per row. setShopNoticeList swaps in a new
 * list and refreshes every row. Each holder inflates item_shop_notice, binds its text view through
 * Butter Knife, and passes clicks to the optional listener along with the row position. getItem
 * looks up a model by position with a bounds check, so a click position can be turned back into a
 * notice.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.ShopNoticeListModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class ShopNoticeRecyAdapter extends RecyclerView.Adapter<ShopNoticeRecyAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty rather than null, so getItemCount returns 0 before any list is set.
     */
    private List<ShopNoticeListModel.ShopNoticeModel> mShopNoticeList = new ArrayList<>();

    public ShopNoticeRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    private OnItemClickedListener mOnItemClickedListener;

    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public void setShopNoticeList(List<ShopNoticeListModel.ShopNoticeModel> shopNoticeList) {
        // Keeps the caller's list object itself, so later edits to that list reach the screen only
        // after another notify call.
        mShopNoticeList = shopNoticeList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_shop_notice, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // TextUtils.isEmpty is true for both null and "", so a notice without content shows a
        // blank row.
        holder.tvShareNoticeContent.setText(TextUtils.isEmpty(mShopNoticeList.get(position).getContent()) ? "" : mShopNoticeList.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return mShopNoticeList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_share_notice_content)
        TextView tvShareNoticeContent;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // getAdapterPosition can be -1 while the holder is not bound to a position, and
            // getItem returns null for that value.
            view.setOnClickListener(view1 -> {
                if (getAdapter().mOnItemClickedListener != null) {
                    getAdapter().mOnItemClickedListener.onClick(view1, getAdapterPosition());
                }
            });
        }

        /**
         * MyViewHolder is an inner class, so this gives the enclosing adapter whose listener field
         * the click handler reads.
         */
        private ShopNoticeRecyAdapter getAdapter() {
            return ShopNoticeRecyAdapter.this;
        }
    }
    public ShopNoticeListModel.ShopNoticeModel getItem(int position){
        // Returns null both for -1 and for positions at or past the end of the list.
        if (position != -1 && position < mShopNoticeList.size()){
            return mShopNoticeList.get(position);
        }
        return null;
    }

}
