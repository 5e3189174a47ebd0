/*
 * Lists the dishes inside a set meal, one row per dish, with name, unit and quantity, an optional
 * assist amount, an optional surcharge and a remark. The owner passes the set-food type and the
 * dish list through setters, and only the list setter refreshes the view. During binding, the
 * set-food type decides between two displays: the real quantity with any surcharge, or the plain
 * quantity with no surcharge.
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

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐里的菜品
 */
public class OrderPackageDetailAdapter extends RecyclerView.Adapter<OrderPackageDetailAdapter.ContentViewHolder> {


    private Context mContext;
    private LayoutInflater mInflater;
    private List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> mPackageDetailList = new ArrayList<>();
    /**
     * Set-food type. The values 2 and 3 make binding show the plain quantity with no surcharge.
     * Any other value, including the default 0, shows the real quantity and any surcharge.
     */
    private int mIsSetFood;
    private double mSkuQty = 1;

    public OrderPackageDetailAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setIsSetFood(int isSetFood) {
        this.mIsSetFood = isSetFood;
    }

    public void setSkuQty(double skuQty) {
        this.mSkuQty = skuQty;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every row is bound again.
     */
    public void setPreOrderDishesDetailList(List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> packageDetailList) {
        this.mPackageDetailList = packageDetailList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.item_order_package_detail, parent, false);
        return new ContentViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // The name line fills a format string with the name, the unit and getSkuQtyReal as
        // formatted by TextFormatUtil. For set-food types 2 and 3 it is written again further down
        // using getSkuQty.
        PreOrderDishesClassifyResModel.DishesPackageDetailModel packageDetailModel = mPackageDetailList.get(position);
        //名称，单位，数量
        holder.tvDishesName.setText(
                String.format(getStringRes(R.string.caption_package_detail_name_msg), packageDetailModel.getMenuItemName(),
                        packageDetailModel.getSkuUnit(), TextFormatUtil.formatDouble(packageDetailModel.getSkuQtyReal())));
        //辅助量显示
        if (TextUtils.isEmpty(packageDetailModel.getAssistUnit())) {
            // The view is cleared rather than left as it was, because a reused holder may still
            // show another row's assist amount.
            holder.tvDishesAssistNum.setText("");
        } else {
            // The assist number and the unit are joined with no separator before they go into the
            // format string.
            holder.tvDishesAssistNum.setText(
                    String.format(getStringRes(R.string.caption_pre_dishes_assist_num), packageDetailModel.getAssistNumber() + packageDetailModel.getAssistUnit()));
        }
        //加价显示
        holder.tvAdditionalPrice.setText("");
        // The price text is cleared just above for the same reuse reason. It is filled only for
        // types other than 2 and 3 and only when the surcharge is non-zero. It shows addPrice
        // times the real quantity; for example, 3.0 × 2.0 passes 6.0 to formatDouble.
        if (mIsSetFood != 2 && mIsSetFood != 3) {
            if (packageDetailModel.getAddPrice() != 0) {
                holder.tvAdditionalPrice.setText(
                        String.format(getStringRes(R.string.caption_pre_dishes_price_sum), TextFormatUtil.formatDouble(packageDetailModel.getAddPrice() * packageDetailModel.getSkuQtyReal())));
            }
        }else {
            // This replaces the name set above, so these types show getSkuQty instead of the real
            // quantity.
            holder.tvDishesName.setText(
                    String.format(getStringRes(R.string.caption_package_detail_name_msg), packageDetailModel.getMenuItemName(),
                            packageDetailModel.getSkuUnit(), TextFormatUtil.formatDouble(packageDetailModel.getSkuQty())));
        }
        //备注
        String menuRemark = packageDetailModel.getMenuRemark();
        // A null remark becomes an empty string, so a reused row does not keep an earlier remark.
        holder.tvRemark.setText(menuRemark == null ? "" : menuRemark);
    }

    @Override
    public int getItemCount() {
        return mPackageDetailList.size();
    }

    /**
     * Reads string resources through the context given to the constructor.
     */
    private String getStringRes(int resId) {
        return mContext.getResources().getString(resId);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dishes_name)
        TextView tvDishesName;//菜品名称
        @BindView(R.id.tv_dishes_assist_num)
        TextView tvDishesAssistNum;//辅助量展示
        @BindView(R.id.tv_additional_price)
        TextView tvAdditionalPrice;//加价
        @BindView(R.id.tv_remark)
        TextView tvRemark;//备注

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
