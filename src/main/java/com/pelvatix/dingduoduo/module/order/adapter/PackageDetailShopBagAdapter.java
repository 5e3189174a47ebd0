/*
 * Lists the dishes chosen inside a package as RecyclerView rows, each showing name with unit and
 * quantity, an optional secondary-unit amount, a remark and an extra price. The value set by
 * setIsSetFood switches the row layout: 2 or 3 show getSkuQty and hide the price, while other
 * values show getSkuQtyReal and the computed price. The extra price is either the per-unit
 * surcharge times the real quantity or one flat surcharge.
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

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.DishesPackageDetailModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class PackageDetailShopBagAdapter extends RecyclerView.Adapter<PackageDetailShopBagAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Row mode; 2 and 3 switch quantity source and hide the price.
     */
    private int mIsSetFood;
    private double mSkuQty = 1;
    /**
     * Starts empty, so getItemCount is 0 before data arrives; a replacement list must not be null.
     */
    private List<DishesPackageDetailModel> mPackageDetailList = new ArrayList<>();

    public PackageDetailShopBagAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setIsSetFood(int isSetFood) {
        mIsSetFood = isSetFood;
    }

    public void setSkuQty(double skuQty) {
        mSkuQty = skuQty;
    }

    public void setPreOrderDishesDetailList(List<DishesPackageDetailModel> data) {
        mPackageDetailList = data;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_package_detail_shop_bag, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        DishesPackageDetailModel item = mPackageDetailList.get(position);
        // Cleared and made visible again because a recycled holder may carry the previous row's
        // price or hidden state.
        holder.tvAdditionalPrice.setText("");

        holder.tvAdditionalPrice.setVisibility(View.VISIBLE);

        // Name with unit and real quantity; replaced below in modes 2 and 3.
        holder.tvDishesName.setText(String.format(getStringRes(R.string.caption_package_detail_name_msg), item.getMenuItemName(), item.getSkuUnit(), TextFormatUtil.formatDouble(item.getSkuQtyReal())));
        // Without a secondary unit the assist text is blanked rather than left from a recycled
        // row.
        if(TextUtils.isEmpty(item.getAssistUnit())){
            holder.tvDishesAssistNum.setText("");
        }else{
            holder.tvDishesAssistNum.setText(String.format(mContext.getString(R.string.caption_pre_dishes_assist_num),item.getAssistNumber() + item.getAssistUnit()));
        }
        if(mIsSetFood == 2 || mIsSetFood == 3){
            holder.tvDishesName.setText(String.format(getStringRes(R.string.caption_package_detail_name_msg), item.getMenuItemName(), item.getSkuUnit(), TextFormatUtil.formatDouble(item.getSkuQty())));
            holder.tvAdditionalPrice.setVisibility(View.GONE);
        }

        // Empty or null remarks blank the field, so a reused row shows no old remark.
        String remark = item.getMenuRemark();
        if (!TextUtils.isEmpty(remark)) {
            holder.tvDishesRemark.setText(remark);
        }else {
            holder.tvDishesRemark.setText("");
        }
        double sumAdditionalPrice = 0;//加价总和

        // A zero surcharge leaves the text blank from above.
        if(item.getAddPrice() !=0) {
            // Per-unit surcharge scales with quantity, e.g. 3 × 2 portions = 6.
            if (item.getIsRaiseByQty() == 1) {//套餐菜品按份数加价
                sumAdditionalPrice = item.getAddPrice() * item.getSkuQtyReal();
            } else {
                // A flat surcharge is applied once, and only when some quantity is chosen;
                // otherwise it shows 0.
                if(item.getSkuQtyReal() > 0 ) {
                    sumAdditionalPrice = item.getAddPrice();
                }
            }
            holder.tvAdditionalPrice.setText(String.format(getStringRes(R.string.caption_pre_dishes_price_sum), TextFormatUtil.formatDouble(sumAdditionalPrice)));
        }
    }

    @Override
    public int getItemCount() {
        return mPackageDetailList.size();
    }

    private String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dishes_name)
        TextView tvDishesName;
        @BindView(R.id.tv_dishes_assist_num)
        TextView tvDishesAssistNum;
        @BindView(R.id.tv_additional_price)
        TextView tvAdditionalPrice;
        @BindView(R.id.tv_dishes_remark)
        TextView tvDishesRemark;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
