/*
 * Shows a list of shop and user entries as selectable rows, and highlights the entry that is
 * currently logged in. setShopUserList replaces the data and redraws every row. Each inflated row
 * gets a holder that binds its views with ButterKnife and forwards clicks to the listener given by
 * setOnItemClickedListener, passing the holder's adapter position. The listener can then look up
 * the clicked entry with getItem.
 */
package com.pelvatix.dingduoduo.module.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.login.ShopUserModel;
import com.pelvatix.dingduoduo.BuildConfig;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择登陆的店铺
 */

public class ShopListRecyAdapter extends RecyclerView.Adapter<ShopListRecyAdapter.MyViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any list is set.
     */
    private List<ShopUserModel> mShopUserList = new ArrayList<>();
    private OnItemClickedListener mOnItemClickedListener;
    private LayoutInflater mInflater;
    private Context mContext;

    public ShopListRecyAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.mOnItemClickedListener = onItemClickedListener;
    }

    public void setShopUserList(List<ShopUserModel> shopUserList) {
        // The caller's list is stored by reference, not copied. A null list makes getItemCount
        // throw on size().
        this.mShopUserList = shopUserList;
        // With no diff available, all rows are rebound.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to the parent to RecyclerView
        // itself.
        View view = mInflater.inflate(R.layout.item_shop_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ShopUserModel shopUserModel = mShopUserList.get(position);
        // A non-null environment gets three trailing spaces as a gap, so "test" becomes "test   ".
        // A null environment shows empty text.
        holder.tvEnvironment.setText(shopUserModel.getEnvironment() == null ? "" : shopUserModel.getEnvironment() + "   ");
        holder.tvShopName.setText(TextUtils.isEmpty(shopUserModel.getShopName()) ? "" : shopUserModel.getShopName());
        holder.tvUserName.setText(TextUtils.isEmpty(shopUserModel.getUserName()) ? "" : shopUserModel.getUserName());
        holder.ivSelectStatus.setVisibility(View.GONE);
        // Both branches set the icon and the background because holders are recycled. Without the
        // else branch, a row reused from the logged-in entry would keep its green background and
        // icon.
        if (shopUserModel.isCurrentLogining()) {
            holder.ivSelectStatus.setVisibility(View.VISIBLE);
            holder.rlParent.setBackgroundColor(holder.rlParent.getContext().getResources().getColor(R.color.green_e1));
        } else {
            holder.ivSelectStatus.setVisibility(View.GONE);
            holder.rlParent.setBackgroundColor(holder.rlParent.getContext().getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return mShopUserList.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public ShopUserModel getItem(int position) {
        return mShopUserList.get(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;
        @BindView(R.id.tv_environment)
        TextView tvEnvironment;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.iv_select_status)
        ImageView ivSelectStatus;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The flag is fixed at build time, so visibility is set once per holder rather than on
            // each bind.
            if (BuildConfig.IS_MIX_ENVIRONMENT) {
                tvEnvironment.setVisibility(View.VISIBLE);
            } else {
                tvEnvironment.setVisibility(View.GONE);
            }
            // The position is read at click time, so it reflects moves since binding. It can be
            // RecyclerView.NO_POSITION (-1) and is passed on unchanged.
            itemView.setOnClickListener(view -> {
                if (getOuterAdapter().mOnItemClickedListener != null) {
                    getOuterAdapter().mOnItemClickedListener.onClick(view, getAdapterPosition());
                }
            });
        }

        /**
         * The listener field is read on every click, so a listener set after rows exist still
         * takes effect.
         */
        private ShopListRecyAdapter getOuterAdapter() {
            return ShopListRecyAdapter.this;
        }
    }

    /**
     * Receives the clicked row view and its adapter position.
     */
    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }
}
