/*
 * Shows store user services as one-line, fixed-height chips in a RecyclerView, each labelled with
 * the real name or, failing that, the outside channel name. Callers supply the service list and a
 * parallel list of selection flags, and onBindViewHolder paints each chip orange when its flag is
 * true and gray-outlined otherwise. A tap passes the adapter position to the registered listener,
 * which can read that entry back through the getUserService accessors. Call setItemWidth before
 * rows are created, because the width is applied only in the holder constructor.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderUserServiceRecyAdapter extends RecyclerView.Adapter<OrderUserServiceRecyAdapter.MyViewHolder> {

    private List<StoreUserServiceListModel.StoreUserServiceModel> mStoreUserServiceList = new ArrayList<>();
    /**
     * Must have at least as many entries as mStoreUserServiceList, since bind indexes it by the
     * same position; a shorter list throws IndexOutOfBoundsException, and a null entry fails when
     * unboxed.
     */
    private List<Boolean> mIsSelectList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickedListener mOnItemClickedListener;
    /**
     * -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so rows fill the parent's width until
     * setItemWidth is called.
     */
    private int mItemWidth = -1;

    public OrderUserServiceRecyAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public void setStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceList) {
        // Keeps the caller's list reference, so later edits to that list appear only after the
        // next notify; a null list makes getItemCount throw.
        mStoreUserServiceList = storeUserServiceList;
        notifyDataSetChanged();
    }

    public void setIsSelectList(List<Boolean> isSelectList) {
        mIsSelectList = isSelectList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = mInflater.inflate(R.layout.item_order_banquet_type, parent, false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.tvUserService.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvUserService.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        // Holders are recycled with the previous row's style, so every bind sets both the text
        // color and the background for the current flag.
        if (mIsSelectList.get(position)) {
            holder.tvUserService.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvUserService.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
        }else {
            holder.tvUserService.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
            holder.tvUserService.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        }
        // TextUtils.isEmpty treats null as empty, so a realName of null or "" falls back to the
        // channel name; for example, realName "" and channel "A" shows "A".
        String userServiceName = TextUtils.isEmpty(mStoreUserServiceList.get(position).getRealName()) ?
                mStoreUserServiceList.get(position).getOutsideChannelName() : mStoreUserServiceList.get(position).getRealName();
        holder.tvUserService.setText(userServiceName);
    }

    @Override
    public int getItemCount() {
        return mStoreUserServiceList.size();
    }

    public StoreUserServiceListModel.StoreUserServiceModel getUserService(int pos) {
        return mStoreUserServiceList.get(pos);
    }

    /**
     * Applies the same fallback as onBindViewHolder, so the returned name matches the chip text.
     */
    public String getUserServiceName(int pos) {
        return TextUtils.isEmpty(mStoreUserServiceList.get(pos).getRealName()) ?
                mStoreUserServiceList.get(pos).getOutsideChannelName() : mStoreUserServiceList.get(pos).getRealName();
    }

    public int getUserServiceID(int pos) {
        return mStoreUserServiceList.get(pos).getId();
    }

    /**
     * A null or empty mobile becomes "", so callers never receive null; the position and shop name
     * getters follow the same rule.
     */
    public String getUserSeviceMobile(int pos) {
        return TextUtils.isEmpty(mStoreUserServiceList.get(pos).getMobile()) ? "" : mStoreUserServiceList.get(pos).getMobile();
    }

    public String getUserSevicePosition(int pos) {
        return TextUtils.isEmpty(mStoreUserServiceList.get(pos).getPosition()) ? "" : mStoreUserServiceList.get(pos).getPosition();
    }

    public int getUserServiceShopID(int pos) {
        return mStoreUserServiceList.get(pos).getShopID();
    }

    public String getUserServiceShopName(int pos) {
        return TextUtils.isEmpty(mStoreUserServiceList.get(pos).getShopName()) ? "" : mStoreUserServiceList.get(pos).getShopName();
    }

    public void setItemWidth(int itemWidth) {
        this.mItemWidth = itemWidth;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_banquet_type)
        TextView tvUserService;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
            // The row height is fixed at 24 dp, converted to pixels for the current screen
            // density.
            layoutParams.height = ViewUtil.dpToPxInt(24.0F);
            // Holders that already exist keep the width they were built with when setItemWidth
            // changes later.
            layoutParams.width = mItemWidth;
            llRoot.setLayoutParams(layoutParams);
            // Long names stay on a single line and are cut with an ellipsis at the end.
            tvUserService.setLines(1);
            tvUserService.setEllipsize(TextUtils.TruncateAt.END);

            itemView.setOnClickListener(v -> {
                if (OrderUserServiceRecyAdapter.this.mOnItemClickedListener != null) {
                    // If the holder was removed but layout has not yet run, getAdapterPosition
                    // returns RecyclerView.NO_POSITION (-1), and that value is passed on
                    // unchanged.
                    OrderUserServiceRecyAdapter.this.mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }

    }

    public interface OnItemClickedListener {
        void onClick(View view, int pos);
    }
}
