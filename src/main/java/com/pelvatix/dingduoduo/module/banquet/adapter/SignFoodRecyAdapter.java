/*
 * Shows a banquet order's meal sittings in a RecyclerView, with one item per BanquetFoodTimeModel;
 * each item has its own nested lists of tables, set-meal dishes, drinks and gifts.
 * setBanquetFoodList replaces the backing list and redraws everything. onBindViewHolder builds the
 * header text, adds up table and guest counts, picks list or picture mode for food and for drinks,
 * and fills each child adapter. Each ContentViewHolder creates its six child adapters once and
 * reuses them when it is recycled. Picture clicks from either picture adapter are passed up to the
 * listener stored on the outer adapter.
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
import com.pelvatix.data.model.place.BanquetGiftListResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class SignFoodRecyAdapter extends RecyclerView.Adapter<SignFoodRecyAdapter.ContentViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setBanquetFoodList replaces
     * this reference and does not copy the list.
     */
    private List<BanquetOrderDetailResModel.BanquetFoodTimeModel> mBanquetFoodList = new ArrayList<>();
    /**
     * The holders' inner listeners read this field at click time, so setting it after holders
     * exist still takes effect.
     */
    private BanquetPicDishesRecyAdapter.OnPicDishesOperateListener mOnPicDishesOperateListener;

    public SignFoodRecyAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnPicDishesOperateListener(BanquetPicDishesRecyAdapter.OnPicDishesOperateListener listener) {
        this.mOnPicDishesOperateListener = listener;
    }

    public void setBanquetFoodList(List<BanquetOrderDetailResModel.BanquetFoodTimeModel> banquetFoodList) {
        this.mBanquetFoodList = banquetFoodList;
        // Full refresh: every visible item is rebound, with no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the view itself, while layout params
        // still come from parent.
        View itemView = mInflater.inflate(R.layout.item_banquet_sign_food, parent, false);
        return new ContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder contentViewHolder, int position) {
        // RecyclerView supplies a position below getItemCount, so this get stays in range.
        BanquetOrderDetailResModel.BanquetFoodTimeModel timeModel = mBanquetFoodList.get(position);
        // 就餐日期
        String date = TimeUtil.getDateTextByFormatTransform(String.valueOf(timeModel.getMealDate()), "yyyyMMdd", "M月d日");
        // 就餐时段
        String meal = getMealTimeType(timeModel.getMealTimeTypeID()) + TimeUtil.getMealTimeText(String.valueOf(timeModel.getMealTime()));
        // 就餐人数
        int peopleCount = 0;
        // 桌台数量
        int tableCount = 0;
        // 日期、时段、连桌餐位数和摆台方式
        StringBuilder orderDateName = new StringBuilder();
        // Header: the date, then the meal name and time, then the number of table models (the list
        // size, not the summed set counts), then the table layout mode on a new line. A null table
        // list counts as 0, and an empty mode prints nothing after its label.
        orderDateName.append(date)
                .append(meal)
                .append("　").append("连桌（").append(timeModel.getTableItemModels() == null ? 0 : timeModel.getTableItemModels().size()).append("餐位）")
                .append("\n摆台方式：").append(TextUtils.isEmpty(timeModel.getTableMode()) ? "" : timeModel.getTableMode());

        contentViewHolder.tvFoodOrderDate.setText(orderDateName);

        ArrayList<AreaTableModel.TableModel> tableModels = timeModel.getTableItemModels();
        // A null or empty list hides the table list and gives its adapter a new empty list, so a
        // recycled holder does not keep rows from an earlier position. Every child list below
        // follows the same pattern.
        if (tableModels == null || tableModels.size() == 0) {
            contentViewHolder.rvSignTableList.setVisibility(View.GONE);
            contentViewHolder.mSignTableRecyAdapter.setTableList(new ArrayList<>());
        } else {
            // Example: two table models with set counts 3 and 2, seating 10 and 8 people per
            // table, give tableCount 5 and peopleCount 3*10 + 2*8 = 46, while the header above
            // shows 2.
            for (AreaTableModel.TableModel tableModel : tableModels) {
                // 累加桌台数量
                int setTableCount = tableModel.getSetTableCount();
                tableCount += setTableCount;
                // 累加就餐人数
                peopleCount += setTableCount * tableModel.getPeople();
            }
            contentViewHolder.rvSignTableList.setVisibility(View.VISIBLE);
            contentViewHolder.mSignTableRecyAdapter.setTableList(tableModels);
        }

        // With no tables, both totals stay 0.
        contentViewHolder.tvTableConsume.setText("合计：" + tableCount + "桌，共" + peopleCount + "人");
        // 餐位备注：
        contentViewHolder.tvTableRemark.setText("餐位备注：" + (TextUtils.isEmpty(timeModel.getRequirement()) ? "" : timeModel.getRequirement()));

        // 套餐模式 0：普通模式套餐，1图文模式套餐
        int foodSetMealType = timeModel.getFoodSetMealType();
        // Only the value 1 selects picture mode; 0 or any other value takes the list branch. Each
        // branch hides the other mode's list, so a recycled holder never shows both.
        if (foodSetMealType == 1) {
            contentViewHolder.rvSignPackageList.setVisibility(View.GONE);
            // 餐标：
            contentViewHolder.tvPackageStandard.setVisibility(View.VISIBLE);
            // The price standard is shown only in picture mode, formatted by TextFormatUtil and
            // given per table.
            contentViewHolder.tvPackageStandard.setText("餐标：" + TextFormatUtil.formatDouble(timeModel.getFoodPriceStandard()) + "元/桌");

            ArrayList<BanquetOrderDetailResModel.PicturePackageModel> imgList = timeModel.getSetMealImgList();
            if (imgList == null || imgList.size() == 0) {
                contentViewHolder.rvSignPicPackageList.setVisibility(View.GONE);
                contentViewHolder.mPicPackageRecyAdapter.setPicDishesList(new ArrayList<>());
            } else {
                contentViewHolder.rvSignPicPackageList.setVisibility(View.VISIBLE);
                contentViewHolder.mPicPackageRecyAdapter.setPicDishesList(imgList);
            }
        } else {
            contentViewHolder.rvSignPicPackageList.setVisibility(View.GONE);
            // 餐标：
            contentViewHolder.tvPackageStandard.setVisibility(View.GONE);

            ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> dishesList = timeModel.getSetMealList();
            if (dishesList == null || dishesList.size() == 0) {
                contentViewHolder.rvSignPackageList.setVisibility(View.GONE);
                contentViewHolder.mBanquetPackageRecyAdapter.setDishesList(new ArrayList<>());
            } else {
                contentViewHolder.rvSignPackageList.setVisibility(View.VISIBLE);
                contentViewHolder.mBanquetPackageRecyAdapter.setDishesList(dishesList);
            }
        }
        // The remark is set in both modes; a null or empty remark leaves only the label.
        contentViewHolder.tvPackageRemark.setText("套餐备注：" + (TextUtils.isEmpty(timeModel.getSetMealRemark()) ? "" : timeModel.getSetMealRemark()));

        // 酒水套餐模式 0：普通模式套餐，1图文模式套餐
        int wineSetMealType = timeModel.getWineSetMealType();
        // Drinks use the same split, driven by the drink mode, the drink price standard and the
        // drink lists.
        if (wineSetMealType == 1) {
            contentViewHolder.rvSignLiquorList.setVisibility(View.GONE);
            contentViewHolder.tvLiquorStandard.setVisibility(View.VISIBLE);
            contentViewHolder.tvLiquorStandard.setText("餐标：" + TextFormatUtil.formatDouble(timeModel.getWinePriceStandard()) + "元/桌");

            ArrayList<BanquetOrderDetailResModel.PicturePackageModel> imgList = timeModel.getWineImgList();
            if (imgList == null || imgList.size() == 0) {
                contentViewHolder.rvSignPicLiquorList.setVisibility(View.GONE);
                contentViewHolder.mPicLiquorRecyAdapter.setPicDishesList(new ArrayList<>());
            } else {
                contentViewHolder.rvSignPicLiquorList.setVisibility(View.VISIBLE);
                contentViewHolder.mPicLiquorRecyAdapter.setPicDishesList(imgList);
            }
        } else {
            contentViewHolder.rvSignPicLiquorList.setVisibility(View.GONE);
            contentViewHolder.tvLiquorStandard.setVisibility(View.GONE);
            ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> dishesList = timeModel.getWineList();
            if (dishesList == null || dishesList.size() == 0) {
                contentViewHolder.rvSignLiquorList.setVisibility(View.GONE);
                contentViewHolder.mBanquetLiquorRecyAdapter.setDishesList(new ArrayList<>());
            } else {
                contentViewHolder.rvSignLiquorList.setVisibility(View.VISIBLE);
                contentViewHolder.mBanquetLiquorRecyAdapter.setDishesList(dishesList);
            }
        }
        contentViewHolder.tvLiquorRemark.setText("酒水备注：" + (TextUtils.isEmpty(timeModel.getWineRemark()) ? "" : timeModel.getWineRemark()));


        // Gifts have only one display mode, a plain list.
        ArrayList<BanquetGiftListResModel.BanquetGiftModel> giftList = timeModel.getOrderGiftList();
        if (giftList == null || giftList.size() == 0) {
            contentViewHolder.rvSignGiftList.setVisibility(View.GONE);
            contentViewHolder.mSignGiftRecyAdapter.setGiftList(new ArrayList<>());
        } else {
            contentViewHolder.rvSignGiftList.setVisibility(View.VISIBLE);
            contentViewHolder.mSignGiftRecyAdapter.setGiftList(giftList);
        }
        // 其他项目备注：
        contentViewHolder.tvGiftRemark.setText("其他项目备注：" + (TextUtils.isEmpty(timeModel.getGiftRemark()) ? "" : timeModel.getGiftRemark()));
    }

    @Override
    public int getItemCount() {
        return mBanquetFoodList.size();
    }

    public BanquetOrderDetailResModel.BanquetFoodTimeModel getItem(int position) {
        // Returns null instead of throwing for any index outside 0..size-1, for example -1 or
        // size.
        return (position >= 0 && position < mBanquetFoodList.size()) ? mBanquetFoodList.get(position) : null;
    }

    /**
     * An inner, non-static class, because its constructor and listeners use the outer adapter's
     * mContext and mOnPicDishesOperateListener.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_food_order_date)
        TextView tvFoodOrderDate;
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
         * The child adapters are created once per holder and refilled with new lists on each bind.
         */
        private SignTableRecyAdapter mSignTableRecyAdapter;           // 预点餐桌台

        private SignDishesRecyAdapter mBanquetPackageRecyAdapter;     // 套餐
        private SignPicDishesRecyAdapter mPicPackageRecyAdapter;         // 图文套餐

        private SignDishesRecyAdapter mBanquetLiquorRecyAdapter;      // 酒水
        private SignPicDishesRecyAdapter mPicLiquorRecyAdapter;          // 图文酒水

        private SignGiftRecyAdapter mSignGiftRecyAdapter;             // 赠送项目

        ContentViewHolder(View itemView) {
            super(itemView);
            // Must run first, because it fills rvSignTableList and the other view fields used
            // below.
            ButterKnife.bind(this, itemView);

            // 预点餐桌台
            mSignTableRecyAdapter = new SignTableRecyAdapter(mContext);
            rvSignTableList.setAdapter(mSignTableRecyAdapter);
            rvSignTableList.setHasFixedSize(true);
            // With nested scrolling off, this inner list does not take part in nested scrolling,
            // so drags scroll the outer list; every child list below is set up the same way.
            rvSignTableList.setNestedScrollingEnabled(false);
            rvSignTableList.setItemAnimator(new DefaultItemAnimator());
            rvSignTableList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            // 套餐
            mBanquetPackageRecyAdapter = new SignDishesRecyAdapter(mContext);
            // The dish and picture adapters are shared classes told apart only by this type: 0 for
            // the set-meal adapters here and 1 for the drink adapters below.
            mBanquetPackageRecyAdapter.setDishesType(0);
            rvSignPackageList.setAdapter(mBanquetPackageRecyAdapter);
            rvSignPackageList.setHasFixedSize(true);
            rvSignPackageList.setNestedScrollingEnabled(false);
            rvSignPackageList.setItemAnimator(new DefaultItemAnimator());
            rvSignPackageList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            // 图文套餐
            mPicPackageRecyAdapter = new SignPicDishesRecyAdapter(mContext);
            mPicPackageRecyAdapter.setDishesType(0);
            rvSignPicPackageList.setAdapter(mPicPackageRecyAdapter);
            rvSignPicPackageList.setHasFixedSize(true);
            rvSignPicPackageList.setNestedScrollingEnabled(false);
            rvSignPicPackageList.setItemAnimator(new DefaultItemAnimator());
            rvSignPicPackageList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mPicPackageRecyAdapter.setOnPicDishesOperateListener(new BanquetPicDishesRecyAdapter.OnPicDishesOperateListener() {
                @Override
                public void onClickDishes(View view, String picUrl, String picName) {
                    // Picture clicks are passed up. The null check runs at click time, so clicks
                    // that happen before a listener is set are dropped.
                    if (mOnPicDishesOperateListener != null) {
                        mOnPicDishesOperateListener.onClickDishes(view, picUrl, picName);
                    }
                }

                @Override
                public void onDeleteImgName(View view, int position) {

                }

                @Override
                public void onModifyImgName(View view, int position) {

                }
            });

            // 酒水
            mBanquetLiquorRecyAdapter = new SignDishesRecyAdapter(mContext);
            // Type 1 is the only setup difference between this adapter and the set-meal one above.
            mBanquetLiquorRecyAdapter.setDishesType(1);
            rvSignLiquorList.setAdapter(mBanquetLiquorRecyAdapter);
            rvSignLiquorList.setHasFixedSize(true);
            rvSignLiquorList.setNestedScrollingEnabled(false);
            rvSignLiquorList.setItemAnimator(new DefaultItemAnimator());
            rvSignLiquorList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            // 图文酒水
            mPicLiquorRecyAdapter = new SignPicDishesRecyAdapter(mContext);
            mPicLiquorRecyAdapter.setDishesType(1);
            rvSignPicLiquorList.setAdapter(mPicLiquorRecyAdapter);
            rvSignPicLiquorList.setHasFixedSize(true);
            rvSignPicLiquorList.setNestedScrollingEnabled(false);
            rvSignPicLiquorList.setItemAnimator(new DefaultItemAnimator());
            rvSignPicLiquorList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // Passes drink picture clicks up the same way as the set-meal pictures.
            mPicLiquorRecyAdapter.setOnPicDishesOperateListener(new BanquetPicDishesRecyAdapter.OnPicDishesOperateListener() {
                @Override
                public void onClickDishes(View view, String picUrl, String picName) {
                    if (mOnPicDishesOperateListener != null) {
                        mOnPicDishesOperateListener.onClickDishes(view, picUrl, picName);
                    }
                }

                @Override
                public void onDeleteImgName(View view, int position) {

                }

                @Override
                public void onModifyImgName(View view, int position) {

                }
            });

            // 赠送项目
            mSignGiftRecyAdapter = new SignGiftRecyAdapter(mContext);
            rvSignGiftList.setAdapter(mSignGiftRecyAdapter);
            rvSignGiftList.setHasFixedSize(true);
            rvSignGiftList.setNestedScrollingEnabled(false);
            rvSignGiftList.setItemAnimator(new DefaultItemAnimator());
            rvSignGiftList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        }
    }

    /**
     * Maps ids 1 to 4 to meal names from string resources. Any other id gives an empty string, so
     * the sitting text is then just the formatted time.
     */
    private String getMealTimeType(int mealTimeTypeId) {
        switch (mealTimeTypeId) {
            case 1:
                return getStringRes(R.string.caption_order_breakfast);
            case 2:
                return getStringRes(R.string.caption_order_lunch);
            case 3:
                return getStringRes(R.string.caption_order_dinner);
            case 4:
                return getStringRes(R.string.caption_order_supper);
            default:
                return "";
        }
    }

    private String getStringRes(int resId) {
        // Looks the string up through the adapter's context on every call, so it uses that
        // context's current resources.
        return mContext.getResources().getString(resId);
    }
}
