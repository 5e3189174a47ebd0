/*
 * Static helpers for banquet screens: styling a TypeTextView by table status and badge type,
 * prepending "all" entries to filter lists, condensing a meal period's board items, filtering
 * tables by configured areas, and looking up enum constants by numeric id. The table helpers work
 * on a list of food-time entries, each keyed by meal date and meal-time type ID, and match tables
 * by area ID plus table ID. addTable writes into that list, while isTableContainsInOrder and
 * isTableContains read it. No state is held beyond the two constant lookup arrays.
 */
package com.pelvatix.dingduoduo.base.ui.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.pelvatix.data.model.banquet.EnteringSituation;
import com.pelvatix.data.model.banquet.FollowStage;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.dialog.BanquetMealTypeListDialog;
import com.pelvatix.dingduoduo.base.ui.view.type_text.TypeTextView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

public class BanquetUtils {

    /**
     * Search order for getEnterShopById; the first constant whose getType() equals the id wins.
     */
    public static final EnteringSituation[] esArray = new EnteringSituation[]{
            EnteringSituation.ZERO,
            EnteringSituation.ONCE,
            EnteringSituation.TWICE,
            EnteringSituation.THREE_TIMES,
            EnteringSituation.MULTIPLE_TIMES,
    };

    /**
     * Search order for getFollowStateById, matched the same way.
     */
    public static final FollowStage[] fsArray = new FollowStage[]{
            FollowStage.PROCESSLESS,
            FollowStage.PRELIMINARY_CONTACT,
            FollowStage.ADDED_WECHAT,
            FollowStage.OBSERVE_HALL,
            FollowStage.CONFIRM_REQUIREMENT,
            FollowStage.PREPARE_ORDER,
    };

    // 按状态设置颜色和文字，按类型设置角标样式
    public static void setStatus(TypeTextView tv, final int status, int type, int count, boolean needZero) {
        Context context = tv.getContext();
        // Status 1 and 2 share one color and show the count only when it is above 1, so status 2
        // with count 3 shows "3". Status 3 and 4 share a second color and 5 and 6 a third; 4 and 6
        // also show the dishes caption unless needZero is set. Any other status leaves color and
        // text as they were.
        switch (status) {
            case 1:
            case 2:
                tv.setColor(context.getResources().getColor(R.color.banquet_table_status_01));
                if(count > 1) tv.setText(String.valueOf(count));
                break;
            case 3:
                tv.setColor(context.getResources().getColor(R.color.banquet_table_status_02));
                break;

            case 4:
                if(!needZero) tv.setText(tv.getContext().getResources().getString(R.string.caption_banquet_dishes));
                tv.setColor(context.getResources().getColor(R.color.banquet_table_status_02));
                break;

            case 5:
                tv.setColor(context.getResources().getColor(R.color.banquet_table_status_03));
                break;

            case 6:
                if(!needZero) tv.setText(tv.getContext().getResources().getString(R.string.caption_banquet_dishes));
                tv.setColor(context.getResources().getColor(R.color.banquet_table_status_03));
                break;
        }
        // The badge mapping swaps 1 and 2: type 1 sets badge 2 and type 2 sets badge 1, type 0
        // stays 0, and any other type leaves the badge unchanged.
        switch (type) {
            case 0:
                tv.setType(0);
                break;
            case 1:
                tv.setType(2);
                break;
            case 2:
                tv.setType(1);
                break;
        }
    }

    /**
     * Passes count 0 and needZero true, so only the color and badge change and the text is never
     * touched.
     */
    public static void setStatus(TypeTextView tv, final int status, int type) {
        setStatus(tv, status, type, 0, true);
    }

    /**
     * Inserts an entry with id 0 named 全部经理 at index 0 of the caller's list, which must therefore
     * support add.
     */
    public static void addUserServicesAll(List<StoreUserServiceListModel.StoreUserServiceModel> inputList) {
        StoreUserServiceListModel.StoreUserServiceModel all = new StoreUserServiceListModel.StoreUserServiceModel();
        all.setId(0);
        all.setRealName("全部经理");
        inputList.add(0, all);
    }

    /**
     * Same as addUserServicesAll but for tables, with an id 0 entry named 全部桌台.
     */
    public static void addATable(List<AreaTableModel.TableModel> inputList) {
        AreaTableModel.TableModel all = new AreaTableModel.TableModel();
        all.setId(0);
        all.setTableName("全部桌台");
        inputList.add(0, all);
    }

