package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 宴会单信息
 */

public class BanquetOrderDetailResModel extends BaseResponse<BanquetOrderDetailResModel.Data> {
    /**
     * Period-level detail of a banquet order: tables, set meals, wine and gifts. The getters below
     * derive or rewrite values instead of just returning fields.
     */
    @lombok.Data
    public static class BanquetFoodTimeModel implements Serializable {
        private int id; //宴会单信息id
        private int orderStatus; //宴会订单状态
        private int isOrderPosOpenTable; // 选中时间段是否单点桌台,1:是
        private int mealDate; //加餐时间
        private int mealTime; //加餐时间段数
        private int mealTimeTypeID;//加餐时间段ID
        private int menuSource; //加餐订单来源
        private String tableMode;//加餐桌台班型
        private int totalNumberOfTables;//桌台总数
        private int foodSetMealType; //设置大套餐
        private int wineSetMealType; //设置酒水套餐
        private double foodPriceStandard; //套餐定额
        private double winePriceStandard; //酒水定额
        private String menuRemark; //菜式备注（单独显示）
        private String setMealRemark; //套餐备注（单独显示）
        private String wineRemark; //酒水备注（单独显示）
        private String giftRemark; //礼品备注（单独显示）
        private String requirement; //要求
        private ArrayList<AreaTableModel.TableModel> tableItemModels;
        private ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> setMealList; //套餐
        private ArrayList<PicturePackageModel> setMealImgList;
        private ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> wineList; //酒水
        private ArrayList<PicturePackageModel> wineImgList;
        private ArrayList<BanquetGiftListResModel.BanquetGiftModel> orderGiftList; //宴会礼品单信息
        private int orderID;//订单id
        private String linkTableNames; //主单联桌的桌台信息
        private int tableCount; //桌位数

        /**
         * Reading rewrites the stored field, so "中餐" becomes "中式餐" for every later reader. A
         * second call leaves the value as it is, because the new label matches neither branch. Any
         * other value, including null, is returned unchanged.
         */
        public String getTableMode() {
            if ("中餐".equals(tableMode)) {
                tableMode = "中式餐";
            } else if ("西餐".equals(tableMode)) {
                tableMode = "西式餐";
            }
            return tableMode;
        }

        /**
         * Guests across all table rows. A null or empty list gives 0.
         */
        public int getMealPerson() {
            int num = 0;
            ArrayList<AreaTableModel.TableModel> tableModels = getTableItemModels();
            if (tableModels == null || tableModels.isEmpty()) {
                return 0;
            }
            for (AreaTableModel.TableModel tableModel : tableModels) {
                // Each row is people per table times the number of tables. For example, 10 × 3
                // plus 8 × 2 gives 46.
                num += tableModel.getPeople() * tableModel.getSetTableCount();
            }
            return num;
        }

        /**
         * 处理SkuQty的数据为0的情况。
         */
        public void initSkuQty() {
            if (setMealList != null) {
                for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishModel : setMealList) {
                    // Only isSetFood values 1, 2 and 3 have sub-items to adjust. Other dishes are
                    // skipped.
                    if (dishModel.getIsSetFood() == 1 || dishModel.getIsSetFood() == 2 || dishModel.getIsSetFood() == 3) {
                        // The package amount is quantity times price, for example 2 × 88.0 =
                        // 176.0. This is done for set meals only, before the sub-items are
                        // touched.
                        dishModel.setSkuAmount(dishModel.getSkuQty() * dishModel.getSkuPrice());
                        if (dishModel.getSetFoodList() != null) {
                            for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel packageModel : dishModel.getSetFoodList()) {
                                if (packageModel.getItems() != null) {
                                    for (PreOrderDishesClassifyResModel.DishesPackageDetailModel detailModel : packageModel.getItems()) {
                                        //如果实际的数量为0，则显示原始数量
                                        detailModel.setSkuQty(detailModel.getSkuQtyMore() == 0 ? detailModel.getSkuQty() : detailModel.getSkuQtyMore());

                                    }
                                }

                            }

                        }

                    }

                }
            }
            if (wineList != null) {
                for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishModel : wineList) {

                    if (dishModel.getIsSetFood() == 1 || dishModel.getIsSetFood() == 2 || dishModel.getIsSetFood() == 3) {
                        if (dishModel.getSetFoodList() != null) {
                            for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel packageModel : dishModel.getSetFoodList()) {
                                if (packageModel.getItems() != null) {
                                    for (PreOrderDishesClassifyResModel.DishesPackageDetailModel detailModel : packageModel.getItems()) {
                                        //如果实际的数量为0，则显示原始数量
                                        detailModel.setSkuQty(detailModel.getSkuQtyMore() == 0 ? detailModel.getSkuQty() : detailModel.getSkuQtyMore());

                                    }
                                }

                            }

                        }

                    }
                }
            }

        }

        /**
         * Drops package sub-items whose effective quantity is not positive. The quantity rule is
         * the same one used in initSkuQty, so the two methods can run in either order. Dishes with
         * isSetFood outside 1 to 3 are left as they are.
         */
        public void removeZeroDishes() {
            if (setMealList != null) {
                for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishModel : setMealList) {
                    if (dishModel.getIsSetFood() == 1 || dishModel.getIsSetFood() == 2 || dishModel.getIsSetFood() == 3) {

                        if (dishModel.getSetFoodList() != null) {
                            for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel packageModel : dishModel.getSetFoodList()) {
                                if (packageModel.getItems() != null) {
                                    // Kept items go into a new list, and their order is preserved.
                                    List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> list = new ArrayList<>();
                                    for (PreOrderDishesClassifyResModel.DishesPackageDetailModel detailModel : packageModel.getItems()) {
                                        //如果实际的数量为0，则取原始数量
                                        double skuQty = detailModel.getSkuQtyMore() == 0 ? detailModel.getSkuQty() : detailModel.getSkuQtyMore();
                                        // A zero or negative effective quantity is dropped.
                                        if (skuQty > 0) {
                                            list.add(detailModel);
                                        }

                                    }
                                    // Replaces the package's items. If every item is dropped, the
                                    // package holds an empty list, not null.
                                    packageModel.setItems(list);

                                }

                            }

                        }

                    }

                }
            }
            if (wineList != null) {
                for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishModel : wineList) {
                    if (dishModel.getIsSetFood() == 1 || dishModel.getIsSetFood() == 2 || dishModel.getIsSetFood() == 3) {
                        if (dishModel.getSetFoodList() != null) {
                            for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel packageModel : dishModel.getSetFoodList()) {
                                if (packageModel.getItems() != null) {
                                    List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> list = new ArrayList<>();
                                    for (PreOrderDishesClassifyResModel.DishesPackageDetailModel detailModel : packageModel.getItems()) {
                                        //如果实际的数量为0，则取原始数量
                                        double skuQty = detailModel.getSkuQtyMore() == 0 ? detailModel.getSkuQty() : detailModel.getSkuQtyMore();
                                        if (skuQty > 0) {
                                            list.add(detailModel);
                                        }

                                    }
                                    packageModel.setItems(list);

                                }

                            }

                        }

                    }


                }
            }

        }

    }

}
