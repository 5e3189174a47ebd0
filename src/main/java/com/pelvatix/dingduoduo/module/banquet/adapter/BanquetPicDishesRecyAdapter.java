/*
 * Shows a list of picture packages as rows that each display an image name, and reports taps to
 * one optional listener. setPicDishesList swaps in the caller's list and redraws every row. Each
 * holder binds its views when it is created and attaches three click handlers at that point, and
 * each handler reads the row's adapter position at click time. A row tap sends the item's image
 * url and name to the listener, while the edit and delete icons send only the position and leave
 * the lookup to the listener. When no listener is set, taps do nothing.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel.PicturePackageModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class BanquetPicDishesRecyAdapter extends RecyclerView.Adapter<BanquetPicDishesRecyAdapter.MyViewHolder> {

    /**
     * Starts as an empty list so getItemCount works before any data is set; the setter then stores
     * the caller's list itself.
     */
    private List<PicturePackageModel> mPicDishList = new ArrayList<>();

    private Context mContext;

    private LayoutInflater mInflater;

    private OnPicDishesOperateListener mOnPicDishesOperateListener;


    public BanquetPicDishesRecyAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnPicDishesOperateListener(OnPicDishesOperateListener listener) {
        this.mOnPicDishesOperateListener = listener;
    }

    public void setPicDishesList(List<PicturePackageModel> dataList) {
        // dataList must be non-null, because getItemCount calls size() on it.
        this.mPicDishList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public BanquetPicDishesRecyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_pic_dishes, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BanquetPicDishesRecyAdapter.MyViewHolder holder, int position) {
        PicturePackageModel item = mPicDishList.get(position);
        // A null or empty image name shows as a blank row label.
        holder.tvPicDishesName.setText(TextUtils.isEmpty(item.getImgName()) ? "" : item.getImgName());
    }

    @Override
    public int getItemCount() {
        return mPicDishList.size();
    }

    public PicturePackageModel getItem(int position) {
        // Only -1 (RecyclerView.NO_POSITION, which getAdapterPosition returns when the holder has
        // no position) maps to null; any other out-of-range index still throws from List.get.
        return position == -1 ? null : mPicDishList.get(position);
    }

    private String getStringRes(int resId) {
        return mContext.getResources().getString(resId);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pic_dishes_name)
        TextView tvPicDishesName;
        @BindView(R.id.iv_modify_name)
        ImageView ivModifyName;
        @BindView(R.id.iv_delete_dishes)
        ImageView ivDeleteDishes;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Handlers are set once per holder rather than on each bind, so they resolve the item
            // from the current position when tapped and stay correct after the holder is reused
            // for another row.
            view.setOnClickListener(v -> {
                PicturePackageModel item = outerAdapter().getItem(getAdapterPosition());
                if (item != null && mOnPicDishesOperateListener != null)
                    mOnPicDishesOperateListener.onClickDishes(v, item.getImgUrl(), item.getImgName());
            });
            ivModifyName.setOnClickListener(v -> {
                // The raw position is passed through and may be -1, so the listener has to check
                // it before indexing.
                if (mOnPicDishesOperateListener != null)
                    mOnPicDishesOperateListener.onModifyImgName(v, getAdapterPosition());
            });
            ivDeleteDishes.setOnClickListener(v -> {
                if (mOnPicDishesOperateListener != null)
                    mOnPicDishesOperateListener.onDeleteImgName(v, getAdapterPosition());
            });
        }

        private BanquetPicDishesRecyAdapter outerAdapter() {
            return BanquetPicDishesRecyAdapter.this;
        }
    }

    /**
     * onClickDishes receives the item's data; the two icon callbacks receive only an adapter
     * position.
     */
    public interface OnPicDishesOperateListener {
        void onClickDishes(View view, String imgUrl, String imgName);

        void onModifyImgName(View view, int position);

        void onDeleteImgName(View view, int position);
    }
}
