/*
 * Lists PreOrderDishesClassifyDetailModel entries as rows, using the list passed to setDishesList.
 * The first row shows a title, and every row shows a one-line summary of the dish plus a nested
 * list of the package items whose quantity is not zero. Each view holder creates its own nested
 * RecyclerView adapter once and refills it on every bind. The title text depends on setDishesType,
 * so that value should be set before rows are bound.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.DishesPackageClassifyModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.DishesPackageDetailModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class SignDishesRecyAdapter extends RecyclerView.Adapter<SignDishesRecyAdapter.MyViewHolder> {


    private List<PreOrderDishesClassifyDetailModel> mDishList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The default is 0, which counts as a package. Changing the value does not rebind rows that
     * are already shown.
     */
    private int mDishesType;

    public SignDishesRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置餐品类型
     *
     * @param mDishesType 1 酒水，其余为套餐
     */
    public void setDishesType(int mDishesType) {
        this.mDishesType = mDishesType;
    }


    public void setDishesList(List<PreOrderDishesClassifyDetailModel> list) {
        // The caller's list is stored by reference rather than copied, and every row is rebound
        // afterwards.
        mDishList = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_sign_food_child, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        PreOrderDishesClassifyDetailModel detailModel = mDishList.get(position);

        // Holders are recycled, so the title is reset first; otherwise a holder that once showed
        // position 0 would keep its title visible. INVISIBLE, unlike GONE, keeps the title's
        // layout space.
        holder.tvDishesTitle.setVisibility(View.INVISIBLE);
        if (position == 0) holder.tvDishesTitle.setVisibility(View.VISIBLE);
        holder.tvDishesTitle.setText(mDishesType == 1 ? "酒水" : "套餐");

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(detailModel.getMenuItemName())
                .append("　")
                .append(detailModel.getSkuQty())
                .append("套")
                .append("（")
                .append(TextFormatUtil.formatDouble(detailModel.getSkuPrice()))
                .append("/")
                .append(TextUtils.isEmpty(detailModel.getSkuUnit()) ? "" : detailModel.getSkuUnit())
                .append("）");

        holder.tvDishesMsg.setText(stringBuilder);

        // 收集数量不为0的套餐明细
        List<DishesPackageDetailModel> smallDishList = new ArrayList<DishesPackageDetailModel>();

        // Flattens the groups into their items, skipping null group or item lists and keeping only
        // items with a nonzero skuQty. For example, groups [[a:1, b:0], [c:2]] give [a, c].
        List<DishesPackageClassifyModel> bigDishList = detailModel.getSetFoodList();
        if (bigDishList != null) {
            for (DishesPackageClassifyModel bigModel : bigDishList) {
                List<DishesPackageDetailModel> tempModelList = bigModel.getItems();
                if (tempModelList != null) {
                    for (DishesPackageDetailModel smallModel : tempModelList) {
                        if (smallModel.getSkuQty() != 0) {
                            smallDishList.add(smallModel);
                        }
                    }
                }
            }
        }
        if (smallDishList.size() > 0) {
            holder.rvPackageDetailList.setVisibility(View.VISIBLE);
            holder.mBanquetDishesPackageDetailAdapter.setIsSetFood(detailModel.getIsSetFood());
            holder.mBanquetDishesPackageDetailAdapter.setDishesPackageDetailModelList(smallDishList);
        } else {
            // The nested adapter is not touched here; it only loses its visibility.
            holder.rvPackageDetailList.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mDishList.size();
    }

    public PreOrderDishesClassifyDetailModel getItem(int position) {
        // -1 is RecyclerView.NO_POSITION, so that value gives null instead of indexing the list.
        return position == -1 ? null : mDishList.get(position);
    }

    private String getStringRes(@StringRes int resId) {
        return mContext.getResources().getString(resId);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dishes_title)
        TextView tvDishesTitle;
        @BindView(R.id.tv_dishes_msg)
        TextView tvDishesMsg;
        @BindView(R.id.rv_package_detail_list)
        RecyclerView rvPackageDetailList;
        /**
         * There is one nested adapter per holder, kept across recycling so that each bind only
         * swaps its data.
         */
        private BanquetDishesPackageDetailAdapter mBanquetDishesPackageDetailAdapter;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mBanquetDishesPackageDetailAdapter = new BanquetDishesPackageDetailAdapter();
            rvPackageDetailList.setAdapter(mBanquetDishesPackageDetailAdapter);
            rvPackageDetailList.setHasFixedSize(true);
            // With nested scrolling off, the inner list does not scroll on its own, and the outer
            // list scrolls the whole row.
            rvPackageDetailList.setNestedScrollingEnabled(false);
            rvPackageDetailList.setItemAnimator(new DefaultItemAnimator());
            rvPackageDetailList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        }


    }
}
