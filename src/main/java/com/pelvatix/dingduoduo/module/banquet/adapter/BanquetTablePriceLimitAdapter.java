/*
 * Each row is one meal slot of a banquet order. It shows the date and meal period, a nested list
 * of the slot's table names, the food-and-wine total and the table total. Totals are recomputed
 * from the item's lists on every bind. While summing dishes, each dish model is asked to refresh
 * its cooking-method surcharge for the slot's headcount before that surcharge is read.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;

/**
 * 宴会-台位底价
 */
public class BanquetTablePriceLimitAdapter extends
        BaseQuickAdapter<BanquetOrderDetailResModel.BanquetFoodTimeModel, BaseViewHolder> {
    public BanquetTablePriceLimitAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,
                           BanquetOrderDetailResModel.BanquetFoodTimeModel item) {

        // mealDate is an int in yyyyMMdd form, reformatted to month, day and weekday with a
        // Chinese weekday label. The meal period name follows after a space.
        helper.setText(R.id.tv_date, getDateFormat(item.getMealDate()) + " " + getMealTimeType(item.getMealTimeTypeID()));
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_table);
        // A new nested adapter is created on every bind, so no table list is carried over between
        // recycled rows.
        TableTagAdapter tagAdapter = new TableTagAdapter(R.layout.item_table_limit);
        recyclerView.setAdapter(tagAdapter);
        setTables(tagAdapter, item);
        // 套餐和台位价
        helper.setText(R.id.tv_food_wine, getFoodWinePrice(item));
        helper.setText(R.id.tv_table_price, getTablePrice(item));
        // BaseQuickAdapter's setGone shows the view when its flag is true, so every row except the
        // last gets a divider.
        helper.setGone(R.id.v_line, helper.getAdapterPosition() < mData.size() - 1);

    }

    private void setTables(TableTagAdapter adapter, BanquetOrderDetailResModel.BanquetFoodTimeModel item) {
        ArrayList<AreaTableModel.TableModel> tableTags = item.getTableItemModels();
        if (tableTags != null) {
            // The tags are copied into a new list, so the nested adapter does not hold the model's
            // own list.
            ArrayList<AreaTableModel.TableModel> tags = new ArrayList<>(tableTags);
            adapter.setNewData(tags);
        } else {
            adapter.setNewData(null);
        }
    }


    /**
     * 总台位价(台位底价 * 台位数)
     */
    private String getTablePrice(BanquetOrderDetailResModel.BanquetFoodTimeModel item) {
        // The total is the sum of count times standard price over the tables. For example, 2 ×
        // 1000 plus 1 × 800 gives 2800; no tables gives 0.
        int totalPrice = 0;  // 台位总价

        ArrayList<AreaTableModel.TableModel> tableItemModels = item.getTableItemModels();
        if (tableItemModels != null) {
            for (AreaTableModel.TableModel itemModel : tableItemModels) {
                totalPrice += itemModel.getSetTableCount() * itemModel.getPriceStandard();
            }
        }
        // 台位总价
        return String.format(getStringRes(R.string.caption_table_price_total), totalPrice);
    }

    /**
     * 套餐和酒水总价
     */
    private String getFoodWinePrice(BanquetOrderDetailResModel.BanquetFoodTimeModel item) {
        double foodWineTotal = 0;
        // 套餐
        int clsType = item.getFoodSetMealType(); // 类型 0-套餐
        // Only type 0 is summed; any other food type adds nothing.
        if (clsType == 0) {
            foodWineTotal += calculateDishesConsume(item.getSetMealList(), item.getMealPerson());
        }

        // 酒水
        clsType = item.getWineSetMealType(); // 类型 0-套餐
        // Wine follows the same rule and uses the same headcount as food.
        if (clsType == 0) {
            foodWineTotal += calculateDishesConsume(item.getWineList(), item.getMealPerson());
        }

        return String.format(getStringRes(R.string.caption_food_wine_total), foodWineTotal);
    }

    /**
     * 计算菜品费用(包括加价)总额
     */
    private double calculateDishesConsume(ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> refreshList, int mealPerson) {
        double totalConsume = 0;
        if (refreshList != null) {
            for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel itemModel : refreshList) {
                // The base price times quantity is added for every entry, whatever its kind.
                totalConsume += itemModel.getSkuPrice() * itemModel.getSkuQty();
                if (itemModel.getIsSetFood() == 0) {  // 非套餐
                    // 口味做法加价
                    itemModel.refreshMakeMethodAddPrice(mealPerson);
                    double addPriceValueSum = itemModel.getAddPriceValueSum();
                    totalConsume += addPriceValueSum;
                } else { // 套餐
                    if (itemModel.getSetFoodList() != null) {
                        // 遍历: 套餐小类
                        for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel packageTypeModel : itemModel.getSetFoodList()) {
                            if (packageTypeModel.getItems() != null) {
                                // 遍历: 套餐明细
                                for (PreOrderDishesClassifyResModel.DishesPackageDetailModel detail : packageTypeModel.getItems()) {
                                    // A set-meal detail adds its own surcharge only when both
                                    // addPrice and number are positive.
                                    if (detail.getAddPrice() > 0 && detail.getNumber() > 0) {
                                        if (detail.getIsRaiseByQty() == 1) {
                                            // The surcharge scales with quantity, for example 5 ×
                                            // 2 × 3 = 30; otherwise a flat addPrice is added once,
                                            // and only if skuQty is above 0.
                                            totalConsume += detail.getAddPrice() * detail.getSkuQty() * detail.getNumber();
                                        } else {
                                            // 数量 > 0时才算钱
                                            if (detail.getSkuQty() > 0) {
                                                totalConsume += detail.getAddPrice(); // 加价
                                            }
                                        }
                                    }
                                    // The cooking-method surcharge is added for every detail,
                                    // including those with no addPrice.
                                    detail.refreshMakeMethodAddPrice(mealPerson);
                                    double addPriceValueSum = detail.getAddPriceValueSum();
                                    totalConsume += addPriceValueSum;
                                }
                            }
                        }
                    }
                }
            }
        }
        return totalConsume;
    }

    private String getDateFormat(int mealDate) {
        return TimeUtil.getDateTextByFormatTransform(mealDate + "", "yyyyMMdd",
                "M月d日E").replace("周", "星期");
    }

    /**
     * IDs 1 to 4 map to breakfast, lunch, dinner and supper; any other ID gives an empty label.
     */
    private String getMealTimeType(int mealTimeTypeID) {
        switch (mealTimeTypeID) {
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

    private String getStringRes(int res) {
        return mContext.getResources().getString(res);
    }

    /**
     * A nested adapter that shows only each table's name.
     */
    public static class TableTagAdapter extends BaseQuickAdapter<AreaTableModel.TableModel, BaseViewHolder> {

        public TableTagAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AreaTableModel.TableModel item) {
            helper.setText(R.id.tv_table, item.getTableName());
        }
    }
}
