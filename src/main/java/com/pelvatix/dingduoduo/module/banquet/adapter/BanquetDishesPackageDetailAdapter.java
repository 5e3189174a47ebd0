/*
 * Lists the component items of one set-meal dish as single text lines and serves as the nested
 * list inside each dish row. Each line is built from the item name, a quantity with its unit and,
 * when an assist unit exists, an indented assist amount. mIsSetFood, set through setIsSetFood,
 * picks which quantity field is shown. It should be set before the list is replaced, because
 * setDishesPackageDetailModelList is what triggers the rebind.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.DishesPackageDetailModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class BanquetDishesPackageDetailAdapter extends RecyclerView.Adapter<BanquetDishesPackageDetailAdapter.BanquetDishesPackageDetailViewHolder> {

    private List<DishesPackageDetailModel> mDishesPackageDetailModelList = new ArrayList<>();

    /**
     * Flag copied from the parent dish. Only the value 1 switches the display to the extended
     * quantity.
     */
    private int mIsSetFood;

    @NonNull
    @Override
    public BanquetDishesPackageDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banquet_dishes_package_detail, parent, false);
        return new BanquetDishesPackageDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BanquetDishesPackageDetailViewHolder holder, int position) {
        DishesPackageDetailModel dishesPackageDetailModel = mDishesPackageDetailModelList.get(position);

        //辅助量单位
        String assistUnitString = "";
        if (!TextUtils.isEmpty(dishesPackageDetailModel.getAssistUnit())) {
            // Six leading spaces separate the assist amount from the main quantity on the same
            // line. The assist number and unit are joined into one format argument.
            assistUnitString = "      " + String.format(
                    holder.tvPackageDetail.getResources().getString(R.string.caption_pre_dishes_assist_num),
                    (dishesPackageDetailModel.getAssistNumber() + dishesPackageDetailModel.getAssistUnit()));
        }
        // 扩展量
        double skuQty = 0.0;
        if (mIsSetFood == 1) {
            // For a set meal, a positive skuQtyMore takes priority over skuQty. For example,
            // skuQtyMore 0 with skuQty 2 shows 2, while skuQtyMore 3 shows 3.
            skuQty = dishesPackageDetailModel.getSkuQtyMore() > 0 ? dishesPackageDetailModel.getSkuQtyMore() : dishesPackageDetailModel.getSkuQty();
        } else {
            skuQty = dishesPackageDetailModel.getSkuQty();
        }
        //套餐详情
        holder.tvPackageDetail.setText("-" + dishesPackageDetailModel.getMenuItemName()
                + " " + TextFormatUtil.formatDoubleNoZero(skuQty) + dishesPackageDetailModel.getSkuUnit() + assistUnitString);
    }

    @Override
    public int getItemCount() {
        return mDishesPackageDetailModelList.size();
    }

    public void setDishesPackageDetailModelList(List<DishesPackageDetailModel> dishesPackageDetailModelList) {
        // Keeps the given list object. BanquetDishesRecyAdapter builds a fresh list on each bind
        // before calling this.
        mDishesPackageDetailModelList = dishesPackageDetailModelList;
        notifyDataSetChanged();
    }

    public void setIsSetFood(int isSetFood) {
        mIsSetFood = isSetFood;
    }

    class BanquetDishesPackageDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_package_detail)
        TextView tvPackageDetail;

        public BanquetDishesPackageDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
