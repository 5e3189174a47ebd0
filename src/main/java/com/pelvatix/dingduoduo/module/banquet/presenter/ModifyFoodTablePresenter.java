/*
 * Keeps the tables chosen for a banquet order, grouped into BanquetFoodTimeModel buckets keyed by
 * meal date and meal-time type ID, and relays store-setting pushes to the view. Callers pass in
 * the bucket list; addTable and removeTable change that same list in place and return it.
 * isTableContains, isTableContainsInOrder and getNewTimeSelectTableList read the buckets to check
 * for a table or to collect the tables of one date and type. removeTableFromSelect edits a flat
 * selection list with the same three-ID match that removeTable uses.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.google.gson.Gson;
import com.pelvatix.core.core.websocket.model.response.StoreSettingChangePush;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.order.AreaTableModel.TableModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel.BanquetFoodTimeModel;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.banquet.view.ModifyFoodTableView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyFoodTablePresenter extends BasePresenter<ModifyFoodTableView> {

    /**
     * Default bus shared across the process; the constructor registers on it so onMessageEvent
     * receives StoreSettingChangePush events.
     */
    private EventBus mEventBus = EventBus.getDefault();

    private Gson mGson;

    public ModifyFoodTablePresenter() {
        // Registration happens at construction, so events can arrive before setView has supplied a
        // view.
        mEventBus.register(this);
        mGson = new Gson();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoreSettingChangePush event) {
        // Pushes that arrive while no view is set are dropped, not queued.
        if (mView == null)return;

        // Records are forwarded only when DataCacheUtil already holds a front model and the push
        // carries a non-null record list.
        if (DataCacheUtil.getInstance().getFrontModel() != null){
            List<FrontModel.ShopSettingRecord> shopSettingRecords = event.getSettingBeans();
            if (null != shopSettingRecords){
               mView.refreshShopSetting(shopSettingRecords);
            }
        }
    }

    @Override
    public void setView(ModifyFoodTableView view) {
        mView = view;
    }

    /**
     * Sets the table count to 1, then adds the table to every bucket whose date and type match. If
     * none match, it builds a new bucket at index 0. Example: with a bucket for date 20, type 2
     * holding [A], adding B for date 20, type 2 gives [B, A]; adding B for type 3 puts a new
     * bucket [B] first.
     */
    public ArrayList<BanquetFoodTimeModel> addTable(int dateId, int mealTimeTypeId, int mealTime,
                                              TableModel tableModel, ArrayList<BanquetFoodTimeModel> foodTimeModels) {
        // 添加选择的桌位
        tableModel.setSetTableCount(1);
        // 如果foodTimeModels已存在当前时间,直接则添加当前选择的桌位,反则创建新的BanquetFoodTimeModel
        boolean isExist = false;
        // The loop does not stop at the first match, so every bucket with the same key gets the
        // table.
        for (BanquetFoodTimeModel foodTimeModel : foodTimeModels) {
            if (foodTimeModel.getMealDate() == dateId
                    && foodTimeModel.getMealTimeTypeID() == mealTimeTypeId) {
                ArrayList<TableModel> tableModels = foodTimeModel.getTableItemModels();
                // A bucket with no table list gets a new one, which is stored back on the bucket
                // below.
                if (tableModels == null) {
                    tableModels = new ArrayList<>();
                }
                // Duplicates are judged by area ID and table ID only, so a table already present
                // is not inserted twice.
                if (!isTableContains(tableModel, tableModels)) {
                    tableModels.add(0, tableModel);
                }
                foodTimeModel.setTableItemModels(tableModels);
                // The meal time is overwritten even when the table was already in the bucket.
                foodTimeModel.setMealTime(mealTime);
                isExist = true;
            }
        }
        if (!isExist) {
            BanquetFoodTimeModel timeModel = new BanquetFoodTimeModel();
            timeModel.setMealDate(dateId);
            timeModel.setMealTimeTypeID(mealTimeTypeId);
            timeModel.setMealTime(mealTime);
            ArrayList<TableModel> tableModels = new ArrayList<>();
            tableModels.add(0, tableModel);
            timeModel.setTableItemModels(tableModels);
            foodTimeModels.add(0, timeModel);
        }
        return foodTimeModels;
    }

    /**
     * Removes from each bucket matching date and type every table whose area ID, id and table ID
     * all equal the given one. Both loops walk copies, so removing from the real lists does not
     * break the iteration.
     */
    public ArrayList<BanquetFoodTimeModel> removeTable(int dateId, int mealTimeTypeId,
                                                 TableModel tableModel, ArrayList<BanquetFoodTimeModel> foodTimeModels) {
        for (BanquetFoodTimeModel foodTimeModel : new ArrayList<>(foodTimeModels)) {
            if (foodTimeModel.getMealDate() == dateId
                    && foodTimeModel.getMealTimeTypeID() == mealTimeTypeId) {
                for (TableModel tableItem : new ArrayList<>(foodTimeModel.getTableItemModels())) {
                    if (tableItem.getAreaID() == tableModel.getAreaID()
                            && tableItem.getId() == tableModel.getId()
                            && tableItem.getTableID() == tableModel.getTableID()) {
                        foodTimeModel.getTableItemModels().remove(tableItem);
                    }
                }
                // A bucket left with no tables is dropped from the list, so later date and type
                // lookups no longer find it.
                if (foodTimeModel.getTableItemModels().isEmpty()) {
                    foodTimeModels.remove(foodTimeModel);
                }
            }
        }
        return foodTimeModels;
    }

    /**
     * Returns true when any entry shares the given area ID and table ID; id is not compared. An
     * empty list gives false, and the scan goes on past a match.
     */
    public boolean isTableContains(TableModel tableModel, ArrayList<TableModel> tableModels) {
        boolean isContain = false;
        for (TableModel mTableModel : tableModels) {
            if (mTableModel.getAreaID() == tableModel.getAreaID()
                    && mTableModel.getTableID() == tableModel.getTableID()) {
                isContain = true;
            }
        }
        return isContain;
    }

    /**
     * Runs the area-and-table check across every bucket whose date and type match. Buckets with a
     * null table list are skipped, and the break only ends the scan of the current bucket.
     */
    public boolean isTableContainsInOrder(int dateId, int mealTimeTypeId, TableModel tableModel,
                                           ArrayList<BanquetFoodTimeModel> foodTimeModels) {
        boolean isContain = false;
        for (BanquetFoodTimeModel foodTimeModel : foodTimeModels) {
            if (foodTimeModel.getMealDate() == dateId
                    && foodTimeModel.getMealTimeTypeID() == mealTimeTypeId) {
                if (foodTimeModel.getTableItemModels() == null){
                    continue;
                }
                for (TableModel mTableModel : foodTimeModel.getTableItemModels()) {
                    if (mTableModel.getAreaID() == tableModel.getAreaID()
                            && mTableModel.getTableID() == tableModel.getTableID()) {
                        isContain = true;
                        break;
                    }
                }
            }
        }
        return isContain;
    }

    /**
     * Removes, via a copy for iteration, every selected entry whose area ID, id and table ID all
     * match, so duplicates go too.
     */
    public void removeTableFromSelect(TableModel tableModel, ArrayList<TableModel> selectTableModels) {
        for (TableModel item : new ArrayList<>(selectTableModels)) {
            if (item.getAreaID() == tableModel.getAreaID()
                    && item.getId() == tableModel.getId()
                    && item.getTableID() == tableModel.getTableID()) {
                selectTableModels.remove(item);
            }
        }
    }

    /**
     * Collects the tables of all matching buckets in bucket order into a new list that holds the
     * same TableModel objects; no match gives an empty list.
     */
    public ArrayList<TableModel> getNewTimeSelectTableList(int dateId, int mealTimeTypeId, ArrayList<BanquetFoodTimeModel> foodTimeModels) {
        ArrayList<TableModel> selectTableModels = new ArrayList<>();
        for (BanquetFoodTimeModel item : foodTimeModels) {
            if (item.getMealDate() == dateId
                    && item.getMealTimeTypeID() == mealTimeTypeId) {
                selectTableModels.addAll(item.getTableItemModels());
            }
        }
        return selectTableModels;
    }
}
