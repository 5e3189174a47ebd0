/*
 * Shows a vertical list of banquet meal sessions, one card per EoOrderFoodTimeModel, and each card
 * holds nested lists for tables, set food, set wine and gifts. setFoodList swaps in the backing
 * list and refreshes. onBindViewHolder writes each card's text and passes its sub-lists to child
 * adapters that ContentViewHolder creates once in its constructor. Picture clicks from the two
 * picture adapters go to the listener given through setOnPicDishesOperateListener. That field is
 * read at click time, so it may be set after holders exist.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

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

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.place.BanquetEoOrderResModel;
import com.pelvatix.data.model.place.BanquetGiftListResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class BanquetEoTableRecyAdapter extends RecyclerView.Adapter<BanquetEoTableRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Shared by every holder's picture adapters. While it is null, picture clicks are dropped.
     */
    private BanquetPicDishesRecyAdapter.OnPicDishesOperateListener mOnPicDishesOperateListener;

    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives.
     */
    private List<BanquetEoOrderResModel.EoOrderFoodTimeModel> mFoodList = new ArrayList<>();

    public BanquetEoTableRecyAdapter(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    public void setOnPicDishesOperateListener(BanquetPicDishesRecyAdapter.OnPicDishesOperateListener onPicDishesOperateListener) {
        this.mOnPicDishesOperateListener = onPicDishesOperateListener;
    }

    /**
     * The given list is stored as is and read on every bind. Later changes to it show only after
     * another notify call.
     */
    public void setFoodList(List<BanquetEoOrderResModel.EoOrderFoodTimeModel> foodList) {
        this.mFoodList = foodList;
        // Rebinds every visible card, because no finer change information is available here.
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies the parent's layout params without attaching the view,
        // since RecyclerView attaches it itself.
        View itemView = mInflater.inflate(R.layout.item_banquet_sign_food, parent, false);
        return new ContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // Positions come from the range given by getItemCount, so getItem returns a model here and
        // not its out-of-range null.
        BanquetEoOrderResModel.EoOrderFoodTimeModel foodModel = getItem(position);

        StringBuilder foodOrderDate = new StringBuilder();
        // mealDate is turned into text and reformatted from the yyyyMMdd pattern to a
        // month-and-day pattern. The meal period name and the meal time follow it in the same
        // line.
        foodOrderDate.append(TimeUtil.getDateTextByFormatTransform(String.valueOf(foodModel.getMealDate()), "yyyyMMdd", "M月d日"));
        foodOrderDate.append(TimeUtil.getMealTimeType(foodModel.getMealTimeTypeID()));
        foodOrderDate.append(TimeUtil.getMealTimeText(String.valueOf(foodModel.getMealTime())));
        // The full-width space separates the date part from the table-count part.
        foodOrderDate.append("　连桌（").append(foodModel.getTableCount()).append("餐位）");
        // A null or empty table mode leaves the label followed by nothing.
        foodOrderDate.append("摆台方式：").append(TextUtils.isEmpty(foodModel.getTableMode()) ? "" : foodModel.getTableMode());
        holder.tvFoodOrderDate.setText(foodOrderDate);

        String tableNumText = new StringBuilder()
                .append("[摆台总桌数]").append("：").append(foodModel.getSetTableCountSum()).append("        ")
                .append("[总备桌数]").append("：").append(foodModel.getTotalNumberOfTables())
                .toString();
        holder.tvTotalTableNum.setText(tableNumText);

        ArrayList<AreaTableModel.TableModel> tableList = foodModel.getItemList();
        // Totals are summed over the table entries. For example, entries with setTableCount 3 at
        // 10 people and 2 at 8 people give 5 tables and 3*10+2*8 = 46 people.
        int consumeTableCount = 0, consumeDeskAllocation = 0;
        // When there are no tables, the nested list is hidden and still given an empty list. A
        // recycled holder then keeps no tables from the card it showed before.
        if (tableList == null || tableList.size() == 0) {
            holder.rvSignTableList.setVisibility(View.GONE);
            holder.mSignTableRecyAdapter.setTableList(new ArrayList<>());
        } else {
            for (AreaTableModel.TableModel tableModel : tableList) {
                consumeTableCount += tableModel.getSetTableCount();
                consumeDeskAllocation += (tableModel.getSetTableCount()) * (tableModel.getPeople());
            }
            holder.rvSignTableList.setVisibility(View.VISIBLE);
            holder.mSignTableRecyAdapter.setTableList(tableList);
        }
        // With no table entries both totals stay 0.
        holder.tvTableConsume.setText("合计：" + consumeTableCount + "桌，共" + consumeDeskAllocation + "人");
        holder.tvTableRemark.setText("餐位备注：" + (TextUtils.isEmpty(foodModel.getRequirement()) ? "" : foodModel.getRequirement()));

        // type 1: price standard with pictures, otherwise a dish list
        if (foodModel.getFoodSetMealType() == 1) {
            holder.rvSignPackageList.setVisibility(View.GONE);
            holder.tvPackageStandard.setVisibility(View.VISIBLE);
            // The price standard is formatted and shown per table.
            holder.tvPackageStandard.setText("餐标：" + TextFormatUtil.formatDouble(foodModel.getFoodPriceStandard()) + "元/桌");

            ArrayList<BanquetOrderDetailResModel.PicturePackageModel> packageModelList = foodModel.getSetMealImgList();
            // A null or empty picture list hides that list and clears its adapter, so stale
            // pictures are not kept.
            if (packageModelList == null || packageModelList.size() == 0) {
                holder.rvSignPicPackageList.setVisibility(View.GONE);
                holder.mPicPackageRecyAdapter.setPicDishesList(new ArrayList<>());
            } else {
                holder.rvSignPicPackageList.setVisibility(View.VISIBLE);
                holder.mPicPackageRecyAdapter.setPicDishesList(packageModelList);
            }
        } else {
            // The dish-list branch hides both the picture list and the price label.
            holder.rvSignPicPackageList.setVisibility(View.GONE);
            holder.tvPackageStandard.setVisibility(View.GONE);

            ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> detailModelList = foodModel.getSetMealDetailList();
            // Empty or null dish details hide the list and clear its adapter, as above.
            if (detailModelList == null || detailModelList.size() == 0) {
                holder.rvSignPackageList.setVisibility(View.GONE);
                holder.mBanquetPackageRecyAdapter.setDishesList(new ArrayList<>());
            } else {
                holder.rvSignPackageList.setVisibility(View.VISIBLE);
                holder.mBanquetPackageRecyAdapter.setDishesList(detailModelList);
            }
        }
        // The package remark is shown in both branches, with empty text after the label when it is
        // absent.
        holder.tvPackageRemark.setText("套餐备注：" + (TextUtils.isEmpty(foodModel.getSetMealRemark()) ? "" : foodModel.getSetMealRemark()));

        // Wine follows the same two-layout rule, using the wine fields and the adapters that were
        // set up with type 1.
        if (foodModel.getWineSetMealType() == 1) {
            holder.rvSignLiquorList.setVisibility(View.GONE);
            holder.tvLiquorStandard.setVisibility(View.VISIBLE);
            holder.tvLiquorStandard.setText("餐标：" + TextFormatUtil.formatDouble(foodModel.getWinePriceStandard()) + "元/桌");

            ArrayList<BanquetOrderDetailResModel.PicturePackageModel> wineModelList = foodModel.getWineImgList();
            if (wineModelList == null || wineModelList.size() == 0) {
                holder.rvSignPicLiquorList.setVisibility(View.GONE);
                holder.mPicLiquorRecyAdapter.setPicDishesList(new ArrayList<>());
            } else {
                holder.rvSignPicLiquorList.setVisibility(View.VISIBLE);
                holder.mPicLiquorRecyAdapter.setPicDishesList(wineModelList);
            }
        } else {
            holder.rvSignPicLiquorList.setVisibility(View.GONE);
            holder.tvLiquorStandard.setVisibility(View.GONE);

            ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> detailModelList = foodModel.getWineDetailList();
            if (detailModelList == null || detailModelList.size() == 0) {
                holder.rvSignLiquorList.setVisibility(View.GONE);
                holder.mBanquetLiquorRecyAdapter.setDishesList(new ArrayList<>());
            } else {
                holder.rvSignLiquorList.setVisibility(View.VISIBLE);
                holder.mBanquetLiquorRecyAdapter.setDishesList(detailModelList);
            }
        }
        holder.tvLiquorRemark.setText("酒水备注：" + (TextUtils.isEmpty(foodModel.getWineRemark()) ? "" : foodModel.getWineRemark()));

        // Gifts have one layout only: the list is shown when there are entries, otherwise it is
        // hidden and cleared.
        ArrayList<BanquetGiftListResModel.BanquetGiftModel> giftModelList = foodModel.getGiftList();
        if (giftModelList == null || giftModelList.size() == 0) {
            holder.rvSignGiftList.setVisibility(View.GONE);
            holder.mSignGiftRecyAdapter.setGiftList(new ArrayList<>());
        } else {
            holder.rvSignGiftList.setVisibility(View.VISIBLE);
            holder.mSignGiftRecyAdapter.setGiftList(giftModelList);
        }
        holder.tvGiftRemark.setText("其他项目备注：" + (TextUtils.isEmpty(foodModel.getGiftRemark()) ? "" : foodModel.getGiftRemark()));
    }

    @Override
    public int getItemCount() {
        // Reads the current backing list, so its size is the card count.
        return mFoodList.size();
    }

    /**
     * Returns null for any position outside 0..size-1 instead of throwing.
     */
    public BanquetEoOrderResModel.EoOrderFoodTimeModel getItem(int position) {
        if (position >= 0 && position < mFoodList.size()) {
            return mFoodList.get(position);
        } else {
            return null;
        }
    }

    /**
     * Resolves a string resource through the adapter's context.
     */
    private String getStringRes(int resID) {
        return mContext.getResources().getString(resID);
    }

    /**
     * An inner, non-static class, so it can read mContext and the adapter's picture listener.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_food_order_date)
        TextView tvFoodOrderDate;
        @BindView(R.id.tv_total_table_num)
        TextView tvTotalTableNum;
        @BindView(R.id.rv_sign_table_list)
        RecyclerView rvSignTableList;
        @BindView(R.id.tv_table_consume)
        TextView tvTableConsume;
        @BindView(R.id.tv_table_remark)
        TextView tvTableRemark;

        @BindView(R.id.rv_sign_package_list)
        RecyclerView rvSignPackageList;
        @BindView(R.id.rv_sign_pic_package_list)
        RecyclerView rvSignPicPackageList;
        @BindView(R.id.tv_package_standard)
        TextView tvPackageStandard;
        @BindView(R.id.tv_package_remark)
        TextView tvPackageRemark;

        @BindView(R.id.rv_sign_liquor_list)
        RecyclerView rvSignLiquorList;
        @BindView(R.id.rv_sign_pic_liquor_list)
        RecyclerView rvSignPicLiquorList;
        @BindView(R.id.tv_liquor_standard)
        TextView tvLiquorStandard;
        @BindView(R.id.tv_liquor_remark)
        TextView tvLiquorRemark;

        @BindView(R.id.rv_sign_gift_list)
        RecyclerView rvSignGiftList;
        @BindView(R.id.tv_gift_remark)
        TextView tvGiftRemark;

        /**
         * One child adapter per nested list, created once per holder and fed new data on each
         * bind.
         */
        private SignTableRecyAdapter mSignTableRecyAdapter;
        private SignDishesRecyAdapter mBanquetPackageRecyAdapter;
        private SignPicDishesRecyAdapter mPicPackageRecyAdapter;
        private SignDishesRecyAdapter mBanquetLiquorRecyAdapter;
        private SignPicDishesRecyAdapter mPicLiquorRecyAdapter;
        private SignGiftRecyAdapter mSignGiftRecyAdapter;

        ContentViewHolder(View itemView) {
            super(itemView);
            // Binding must run first, because the list fields stay null until ButterKnife sets
            // them.
            ButterKnife.bind(this, itemView);

            mSignTableRecyAdapter = new SignTableRecyAdapter(mContext);
            rvSignTableList.setAdapter(mSignTableRecyAdapter);
            // Nested scrolling is turned off so inner lists do not scroll on their own inside the
            // outer list.
            rvSignTableList.setHasFixedSize(true);
            rvSignTableList.setNestedScrollingEnabled(false);
            rvSignTableList.setItemAnimator(new DefaultItemAnimator());
            rvSignTableList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            mBanquetPackageRecyAdapter = new SignDishesRecyAdapter(mContext);
            // Food adapters get dishes type 0 and wine adapters get type 1.
            mBanquetPackageRecyAdapter.setDishesType(0);
            rvSignPackageList.setAdapter(mBanquetPackageRecyAdapter);
            rvSignPackageList.setHasFixedSize(true);
            rvSignPackageList.setNestedScrollingEnabled(false);
            rvSignPackageList.setItemAnimator(new DefaultItemAnimator());
            rvSignPackageList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            mPicPackageRecyAdapter = new SignPicDishesRecyAdapter(mContext);
            mPicPackageRecyAdapter.setDishesType(0);
            rvSignPicPackageList.setAdapter(mPicPackageRecyAdapter);
            rvSignPicPackageList.setHasFixedSize(true);
            rvSignPicPackageList.setNestedScrollingEnabled(false);
            rvSignPicPackageList.setItemAnimator(new DefaultItemAnimator());
            rvSignPicPackageList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // Only dish clicks are passed on; the modify and delete callbacks do nothing in this
            // read-only view.
            mPicPackageRecyAdapter.setOnPicDishesOperateListener(new BanquetPicDishesRecyAdapter.OnPicDishesOperateListener() {
                @Override
                public void onClickDishes(View view, String name, String picUrl) {
                    // The null check runs at click time, so a listener set later is still used.
                    if (null != mOnPicDishesOperateListener) {
                        mOnPicDishesOperateListener.onClickDishes(view, name, picUrl);
                    }
                }

                @Override
                public void onModifyImgName(View view, int imgPosition) {
                }

                @Override
                public void onDeleteImgName(View view, int imgPosition) {
                }
            });

            mBanquetLiquorRecyAdapter = new SignDishesRecyAdapter(mContext);
            mBanquetLiquorRecyAdapter.setDishesType(1);
            rvSignLiquorList.setAdapter(mBanquetLiquorRecyAdapter);
            rvSignLiquorList.setHasFixedSize(true);
            rvSignLiquorList.setNestedScrollingEnabled(false);
            rvSignLiquorList.setItemAnimator(new DefaultItemAnimator());
            rvSignLiquorList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            mPicLiquorRecyAdapter = new SignPicDishesRecyAdapter(mContext);
            mPicLiquorRecyAdapter.setDishesType(1);
            rvSignPicLiquorList.setAdapter(mPicLiquorRecyAdapter);
            rvSignPicLiquorList.setHasFixedSize(true);
            rvSignPicLiquorList.setNestedScrollingEnabled(false);
            rvSignPicLiquorList.setItemAnimator(new DefaultItemAnimator());
            rvSignPicLiquorList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // Wine picture clicks go to the same outer listener as food picture clicks.
            mPicLiquorRecyAdapter.setOnPicDishesOperateListener(new BanquetPicDishesRecyAdapter.OnPicDishesOperateListener() {
                @Override
                public void onClickDishes(View view, String name, String picUrl) {
                    if (null != mOnPicDishesOperateListener) {
                        mOnPicDishesOperateListener.onClickDishes(view, name, picUrl);
                    }
                }

                @Override
                public void onModifyImgName(View view, int imgPosition) {
                }

                @Override
                public void onDeleteImgName(View view, int imgPosition) {
                }
            });

            // The gift list gets no click handling, only a vertical layout like the other lists.
            mSignGiftRecyAdapter = new SignGiftRecyAdapter(mContext);
            rvSignGiftList.setAdapter(mSignGiftRecyAdapter);
            rvSignGiftList.setHasFixedSize(true);
            rvSignGiftList.setNestedScrollingEnabled(false);
            rvSignGiftList.setItemAnimator(new DefaultItemAnimator());
            rvSignGiftList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        }
    }
}
