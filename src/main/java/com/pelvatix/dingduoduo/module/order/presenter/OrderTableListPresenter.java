/*
 * Drives a restaurant table-grid screen for one meal date and meal time type. It loads every area
 * with its tables, keeps them as a cache, and hands the view either the full set or one area.
 * Before handing them over it can keep only tables in free-like states and, depending on a
 * permission flag, drop banquet tables that carry a reservation. Lock, release, queue-list and
 * colour-setting requests run through use cases whose observers report back to the view. Pushes
 * that arrive through EventBus are merged into the cached tables, or turned into table updates for
 * the view, but only when they match the stored meal date and meal time type.
 * requestTableAreaListData should run first because it stores those two values, and destroy must
 * run last to dispose the requests and unregister from EventBus.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvatix.core.core.websocket.model.response.OrderStatusChangePush;
import com.pelvatix.core.core.websocket.model.response.PosOrderStatusChangePush;
import com.pelvatix.core.core.websocket.model.response.SelfOrderStatusChangePush;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.list.LineUpOrderListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetAllAreaTableUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetTableColorUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.LockTableUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.ReleaseTableUseCase;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.LineUpOrderListModel;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.data.model.order.TableColorReqModel;
import com.pelvatix.data.model.websocket.PosErrorPushModel;
import com.pelvatix.data.model.websocket.TableBasePushModel;
import com.pelvatix.data.model.websocket.TableExChangePushModel;
import com.pelvatix.data.model.websocket.TableInvitationPushModel;
import com.pelvatix.data.model.websocket.TablePreviousMealTypeBookModel;
import com.pelvatix.data.model.websocket.TableReservePushModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.activity.ModifyFoodTableActivity;
import com.pelvatix.dingduoduo.module.order.fragment.OrderTableListFragment;
import com.pelvatix.dingduoduo.module.order.view.OrderTableListView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The presenter registers with the default EventBus as soon as it is built, so pushes can arrive
 * before setView; every subscriber therefore returns early while mView is null. The cached
 * TableModel objects are shared between the cache and every filtered copy handed to the view, so
 * an in-place change shows up in all of them.
 */
public class OrderTableListPresenter extends BasePresenter<OrderTableListView> {

    /**
     * Both values start at 0 and are set only in requestTableAreaListData. Lock, release and
     * queue-list requests send them as parameters, and every push handler compares them against
     * the push before applying it.
     */
    private int mMealDate;
    private int mMealTimeTypeID;
    /**
     * Each request creates a fresh use case and overwrites its field, so destroy only disposes the
     * most recent instance of each kind.
     */
    private LockTableUseCase mLockTableUseCase;
    private ReleaseTableUseCase mReleaseTableUseCase;
    private GetTableColorUseCase mGetTableColorUseCase;

    private LineUpOrderListUseCase mLineUpOrderListUseCase;


    /**
     * Holds the unfiltered areas from the last successful load. changeTableStatus and the push
     * handlers edit its tables in place, and the observer clears and refills it on each load.
     */
    private List<AreaTableModel.AreaModel> mAllAreaModelList = new ArrayList<>();
    private GetAllAreaTableUseCase mGetAllAreaTableUseCase;
    private EventBus mEventBus;
    private Gson mGson;

    /**
     * Holds at most one area, the one last passed to filterSingleAreaTables. It stores that exact
     * reference, so when the area came from the full cache, in-place table updates are visible
     * here too.
     */
    private List<AreaTableModel.AreaModel> mSingleAreaModelList = new ArrayList<>();//区域

    public OrderTableListPresenter() {

        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
            mEventBus.register(this);
        }

