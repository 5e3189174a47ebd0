/*
 * Shows an order's dish lines as a table, with the first list element used as the header row.
 * Position 0 shows fixed caption strings and ignores its data. Later positions show name,
 * quantity, unit, unit price and, optionally, the actual amount. The caller replaces the whole
 * list through setPosOrderDishesList, which refreshes every row. setIsShowRealPrice switches the
 * actual-amount column on or off for the header and the data rows together. Every row except the
 * last shows a divider below it.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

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

import com.pelvatix.data.model.mine.PosOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述：</b> pos点餐前端点菜记录明细表适配器<br/>
 */
public class PosOrderDishesRecyAdapter extends RecyclerView.Adapter<PosOrderDishesRecyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives. After setPosOrderDishesList,
     * the caller's own list object is used, and a null list would fail in getItemCount.
     */
    private List<PosOrderDetailResModel.FoodModel> mPosOrderDishesList = new ArrayList<>();
    /**
     * One flag governs the actual-amount column in both the header and the data rows; it is true
     * by default.
     */
    private boolean mIsShowRealPrice = true;

    public interface OnItemClickedListener{
        void onClick(View view, int position);
    }

    public PosOrderDishesRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setPosOrderDishesList(List<PosOrderDetailResModel.FoodModel> posOrderDishesList) {
        // The list is stored as given, not copied, and every row is redrawn.
        mPosOrderDishesList = posOrderDishesList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mPosOrderDishesList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_pos_order_dishes, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The element is read even for the header position, so element 0 must exist although none
        // of its fields are shown.
        PosOrderDetailResModel.FoodModel posOrderDishes = mPosOrderDishesList.get(position);
        // 第一行为标题
        if (position == 0) {
            holder.tvDishesName.setText(getStringRes(R.string.caption_pos_dishes_name));
            holder.tvDishesNum.setText(getStringRes(R.string.caption_pos_dishes_num));
            holder.tvDishesUnit.setText(getStringRes(R.string.caption_pos_dishes_unit));
            holder.tvSinglePrice.setText(getStringRes(R.string.caption_pos_single_price));
            // Visibility is set in both branches because holders are recycled. A holder bound
            // while the column was hidden would otherwise keep it hidden.
            if (mIsShowRealPrice) {
                holder.tvRealPrice.setVisibility(View.VISIBLE);
                holder.tvRealPrice.setText(getStringRes(R.string.caption_pos_real_price));
            } else {
                holder.tvRealPrice.setVisibility(View.GONE);
            }
        } else {
            // A missing name becomes empty text, and a disc_flg of exactly 1 appends the (赠)
            // marker. For example, name A with flag 1 shows "A(赠)", while with flag 0 or 2 it
            // shows just "A".
            holder.tvDishesName.setText(
                    (TextUtils.isEmpty(posOrderDishes.getFoodName()) ? "" : posOrderDishes.getFoodName()) +
                            (posOrderDishes.getDisc_flg() == 1 ? "(赠)" : ""));
            holder.tvDishesNum.setText(String.valueOf(posOrderDishes.getFoodNumber()));
            holder.tvDishesUnit.setText(TextUtils.isEmpty(posOrderDishes.getUnit()) ? "" : posOrderDishes.getUnit());
            holder.tvSinglePrice.setText(TextFormatUtil.formatDouble(posOrderDishes.getFoodProPrice()));
            if (mIsShowRealPrice) {
                holder.tvRealPrice.setVisibility(View.VISIBLE);
                holder.tvRealPrice.setText(TextFormatUtil.formatDouble(posOrderDishes.getFoodRealAmount()));
            } else {
                holder.tvRealPrice.setVisibility(View.GONE);
            }
        }
        // With three elements, positions 0 and 1 show the divider and position 2 hides it. A
        // one-element list shows only the header, with no divider. Both branches are needed
        // because a reused holder keeps its last visibility.
        if (position == mPosOrderDishesList.size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dishes_name)
        TextView tvDishesName;
        @BindView(R.id.tv_dishes_num)
        TextView tvDishesNum;
        @BindView(R.id.tv_dishes_unit)
        TextView tvDishesUnit;
        @BindView(R.id.tv_single_price)
        TextView tvSinglePrice;
        @BindView(R.id.tv_real_price)
        TextView tvRealPrice;
        @BindView(R.id.v_line)
        View vLine;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Resolves a string resource through the context given to the constructor.
     */
    private String getStringRes(int resId) {
        return mContext.getResources().getString(resId);
    }

    /**
     * Does not notify the list, so only rows bound after this call reflect the new setting.
     */
    public void setIsShowRealPrice(boolean isShowRealPrice) {
        mIsShowRealPrice = isShowRealPrice;
    }
}
