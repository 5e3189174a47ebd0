/*
 * Lists the foods of a banquet order, one text line per food built from its name, price, unit and
 * quantity. setBanquetOrderList supplies the list, and ContentViewHolder has its text view bound
 * by ButterKnife.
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

import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class BanquetOrderFoodRecyAdapter extends RecyclerView.Adapter<BanquetOrderFoodRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private List<BanquetOrderListResModel.BanquetOrderListFoodModel> mBanquetOrderFoodList = new ArrayList<>();
    private LayoutInflater mInflater;

    public BanquetOrderFoodRecyAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row; the list must not
     * be null, because getItemCount reads its size.
     */
    public void setBanquetOrderList(List<BanquetOrderListResModel.BanquetOrderListFoodModel> banquetOrderFoodList) {
        this.mBanquetOrderFoodList = banquetOrderFoodList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //这里加载了item的布局
        View view = mInflater.inflate(R.layout.item_banquet_order_food, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {
        BanquetOrderListResModel.BanquetOrderListFoodModel model = getItem(position);

        // Builds name（price/unit）, then an ideographic space, the quantity and a fixed suffix,
        // with price and quantity formatted by TextFormatUtil.formatDouble. An empty or null unit
        // leaves nothing after the slash.
        StringBuilder builderFood = new StringBuilder();
        String name = model.getMenuItemName();
        builderFood.append(name);
        builderFood.append("（");
        builderFood.append(TextFormatUtil.formatDouble(model.getSkuPrice()));
        builderFood.append("/");
        String skuUnit = model.getSkuUnit();
        builderFood.append(TextUtils.isEmpty(skuUnit) ? "" : skuUnit);
        builderFood.append("）　");
        builderFood.append(TextFormatUtil.formatDouble(model.getSkuQty()));
        builderFood.append("套");
        holder.tvOrderFoodListMsg.setText(builderFood);

    }

    @Override
    public int getItemCount() {
        return mBanquetOrderFoodList.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_food_list_msg)
        TextView tvOrderFoodListMsg;

        ContentViewHolder(View v) {
            super(v);
            // Fills tvOrderFoodListMsg from the row view through the matching ViewBinding class.
            ButterKnife.bind(this, v);
        }
    }

    private String getStringRes(int resId) {
        return mContext.getResources().getString(resId);
    }

    /**
     * Returns null for a position outside the list instead of throwing; onBindViewHolder only
     * passes positions below getItemCount, so it always gets a real item.
     */
    public BanquetOrderListResModel.BanquetOrderListFoodModel getItem(int position) {
        if (position < 0 || position >= mBanquetOrderFoodList.size()) {
            return null;
        } else {
            return mBanquetOrderFoodList.get(position);
        }
    }
}
