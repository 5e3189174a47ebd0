/*
 * Lists banquet picture packages by name, with one item_banquet_list_pic row each.
 * setPicDishesList swaps in the list and redraws it. A tap on a row looks up its model at that
 * moment and hands the image URL and name to a listener whose type is shared with
 * BanquetPicDishesRecyAdapter.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 宴会相关图片适配器
 */

public class BanquetListPicRecyAdapter extends RecyclerView.Adapter<BanquetListPicRecyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private BanquetPicDishesRecyAdapter.OnPicDishesOperateListener mOnPicDishesOperateListener;
    /**
     * Starts empty so getItemCount is 0 before setPicDishesList; after that call it is the
     * caller's list object itself.
     */
    private List<BanquetOrderDetailResModel.PicturePackageModel> mPicDishList = new ArrayList<>();

    public BanquetListPicRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * desc : 设置item事件
     *
     * @param listener
     */
    public void setOnPicDishesOperateListener(BanquetPicDishesRecyAdapter.OnPicDishesOperateListener listener) {
        mOnPicDishesOperateListener = listener;
    }

    public void setPicDishesList(List<BanquetOrderDetailResModel.PicturePackageModel> data) {
        mPicDishList = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_banquet_list_pic, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        final BanquetOrderDetailResModel.PicturePackageModel model = mPicDishList.get(position);
        //菜品名
        myViewHolder.tvPicDishesName.setText(TextUtils.isEmpty(model.getImgName()) ? "" : model.getImgName());

    }


    @Override
    public int getItemCount() {
        return mPicDishList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pic_dishes_name)
        TextView tvPicDishesName;

        MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            // The item is fetched at tap time rather than captured at bind time, so the click
            // follows the row's current position. A tap that reports NO_POSITION gives a null
            // item, and nothing is sent.
            v.setOnClickListener(v1 -> {
                final BanquetOrderDetailResModel.PicturePackageModel item = getItem(getAdapterPosition());
                if (item != null && mOnPicDishesOperateListener != null) {
                    mOnPicDishesOperateListener.onClickDishes(v1, item.getImgUrl(), item.getImgName());
                }
            });
        }

    }

    /**
     * desc : 通过位置获取对应的对象
     *
     * @param position
     */
    public BanquetOrderDetailResModel.PicturePackageModel getItem(int position) {
        // Only NO_POSITION maps to null; other indexes go straight to the list.
        return position == RecyclerView.NO_POSITION ? null : mPicDishList.get(position);
    }

    private String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }
}