        // This single instance parses the payloads in dealPushData and in the POS push handler.
        mGson = new Gson();
    }

    /**
     * The loading indicator shown here is hidden in the observer's onNext or onError, not in
     * onComplete. The view only receives colours when the response holds at least one setting.
     */
    public void requestTableColor() {
        mGetTableColorUseCase = App.getDingduoduoService().create(GetTableColorUseCase.class);
        GetTableColorUseCase.Params params = new GetTableColorUseCase.Params.Builder().build();
        mGetTableColorUseCase.execute(new GetTableColorsObserver(), params);
        mView.showLoading();
    }

    /**
     * The date and meal type are stored before the request goes out, so later lock, release and
     * queue-list calls reuse them, and push filtering uses them too. isRetry decides in the
     * observer whether a network error is routed to the view's retry path.
     */
    public void requestTableAreaListData(int mealDate, int mealTimeTypeID, boolean isRetry) {
        this.mMealDate = mealDate;
        this.mMealTimeTypeID = mealTimeTypeID;
        mGetAllAreaTableUseCase = App.getDingduoduoService().create(GetAllAreaTableUseCase.class);
        GetAllAreaTableUseCase.Params params = new GetAllAreaTableUseCase.Params.Builder()
                .mealDate(mealDate)
                .mealTimeTypeID(mealTimeTypeID)
                .build();
        mGetAllAreaTableUseCase.execute(new GetAllAreaTableObserver(isRetry), params);
        mView.showLoading();
    }


    /**
     * This request relies on mMealDate and mMealTimeTypeID. If requestTableAreaListData has not
     * run yet, both are sent as 0.
     */
    public void requestLineUpOrderList(int tableID) {
        mView.showLoading();
        mLineUpOrderListUseCase = App.getDingduoduoService().create(LineUpOrderListUseCase.class);
        LineUpOrderListUseCase.Params params = new LineUpOrderListUseCase.Params.Builder()
                .mealDate(mMealDate)
                .mealTimeTypeID(mMealTimeTypeID)
                .tableID(tableID)
                .build();
        mLineUpOrderListUseCase.execute(new LineUpOrderListObserver(), params);
    }


    /**
     * Builds a new list of area shells that copy each area's metadata, keeping only tables whose
     * status is empty, cancelled, complete, overturned or occupied. For example, an area whose
     * tables are EMPTY, RESERVE and OCCUPY comes out with two tables. An area with no matching
     * tables is still kept, with an empty list. judge 1 delivers the result to the all-areas
     * callback and judge 2 to the single-area callback; any other value computes the list but
     * delivers nothing.
     */
    public void filterSeeEmptyAreaTables(List<AreaTableModel.AreaModel> list, int judge) {
        List<AreaTableModel.AreaModel> areaModelList = new ArrayList<>();
        for (AreaTableModel.AreaModel areaModel : list) {
            // A new AreaModel is built so that setting its table list leaves the cached area's
            // list untouched. The TableModel objects added below are still the cached ones.
            AreaTableModel.AreaModel tableModel = new AreaTableModel.AreaModel(areaModel.getAreaName(), areaModel.getCreateTime(), areaModel.getCreateUser(), areaModel.getId(), areaModel.getModTime(), areaModel.getModUser(), areaModel.getSequence());
            List<AreaTableModel.TableModel> tables = new ArrayList<>();
            // An area whose table list is null becomes an area with an empty list rather than
            // being skipped.
            if (areaModel.getTableBeans() != null) {
                for (AreaTableModel.TableModel table : areaModel.getTableBeans()) {
                    int status = table.getStatus();
                    if (status == Const.TableStatus.STATUS_EMPTY
                            || status == Const.TableStatus.STATUS_CANCEL
                            || status == Const.TableStatus.STATUS_COMPLETE
                            || status == Const.TableStatus.STATUS_OVERTURN
                            || status == Const.TableStatus.STATUS_OCCUPY) {
                        tables.add(table);
                    }

                }
            }
            tableModel.setTableBeans(tables);
            areaModelList.add(tableModel);
        }

        // The permission-based banquet filter runs on the copy after the status filter, so both
        // rules apply to the see-empty view.
        areaModelList = filterBanquetAreaTables(areaModelList);

        if (judge == 1) {
            mView.getAllSeeEmptyAreaTableList(areaModelList);
        } else if (judge == 2) {
            mView.getSingleSeeEmptyAreaTableList(areaModelList);
        }
    }

    /**
     * 过滤有预约单的宴会桌子
     */
    public List<AreaTableModel.AreaModel> filterBanquetAreaTables(List<AreaTableModel.AreaModel> list) {
        //宴会桌子是否显示权限
        if (DataCacheUtil.getInstance().getLoginUserBean().getModulePermission().getPermissNotAllowViewFeastTable() == 1) {
            // Only when the logged-in user's flag equals 1 does this build filtered copies. A
            // table is dropped when its placeOrderID is above 0 and its status is RESERVE or
            // ARRIVE. For example, placeOrderID 12 with ARRIVE is removed, while placeOrderID 0
            // with RESERVE stays.
            List<AreaTableModel.AreaModel> areaModelList = new ArrayList<>();
            for (AreaTableModel.AreaModel areaModel : list) {
                AreaTableModel.AreaModel tableModel = new AreaTableModel.AreaModel(areaModel.getAreaName(), areaModel.getCreateTime(), areaModel.getCreateUser(), areaModel.getId(), areaModel.getModTime(), areaModel.getModUser(), areaModel.getSequence());
                List<AreaTableModel.TableModel> tables = new ArrayList<>();
                if (areaModel.getTableBeans() != null) {
                    for (AreaTableModel.TableModel table : areaModel.getTableBeans()) {
                        if (table.getPlaceOrderID() > 0 && (table.getStatus() == Const.TableStatus.STATUS_RESERVE || table.getStatus() == Const.TableStatus.STATUS_ARRIVE)) {
                            continue;
                        }
                        tables.add(table);
                    }
                }
                tableModel.setTableBeans(tables);
                areaModelList.add(tableModel);

            }
            return areaModelList;
        }
        // Without the flag, the input list itself is returned, so callers passing the cache hand
        // the view the cache object directly.
        return list;
    }

    /**
     * An empty cache triggers a reload with the stored date and meal type and isRetry false. The
     * reload's observer always delivers through getAllAreaTableList and ignores isSeeEmpty.
     */
    public void showAllAreaTables(boolean isSeeEmpty) {
        if (mAllAreaModelList == null || mAllAreaModelList.size() == 0) {
            requestTableAreaListData(mMealDate, mMealTimeTypeID, false);
        } else {
            if (isSeeEmpty) {
                filterSeeEmptyAreaTables(mAllAreaModelList, 1);
            } else {
                mView.getAllAreaTableList(filterBanquetAreaTables(mAllAreaModelList));
            }
        }
    }

    /**
     * An empty single-area cache also triggers a reload of all areas. That reload delivers every
     * area through the all-areas callbacks, not the single-area ones.
     */
    public void showSingleAreaTables(boolean isSeeEmpty) {
        if (mSingleAreaModelList == null || mSingleAreaModelList.size() == 0) {
            requestTableAreaListData(mMealDate, mMealTimeTypeID, false);
        } else {
            if (isSeeEmpty) {
                filterSeeEmptyAreaTables(mSingleAreaModelList, 2);
            } else {
                List<AreaTableModel.AreaModel> list = filterBanquetAreaTables(mSingleAreaModelList);
                mView.getSingleAreaTableList(list);
            }
        }
    }

    /**
     * Replaces the single-area cache with the given area before filtering, so later refreshes
     * through showSingleAreaTables show this area.
     */
    public void filterSingleAreaTables(AreaTableModel.AreaModel singleAreaBean, boolean isSeeEmpty) {
        mSingleAreaModelList.clear();
        mSingleAreaModelList.add(singleAreaBean);
        if (isSeeEmpty) {
            filterSeeEmptyAreaTables(mSingleAreaModelList, 2);
        } else {
            List<AreaTableModel.AreaModel> list = filterBanquetAreaTables(mSingleAreaModelList);
            mView.getSingleAreaTableList(list);
        }
    }

    /**
     * Finds every cached table whose id matches the model, across all areas, and edits it in
     * place. orderItemID is always copied. A status of -1 means only that field changes, while any
     * other status also overwrites the status and all the booking and order fields. The view is
     * not told here; callers must refresh it.
     */
    public void changeTableStatus(AreaTableModel.TableModel model, int status) {
        for (int i = 0; i < mAllAreaModelList.size(); i++) {
            List<AreaTableModel.TableModel> tables = mAllAreaModelList.get(i).getTableBeans();
            if (tables != null) {
                for (int j = 0; j < tables.size(); j++) {
                    if (tables.get(j).getId() == model.getId()) {
                        tables.get(j).setOrderItemID(model.getOrderItemID());
                        if (status != -1) {
                            tables.get(j).setOrderID(model.getOrderID());
                            tables.get(j).setStatus(status);
                            tables.get(j).setBookerID(model.getBookerID());
                            tables.get(j).setBookerGender(model.getBookerGender());
                            tables.get(j).setBookerName(model.getBookerName());
                            tables.get(j).setBookPeople(model.getBookPeople());
                            tables.get(j).setBookerTel(model.getBookerTel());
                            tables.get(j).setPeople(model.getPeople());
                            tables.get(j).setUserServiceName(model.getUserServiceName());
                            tables.get(j).setOrderCount(model.getOrderCount());
                            tables.get(j).setIsNewBooker(model.getIsNewBooker());
                            tables.get(j).setRfmTypeID(model.getRfmTypeID());
                            tables.get(j).setLockTableReason(model.getLockTableReason());
                            tables.get(j).setLastVisitStatus(model.getLastVisitStatus());
                            tables.get(j).setIsHaveOrderPersonalize(model.getIsHaveOrderPersonalize());
                            tables.get(j).setIsImportant(model.getIsImportant());
                            tables.get(j).setPlaceOrderID(model.getPlaceOrderID());
                            tables.get(j).setIsPreviousMealTypeBook(model.getIsPreviousMealTypeBook());
                        }
                    }
                }
            }
        }
    }

    /**
     * If a JSONException is thrown while the request is built or started, it is only printed; the
     * loading indicator is not shown and the observer never runs.
     */
    public void lockTable(AreaTableModel.TableModel model) {
        try {
            mLockTableUseCase = App.getDingduoduoService().create(LockTableUseCase.class);
            LockTableUseCase.Params params = new LockTableUseCase.Params.Builder()
                    .mealDate(mMealDate)
                    .mealTimeTypeID(mMealTimeTypeID)
                    .tableID(model.getId())
                    .tableName(model.getTableName())
                    .build();
            // The tapped model goes into the observer so that, on success, the same model can be
            // given to addOrRemoveTableLabel.
            mLockTableUseCase.execute(new LockTableObserver(model), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors lockTable. A JSONException is printed and the call ends without showing loading.
     */
    public void releaseTable(AreaTableModel.TableModel model) {
        try {
            mReleaseTableUseCase = App.getDingduoduoService().create(ReleaseTableUseCase.class);
            ReleaseTableUseCase.Params params = new ReleaseTableUseCase.Params.Builder()
                    .mealDate(mMealDate)
                    .mealTimeTypeID(mMealTimeTypeID)
                    .tableID(model.getId())
                    .tableName(model.getTableName())
                    .build();
            mReleaseTableUseCase.execute(new ReleaseTableObserver(model), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setView(OrderTableListView view) {
        this.mView = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mGetAllAreaTableUseCase != null) {
            mGetAllAreaTableUseCase.dispose();
        }
        if (mLockTableUseCase != null) {
            mLockTableUseCase.dispose();
        }
        if (mReleaseTableUseCase != null) {
            mReleaseTableUseCase.dispose();
        }
        if (mGetTableColorUseCase != null) {
            mGetTableColorUseCase.dispose();
        }
        if (mLineUpOrderListUseCase != null) {
            mLineUpOrderListUseCase.dispose();
        }
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    /**
     * Runs on the main thread. For each pushed table, every cached table with the same id takes
     * the new status, and the view is refreshed once after all of them are applied. Unlike the
     * other push handlers, this one does not compare meal date or meal time type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfOrderStatusChangeEvent(SelfOrderStatusChangePush event) {
        if (mView == null)
            return;

        List<AreaTableModel.TableModel> tableModes = event.getTableModelList();
        for (AreaTableModel.TableModel model : tableModes)
            for (int i = 0; i < mAllAreaModelList.size(); i++) {
                List<AreaTableModel.TableModel> tables = mAllAreaModelList.get(i).getTableBeans();
                if (tables != null) {
                    for (int j = 0; j < tables.size(); j++) {
                        if (tables.get(j).getId() == model.getId()) {
                            tables.get(j).setStatus(model.getStatus());
                            // A cancelled table has its booker name, phone, headcount, service
                            // name and customer flags reset, so the grid no longer shows the old
                            // booking on a free table.
                            if (model.getStatus() == Const.TableStatus.STATUS_CANCEL) {
                                tables.get(j).setBookerName("");
                                tables.get(j).setBookerTel("");
                                tables.get(j).setBookPeople(0);
                                tables.get(j).setUserServiceName("");
                                tables.get(j).setRfmTypeID(0);
                                tables.get(j).setLastVisitStatus(0);
                                tables.get(j).setIsHaveOrderPersonalize(0);
                                tables.get(j).setIsImportant(0);
                            }
                        }
                    }
                }
            }

        mView.onRefreshTable();
    }

    /**
     * Dispatches on the push type. Most types are only applied through dealPushData. Types 5 and 6
     * also report the payload to the view, and types 7 and 8 call onTableChanged before the table
     * updates. Types 148 and 153 edit single flags in the cache directly, and any type not listed
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderStatusChangePush event) {
        if (mView == null)
            return;

        switch (event.getType()) {
            case 1://设置预订单状态
            case 2://开单(已订状态)
            case 3://开单(就餐状态)
            case 4://(开单被取消)
                dealPushData(event.getMqData());
                break;
            case 5://已结账
            case 6://已结账反结账
                dealPushData(event.getMqData());
                mView.onOrderCancelOrComplete(event.getMqData());
                break;
            case 148://长包房
                // The payload's beans hold a single table id. Its previous-meal-booking flag is
                // copied onto matching cached tables, but only for the current date and meal type
                // and only when beans is present, and the refresh happens only then.
                TablePreviousMealTypeBookModel model = new Gson().fromJson(event.getMqData(), TablePreviousMealTypeBookModel.class);
                if (mMealDate == model.getMealDate() && mMealTimeTypeID == model.getMealTimeTypeID()) {
                    if (model.getBeans() != null) {
                        for (AreaTableModel.AreaModel area : mAllAreaModelList) {
                            List<AreaTableModel.TableModel> tables = area.getTableBeans();
                            if (tables != null) {
                                for (AreaTableModel.TableModel table : tables) {
                                    if (table.getId() == model.getBeans().getTableID()) {
                                        table.setIsPreviousMealTypeBook(model.getBeans().getIsPreviousMealTypeBook());
                                    }
                                }
                            }
                        }
                        mView.onRefreshTable();
                    }
                }
                break;
            case 7://修改预订单
                mView.onTableChanged(event.getType(), event.getMqData());
                dealPushData(event.getMqData());
                break;
            case 8://修改就餐单:解锁、锁台、预定、换桌、
                mView.onTableChanged(event.getType(), event.getMqData());
                // Unlike the other cases, this branch parses its payload as
                // TableExChangePushModel. Each status entity in a matching push becomes a
                // TableModel, which goes to the view's changeTableStatus together with the
                // entity's status.
                TableExChangePushModel exChangePushModel = new Gson().fromJson(event.getMqData(), TableExChangePushModel.class);
                if (mMealDate == exChangePushModel.getMealDate() && mMealTimeTypeID == exChangePushModel.getMealTimeTypeID()) {
                    List<ModifyOrderStatusModel.TableStatusEntity> list = exChangePushModel.getTableStatus();
                    if (list != null && list.size() > 0) {
                        for (ModifyOrderStatusModel.TableStatusEntity entity : list) {
                            AreaTableModel.TableModel model1 = new AreaTableModel.TableModel();
                            model1.setId(entity.getTableID());
                            model1.setOrderID(entity.getOrderID());
                            model1.setOrderItemID(entity.getId());
                            model1.setBookerGender(entity.getBookerGender());
                            model1.setBookerID(entity.getBookerID());
                            model1.setBookerName(entity.getBookerName());
                            model1.setBookPeople(entity.getBookPeople());
                            model1.setBookerTel(entity.getBookerTel());
                            model1.setPeople(entity.getBookPeople());
                            model1.setUserServiceName(entity.getUserServiceName());
                            model1.setOrderCount(entity.getOrderCount());
                            model1.setIsNewBooker(entity.getIsNewBooker());
                            model1.setRfmTypeID(entity.getRfmTypeID());
                            model1.setLockTableReason(entity.getLockTableReason());
                            model1.setLastVisitStatus(entity.getLastVisitStatus());
                            model1.setIsHaveOrderPersonalize(entity.getIsHaveOrderPersonalize());
                            model1.setIsImportant(entity.getIsImportant());
                            model1.setPlaceOrderID(entity.getPlaceOrderID());
                            model1.setIsPreviousMealTypeBook(entity.getIsPreviousMealTypeBook());
                            mView.changeTableStatus(model1, entity.getStatus());
                        }
                    }
                }
                break;
            case 105://上菜时间
            case 106://设置用餐人数
            case 108:
                dealPushData(event.getMqData());
                break;
            case 9://移动订单
            case 10://退订收回
                dealPushData(event.getMqData());
                break;
            case 153://发出邀请逻辑处理

                // Matching is by orderID rather than table id, so every cached table on the same
                // order gets the invitation flag. The view refreshes only if at least one table
                // matched, and no meal date check is made.
                TableInvitationPushModel invitationPushModel = new Gson().fromJson(event.getMqData(), TableInvitationPushModel.class);
                if (invitationPushModel != null) {
                    if (mAllAreaModelList != null) {
                        boolean isFresh = false;
                        for (AreaTableModel.AreaModel area : mAllAreaModelList) {
                            List<AreaTableModel.TableModel> tables = area.getTableBeans();
                            if (tables != null) {
                                for (AreaTableModel.TableModel table : tables) {
                                    if (table.getOrderID() == invitationPushModel.getOrderID()) {
                                        table.setIsSendInvitation(invitationPushModel.getIsSendInvitation());
                                        isFresh = true;
                                    }
                                }
                            }
                        }
                        if (isFresh)
                            mView.onRefreshTable();
                    }
                }
                break;
        }
    }

    private void dealPushData(JsonObject className) {
        // The payload is read as TableBasePushModel, and the push is ignored unless its date and
        // meal type equal the stored ones. For example, with stored date 5 and meal type 2, a push
        // for date 6 is dropped.
        TableBasePushModel model = mGson.fromJson(className, TableBasePushModel.class);
        if (mMealDate == model.getMealDate() && mMealTimeTypeID == model.getMealTimeTypeID()) {
            List<ModifyOrderStatusModel.TableStatusEntity> tableStatus = model.getTableStatus();
            if (tableStatus != null) {
                // Each status entity becomes a TableModel that carries the table id, order ids and
                // booking details. It goes to the view with the entity's status, and the view
                // decides how to apply it to the grid.
                for (ModifyOrderStatusModel.TableStatusEntity entity : tableStatus) {
                    AreaTableModel.TableModel model1 = new AreaTableModel.TableModel();
                    model1.setOrderID(entity.getOrderID());
                    model1.setId(entity.getTableID());
                    model1.setOrderItemID(entity.getId());
                    model1.setBookerID(entity.getBookerID());
                    model1.setBookerGender(entity.getBookerGender());
                    model1.setBookerName(entity.getBookerName());
                    model1.setBookPeople(entity.getBookPeople());
                    model1.setBookerTel(entity.getBookerTel());
                    model1.setPeople(entity.getBookPeople());
                    model1.setUserServiceName(entity.getUserServiceName());
                    model1.setOrderCount(entity.getOrderCount());
                    model1.setIsNewBooker(entity.getIsNewBooker());
                    model1.setRfmTypeID(entity.getRfmTypeID());
                    model1.setLockTableReason(entity.getLockTableReason());
                    model1.setLastVisitStatus(entity.getLastVisitStatus());
                    model1.setIsHaveOrderPersonalize(entity.getIsHaveOrderPersonalize());
                    model1.setIsImportant(entity.getIsImportant());
                    model1.setPlaceOrderID(entity.getPlaceOrderID());
                    model1.setIsPreviousMealTypeBook(entity.getIsPreviousMealTypeBook());
                    mView.changeTableStatus(model1, entity.getStatus());
                }
            }
        }
    }

    /**
     * Routes a refresh to the all-areas or single-area path. Each path reloads from the server
     * when its cache is empty.
     */
    public void refrenshTableList(boolean isAllArea, boolean isSeeEmpty) {
        if (isAllArea) {
            showAllAreaTables(isSeeEmpty);
        } else {
            showSingleAreaTables(isSeeEmpty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PosOrderStatusChangePush event) {
        if (mView == null)
            return;

        switch (event.getType()) {
            case 3: //开单成功
            case 7: //换桌
            case 8://修改订单
                // 处理pos返回的数据
                TableBasePushModel tableBasePushModel = mGson.fromJson(event.getMqData(), TableBasePushModel.class);
                if (mMealDate == tableBasePushModel.getMealDate() && mMealTimeTypeID == tableBasePushModel.getMealTimeTypeID()) {
                    List<ModifyOrderStatusModel.TableStatusEntity> tableStatus = tableBasePushModel.getTableStatus();
                    if (tableStatus != null) {
                        for (ModifyOrderStatusModel.TableStatusEntity entity : tableStatus) {
                            AreaTableModel.TableModel model = new AreaTableModel.TableModel();
                            model.setId(entity.getTableID());
                            model.setOrderItemID(entity.getId());
                            mView.changeTableStatus(model, entity.getStatus());
                        }
                        // Type 3 reports the first bean's SMS content, or an empty string when
                        // there are no beans. Types 7 and 8 only signal that the change was
                        // applied.
                        if (event.getType() == 3) {
                            TableReservePushModel tableReservePushModel = mGson.fromJson(event.getMqData(), TableReservePushModel.class);
                            mView.onReservePosResponse(tableReservePushModel.getBeans() == null || tableReservePushModel.getBeans().isEmpty() ? "" : tableReservePushModel.getBeans().get(0).getSmsContent());
                        } else if (event.getType() == 7 || event.getType() == 8) {
                            mView.onChangePosResponse();
                        }
                    }
                }
                break;
            case 304:
                // The error's beans type picks the callback. Types 1 and 7 go to the reservation
                // error and types 4 and 5 to the change error; any other type is dropped without
                // notice.
                PosErrorPushModel posErrorPushModel = mGson.fromJson(event.getMqData(), PosErrorPushModel.class);
                if (posErrorPushModel.getBeans().getType() == 1 || posErrorPushModel.getBeans().getType() == 7) {
                    mView.onReserveRequestError(posErrorPushModel.getBeans().getMessage());
                } else if (posErrorPushModel.getBeans().getType() == 4 || posErrorPushModel.getBeans().getType() == 5) {
                    mView.onChangeRequestError(posErrorPushModel.getBeans().getMessage());
                }

        }
    }


    /**
     * Handles the area-and-table load. Its result replaces the whole cache, and the view gets a
     * permission-filtered copy both for the area tags and for the table list.
     */
    private final class GetAllAreaTableObserver extends DefaultObserver<AreaTableModel> {

        public GetAllAreaTableObserver(boolean isRetry) {
            this.isRetry = isRetry;
        }

        /**
         * Set once per request from requestTableAreaListData. It is true only for user-initiated
         * retries, never for reloads triggered by the show methods.
         */
        boolean isRetry;

        @Override
        public void onNext(AreaTableModel response) {
            if (mView == null)
                return;

            // The cache is cleared before refilling, so areas left out of a newer response do not
            // linger.
            mAllAreaModelList.clear();

            // The cast assumes the view is an OrderTableListFragment. When it is hosted by
            // ModifyFoodTableActivity, only the areas whose ids appear in the comma-separated
            // setting are kept, in response order. For example, "3,7" keeps areas 3 and 7. An
            // empty setting keeps every area.
            if (((OrderTableListFragment) mView).getActivity() instanceof ModifyFoodTableActivity) {
                String area = DataCacheUtil.getInstance().getFrontModel().getIsNeedFeastTableArea();
                if (!TextUtils.isEmpty(area)) {
                    String[] areaids = area.split(",");
                    for (AreaTableModel.AreaModel model : response.getData().getAreaModels()) {
                        for (int i = 0; i < areaids.length; i++) {
                            // Ids are compared as exact strings, so an entry written with a space,
                            // such as " 7", does not match area 7.
                            if (areaids[i].equals(model.getId() + "")) {
                                mAllAreaModelList.add(model);
                                break;
                            }
                        }
                    }
                } else {
                    mAllAreaModelList.addAll(response.getData().getAreaModels());
                }
            } else {
                mAllAreaModelList.addAll(response.getData().getAreaModels());

            }

            // The cache keeps the unfiltered areas while the view receives the filtered list, so a
            // later permission-based filter still starts from the full data.
            List<AreaTableModel.AreaModel> list = filterBanquetAreaTables(mAllAreaModelList);
            mView.initAreaTag(list);
            mView.getAllAreaTableList(list);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            if (mView == null)
                return;

            // Loading is hidden on completion rather than in onNext, so it stays up until the
            // stream ends successfully.
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null)
                return;

            mView.hideLoading();
            // Only a retry request whose failure is a network error goes to
            // requestFailedByNetWorrkError. All other errors, including network errors on first
            // loads, go to the shared error handler.
            if (isRetry && ErrorUtil.getInstance().anaylzeNetWorkError(e)) {
                mView.requestFailedByNetWorrkError(e);
            } else {
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }

        }

    }


    /**
     * Applies server-side table colours. Only the first setting's colour values are used, and each
     * non-empty value overwrites the matching static colour in Const, which every later reader of
     * those fields then sees.
     */
    private final class GetTableColorsObserver extends DefaultObserver<TableColorReqModel> {
        @Override
        public void onNext(TableColorReqModel response) {
            if (mView == null)
                return;

            mView.hideLoading();
            if (response.getData().getSettingList() != null
                    && response.getData().getSettingList().size() > 0) {

                TableColorReqModel.TableColorModel model = response.getData().getSettingList().get(0).getColourSettingVO();
                // Each colour is replaced only when the server sends a non-empty value. For
                // example, if free is empty and booked is set, colorEmpty keeps its previous value
                // while colorReserve takes the new one.
                Const.colorArrive = TextUtils.isEmpty(model.getCustomerArrived()) ? Const.colorArrive : model.getCustomerArrived();
                Const.colorClean = TextUtils.isEmpty(model.getSuccess()) ? Const.colorClean : model.getSuccess();
                Const.colorEmpty = TextUtils.isEmpty(model.getFree()) ? Const.colorEmpty : model.getFree();
                Const.colorLock = TextUtils.isEmpty(model.getLock()) ? Const.colorLock : model.getLock();
                Const.colorOccupy = TextUtils.isEmpty(model.getTakeup()) ? Const.colorOccupy : model.getTakeup();
                Const.colorReserve = TextUtils.isEmpty(model.getBooked()) ? Const.colorReserve : model.getBooked();
                Const.colorQuery = TextUtils.isEmpty(model.getEnquiry()) ? Const.colorQuery : model.getEnquiry();
                Const.colorRemain = TextUtils.isEmpty(model.getReserve()) ? Const.colorRemain : model.getReserve();

                mView.getTableColors(model);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if (mView == null)
                return;

            // On failure, the static colours stay as they were and the view never receives
            // getTableColors.
            mView.hideLoading();
        }
    }


    /**
     * Keeps the table the user tapped so that, on success, the view can add a lock label to that
     * exact model.
     */
    private final class LockTableObserver extends DefaultObserver<ModifyOrderStatusModel> {
        private AreaTableModel.TableModel mLockTableModel;

        LockTableObserver(AreaTableModel.TableModel tableModel) {
            mLockTableModel = tableModel;
        }

        @Override
        public void onNext(ModifyOrderStatusModel response) {
            if (mView == null)
                return;
            mView.hideLoading();

            // The returned status entities carry only a table id and a status to the view. When
            // mqData is null no table is updated, but the label is still added.
            if (response.getData().getMqData() != null) {
                List<ModifyOrderStatusModel.TableStatusEntity> list = response.getData().getMqData().getTableStatus();
                if (list != null) {
                    for (ModifyOrderStatusModel.TableStatusEntity entity : list) {
                        AreaTableModel.TableModel model = new AreaTableModel.TableModel();
                        model.setId(entity.getTableID());
                        mView.changeTableStatus(model, entity.getStatus());
                    }
                }
            }
            mView.addOrRemoveTableLabel(true, mLockTableModel, 0);

        }

        @Override
        public void onComplete() {
            super.onComplete();
            if (mView == null) return;

            // Grid taps are enabled again on both completion and error, so a finished lock request
            // always lets the user tap again.
            mView.enableRecyclerClick();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null)
                return;

            mView.hideLoading();
            // A network failure goes to the view's retry path whatever the request was; any other
            // error goes to the shared handler.
            if (ErrorUtil.getInstance().anaylzeNetWorkError(e)) {
                mView.requestFailedByNetWorrkError(e);
            } else {
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }

            mView.enableRecyclerClick();
        }
    }

    /**
     * Release success requires both the response code "000" and a message that equals the
     * hint_order_request_success string resource. Anything else shows the server's message, if
     * any, and leaves the cache and labels unchanged.
     */
    private final class ReleaseTableObserver extends DefaultObserver<ModifyOrderStatusModel> {

        ReleaseTableObserver(AreaTableModel.TableModel tableModel) {
            mReleaseTableModel = tableModel;
        }

        @Override
        public void onNext(ModifyOrderStatusModel response) {
            if (mView == null)
                return;

            mView.hideLoading();
            if ("000".equals(response.getCode()) && App.getContext().getResources().getString(R.string.hint_order_request_success).equals(response.getMessage())) {

                if (response.getData().getMqData() != null) {
                    List<ModifyOrderStatusModel.TableStatusEntity> list = response.getData().getMqData().getTableStatus();
                    if (list != null) {
                        for (ModifyOrderStatusModel.TableStatusEntity entity : list) {
                            AreaTableModel.TableModel model = new AreaTableModel.TableModel();
                            model.setId(entity.getTableID());
                            // Along with the id and status, each entity passes its order count and
                            // previous-meal flag, so the freed table shows current counters.
                            model.setOrderCount(entity.getOrderCount());
                            model.setIsPreviousMealTypeBook(entity.getIsPreviousMealTypeBook());
                            mView.changeTableStatus(model, entity.getStatus());
                        }
                    }
                }

                // Removes the lock label from the tapped model. This runs only on the success
                // path, even when mqData is null.
                mView.addOrRemoveTableLabel(false, mReleaseTableModel, 0);
            } else {
                if (response.getMessage() != null) {
                    mView.showMessage("", response.getMessage());
                }
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            if (mView == null) return;

            mView.enableRecyclerClick();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null)
                return;

            mView.hideLoading();
            if (ErrorUtil.getInstance().anaylzeNetWorkError(e)) {
                mView.requestFailedByNetWorrkError(e);
            } else {
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }

            // Whether the request completes or fails, taps are enabled again.
            mView.enableRecyclerClick();
        }

        /**
         * Set only by the constructor and read in onNext to pick which table's label is removed.
         */
        private AreaTableModel.TableModel mReleaseTableModel;

    }


    /**
     * Delivers the queued reservations for one table. Errors always go to the shared handler
     * without the network-retry path, and there is no onComplete override, so loading is hidden
     * only in onNext or onError.
     */
    private class LineUpOrderListObserver extends DefaultObserver<LineUpOrderListModel> {


        @Override
        public void onNext(LineUpOrderListModel response) {
            super.onNext(response);
            if (mView != null) {
                mView.hideLoading();
                // Only the response's res models reach the view; the rest of the response is
                // dropped.
                mView.onLineUpOrderList(response.getData().getResModels());
            }
        }


        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }

        }
    }


}