    public static List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO> transformData (List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO> rawData){
        // 查找最大值
        int maxStatus = -1;
        // The first pass finds the highest status; for an empty list it stays -1.
        for (int i=0;i<rawData.size();i++){
            maxStatus = Math.max(rawData.get(i).getStatus(), maxStatus);
        }
        // 最大状态大于2时，只保留最大状态的项
        if (maxStatus>2){
            List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO> list = new ArrayList<>();
            for (int i=0;i<rawData.size();i++){
                BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO boardItem = rawData.get(i);
                if (boardItem.getStatus() ==  maxStatus){
                    list.add(boardItem);
                }
            }
            return list;
        }
        // 否则按宴会类型图标分组汇总
        if (rawData.size()>0){
            SparseArray<List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO>> temp = new SparseArray<>();
            for (int i = 0; i < rawData.size(); i++) {
                BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO boardItem = rawData.get(i);
                int banquetTypeIcon = boardItem.getBanquetTypeIcon();
                List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO> itemList = temp.get(banquetTypeIcon);
                if (itemList == null) {
                    itemList = new ArrayList<>();
                    temp.put(banquetTypeIcon, itemList);
                    itemList.add(boardItem);
                } else {
                    itemList.add(boardItem);
                }
            }
            List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO> list = new ArrayList<>();
            // SparseArray iterates keys in ascending order, so the result is ordered by icon
            // value, not by input order.
            for (int i = 0; i < temp.size(); i++) {
                int key = temp.keyAt(i);
                List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO> itemList = temp.get(key);
                if (itemList != null && !itemList.isEmpty()) {
                    BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO boardItem = new BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO();
                    int itemCount = 0;
                    // The count sums opportunityOrderCount over status 1 and 2 items only; a group
                    // holding a status-1 item with 2 and a status-2 item with 4 gets count 6.
                    for (int j = 0; j < itemList.size(); j++) {
                        BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO item = itemList.get(j);
                        int status = item.getStatus();
                        if (status==2||status==1){
                            itemCount+=item.getOpportunityOrderCount();
                        }
                    }
                    // All other fields, status included, are copied from the group's first item.
                    BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO item = itemList.get(0);
                    boardItem.setStatus(item.getStatus());
                    boardItem.setBanquetTypeIcon(item.getBanquetTypeIcon());
                    boardItem.setBanquetTypeName(item.getBanquetTypeName());
                    boardItem.setUserServiceName(item.getUserServiceName());
                    boardItem.setSetTableCount(item.getSetTableCount());
                    boardItem.setCount(itemCount);
                    list.add(boardItem);
                }
            }
            return list;
        }
        // Only reached for an empty list, which is returned as the same instance.
        return rawData;
    }

    // 弹窗显示餐段的宴会类型列表
    public static void showMealTypeDetails(BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO item, Fragment fragment) {
        List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO> itemList = item.getBanquetTypeBoardItemList();
        // No dialog is shown when the meal period has no banquet type items.
        if (itemList==null ||itemList.isEmpty()){
           return;
        }
        BanquetMealTypeListDialog banquetMealTypeListDialog = new BanquetMealTypeListDialog(fragment);
        banquetMealTypeListDialog.showThis(itemList);
    }

    // 按配置的区域筛选桌台列表
    public static List<AreaTableModel.TableModel> fillOutNotShownTableList(List<AreaTableModel.TableModel> allTables) {
        // The cached config holds a comma-separated list of area IDs; when it is empty or null,
        // the input list is returned unchanged as the same instance.
        String isNeedFeastTableArea = DataCacheUtil.getInstance().getFrontModel().getIsNeedFeastTableArea();
        if (!TextUtils.isEmpty(isNeedFeastTableArea)) {
            List<AreaTableModel.TableModel> models = new ArrayList<>();
            String[] areaIDs = isNeedFeastTableArea.split(",");
            for (int t = 0; t < allTables.size(); t++) {
                AreaTableModel.TableModel tableModel = allTables.get(t);
                // Each ID is compared as exact text with the table's area ID. So "3,5" keeps the
                // tables in areas 3 and 5 in their original order, an ID with surrounding spaces
                // matches nothing, and an ID listed twice adds its tables twice.
                for (String id : areaIDs) {
                    if (id.equals("" + tableModel.getAreaID())) {
                        models.add(tableModel);
                    }
                }
            }
            return models;
        }
        return allTables;
    }

    /**
     * True when any food-time entry with the same meal date and meal-time type holds a table with
     * the same area ID and table ID. The break only leaves the inner loop, so later entries are
     * still scanned but cannot turn a true result false.
     */
    public static boolean isTableContainsInOrder(int queryMealDate, int queryMealTimeTypeID, AreaTableModel.TableModel model,
                                                 ArrayList<BanquetOrderDetailResModel.BanquetFoodTimeModel> foodTimeModels) {
        boolean added = false;
        for (BanquetOrderDetailResModel.BanquetFoodTimeModel foodTime : foodTimeModels) {
            if (foodTime.getMealDate() == queryMealDate
                    && foodTime.getMealTimeTypeID() == queryMealTimeTypeID) {
                ArrayList<AreaTableModel.TableModel> tableModels = foodTime.getTableItemModels();
                if (tableModels != null) {
                    for (AreaTableModel.TableModel tableModel : tableModels) {
                        if (tableModel.getAreaID() == model.getAreaID() && tableModel.getTableID() == model.getTableID()) {
                            added = true;
                            break;
                        }
                    }
                }
            }
        }
        return added;
    }

