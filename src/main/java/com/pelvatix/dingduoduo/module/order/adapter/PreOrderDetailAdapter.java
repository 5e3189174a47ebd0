/*
 * Shows the dishes of a pre-order as a list, one row per detail model, with a nested list of
 * package contents for rows whose set-food flag is 1, 2 or 3. The caller hands in the detail list
 * through setPreOrderDishesDetailList, and onBindViewHolder fills the name, quantity, assist
 * quantity, price and remark from it. Each row holder owns its own OrderPackageDetailAdapter,
 * built from the outer adapter's context. On every package bind, that inner adapter receives a
 * flattened list of package items with zero-quantity items removed.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class PreOrderDetailAdapter extends RecyclerView.Adapter<PreOrderDetailAdapter.ContentViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Starts empty so getItemCount works before any data arrives. The setter replaces it by
     * reference, and it must not be null because size and get are called on it.
     */
    private List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> mPreOrderDishesDetailList = new ArrayList<>();


    public PreOrderDetailAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setPreOrderDishesDetailList(List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> preOrderDishesDetailList) {
        mPreOrderDishesDetailList = preOrderDishesDetailList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mInflater.inflate(R.layout.item_pre_order_detail, parent, false);
        return new ContentViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel model = mPreOrderDishesDetailList.get(position);
        // Holders are recycled, so the package list is hidden first; otherwise a row that once
        // showed a package would keep showing it when reused for a plain dish.
        holder.rvPackageDetailList.setVisibility(View.GONE);

        holder.tvDishesName.setText(TextUtils.isEmpty(model.getMenuItemName()) ? "" : model.getMenuItemName());
        holder.tvDishesNumSum.setText(String.format(mContext.getString(R.string.caption_pre_dishes_num_sum),
                TextFormatUtil.formatDoubleNoZero(model.getSkuQty()), TextFormatUtil.getCharLimitString(model.getSkuUnit(), 8)));
        // With no assist unit the field is cleared rather than left with a previous row's text;
        // otherwise the number and unit are joined with no separator.
        if (TextUtils.isEmpty(model.getAssistUnit())) {
            holder.tvDishesAssistNum.setText("");
        } else {
            holder.tvDishesAssistNum.setText(String.format(mContext.getString(R.string.caption_pre_dishes_assist_num),
                    model.getAssistNumber() + model.getAssistUnit()));
        }
        // 10E6 is 10,000,000, so an amount of 12,000,000 shows "9999999+", while 9,999,999 still
        // goes through formatDouble.
        if (model.getSkuAmount() >= 10E6) {
            holder.tvDishesPriceSum.setText(String.format(mContext.getString(R.string.caption_pre_dishes_price_sum), "9999999+"));
        } else {
            holder.tvDishesPriceSum.setText(String.format(mContext.getString(R.string.caption_pre_dishes_price_sum),
                    TextFormatUtil.formatDouble(model.getSkuAmount())));
        }
        String remark = model.getMenuRemark();
        holder.tvDishesRemark.setText(remark == null ? "" : remark);

        //当前菜品是套餐或可选套餐
        if (model.getIsSetFood() == 1 || model.getIsSetFood() == 2 || model.getIsSetFood() == 3) {
            holder.rvPackageDetailList.setVisibility(View.VISIBLE);
            // The mode and quantity are handed over before the flattened list.
            holder.mAdapter.setIsSetFood(model.getIsSetFood());
            holder.mAdapter.setSkuQty(model.getSkuQty());
            holder.mAdapter.setPreOrderDishesDetailList(getDishesPackageDetailList(model));
        }
    }

    @Override
    public int getItemCount() {
        return mPreOrderDishesDetailList.size();
    }

    //获取套餐详情数据
    private List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> getDishesPackageDetailList(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel model) {
        List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> allDishesPackageDetailList = new ArrayList<>();
        for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel setFoodMode : model.getSetFoodList()) {
            for (PreOrderDishesClassifyResModel.DishesPackageDetailModel detailModel : setFoodMode.getItems()) {
                if (detailModel.getSkuQty() != 0) {
                    allDishesPackageDetailList.add(detailModel);
                }
            }
        }
        return allDishesPackageDetailList;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dishes_name)
        TextView tvDishesName;
        @BindView(R.id.tv_dishes_num_sum)
        TextView tvDishesNumSum;
        @BindView(R.id.tv_dishes_price_sum)
        TextView tvDishesPriceSum;
        @BindView(R.id.tv_dishes_assist_num)
        TextView tvDishesAssistNum;
        @BindView(R.id.tv_dishes_remark)
        TextView tvDishesRemark;
        @BindView(R.id.rv_package_detail_list)
        RecyclerView rvPackageDetailList;

        /**
         * One nested adapter per holder, reused across binds; its data is replaced each time a
         * package row is bound.
         */
        OrderPackageDetailAdapter mAdapter;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //套餐列表
            mAdapter = new OrderPackageDetailAdapter(mContext);
            rvPackageDetailList.setAdapter(mAdapter);
            rvPackageDetailList.setHasFixedSize(true);
            // Turning off nested scrolling lets the inner list move with the outer one instead of
            // scrolling on its own.
            rvPackageDetailList.setNestedScrollingEnabled(false);
            rvPackageDetailList.setItemAnimator(new DefaultItemAnimator());
            rvPackageDetailList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        }
    }
}
