package com.pelvatix.data.model.preorder;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The shop's dishes by menu type (pre-order menus, set meals, wine). Item types: 0 a menu type
 * row, 1 a dish, 2 a dish inside a set meal.
 */
public class PreOrderDishesClassifyResModel extends BaseResponse<PreOrderDishesClassifyResModel.Data> {

    /**
     * Written as lombok.Data because this nested class is itself named Data.
     */
    @lombok.Data
    public static class Data {
        private List<PreOrderDishesClassifyModel> resModel;
    }

    /**
     * One menu type with its dishes.
     */
    @lombok.Data
    public static class PreOrderDishesClassifyModel implements MultiItemEntity, Serializable {
        private int id;
        private String menuTypeName;
        private String menuTypeIDStr;
        private int singleClassifyDishesNum;
        private List<PreOrderDishesClassifyDetailModel> menuItemList;

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * One dish (isSetFood 0) or set meal (isSetFood 1, 2 or 3, its groups in setFoodList), with
     * the quantity and price chosen for an order.
     */
    @lombok.Data
    public static class PreOrderDishesClassifyDetailModel implements MultiItemEntity, Serializable {
        private int id;
        private int menuItemID;
        private String menuItemIDStr;
        private String menuItemName;
        private int menuTypeID;
        private String menuTypeIDStr;
        private String menuTypeName;
        private String skuIDStr;
        private String skuIDStrMore;
        private String skuUnit;
        private String unitCode;
        private String unitKey;
        private String foodKey;
        private String imgUrl;
        private String menuRemark;
        private String assistUnit;
        private double assistNumber;
        private int isSetFood;
        private int isRequired;
        private int isNotFollowAmount;
        private int isRaiseByQty;
        private int limitedQty;
        private int sortKey;
        private double skuPrice;
        private double skuPriceMore;
        private double skuQty;
        private int skuQtyMore;
        private double skuAmount;
        private double vipPrice;
        private double vipAmount;
        private double estimatePrice;
        private String selectedMakingMethod;
        private int addPriceType;
        private String addPriceValue;
        private double addPriceValueSum;
        private List<DishesPackageClassifyModel> setFoodList;
        private List<DishesPackageDetailModel> dishesPackageDetailList;
        /**
         * List state only.
         */
        private boolean select;
        private boolean showClassifyTitle;

        /**
         * See {@link PreOrderDishesClassifyResModel#makeMethodAddPrice}.
         */
        public void refreshMakeMethodAddPrice(int mealPerson) {
            addPriceValueSum = makeMethodAddPrice(addPriceValue, addPriceType, skuQty, mealPerson);
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * One group of a set meal: choose count (isChoosed 1) or a min/max range (isChoosed 2). items
     * holds the dishes in the meal; itemsStr the group's dishes to choose from, as JSON.
     */
    @lombok.Data
    public static class DishesPackageClassifyModel implements Serializable {
        private String matchGroupName;
        private int isChoosed;
        private int chooseCount;
        private int maxChooseCount;
        private int minChooseCount;
        private int chooseCountMore;
        private int maxChooseCountMore;
        private int minChooseCountMore;
        private int alreadyChoosedNum;
        private List<DishesPackageDetailModel> items;
        private String itemsStr;

        /**
         * New instances of the group's dishes to choose from, read from itemsStr; empty when it
         * is not set.
         */
        public List<DishesPackageDetailModel> fromItemsStr() {
            if (TextUtils.isEmpty(itemsStr)) {
                return new ArrayList<>();
            }
            return new Gson().fromJson(itemsStr, new TypeToken<List<DishesPackageDetailModel>>() {
            }.getType());
        }
    }

    /**
     * One dish inside a set meal group. number is the portions per set meal, skuQtyReal the
     * portions in all (skuQty × number); addPrice the group surcharge of the dish.
     */
    @lombok.Data
    public static class DishesPackageDetailModel implements MultiItemEntity, Serializable {
        private int menuItemID;
        private String menuItemIDStr;
        private String menuItemName;
        private int menuTypeID;
        private String menuTypeIDStr;
        private String skuIDStr;
        private String skuUnit;
        private String unitCode;
        private String unitKey;
        private String foodKey;
        private String menuRemark;
        private String assistUnit;
        private double assistNumber;
        private double skuPrice;
        private double skuQty;
        private double skuQtyMore;
        private double skuQtyReal;
        private double number;
        private double addPrice;
        private int isRaiseByQty;
        private int isRequired;
        private int isSelected;
        private int isNotFollowAmount;
        private int limitedQty;
        private String selectedMakingMethod;
        private int addPriceType;
        private String addPriceValue;
        private double addPriceValueSum;
        /**
         * Whether the dish is on offer (stopped dishes can't be added); on unless sent otherwise.
         */
        private boolean canChoose = true;

        /**
         * See {@link PreOrderDishesClassifyResModel#makeMethodAddPrice}.
         */
        public void refreshMakeMethodAddPrice(int mealPerson) {
            addPriceValueSum = makeMethodAddPrice(addPriceValue, addPriceType, skuQty, mealPerson);
        }

        @Override
        public int getItemType() {
            return 2;
        }
    }

    /**
     * A menu type row of the dish menu.
     */
    @lombok.Data
    public static class DishClassifyModel implements MultiItemEntity, Serializable {
        private String menuTypeName;
        private int count;
        private int isPackage;

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * Surcharge of the chosen cooking methods. addPriceValue holds one price per chosen method,
     * "5|3|2" (a price may carry "###" and a note, which is dropped; text that is no number counts
     * 0). addPriceType 1 charges the sum per guest (× mealPerson), 2 per portion (× skuQty), any
     * other value once. Null or empty gives 0.
     */
    static double makeMethodAddPrice(String addPriceValue, int addPriceType, double skuQty, int mealPerson) {
        if (TextUtils.isEmpty(addPriceValue)) {
            return 0;
        }
        double sum = 0;
        for (String part : addPriceValue.split("\\|")) {
            try {
                sum += Double.parseDouble(part.split("###")[0].trim());
            } catch (NumberFormatException e) {
                // not a price
            }
        }
        return addPriceType == 1 ? sum * mealPerson : addPriceType == 2 ? sum * skuQty : sum;
    }
}
