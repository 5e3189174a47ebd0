/*
 * Displays the dishes of a banquet order, one row per dish with name, assist amount, quantity and
 * unit price, plus modify and delete icons. Each row owns its own
 * BanquetDishesPackageDetailAdapter, created once in the holder. onBindViewHolder collects the
 * dish's set-meal items with a non-zero quantity and passes them, together with the set-meal flag,
 * to that nested adapter, or hides the nested list when none remain. Icon clicks only notify the
 * optional OnDishesModifiedListener with the adapter position, and this adapter never removes
 * entries itself.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.DishesPackageDetailModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class BanquetDishesRecyAdapter extends RecyclerView.Adapter<BanquetDishesRecyAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Empty until setDishesList is called. After that it holds the caller's list object.
     */
    private List<PreOrderDishesClassifyDetailModel> mDishList = new ArrayList<>();
    private OnDishesModifiedListener mOnDishesModifiedListener;

    public BanquetDishesRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnDishesModifiedListener(OnDishesModifiedListener onDishesModifiedListener) {
        mOnDishesModifiedListener = onDishesModifiedListener;
    }

    public void setDishesList(List<PreOrderDishesClassifyDetailModel> dishesList) {
        mDishList = dishesList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_dishes, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PreOrderDishesClassifyDetailModel classifyDetailModel = mDishList.get(position);
        holder.tvDishesName.setText(TextUtils.isEmpty(classifyDetailModel.getMenuItemName()) ? "" : classifyDetailModel.getMenuItemName());

        // Cleared explicitly when there is no assist unit, so a recycled row does not keep an old
        // value.
        if (TextUtils.isEmpty(classifyDetailModel.getAssistUnit())) {
            holder.tvDishesAssistNum.setText("");
        } else {
            holder.tvDishesAssistNum.setText(String.format(mContext.getString(R.string.caption_pre_dishes_assist_num), (classifyDetailModel.getAssistNumber() + classifyDetailModel.getAssistUnit())));
        }

        // The quantity is shown as it is after a multiplication sign, without going through
        // TextFormatUtil.
        holder.tvDishesNum.setText("×" + classifyDetailModel.getSkuQty());
        // The price is formatted by formatDouble and paired with the unit in the
        // caption_package_detail_name format. A missing unit is shown as blank.
        holder.tvDishesPriceUnit.setText(String.format(getStringRes(R.string.caption_package_detail_name),
                TextFormatUtil.formatDouble(classifyDetailModel.getSkuPrice()),
                TextUtils.isEmpty(classifyDetailModel.getSkuUnit()) ? "" : classifyDetailModel.getSkuUnit()));

        // A new list is built on every bind, so the nested adapters of different rows never share
        // a list.
        List<DishesPackageDetailModel> resultModelList = new ArrayList<>();
        List<PreOrderDishesClassifyResModel.DishesPackageClassifyModel> setFoodList = classifyDetailModel.getSetFoodList();
        // A null set-food list is skipped, as is any group with a null item list. Items whose
        // skuQty is exactly 0.0 are left out, so a group with quantities 0, 1 and 2 yields only
        // the last two.
        if (setFoodList != null) {
            for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel dishesPackageClassifyModel : setFoodList) {
                List<DishesPackageDetailModel> dishesPackageDetailModelList = dishesPackageClassifyModel.getItems();
                if (dishesPackageDetailModelList == null) {
                    continue;
                }
                for (DishesPackageDetailModel dishesPackageDetailModel : dishesPackageDetailModelList) {
                    if (dishesPackageDetailModel.getSkuQty() == 0.0) {
                        continue;
                    }
                    resultModelList.add(dishesPackageDetailModel);
                }
            }
        }
        if (resultModelList.size() > 0) {
            holder.rvPackageDetailList.setVisibility(View.VISIBLE);
            // The flag is set before the list, so the rebind triggered by
            // setDishesPackageDetailModelList already uses it.
            holder.mBanquetDishesPackageDetailAdapter.setIsSetFood(classifyDetailModel.getIsSetFood());
            holder.mBanquetDishesPackageDetailAdapter.setDishesPackageDetailModelList(resultModelList);
        } else {
            // Only hides the nested list. The nested adapter keeps its previous items until this
            // row is next bound with some.
            holder.rvPackageDetailList.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDishList.size();
    }

    public PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel getItem(int position) {
        // Only NO_POSITION maps to null. Any other index goes directly to List.get.
        return position == RecyclerView.NO_POSITION ? null : mDishList.get(position);
    }

    private String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dishes_name)
        TextView tvDishesName;
        @BindView(R.id.tv_dishes_assist_num)
        TextView tvDishesAssistNum;
        @BindView(R.id.tv_dishes_num)
        TextView tvDishesNum;
        @BindView(R.id.tv_dishes_price_unit)
        TextView tvDishesPriceUnit;
        @BindView(R.id.iv_modify_dishes)
        ImageView ivModifyDishes;
        @BindView(R.id.iv_delete_dishes)
        ImageView ivDeleteDishes;
        @BindView(R.id.rv_package_detail_list)
        RecyclerView rvPackageDetailList;
        /**
         * One nested adapter per holder, reused across binds as rows are recycled.
         */
        private BanquetDishesPackageDetailAdapter mBanquetDishesPackageDetailAdapter;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mBanquetDishesPackageDetailAdapter = new BanquetDishesPackageDetailAdapter();
            rvPackageDetailList.setAdapter(mBanquetDishesPackageDetailAdapter);
            rvPackageDetailList.setHasFixedSize(true);
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list. The vertical LinearLayoutManager stacks the detail lines.
            rvPackageDetailList.setNestedScrollingEnabled(false);
            rvPackageDetailList.setItemAnimator(new DefaultItemAnimator());
            rvPackageDetailList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            // The position is read when the click happens and can be NO_POSITION. getItem turns
            // that value into null.
            ivModifyDishes.setOnClickListener(v -> {
                if (mOnDishesModifiedListener != null) {
                    mOnDishesModifiedListener.onModifyDishes(v, getAdapterPosition());
                }
            });
            ivDeleteDishes.setOnClickListener(v -> {
                if (mOnDishesModifiedListener != null) {
                    mOnDishesModifiedListener.onDeleteDishes(v, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Listener for the row icons. position is the adapter position at the time of the click.
     */
    public interface OnDishesModifiedListener {
        void onModifyDishes(View view, int position);

        void onDeleteDishes(View view, int position);
    }
}
