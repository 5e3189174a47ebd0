/*
 * Drives a booking screen that lays tables out against meal slots and keeps each cell's status in
 * step with the server. Area and order lists are fetched through use cases built from the app
 * service, and their observers hand the results back to the view, which calls
 * getInitAllTableOrderList to build the grid. Lock, release and push updates all become lists of
 * status models that the view merges with changeTableOrderStatus, which also trims the selection
 * and sets gray cells. The constructor registers with the default EventBus, so destroy must be
 * called to unregister it and to dispose the stored use cases. Every callback returns early while
 * no view is attached.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvatix.core.core.websocket.model.response.OrderStatusChangePush;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetAllAreaListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetTableOrderListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.LockTableUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.ReleaseTableListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.ReleaseTableUseCase;
import com.pelvatix.data.model.order.AreaListReqModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.data.model.order.TableOrderListReqModel;
import com.pelvatix.data.model.websocket.TableBasePushModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.view.BookingFragView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * @desc 订座列表 presenter
 */

public class BookingFragPresenter extends BasePresenter<BookingFragView> {



    /**
     * Each use-case field holds only the most recent instance, because every request builds a new
     * one; destroy can dispose only these latest ones.
     */
    private GetAllAreaListUseCase mGetAllAreaListUseCase;
    private GetTableOrderListUseCase mGetTableOrderListUseCase;
    /**
     * Kept so destroy can dispose an in-flight lock request.
     */
    private LockTableUseCase mLockTableUseCase; //锁台 usecase
    /**
     * Kept so destroy can dispose an in-flight release request.
     */
    private ReleaseTableUseCase mReleaseTableUseCase; //释放台 usecase

    /**
     * The default bus delivers OrderStatusChangePush events to onMessageEvent once the constructor
     * has registered this presenter.
     */
    private EventBus mEventBus = EventBus.getDefault();

    //gson
    private Gson mGson;

    /**
     * Registering here means pushes can arrive before setView is called; the handlers guard
     * against that with their mView null checks.
     */
    public BookingFragPresenter() {
        mEventBus.register(this);
        mGson = new Gson();
    }

    /**
     * Fetches every area with empty params; GetAllAreaTableObserver puts an all-areas entry at the
     * front before passing the list to the view.
     */
    public void requestTableAreaListData() {
        mGetAllAreaListUseCase = App.getDingduoduoService().create(GetAllAreaListUseCase.class);

        GetAllAreaListUseCase.Params Params = new GetAllAreaListUseCase.Params
                .Builder()
                .build();
        mGetAllAreaListUseCase.execute(new GetAllAreaTableObserver(), Params);
    }

