/*
 * Builds the flat list behind a grouped dish menu. setMyNewData runs the order lines through
 * FoodOrderUtils and keeps the result in originData. setDataByTypeList then turns that list into
 * category headers (type 0), dish or package rows (type 1) and package detail rows (type 2), and
 * convert sends each type to its own layout. Without a custom category list, categories come from
 * the dishes themselves, with every package gathered under 套餐. setTypeNameList instead imposes a
 * chosen order and puts leftover dishes under 其他. The price, vip price and colour setters only
 * affect rows bound after they are called.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.module.order.utils.FoodOrderUtils;

import java.util.ArrayList;
import java.util.List;

public class DishMenuAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Validated category order stored by setTypeNameList; when non-empty it overrides the
     * categories derived from the data, both in setMyNewData and in setDataByTypeList.
     */
    private List<String> mTypeNameList;
    /**
     * Compared with 1, which end-aligns the quantity column, and with 0, the only value that
     * passes true for the price column and allows the vip price.
     */
    private int isNotShowFoodPrice;
    /**
     * Dish list returned by FoodOrderUtils.statisticPackageDetailQtyPrice; every regrouping and
     * getSumNum read from it, so setTypeNameList does nothing until setMyNewData has stored a
     * non-empty list.
     */
    private ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> originData;

    /**
     * 是否显示会员价
     */
    private int showMenuItemVipPrice;
    /**
     * 分类标题颜色
     */
    private int foodCategoryColor = Color.parseColor("#DECEA1");
    /**
     * 菜品颜色
     */
    private int foodItemColor = Color.parseColor("#5A5959");

    /**
     * super(null) starts with no rows. Types 0, 1 and 2 map to the category header, the dish row
     * and the package detail row. convert casts by the same numbers, so each entity must report
     * the matching item type.
     */
    public DishMenuAdapter() {
        super(null);
        addItemType(0, R.layout.item_dish_menu_type);
        addItemType(1, R.layout.item_dish_menu);
        addItemType(2, R.layout.item_dish_menu_child);
    }

    public void setIsNotShowFoodPrice(int isNotShowFoodPrice) {
        this.isNotShowFoodPrice = isNotShowFoodPrice;
    }

    public void setFoodCategoryColor(int foodCategoryColor) {
        this.foodCategoryColor = foodCategoryColor;
    }

    public void setShowMenuItemVipPrice(int showMenuItemVipPrice) {
        this.showMenuItemVipPrice = showMenuItemVipPrice;
    }

    public void setFoodItemColor(int foodItemColor) {
        this.foodItemColor = foodItemColor;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                convert01(helper, (PreOrderDishesClassifyResModel.DishClassifyModel) item);
                break;
            case 1:
                convert02(helper, (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel) item);
                break;
            case 2:
                convert03(helper, (PreOrderDishesClassifyResModel.DishesPackageDetailModel) item);
            default:
                break;
        }
    }

    private void convert02(BaseViewHolder helper, PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel item) {
        // A value of 1 end-aligns the quantity text view.
        if (isNotShowFoodPrice == 1) {
            TextView textView = helper.getView(R.id.tv_03);
            textView.setGravity(Gravity.END);
        }

        // 是否隐藏价格
        final boolean gone = isNotShowFoodPrice == 0;
        // The flag is true only when isNotShowFoodPrice is 0, the same condition the vip price
        // block below needs before it passes true to setGone.
        helper.setGone(R.id.tv_04, gone);

        helper.setTextColor(R.id.tv_01, foodItemColor);
        helper.setTextColor(R.id.tv_02, foodItemColor);
        helper.setTextColor(R.id.tv_03, foodItemColor);
        helper.setTextColor(R.id.tv_04, foodItemColor);

        // Packages show 套 as the unit and format their quantity with formatDoubleNoZero; plain
        // dishes show their own unit and use formatDouble. Both prefix the price with the
        // full-width ￥ sign.
        if (isPackageDishes(item)) {
            helper.setText(R.id.tv_01, item.getMenuItemName());
            helper.setText(R.id.tv_02, "套");
            helper.setText(R.id.tv_03, TextFormatUtil.formatDoubleNoZero(item.getSkuQty()));
            helper.setText(R.id.tv_04, "\uffe5" + TextFormatUtil.formatDouble(item.getSkuPrice()));
        } else {
            helper.setText(R.id.tv_01, item.getMenuItemName());
            helper.setText(R.id.tv_02, item.getSkuUnit());
            helper.setText(R.id.tv_03, TextFormatUtil.formatDouble(item.getSkuQty()));
            helper.setText(R.id.tv_04, "\uffe5" + TextFormatUtil.formatDouble(item.getSkuPrice()));
        }

        // 显示会员价
        if (isNotShowFoodPrice == 0 && showMenuItemVipPrice == 1) {
            helper.setGone(R.id.tv_vip_dishes_price, true);
            helper.setTextColor(R.id.tv_vip_dishes_price, foodItemColor);
            helper.setText(R.id.tv_vip_dishes_price, "(" + TextFormatUtil.formatDoubleNoZero(item.getVipPrice()) + ")");
        } else {
            helper.setGone(R.id.tv_vip_dishes_price, false);
        }
    }

    private void convert03(BaseViewHolder helper, PreOrderDishesClassifyResModel.DishesPackageDetailModel item) {
        helper.setTextColor(R.id.tv_content, foodItemColor);
        // Detail rows read as the name, then " x ", then the quantity formatted with formatDouble.
        helper.setText(R.id.tv_content, item.getMenuItemName() + " x " + TextFormatUtil.formatDouble(item.getSkuQty()));
    }

    private void convert01(BaseViewHolder helper, PreOrderDishesClassifyResModel.DishClassifyModel item) {
        helper.setTextColor(R.id.tv_title, foodCategoryColor);
        helper.setTextColor(R.id.tv_count, foodCategoryColor);

        helper.setText(R.id.tv_title, item.getMenuTypeName());
        // The count is followed by 套 when the header was marked isPackage 1 and by 道 otherwise;
        // for example, count 3 with isPackage 0 gives 3道.
        helper.setText(R.id.tv_count, String.valueOf(item.getCount()) + (item.getIsPackage() == 1 ? "套" : "道"));
    }

    /**
     * Stores the processed list, then picks the grouping. A stored custom category list wins;
     * otherwise categories are collected in order of first appearance, with all package dishes
     * under 套餐; null or empty data clears the rows. For example, a dish in A, a package in B and
     * another dish in A give [A, 套餐]. showCookingMethod is only passed on to FoodOrderUtils.
     */
    public void setMyNewData(ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> data, int showCookingMethod) {
        originData = FoodOrderUtils.statisticPackageDetailQtyPrice(data, showCookingMethod);
        if (mTypeNameList != null && !mTypeNameList.isEmpty()) {
            setDataByTypeList(mTypeNameList);
        } else if (originData != null && !originData.isEmpty()) {
            // 如果分类名称为空，则按所有分类来处理
            List<String> typeList = new ArrayList<>();
            for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel classifyModel : originData) {
                String categoryName = classifyModel.getMenuTypeName();
                if (isPackageDishes(classifyModel)) {
                    categoryName = "套餐";
                }

                // The linear scan keeps typeList free of duplicates while keeping the order in
                // which categories first appear.
                boolean isExists = false;
                for (String type : typeList) {
                    if (type.equals(categoryName)) {
                        isExists = true;
                        break;
                    }
                }
                if (!isExists) {
                    if (isPackageDishes(classifyModel)) {
                        typeList.add("套餐");
                    } else {
                        typeList.add(classifyModel.getMenuTypeName());
                    }
                }
            }
            setDataByTypeList(typeList);
        } else {
            setNewData(new ArrayList<>());
        }
    }


    /**
     * Acts only when both the given list and originData are non-empty, so call it after
     * setMyNewData. Names are kept in the given order, once per occurrence, if some dish has
     * exactly that menu type name; names with no dish are dropped. If none survive, mTypeNameList
     * becomes empty and setDataByTypeList returns without changing the shown rows.
     */
    public void setTypeNameList(List<String> typeList) {
        if (typeList != null && !typeList.isEmpty() && originData != null && !originData.isEmpty()) {
            // 验证分类类型
            mTypeNameList = new ArrayList<>();
            for (String s : typeList) {
                for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel item : originData) {
                    if (s.equals(item.getMenuTypeName())) {
                        mTypeNameList.add(s);
                        break;
                    }
                }
            }
            setDataByTypeList(mTypeNameList);
        }
    }


    /**
     * Rebuilds the rows and hands them to setNewData. A null or empty typeList clears the rows
     * only when originData is also empty; otherwise the rows are left as they are.
     */
    private void setDataByTypeList(List<String> typeList) {
        if (typeList == null || typeList.isEmpty() || originData == null || originData.isEmpty()) {
            if (originData == null || originData.isEmpty()) {
                setNewData(new ArrayList<>());
            }
            return;
        }
        List<MultiItemEntity> realData = new ArrayList<>();

        // 遍历用户自定义、过滤之后的分类
        if (mTypeNameList != null && !mTypeNameList.isEmpty()) {
            // tempList shrinks each round to the dishes that no earlier name claimed. A dish
            // therefore lands under the first matching name, and a repeated name finds nothing and
            // gets a header with count 0.
            ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> tempList = originData;
            // 遍历自定义分类
            for (String name : mTypeNameList) {
                PreOrderDishesClassifyResModel.DishClassifyModel typeModel = new PreOrderDishesClassifyResModel.DishClassifyModel();
                typeModel.setMenuTypeName(name);
                realData.add(typeModel);

                ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> tempList2 = new ArrayList<>();
                int subCount = 0;

                // 遍历总分类数据
                for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel classifyModel : tempList) {
                    if (name.equals(classifyModel.getMenuTypeName())) { // 匹配分类
                        // Here packages stay under their own menu type name rather than 套餐. They
                        // count one per detail row and plain dishes one each; for example, a
                        // package with 3 details plus 2 plain dishes give 5.
                        if (isPackageDishes(classifyModel)) {
                            realData.add(classifyModel);
                            List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> detailList = classifyModel.getDishesPackageDetailList();
                            subCount += detailList.size();
                            realData.addAll(detailList);
                        } else {
                            subCount++;
                            realData.add(classifyModel);
                        }
                    } else { // 未匹配分类
                        tempList2.add(classifyModel);
                    }
                }
                tempList = tempList2;
                // Counts are set after the inner loop. Custom headers always use isPackage 0, so
                // they read 道.
                typeModel.setIsPackage(0);
                typeModel.setCount(subCount);
            }

            // 如果还有分类数据，添加至分类‘其他’
            if (!tempList.isEmpty()) {
                PreOrderDishesClassifyResModel.DishClassifyModel typeModel = new PreOrderDishesClassifyResModel.DishClassifyModel();
                typeModel.setMenuTypeName("其他");
                typeModel.setIsPackage(0);
                realData.add(typeModel);

                int subCount = 0;
                for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel classifyModel : tempList) {
                    if (isPackageDishes(classifyModel)) {
                        realData.add(classifyModel);
                        List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> detailList = classifyModel.getDishesPackageDetailList();
                        subCount += detailList.size();
                        realData.addAll(detailList);
                    } else {
                        subCount++;
                        realData.add(classifyModel);
                    }
                }
                typeModel.setIsPackage(0);
                typeModel.setCount(subCount);
            }
        } else { // 默认方式
            // 遍历分类
            for (String name : typeList) {

                PreOrderDishesClassifyResModel.DishClassifyModel typeModel = new PreOrderDishesClassifyResModel.DishClassifyModel();
                typeModel.setMenuTypeName(name);
                realData.add(typeModel);

                int subCount = 0;
                // The 套餐 header gathers every package dish whatever its menu type name, and marks
                // itself isPackage 1 once it finds one. Plain dishes whose type name is literally
                // 套餐 come after the packages. If packages exist, they get a 套餐 sub-header counted
                // per dish; otherwise they are counted on the header directly. For example, one
                // package with 2 details plus 3 such dishes gives a 2套 header, a 3道 sub-header and
                // the 3 dishes.
                if ("套餐".equals(name)) {   //套餐特殊处理
                    List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> list = new ArrayList<>();
                    // 遍历未分类数据
                    for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel classifyModel : originData) {
                        if (isPackageDishes(classifyModel)) {
                            typeModel.setIsPackage(1);
                            realData.add(classifyModel);
                            List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> detailList = classifyModel.getDishesPackageDetailList();
                            subCount += detailList.size();
                            realData.addAll(detailList);
                        } else if (name.equals(classifyModel.getMenuTypeName())) {
                            list.add(classifyModel);
                        }
                    }
                    if (!list.isEmpty()) {
                        if (typeModel.getIsPackage() == 1) {   //  如果是套餐分类，需要添加一层子分类
                            PreOrderDishesClassifyResModel.DishClassifyModel model = new PreOrderDishesClassifyResModel.DishClassifyModel();
                            model.setMenuTypeName(name);
                            model.setIsPackage(0);
                            model.setCount(list.size());
                            realData.add(model);
                        } else {   //  否则，直接设置count
                            subCount = list.size();
                        }
                        realData.addAll(list);
                    }

                } else {  // 按照分类从原数据中提取
                    // 遍历未分类数据
                    for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel classifyModel : originData) {
                        // Packages are skipped here because they only appear under 套餐.
                        if (!isPackageDishes(classifyModel) && name.equals(classifyModel.getMenuTypeName())) {
                            subCount++;
                            typeModel.setIsPackage(0);
                            realData.add(classifyModel);
                        }
                    }
                }
                typeModel.setCount(subCount);
            }
        }

        setNewData(realData);

    }


    /**
     * 是否为套餐菜品
     *
     * @return
     */
    private boolean isPackageDishes(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel model) {
        // isSetFood values 1, 2 and 3 mark a package; any other value is a plain dish.
        return model.getIsSetFood() == 1 || model.getIsSetFood() == 2 || model.getIsSetFood() == 3;
    }


    /**
     * Counts the same way as the headers, one per plain dish plus one per package detail row, over
     * all of originData whatever the category filter; it returns 0 when nothing is stored.
     */
    public int getSumNum() {
        int sum = 0;
        if (originData != null && !originData.isEmpty()) {
            for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel item : originData) {
                if (isPackageDishes(item)) {   // 套餐的数量，需根据套餐明细来统计
                    sum += item.getDishesPackageDetailList().size();
                } else {  // 普通菜品
                    sum++;
                }
            }
        }
        return sum;
    }

}
