/*
 * Lists picture packages by name under one title, which reads as drinks or set meal depending on a
 * type number. The caller sets the type and an optional click listener, then passes the list
 * through setPicDishesList, which redraws everything. A tap on a row finds its item through the
 * adapter's current position and forwards the image URL and name to the listener.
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

import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class SignPicDishesRecyAdapter extends RecyclerView.Adapter<SignPicDishesRecyAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<BanquetOrderDetailResModel.PicturePackageModel> mPicDishList = new ArrayList<>();
    /**
     * Read only when rows are bound, and setDishesType does not refresh. Set it before
     * setPicDishesList, or rows already on screen keep the old title.
     */
    private int mDishesType;

    /**
     * May stay null; taps are then ignored.
     */
    private BanquetPicDishesRecyAdapter.OnPicDishesOperateListener mOnPicDishesOperateListener;

    public SignPicDishesRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setDishesType(int dishesType) {
        mDishesType = dishesType;
    }

    public void setOnPicDishesOperateListener(BanquetPicDishesRecyAdapter.OnPicDishesOperateListener onPicDishesOperateListener) {
        mOnPicDishesOperateListener = onPicDishesOperateListener;
    }

    public void setPicDishesList(List<BanquetOrderDetailResModel.PicturePackageModel> picDishList) {
        mPicDishList = picDishList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_sign_pic_dishes, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        BanquetOrderDetailResModel.PicturePackageModel picturePackageModel = mPicDishList.get(position);

        // INVISIBLE, unlike GONE, keeps the title's space reserved on every row. Resetting it on
        // each bind stops a recycled first-row holder from showing the title in another row.
        holder.tvDishesTitle.setVisibility(View.INVISIBLE);
        if (position == 0) {
            holder.tvDishesTitle.setVisibility(View.VISIBLE);
        }

        // Type 1 gives the drinks title; any other value, including the default 0, gives the
        // set-meal title.
        holder.tvDishesTitle.setText(mDishesType == 1 ? "酒水" : "套餐");
        holder.tvImgName.setText(TextUtils.isEmpty(picturePackageModel.getImgName()) ? "" : picturePackageModel.getImgName());
    }

    @Override
    public int getItemCount() {
        return mPicDishList.size();
    }

    public BanquetOrderDetailResModel.PicturePackageModel getItem(int index) {
        // getAdapterPosition returns -1 when the holder has no current position, so a tap at that
        // moment yields null; other indexes go straight to the list.
        return (index == -1) ? null : mPicDishList.get(index);
    }

    private String getStringRes(int resouceID) {
        return mContext.getResources().getString(resouceID);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dishes_title)
        TextView tvDishesTitle;
        @BindView(R.id.tv_img_name)
        TextView tvImgName;
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> {
                // The position is read when the tap happens, not at bind time, so the item matches
                // the row's place at that moment.
                BanquetOrderDetailResModel.PicturePackageModel item = getOuter().getItem(getAdapterPosition());

                if (item != null) {
                    if (mOnPicDishesOperateListener != null) {
                        mOnPicDishesOperateListener.onClickDishes(view, item.getImgUrl(), item.getImgName());
                    }
                }
            });
        }

        private SignPicDishesRecyAdapter getOuter() {
            return SignPicDishesRecyAdapter.this;
        }

    }

}