    //获取订座列表
    public void requestTableOrderListData(int areaID, int startMealDate, int endMealDate,
                                          int pageNo, boolean isShowLoading, boolean isRefresh) {
        // Requests one page of bookings for an area and a meal-date range, with the page size
        // fixed at 10. The isRefresh flag travels to the observer, which toasts on success or
        // resets the refresh state on failure. The loading indicator is shown after execute is
        // called, and only when isShowLoading is set. If JSONException is thrown while building or
        // executing, it is printed and nothing is shown.
        mGetTableOrderListUseCase = App.getDingduoduoService().create(GetTableOrderListUseCase.class);
        try {
            GetTableOrderListUseCase.Params Params = new GetTableOrderListUseCase.Params
                    .Builder()
                    .areaID(areaID)
                    .startMealDate(startMealDate)
                    .endMealDate(endMealDate)
                    .pageNo(pageNo)
                    .pageSize(10)
                    .build();
            mGetTableOrderListUseCase.execute(new GetTableOrderListObserver(isRefresh), Params);

            if (isShowLoading) {
                mView.showLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //请求锁台接口
    public void requestLockTable(TableOrderListReqModel.TableOrderModel lockTableOrderModel,
                                               int mealDate, int mealTimeTypeID) {
        // Locks a single table for one meal date and slot. The observer keeps the model and slot
        // so that the returned status entities can be stamped with them and the locked table
        // flagged as occupied.
        try {
            mLockTableUseCase = App.getDingduoduoService().create(LockTableUseCase.class);

            LockTableUseCase.Params Params = new LockTableUseCase.Params
                    .Builder()
                    .mealDate(mealDate)
                    .mealTimeTypeID(mealTimeTypeID)
                    .tableID(lockTableOrderModel.getTableID())
                    .tableName(lockTableOrderModel.getTableName())
                    .build();
            mLockTableUseCase.execute(new LockTableObserver(lockTableOrderModel, mealDate, mealTimeTypeID), Params);

            // The loading indicator is always shown here; LockTableObserver hides it on both
            // success and error.
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //请求释放台接口
    public void requestReleaseTable(TableOrderListReqModel.TableOrderModel releaseTableOrderModel,
                                    int mealDate, int mealTimeTypeID) {
        // Mirrors requestLockTable for release. ReleaseTableObserver clears the occupied flag on
        // the released table when the server reports it as empty.
        try {
            mReleaseTableUseCase = App.getDingduoduoService().create(ReleaseTableUseCase.class);

            ReleaseTableUseCase.Params Params = new ReleaseTableUseCase.Params
                    .Builder()
                    .mealDate(mealDate)
                    .mealTimeTypeID(mealTimeTypeID)
                    .tableID(releaseTableOrderModel.getTableID())
                    .tableName(releaseTableOrderModel.getTableName())
                    .build();
            mReleaseTableUseCase.execute(new ReleaseTableObserver(releaseTableOrderModel, mealDate, mealTimeTypeID), Params);

            // Hidden again in ReleaseTableObserver.onNext or onError.
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //请求释放台列表接口
    public void requestReleaseTableList(String mealDate, int mealTimeTypeID,
                                        List<TableOrderListReqModel.TableOrderModel> list) {
        // Releases several tables in one request, all sent with the same meal date and slot. The
        // meal date arrives as a string for the params and is turned back into an int for the
        // observer. The use case is kept in a local variable, so no loading indicator is shown and
        // destroy does not dispose it.
        try {
            ReleaseTableListUseCase releaseTableListUseCase = App.getDingduoduoService().
                    create(ReleaseTableListUseCase.class);

            ReleaseTableListUseCase.Params Params = new ReleaseTableListUseCase.Params
                    .Builder()
                    .mealDate(mealDate)
                    .mealTimeTypeID(String.valueOf(mealTimeTypeID))
                    .bookTableModels(list)
                    .build();
            releaseTableListUseCase.execute(new ReleaseTableListObserver(Integer.valueOf(mealDate),mealTimeTypeID), Params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the view. Every observer and push handler tests it for null before use.
     */
    @Override
    public void setView(BookingFragView view) {
        this.mView = view;
    }

    //根据返回的数据, 初始化数据按照时间段大小排列
    public List<List<TableOrderListReqModel.TableOrderModel>> getInitAllTableOrderList
            (List<TableOrderListReqModel.MealDateModel> mealDateModels,
             List<AreaTableModel.TableModel> tableList,
             List<TableOrderListReqModel.TableOrderModel> statusModels) {
        // Builds the grid as one row per table and one cell per meal slot, in the order of the two
        // input lists. For example, 3 tables and 4 slots give 3 lists of 4 cells each. A cell
        // starts as an empty-status model for its date, slot and table. When a status model
        // matches on all three keys, that status model object itself takes the cell's place; if
        // several match, the last one wins. Because of this, the occupied, gray, table-name and
        // default-time setters that follow change the caller's status models.
        List<List<TableOrderListReqModel.TableOrderModel>> allTableOrderList = new ArrayList<>();

        for (AreaTableModel.TableModel table : tableList) {
            List<TableOrderListReqModel.TableOrderModel> tableOrderModelList = new ArrayList<>();
            for (TableOrderListReqModel.MealDateModel mealDateModel : mealDateModels) {
                TableOrderListReqModel.TableOrderModel tableOrderModel = new TableOrderListReqModel.TableOrderModel();
                // Rows marked bottom-occupy, such as the two padding rows added by
                // GetTableOrderListObserver, get bare cells that carry only the flag.
                if (!table.isBottomOccupy()) {
                    tableOrderModel.setMealDate(mealDateModel.getMealDate());
                    tableOrderModel.setMealTimeTypeID(mealDateModel.getMealTimeTypeID());
                    tableOrderModel.setTableID(table.getTableID());
                    tableOrderModel.setStatus(Const.TableStatus.STATUS_EMPTY);
                    for (TableOrderListReqModel.TableOrderModel tableOrderModelStatus : statusModels) {
                        if (tableOrderModelStatus.getMealDate() == mealDateModel.getMealDate() &&
                                tableOrderModelStatus.getMealTimeTypeID() == mealDateModel.getMealTimeTypeID() &&
                                tableOrderModelStatus.getTableID() == table.getTableID()) {
                            tableOrderModel = tableOrderModelStatus;
                        }
                    }
                    // Occupied and gray are reset on every real cell, including reused status
                    // models, so that the selection and gray passes start from a clean state.
                    tableOrderModel.setOccupied(false); //默认未被占用
                    tableOrderModel.setGray(false); //默认未置灰
                    tableOrderModel.setTableName(table.getTableName());
                    tableOrderModel.setDefaultTime(mealDateModel.getDefaultTime());

                } else {
                    tableOrderModel.setBottomOccupy(table.isBottomOccupy());
                }

                tableOrderModelList.add(tableOrderModel);
            }
            allTableOrderList.add(tableOrderModelList);
        }
        return allTableOrderList;
    }

    /**
     *改变桌台状态列表
     */
    public void changeTableOrderStatus(
            List<List<TableOrderListReqModel.TableOrderModel>> tableOrderModelList,
            List<TableOrderListReqModel.TableOrderModel> statusModels,
            List<TableOrderListReqModel.TableOrderModel> tableOrderSelectList) {

        // Merges fresh status into the grid and then adjusts the selection. Each non-padding cell
        // takes booking and status fields from any status model with the same date, slot and
        // table. Next, each selected entry that matches a cell is checked: an occupied cell is
        // flagged occupied, while an empty, cancelled or completed cell is flagged free and its
        // table is dropped from the selection. The loop walks a copy of the selection so that
        // removing entries from the live list does not disturb the iteration.
        List<TableOrderListReqModel.TableOrderModel> removeList = new ArrayList<>(tableOrderSelectList);

        if (tableOrderModelList != null) {
            // Set when any selected entry matched some cell, even one that was then removed. If
            // none matched, the whole selection is treated as stale and cleared.
            boolean isStillContains = false;
            for (List<TableOrderListReqModel.TableOrderModel> orderModelList : tableOrderModelList) {
                for (TableOrderListReqModel.TableOrderModel orderModel : orderModelList) {
                    if (orderModel.isBottomOccupy())
                        continue;

                    for (TableOrderListReqModel.TableOrderModel statusModel : statusModels) {

                        if (orderModel.getMealDate() == statusModel.getMealDate() &&
                                orderModel.getMealTimeTypeID() == statusModel.getMealTimeTypeID() &&
                                orderModel.getTableID() == statusModel.getTableID()) {
                            orderModel.setStatus(statusModel.getStatus());
                            orderModel.setId(statusModel.getId());
                            orderModel.setOrderID(statusModel.getOrderID());
                            orderModel.setBookerGender(statusModel.getBookerGender());
                            orderModel.setBookerName(statusModel.getBookerName());
                            orderModel.setBookerID(statusModel.getBookerID());
                            orderModel.setBookerTel(statusModel.getBookerTel());
                            orderModel.setPeople(statusModel.getPeople());
                            orderModel.setUserServiceID(statusModel.getUserServiceID());
                            orderModel.setUserServiceName(statusModel.getUserServiceName());
                            orderModel.setOccupied(statusModel.isOccupied());

                        }
                    }

                    for (TableOrderListReqModel.TableOrderModel tableOrderModel : removeList) {

                        if (orderModel.getMealDate() == tableOrderModel.getMealDate() &&
                                orderModel.getMealTimeTypeID() == tableOrderModel.getMealTimeTypeID() &&
                                orderModel.getTableID() == tableOrderModel.getTableID()) {
                            if (orderModel.getStatus() == Const.TableStatus.STATUS_OCCUPY) {
                                orderModel.setOccupied(true);
                            } else if (orderModel.getStatus() == Const.TableStatus.STATUS_EMPTY || orderModel.getStatus() == Const.TableStatus.STATUS_CANCEL
                                    || orderModel.getStatus() == Const.TableStatus.STATUS_COMPLETE) {

                                orderModel.setOccupied(false);

                                // Removal is by table ID only, so every selected entry for this
                                // table goes, whatever its slot.
                                removeTableInSelectList(tableOrderModel, tableOrderSelectList);
                            }
                            isStillContains = true;
                        }
                    }
                }

            }
            if (!isStillContains) {
                tableOrderSelectList.clear();
            }
        }

        // Runs even when the grid is null, because clearAllGrayStatus returns early in that case.
        clearAllGrayStatus(tableOrderModelList, tableOrderSelectList); //全部置灰去掉

        //通知
        mView.notifyDataSetChanged();

    }

    //根据桌台状态更新页面内的选中列表
    public void  resumeSelectTableOrder (List<List<TableOrderListReqModel.TableOrderModel>> tableOrderModelList,
                                         List<TableOrderListReqModel.TableOrderModel> tableOrderSelectList) {
        // Applies the same selection pass as changeTableOrderStatus, but against the grid's
        // current statuses without merging any new ones. Call it after the grid has been rebuilt
        // so the selection and gray state follow what is now shown.
        List<TableOrderListReqModel.TableOrderModel> removeList = new ArrayList<>(tableOrderSelectList);

        if (tableOrderModelList != null) {
            boolean isStillContains = false;
            for (List<TableOrderListReqModel.TableOrderModel> orderModelList : tableOrderModelList) {
                for (TableOrderListReqModel.TableOrderModel orderModel : orderModelList) {
                    if (orderModel.isBottomOccupy())
                        continue;

                    for (TableOrderListReqModel.TableOrderModel tableOrderModel : removeList) {

                        if (orderModel.getMealDate() == tableOrderModel.getMealDate() &&
                                orderModel.getMealTimeTypeID() == tableOrderModel.getMealTimeTypeID() &&
                                orderModel.getTableID() == tableOrderModel.getTableID()) {
                            if (orderModel.getStatus() == Const.TableStatus.STATUS_OCCUPY) {
                                orderModel.setOccupied(true);
                            } else if (orderModel.getStatus() == Const.TableStatus.STATUS_EMPTY || orderModel.getStatus() == Const.TableStatus.STATUS_CANCEL
                                    || orderModel.getStatus() == Const.TableStatus.STATUS_COMPLETE) {

                                orderModel.setOccupied(false);

                                removeTableInSelectList(tableOrderModel, tableOrderSelectList);
                            }
                            isStillContains = true;
                        }
                    }
                }

            }
            // No selected entry matched any cell, so the selection no longer refers to this grid
            // and is emptied.
            if (!isStillContains) {
                tableOrderSelectList.clear();
            }
        }

        clearAllGrayStatus(tableOrderModelList, tableOrderSelectList); //全部置灰去掉

        //通知
        mView.notifyDataSetChanged();
    }

    //去掉页面内全部置灰状态
    private void clearAllGrayStatus ( List<List<TableOrderListReqModel.TableOrderModel>> tableOrderModelList,
                                      List<TableOrderListReqModel.TableOrderModel> tableOrderSelectList) {
        // With no selection, every cell is ungrayed. Otherwise, only cells sharing the first
        // selected entry's meal date and slot stay active and all others are grayed, which keeps
        // the selection within one meal slot. For example, if the first selection is in slot 2 of
        // some date, cells in slot 1 or slot 3 are grayed.
        if (tableOrderModelList == null)
            return;
        for (List<TableOrderListReqModel.TableOrderModel> orderModelList : tableOrderModelList) {
            for (TableOrderListReqModel.TableOrderModel tableOrderModel : orderModelList) {
                if (tableOrderSelectList.size() == 0) {
                    tableOrderModel.setGray(false);
                } else {
                    if (tableOrderModel.getMealDate() == tableOrderSelectList.get(0).getMealDate() &&
                            tableOrderModel.getMealTimeTypeID() == tableOrderSelectList.get(0).getMealTimeTypeID()) {
                        tableOrderModel.setGray(false);
                    } else {
                        tableOrderModel.setGray(true);
                    }
                }
            }
        }
    }

    /**
     * 选中的桌台在新的桌台列表中不包含时, 将其移出选中列表并释放
     */
    public void analyzeSelectTableIsContains (List<AreaTableModel.TableModel> tableList,
                                              List<TableOrderListReqModel.TableOrderModel> tableOrderModelList) {
        // Drops every selected entry whose table ID is missing from the new table list, such as
        // after switching areas, and releases those tables on the server. The loop walks a copy
        // because it removes entries from the caller's list.
        List<TableOrderListReqModel.TableOrderModel> tableListCopy = new ArrayList<>(tableOrderModelList);
        List<TableOrderListReqModel.TableOrderModel> removeList = new ArrayList<>();

        for (TableOrderListReqModel.TableOrderModel orderModel : tableListCopy) {
            boolean isContains = false;
            for (AreaTableModel.TableModel tableModel : tableList) {
                if (orderModel.getTableID() == tableModel.getTableID()) {
                    isContains = true;
                }
            }

            if (!isContains) {
                removeList.add(orderModel);
                tableOrderModelList.remove(orderModel);
            }
        }

        // A single batch request is sent, using the first removed entry's date and slot for all of
        // them. This relies on the selection being confined to one slot, as clearAllGrayStatus
        // keeps it.
        if (!removeList.isEmpty()) {
            requestReleaseTableList(String.valueOf(removeList.get(0).getMealDate()),
                    removeList.get(0).getMealTimeTypeID(), removeList);
        }

    }

    /**
     * Matches on table ID alone, so a table selected in any slot counts as contained.
     */
    public boolean isContainsInSelectList(TableOrderListReqModel.TableOrderModel tableOrderModel,
                                          List<TableOrderListReqModel.TableOrderModel> tableOrderModelList) {
        for (TableOrderListReqModel.TableOrderModel orderModel : tableOrderModelList) {
            if (tableOrderModel.getTableID() == orderModel.getTableID()) {
                return  true;
            }
        }
        return false;
    }

    /**
     * Removes every selected entry with this table ID. It scans a copy so that removing from the
     * live list does not affect the iteration.
     */
    public void removeTableInSelectList(TableOrderListReqModel.TableOrderModel tableOrderModel,
                                        List<TableOrderListReqModel.TableOrderModel> tableOrderModelList) {
        List<TableOrderListReqModel.TableOrderModel> tableOrderModelListCopy = new ArrayList<>(tableOrderModelList);

        for (TableOrderListReqModel.TableOrderModel orderModel : tableOrderModelListCopy) {
            if (tableOrderModel.getTableID() == orderModel.getTableID()) {
                tableOrderModelList.remove(orderModel);
            }
        }

    }

    /**
     * Works on a new list holding the caller's own elements, so the flags set here also appear on
     * the input. The first element of each run of equal meal dates is flagged as a run start, and
     * the run is counted. The counter restarts at 1 on each new date, and after the loop it holds
     * only the length of the final run. For example, dates [7,7,7,8,8] flag indexes 0 and 3, the
     * count ends at 2, and every element is given 2. Because tempDate starts at 0, a leading date
     * of 0 is not flagged.
     */
    public List<TableOrderListReqModel.MealDateModel> getOnlyMealDateList(List<TableOrderListReqModel.MealDateModel> tableOrderModelList) {
        List<TableOrderListReqModel.MealDateModel> tableOrderModelListCopy = new ArrayList<>(tableOrderModelList);
        int tempDate = 0;
        int mealTimeNum = 0;
        for (TableOrderListReqModel.MealDateModel orderModel : tableOrderModelListCopy) {
            if (orderModel.getMealDate() != tempDate) {
                tempDate = orderModel.getMealDate();
                orderModel.setStartMealDate(true);
                mealTimeNum = 1;
            } else {
                mealTimeNum++;
            }
        }

        for (TableOrderListReqModel.MealDateModel mealDateModel: tableOrderModelListCopy) {
            mealDateModel.setMealTimeTypeNum(mealTimeNum);
        }

        return tableOrderModelListCopy;
    }

    /**
     * 接受mqpush推送实时刷新桌台状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderStatusChangePush orderStatusChangePush) {
        // EventBus calls this on the main thread, so the view can be changed directly. Push types
        // 108 and 1 through 10 are forwarded to dealPushData, and all other types are ignored.
        if (mView == null)
            return;
        switch (orderStatusChangePush.getType()) {
            case 108:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                dealPushData(orderStatusChangePush.getMqData());
                break;

            default:
                break;
        }
    }

    /**
     * 处理推送数据
     */
    private void dealPushData(JsonObject data) {
        // Pushes are applied only when their meal date lies inside the view's current start and
        // end dates, both ends included. Gson turns the JSON payload into a TableBasePushModel.
        // Each status entity becomes a model stamped with the push's date and slot. The occupied
        // flag is not set here, which leaves it to the view's merge. A null status list means
        // nothing is sent to the view.
        if (mView == null)
            return;

        int startDate = mView.getStartDate();
        int endDate = mView.getEndDate();


        // The payload has already been parsed into a JsonObject, so Gson maps the tree directly
        // without reading text.
        TableBasePushModel pushModel = mGson.fromJson(data, TableBasePushModel.class);


        //推送的账单日期
        if (pushModel.getMealDate() >= startDate && pushModel.getMealDate() <= endDate) {
            List<ModifyOrderStatusModel.TableStatusEntity> tableStatusEntityList = pushModel.getTableStatus();

            if (tableStatusEntityList != null) {
                List<TableOrderListReqModel.TableOrderModel> orderModels = new ArrayList<>();

                for (ModifyOrderStatusModel.TableStatusEntity statusEntity : tableStatusEntityList) {
                    TableOrderListReqModel.TableOrderModel orderModel = new TableOrderListReqModel.TableOrderModel();
                    orderModel.setStatus(statusEntity.getStatus());
                    orderModel.setTableID(statusEntity.getTableID());

                    orderModel.setMealDate(pushModel.getMealDate());
                    orderModel.setMealTimeTypeID(pushModel.getMealTimeTypeID());

                    orderModel.setId(statusEntity.getId());
                    orderModel.setOrderID(statusEntity.getOrderID());
                    orderModel.setBookerGender(statusEntity.getBookerGender());
                    orderModel.setBookerName(statusEntity.getBookerName());
                    orderModel.setBookerID(statusEntity.getBookerID());
                    orderModel.setBookerTel(statusEntity.getBookerTel());
                    orderModel.setPeople(statusEntity.getBookPeople());
                    orderModel.setUserServiceID(statusEntity.getUserServiceID());
                    orderModel.setUserServiceName(statusEntity.getUserServiceName());

                    orderModels.add(orderModel);
                }

                mView.changeTableStatus(orderModels);
            }

        }

    }

    /**
     * 释放台列表
     */
    private final class ReleaseTableListObserver extends DefaultObserver<ModifyOrderStatusModel> {

        /**
         * The date and slot captured at request time are stamped onto every returned status
         * entity, because the response list is turned into models using only those captured
         * values. The listed fields are the only ones used.
         */
        private int mMealDate;
        private int mMealTimeTypeID;

        ReleaseTableListObserver (int mealDate, int mealTimeTypeID) {
            this.mMealDate = mealDate;
            this.mMealTimeTypeID = mealTimeTypeID;
        }

        @Override
        public void onNext(ModifyOrderStatusModel modifyOrderStatusModel) {
            // No hideLoading call is needed, because requestReleaseTableList never shows the
            // indicator. The error path is left to DefaultObserver.
            if (mView == null)
                return;

            // A response without mq data leaves the grid unchanged. Otherwise every returned
            // entity is converted in the same way as in dealPushData.
            if (modifyOrderStatusModel.getData().getMqData() != null) {

                List<ModifyOrderStatusModel.TableStatusEntity> tableStatusEntityList = modifyOrderStatusModel.getData()
                        .getMqData().getTableStatus();
                if (tableStatusEntityList != null) {
                    List<TableOrderListReqModel.TableOrderModel> orderModelList = new ArrayList<>();
                    for (ModifyOrderStatusModel.TableStatusEntity statusEntity : tableStatusEntityList) {
                        TableOrderListReqModel.TableOrderModel orderModel = new TableOrderListReqModel.TableOrderModel();
                        orderModel.setStatus(statusEntity.getStatus());
                        orderModel.setTableID(statusEntity.getTableID());

                        orderModel.setMealDate(mMealDate);
                        orderModel.setMealTimeTypeID(mMealTimeTypeID);

                        orderModel.setId(statusEntity.getId());
                        orderModel.setOrderID(statusEntity.getOrderID());
                        orderModel.setBookerGender(statusEntity.getBookerGender());
                        orderModel.setBookerName(statusEntity.getBookerName());
                        orderModel.setBookerID(statusEntity.getBookerID());
                        orderModel.setBookerTel(statusEntity.getBookerTel());
                        orderModel.setPeople(statusEntity.getBookPeople());
                        orderModel.setUserServiceID(statusEntity.getUserServiceID());
                        orderModel.setUserServiceName(statusEntity.getUserServiceName());

                        orderModelList.add(orderModel);
                    }

                    mView.changeTableStatus(orderModelList);
                }
            }
        }
    }

    /**
     * 请求释放台接口回调
     */
    private final class ReleaseTableObserver extends DefaultObserver<ModifyOrderStatusModel> {

        /**
         * Holds the released table so that only its entry has the occupied flag cleared, and so
         * the view is told which table the change came from.
         */
        private TableOrderListReqModel.TableOrderModel mReleaseTableOrderModel;
        private int mMealDate;
        private int mMealTimeTypeID;

        ReleaseTableObserver(TableOrderListReqModel.TableOrderModel releaseTableOrderModel, int mealDate, int mealTimeTypeID) {
            this.mReleaseTableOrderModel = releaseTableOrderModel;
            this.mMealDate = mealDate;
            this.mMealTimeTypeID = mealTimeTypeID;
        }

        @Override
        public void onNext(ModifyOrderStatusModel modifyOrderStatusModel) {
            if (mView == null)
                return;
            // Hidden before the data checks, so the indicator goes away even when the response
            // holds no status list.
            mView.hideLoading();

            if (modifyOrderStatusModel.getData().getMqData() != null) {

                List<ModifyOrderStatusModel.TableStatusEntity> tableStatusEntityList = modifyOrderStatusModel.getData()
                        .getMqData().getTableStatus();
                if (tableStatusEntityList != null) {
                    List<TableOrderListReqModel.TableOrderModel> orderModelList = new ArrayList<>();
                    for (ModifyOrderStatusModel.TableStatusEntity statusEntity : tableStatusEntityList) {
                        TableOrderListReqModel.TableOrderModel orderModel = new TableOrderListReqModel.TableOrderModel();
                        orderModel.setStatus(statusEntity.getStatus());
                        orderModel.setTableID(statusEntity.getTableID());

                        orderModel.setMealDate(mMealDate);
                        orderModel.setMealTimeTypeID(mMealTimeTypeID);

                        orderModel.setId(statusEntity.getId());
                        orderModel.setOrderID(statusEntity.getOrderID());
                        orderModel.setBookerGender(statusEntity.getBookerGender());
                        orderModel.setBookerName(statusEntity.getBookerName());
                        orderModel.setBookerID(statusEntity.getBookerID());
                        orderModel.setBookerTel(statusEntity.getBookerTel());
                        orderModel.setPeople(statusEntity.getBookPeople());
                        orderModel.setUserServiceID(statusEntity.getUserServiceID());
                        orderModel.setUserServiceName(statusEntity.getUserServiceName());

                        // Only the released table, and only when it comes back empty, is marked
                        // not occupied. Other tables in the response keep whatever occupied value
                        // a new model starts with.
                        if (orderModel.getTableID() == mReleaseTableOrderModel.getTableID()) {
                            if (orderModel.getStatus() == Const.TableStatus.STATUS_EMPTY) {
                                orderModel.setOccupied(false);
                            }
                        }


                        orderModelList.add(orderModel);
                    }


                    // The final argument is 1 for this release callback and 0 for the lock
                    // callback, so the view can tell the two apart.
                    mView.changeTableStatus(orderModelList, mReleaseTableOrderModel, 1);
                }
            }

        }

        @Override
        public void onError(Throwable e) {
            // The base handler runs first, before the view check, so it runs even after the view
            // has gone.
            super.onError(e);
            if (mView == null)
                return;
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            // Network failures are passed to the view's own handler. All other errors go to the
            // shared handler, which takes the view's context.
            if (ErrorUtil.getInstance().anaylzeNetWorkError(e)) {
                mView.requestNetworkError(e);
            } else {
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    /**
     * 请求锁台接口回调
     */
    private final class LockTableObserver extends DefaultObserver<ModifyOrderStatusModel> {

        /**
         * Holds the locked table so that its entry can be flagged as occupied when the server
         * confirms it.
         */
        private TableOrderListReqModel.TableOrderModel mLockTableOrderModel;
        private int mMealDate;
        private int mMealTimeTypeID;

        LockTableObserver(TableOrderListReqModel.TableOrderModel lockTableOrderModel, int mealDate, int mealTimeTypeID) {
            this.mLockTableOrderModel = lockTableOrderModel;
            this.mMealDate = mealDate;
            this.mMealTimeTypeID = mealTimeTypeID;
        }

        @Override
        public void onNext(ModifyOrderStatusModel modifyOrderStatusModel) {
            if (mView == null)
                return;
            // Always hides the indicator shown by requestLockTable before looking at the response.
            mView.hideLoading();


            if (modifyOrderStatusModel.getData().getMqData() != null) {

                List<ModifyOrderStatusModel.TableStatusEntity> tableStatusEntityList = modifyOrderStatusModel.getData()
                        .getMqData().getTableStatus();
                if (tableStatusEntityList != null) {
                    List<TableOrderListReqModel.TableOrderModel> orderModelList = new ArrayList<>();
                    for (ModifyOrderStatusModel.TableStatusEntity statusEntity : tableStatusEntityList) {
                        TableOrderListReqModel.TableOrderModel orderModel = new TableOrderListReqModel.TableOrderModel();
                        orderModel.setStatus(statusEntity.getStatus());
                        orderModel.setTableID(statusEntity.getTableID());

                        orderModel.setMealDate(mMealDate);
                        orderModel.setMealTimeTypeID(mMealTimeTypeID);

                        orderModel.setId(statusEntity.getId());
                        orderModel.setOrderID(statusEntity.getOrderID());
                        orderModel.setBookerGender(statusEntity.getBookerGender());
                        orderModel.setBookerName(statusEntity.getBookerName());
                        orderModel.setBookerID(statusEntity.getBookerID());
                        orderModel.setBookerTel(statusEntity.getBookerTel());
                        orderModel.setPeople(statusEntity.getBookPeople());
                        orderModel.setUserServiceID(statusEntity.getUserServiceID());
                        orderModel.setUserServiceName(statusEntity.getUserServiceName());

                        // Only the locked table, and only when it is reported as occupied, is
                        // flagged occupied. This is the flag that changeTableOrderStatus later
                        // reads.
                        if (orderModel.getTableID() == mLockTableOrderModel.getTableID()) {
                            if (orderModel.getStatus() == Const.TableStatus.STATUS_OCCUPY) {
                                orderModel.setOccupied(true);
                            }
                        }

                        orderModelList.add(orderModel);
                    }


                    // The final argument is 0 for lock, compared with 1 in ReleaseTableObserver.
                    mView.changeTableStatus(orderModelList, mLockTableOrderModel, 0);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Follows the same error sequence as ReleaseTableObserver: base handler, null-view
            // guard, hide loading, hide the login dialog, then route by error kind.
            super.onError(e);
            if (mView == null)
                return;
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            if (ErrorUtil.getInstance().anaylzeNetWorkError(e)) {
                mView.requestNetworkError(e);
            } else {
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    /**
     * 获取订单列表的回调
     */
    private final class GetTableOrderListObserver extends DefaultObserver<TableOrderListReqModel> {

        /**
         * Set only for pull-to-refresh, and decides both the success toast and the refresh-failure
         * state.
         */
        boolean mIsRefresh;

        GetTableOrderListObserver(boolean isRefresh) {
            this.mIsRefresh = isRefresh;
        }

        @Override
        public void onNext(TableOrderListReqModel tableOrderListReqModel) {
            if (mView == null)
                return;

            // The loading, toast and swipe states are settled before the data checks, so the UI
            // leaves its loading state even when the data turns out to be incomplete.
            mView.hideLoading();

            if (mIsRefresh) {
                mView.showToast(mView.getContext().getResources().getString(R.string.dialog_common_refresh_success));
            }
            mView.setSwipeRefreshLoadedState();

            TableOrderListReqModel.TableOrderListModel data = tableOrderListReqModel.getData().getResModel();
            // The grid needs every part of the response, so a missing date list, table list,
            // status list or color list means the view receives nothing.
            if (data == null || data.getBookDateList() == null ||
                    data.getTableList() == null || data.getTableStatusList() == null ||
                    data.getTableColor() == null)
                return;

            List<AreaTableModel.TableModel> tableList = data.getTableList();
            // Two bottom-occupy padding rows are added to the end of the server's table list, both
            // pointing to the same object. For example, 5 tables give 7 rows.
            // getInitAllTableOrderList fills these rows with flag-only cells that the status and
            // selection passes skip.
            AreaTableModel.TableModel tableModel = new AreaTableModel.TableModel();
            tableModel.setBottomOccupy(true);
            tableList.add(tableModel);
            tableList.add(tableModel);

            mView.getTableOrderList(data.getBookDateList(), tableList,
                    data.getTableStatusList(), data.getTableColor(), data.getPageInfo());
        }

        @Override
        public void onError(Throwable e) {
            // On failure, the refresh flag is reported back to the view and the swipe state is
            // reset, so the refresh control stops.
            super.onError(e);
            if (mView == null)
                return;

            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            if (mIsRefresh) {
                mView.setRefreshStatus(true);
            }
            mView.setSwipeRefreshLoadedState();

            if (ErrorUtil.getInstance().anaylzeNetWorkError(e)) {
                mView.requestNetworkError(e);
            } else {
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    /**
     * 获取所有区域的回调
     */
    private final class GetAllAreaTableObserver extends DefaultObserver<AreaListReqModel> {

        /**
         * Inserts a synthetic all-areas entry with ID 0 and a localized caption at index 0, so it
         * comes first in the list the view shows. This changes the list held by the response.
         */
        @Override
        public void onNext(AreaListReqModel areaListReqModel) {
            if (mView == null)
                return;

            List<AreaTableModel.AreaModel> areaModels = areaListReqModel.getData().getResModels();

            AreaTableModel.AreaModel areaModel = new AreaTableModel.AreaModel();
            areaModel.setAreaName(mView.getContext().getResources().getString(R.string.caption_booking_all_area));
            areaModel.setId(0);
            areaModels.add(0, areaModel);

            mView.getAllAreaTableList(areaModels);
        }

        /**
         * Only the base handling runs, so the view is not told about a failed area fetch.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }
    }

    /**
     * 取消disposable
     */
    @Override
    public void destroy() {
        // Disposes each stored use case that has been created, which stops their observers from
        // being called later. It then unregisters from the bus; the isRegistered check means a
        // second call to destroy skips that step.
        super.destroy();
        if (mGetAllAreaListUseCase != null) {
            mGetAllAreaListUseCase.dispose();
        }

        if (mGetTableOrderListUseCase != null) {
            mGetTableOrderListUseCase.dispose();
        }

        if (mLockTableUseCase != null) {
            mLockTableUseCase.dispose();
        }

        if (mReleaseTableUseCase != null) {
            mReleaseTableUseCase.dispose();
        }

        if (mEventBus != null && mEventBus.isRegistered(this)){
            mEventBus.unregister(this);
        }
    }



}