    /**
     * Sets the table's setTableCount to 1 and adds it to every entry matching the date and
     * meal-time type. It goes at the head unless an equal area/table pair is already there, and
     * that entry's meal time is overwritten either way.
     */
    public static ArrayList<BanquetOrderDetailResModel.BanquetFoodTimeModel> addTable(int queryMealDate, int queryMealTimeTypeID, int mealTime, AreaTableModel.TableModel model
            , ArrayList<BanquetOrderDetailResModel.BanquetFoodTimeModel> foodTimeModels
    ) {
        boolean ready = false;
        model.setSetTableCount(1);
        if (foodTimeModels != null) {
            for (BanquetOrderDetailResModel.BanquetFoodTimeModel foodTime : foodTimeModels) {
                if (foodTime.getMealDate() == queryMealDate
                        && foodTime.getMealTimeTypeID() == queryMealTimeTypeID) {
                    ArrayList<AreaTableModel.TableModel> tableModels = foodTime.getTableItemModels();
                    if (tableModels == null) {
                        tableModels = new ArrayList<>();
                    }
                    if (!isTableContains(model, tableModels)) {
                        tableModels.add(0, model);
                    }
                    foodTime.setTableItemModels(tableModels);
                    foodTime.setMealTime(mealTime);
                    ready = true;
                }
            }
        }
        // With no matching entry, or a null list, a new entry holding only this table is put at
        // index 0. A new list may be made here, so callers must use the returned list; for
        // example, null input returns a fresh one-entry list.
        if (!ready) {
            BanquetOrderDetailResModel.BanquetFoodTimeModel foodTime = new BanquetOrderDetailResModel.BanquetFoodTimeModel();
            foodTime.setMealDate(queryMealDate);
            foodTime.setMealTimeTypeID(queryMealTimeTypeID);
            foodTime.setMealTime(mealTime);
            ArrayList<AreaTableModel.TableModel> tableModels = new ArrayList<>();
            tableModels.add(0, model);
            foodTime.setTableItemModels(tableModels);
            if (foodTimeModels == null) {
                foodTimeModels = new ArrayList<>();
            }
            foodTimeModels.add(0, foodTime);
        }
        return foodTimeModels;
    }


    /**
     * Matches on area ID and table ID only, not object identity, and scans the whole list even
     * after a match.
     */
    public static boolean isTableContains(AreaTableModel.TableModel newTable, ArrayList<AreaTableModel.TableModel> tableModels) {
        boolean flag = false;
        for (AreaTableModel.TableModel table : tableModels) {
            if (table.getAreaID() == newTable.getAreaID() && table.getTableID() == newTable.getTableID()) {
                flag = true;
            }
        }
        return flag;
    }

    /***
     * 判断条件
     *     //1001,1008,2001,2002	             //返回 true
     *     //3001,3002,3008		                //返回 false
     */
    public static boolean isOrderAreBusiness(final int orderType) {
        // Codes outside both lists also return false.
        switch (orderType) {
            case 1001:
            case 1008:
            case 2001:
            case 2002:
                return true;

            case 3001:
            case 3002:
            case 3008:
                return false;

        }

        return false;
    }


    /**
     * Returns null when no constant in esArray has this type; getEnterShopNameById passes that
     * null on.
     */
    public static EnteringSituation getEnterShopById(int id) {
        for (EnteringSituation enteringSituation : esArray) {
            if (enteringSituation.getType() == id) {
                return enteringSituation;
            }
        }
        return null;
    }

    public static String getEnterShopNameById(int id) {
        EnteringSituation enteringSituation = getEnterShopById(id);
        if (enteringSituation != null) {
            return enteringSituation.getName();
        }
        return null;
    }

    /**
     * Returns null when no constant in fsArray has this type; the name lookup below passes it on.
     */
    public static FollowStage getFollowStateById(int id) {
        for (FollowStage followStage : fsArray) {
            if (followStage.getType() == id) {
                return followStage;
            }
        }
        return null;
    }


    public static String getFollowStateNameById(int id) {
        FollowStage followStage = getFollowStateById(id);
        if (followStage != null) {
            return followStage.getName();
        }
        return null;
    }

}
