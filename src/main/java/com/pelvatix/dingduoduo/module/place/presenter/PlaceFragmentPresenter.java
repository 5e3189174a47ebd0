/*
 * Loads the venue booking grid for one arrival date and keeps it current as order-change pushes
 * arrive. A request through the use case returns field and time lists to the view. The view then
 * calls back to build an empty field-by-time grid, fill it with server orders, and restore earlier
 * selections; fill and restore run in order on one background thread. Pushes from the default
 * EventBus drop closed cells from the selection and trigger a new request when they touch the
 * shown date. destroy stops the executor, disposes the latest request and unregisters from the
 * bus.
 */
package com.pelvatix.dingduoduo.module.place.presenter;

import com.pelvatix.core.core.websocket.model.response.PlaceOrderChangePush;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.place.GetPlaceOrderListUseCase;
import com.pelvatix.data.model.place.PlaceOrderListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.module.place.view.PlaceFragmentView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the view through BasePresenter's mView; the background tasks and the push handler read it
 * directly.
 */
public class PlaceFragmentPresenter extends BasePresenter<PlaceFragmentView> {

    /**
     * Runs the fill and restore tasks one at a time, in the order they are submitted, so a restore
     * never overlaps a fill of the same grid; after destroy calls shutdownNow, new submissions are
     * skipped by the isShutdown checks.
     */
    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    private GetPlaceOrderListUseCase mGetPlaceOrderListUseCase;

    private EventBus mEventBus;

    /**
     * Registers with the default EventBus so onMessageEvent receives PlaceOrderChangePush events;
     * destroy must unregister it.
     */
    public PlaceFragmentPresenter() {
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
            mEventBus.register(PlaceFragmentPresenter.this);
        }
    }

    /**
     * Same as the two-argument form with the loading indicator shown.
     */
    public void requestPlaceOrderList(String arriveDate) {
        requestPlaceOrderList(arriveDate, true);
    }

    public void requestPlaceOrderList(String arriveDate, boolean isShowLoading) {
        // A new use case is created on every request. The previous one is disposed first, and
        // destroy disposes the latest one.
        if (mGetPlaceOrderListUseCase != null)
            mGetPlaceOrderListUseCase.dispose();
        mGetPlaceOrderListUseCase = App.getDingduoduoService().create(GetPlaceOrderListUseCase.class);
        GetPlaceOrderListUseCase.Params params = new GetPlaceOrderListUseCase.Params
                .Builder()
                .arriveDates(arriveDate)
                .build();
        // The observer below gets the result; showLoading comes after execute, and onNext or
        // onError hides it again.
        mGetPlaceOrderListUseCase.execute(new GetPlaceOrderListObserver(), params);
        if (isShowLoading)
            mView.showLoading();
    }

    private final class GetPlaceOrderListObserver extends DefaultObserver<PlaceOrderListModel> {

        /**
         * Hides loading and the login dialog, then forwards the lists only when the field and time
         * lists are both present; placeOrders itself is passed on even if null.
         */
        @Override
        public void onNext(PlaceOrderListModel data) {
            if (mView == null)
                return;
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();

            if (data.getData() != null && data.getData().getPlaceFieldVOs() != null
                    && data.getData().getPlaceTimeDOs() != null)
                mView.getPlaceOrderList(
                        data.getData().getPlaceOrders(),
                        data.getData().getPlaceFieldVOs(),
                        data.getData().getPlaceTimeDOs()
                );
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        /**
         * Network failures go to the view's own requestNetworkError so it can offer a retry; every
         * other error is handled by ErrorUtil with the view's context.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null)
                return;
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            if (ErrorUtil.getInstance().anaylzeNetWorkError(e))
                mView.requestNetworkError(e);
            else ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * 获取场地基本大数组（合并时间轴信息）
     */
    public List<List<PlaceOrderListModel.PlaceOrderModel>> getInitPlaceOrderAllList(
            List<PlaceOrderListModel.PlaceTypeModel> listType,
            List<PlaceOrderListModel.PlaceTimeModel> listTime) {
        // Builds one row per field type and one cell per time slot; for example 3 fields and 10
        // slots give 3 rows of 10 cells, and an empty type list gives an empty grid.
        final List<List<PlaceOrderListModel.PlaceOrderModel>> listAll = new ArrayList<>();
        for (int i = 0; i < listType.size(); i++) {
            List<PlaceOrderListModel.PlaceOrderModel> fieldRow = new ArrayList<>();
            for (int j = 0; j < listTime.size(); j++) {
                PlaceOrderListModel.PlaceOrderModel placeOrderModel = new PlaceOrderListModel.PlaceOrderModel();
                // Each cell starts free: not occupied, selectable, show status 1, with an empty
                // order list, so slots absent from the server data stay free.
                placeOrderModel.setOccupied(false);
                placeOrderModel.setCanOccupied(true);
                placeOrderModel.setShowStatus(1);
                // The view's date must parse as an integer, otherwise Integer.valueOf throws
                // NumberFormatException.
                placeOrderModel.setArriveDate(Integer.valueOf(mView.getDate()));
                placeOrderModel.setFieldID(listType.get(i).getFieldID());
                placeOrderModel.setTimeID(listTime.get(j).getTimeID());

                PlaceOrderListModel.PlaceTypeModel placeTypeModel = new PlaceOrderListModel.PlaceTypeModel();
                placeTypeModel.setFieldName(listType.get(i).getFieldName());
                placeTypeModel.setFieldType(listType.get(i).getFieldType());
                placeTypeModel.setMinPrice(listType.get(i).getMinPrice());
                placeTypeModel.setSortKey(listType.get(i).getSortKey());
                placeTypeModel.setFieldID(listType.get(i).getFieldID());
                placeTypeModel.setPlaceFieldTags(listType.get(i).getPlaceFieldTags());
                placeTypeModel.setFieldLayout(listType.get(i).getFieldLayout());
                placeTypeModel.setFieldLayoutOfPeoples(listType.get(i).getFieldLayoutOfPeoples());
                placeTypeModel.setReferencePrice(listType.get(i).getReferencePrice());
                placeOrderModel.setPlaceTypeModel(placeTypeModel);

                placeOrderModel.setPlaceTimeModel(listTime.get(j));

                placeOrderModel.setCellOrderList(new ArrayList<>());

                fieldRow.add(placeOrderModel);
            }
            listAll.add(fieldRow);
        }
        return listAll;
    }

    /**
     * Merges server orders into the grid from getInitPlaceOrderAllList, changing the cells in
     * place on the background thread, and hands the same grid back through
     * getFilledPlaceOrderList.
     */
    public void executeFilledDataPlaceOrderList(final List<List<PlaceOrderListModel.PlaceOrderModel>> initList, final List<PlaceOrderListModel.PlaceOrderModel> serviceList) {
        Runnable runnable = () -> {
            // Every server order is compared with every cell, so the cost is orders times fields
            // times slots; matching is by time and field only, not by date.
            for (PlaceOrderListModel.PlaceOrderModel orderService : serviceList) {
                for (int i = 0; i < initList.size(); i++) {
                    List<PlaceOrderListModel.PlaceOrderModel> fieldRow = initList.get(i);
                    for (int j = 0; j < fieldRow.size(); j++) {
                        PlaceOrderListModel.PlaceOrderModel orderLocal = fieldRow.get(j);
                        if (orderService.getTimeID() == orderLocal.getTimeID() && orderService.getFieldID() == orderLocal.getFieldID()) {
                            List<PlaceOrderListModel.PlcaeOrderItemModel> itemList = orderService.getCellOrderList();
                            boolean cancel = false;
                            boolean hasOrder = false;
                            boolean locked = false;
                            // Scans the cell's items for status codes; codes not listed in the
                            // switch leave all three flags unchanged.
                            for (PlaceOrderListModel.PlcaeOrderItemModel item : itemList) {
                                switch (item.getOrderStatus()) {
                                    case 2001:  //已定场
                                    case 2002:
                                    case 2003:
                                        hasOrder = true;
                                        break;
                                    case 3001: //订场锁定
                                        locked = true;
                                        break;
                                    case 3002: //订场关闭
                                        cancel = true;
                                        break;
                                }
                            }
                            orderLocal.setCellOrderList(itemList);
                            // Closed wins over everything; otherwise booked and locked give 5,
                            // only booked gives 3, only locked gives 4, and none gives 1. For
                            // example items with codes 2002 and 3001 give 5, and 3001 with 3002
                            // give 2.
                            if (cancel) {  //关闭
                                orderLocal.setShowStatus(2);
                            } else if (hasOrder && locked) {
                                orderLocal.setShowStatus(5);
                            } else if (hasOrder && !locked) {//有预约
                                orderLocal.setShowStatus(3);
                            } else if (!hasOrder && locked) {
                                orderLocal.setShowStatus(4);  //锁定
                            } else { //未被预约，未被锁定，空闲
                                orderLocal.setShowStatus(1);
                            }
                            fieldRow.set(j, orderLocal);
                        }
                    }
                    initList.set(i, fieldRow);
                }
            }
            mView.getFilledPlaceOrderList(initList);
        };
        if (!singleThreadExecutor.isShutdown()) singleThreadExecutor.execute(runnable);
    }

    /**
     * Reapplies the user's earlier selection to a freshly filled grid: valid cells are marked
     * occupied, and items that can no longer be booked are removed from chosenList itself before
     * both lists go back to the view.
     */
    public void executeResumeSelectPlaceList(final List<List<PlaceOrderListModel.PlaceOrderModel>> originalList, List<PlaceOrderListModel.PlaceOrderModel> chosenList) {
        Runnable runnable = () -> {
            List<PlaceOrderListModel.PlaceTimeModel> listTime = mView.getPlaceTimeList();
            // Iterates a copy so that removing from chosenList inside the loop does not throw
            // ConcurrentModificationException.
            List<PlaceOrderListModel.PlaceOrderModel> chosenListModify = new ArrayList<>(chosenList);
            for (PlaceOrderListModel.PlaceOrderModel chosenItem : chosenListModify) {
                for (int i = 0; i < originalList.size(); i++) {
                    List<PlaceOrderListModel.PlaceOrderModel> fieldRow = originalList.get(i);
                    for (int j = 0; j < fieldRow.size(); j++) {
                        PlaceOrderListModel.PlaceOrderModel item = fieldRow.get(j);
                        // A match needs the same time, field and arrival date. It is dropped if
                        // the cell is closed (status 2), or if the date is today and its begin
                        // time is not later than now; for example a 09:00 slot today at 10:30 is
                        // dropped.
                        if (chosenItem.getTimeID() == item.getTimeID()
                                && chosenItem.getFieldID() == item.getFieldID()
                                && chosenItem.getArriveDate() == item.getArriveDate()) {
                            // 场地已关闭，或今天该时间段已开始，则取消选中
                            if (item.getShowStatus() == 2
                                    || (TimeUtil.isSystemToday(String.valueOf(item.getArriveDate()))
                                    && !TimeUtil.comPareTime(item.getPlaceTimeModel().getBeginTime(), TimeUtil.getRealNowTimeHourMinute()))) {
                                chosenList.remove(chosenItem);
                            } else {
                                item.setOccupied(true);
                                fieldRow.set(j, item);
                            }
                        }
                    }
                    originalList.set(i, fieldRow);
                }
                // 时间轴中不存在该时间点且不是今天时，移除该选中项
                boolean hasChange = true;
                for (PlaceOrderListModel.PlaceTimeModel placeTimeModel : listTime) {
                    if (placeTimeModel.getTimeID() == chosenItem.getTimeID())
                        hasChange = false;
                }
                if (hasChange) {
                    // An item whose time is missing from the list is kept when the view's date is
                    // today, and removed for any other date.
                    if (!TimeUtil.isSystemToday(mView.getDate())) chosenList.remove(chosenItem);
                }
            }
            mView.getResumeSelectPlaceList(originalList, chosenList);
        };
        if (!singleThreadExecutor.isShutdown()) singleThreadExecutor.execute(runnable);
    }

    /**
     * 对所选order进行排序
     */
    public List<PlaceOrderListModel.PlaceOrderModel> sortChosedPlaceOrderList(List<PlaceOrderListModel.PlaceOrderModel> arrayList) {
        List<PlaceOrderListModel.PlaceOrderModel> chosenList = new ArrayList<>(arrayList);
        Collections.sort(chosenList, (left, right) -> {
            if (left.getPlaceTypeModel().getSortKey() == right.getPlaceTypeModel().getSortKey()) {
                if (left.getArriveDate() == right.getArriveDate()) {
                    if (left.getPlaceTimeModel().getBeginTime() == right.getPlaceTimeModel().getBeginTime()) {
                        return 0;
                    } else {
                        if (TimeUtil.comPareTime(left.getPlaceTimeModel().getBeginTime(), right.getPlaceTimeModel().getBeginTime()))
                            return 1;
                        else
                            return -1;
                    }
                } else {
                    if (TimeUtil.comPareDateType1(String.valueOf(left.getArriveDate()), String.valueOf(right.getArriveDate())))
                        return 1;
                    else
                        return -1;
                }
            } else {
                if (left.getPlaceTypeModel().getSortKey() < right.getPlaceTypeModel().getSortKey())
                    return -1;
                else
                    return 1;
            }
        });
        return chosenList;
    }

    /**
     * 获取当天的时间轴(过滤小于当前时间的时间)
     */
    public List<PlaceOrderListModel.PlaceTimeModel> getNoOutTimeList(List<PlaceOrderListModel.PlaceTimeModel> listTime) {
        // Removes, from the list passed in, every slot whose begin time equals the current
        // hour-minute or, per comPareTime, is earlier than it, and returns that same list. The
        // copy is only iterated so the removals do not disturb the loop.
        List<PlaceOrderListModel.PlaceTimeModel> listTime_clone = new ArrayList<>(listTime);
        for (PlaceOrderListModel.PlaceTimeModel timeModel : listTime_clone) {
            if (TimeUtil.getRealNowTimeHourMinute() == timeModel.getBeginTime() || TimeUtil.comPareTime(TimeUtil.getRealNowTimeHourMinute(), timeModel.getBeginTime()))
                listTime.remove(timeModel);
        }
        return listTime;
    }

    /**
     * Returns the index of the last slot that has already begun; for slots 08:00, 09:00 and 10:00
     * at 09:30 it returns 1. It also returns 0 when no slot has begun, the same as when only the
     * first has.
     */
    public int getLastOutOfTimePosition(List<PlaceOrderListModel.PlaceTimeModel> listTime) {
        int position = 0;
        for (int i = 0; i < listTime.size(); i++) {
            PlaceOrderListModel.PlaceTimeModel timeModel = listTime.get(i);
            if (TimeUtil.getRealNowTimeHourMinute() == timeModel.getBeginTime() || TimeUtil.comPareTime(TimeUtil.getRealNowTimeHourMinute(), timeModel.getBeginTime()))
                position = i;
        }
        return position;
    }

    /**
     * Runs on the main thread. Any of the three push lists may be null, and each is checked before
     * use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlaceOrderChangePush placeChangePush) {
        List<PlaceOrderListModel.PlaceOrderModel> addList = placeChangePush.getMqData().getAddItemList();
        List<PlaceOrderListModel.PlaceOrderModel> modlist = placeChangePush.getMqData().getModItemList();
        List<PlaceOrderListModel.PlaceOrderModel> removeList = placeChangePush.getMqData().getRemoveItemList();
        if (mView != null) {
            String date = mView.getDate();
            List<PlaceOrderListModel.PlaceOrderModel> selectList = mView.getChosePlaceOrderList();
            // The copy is iterated while closed items are removed from the view's own selection
            // list.
            List<PlaceOrderListModel.PlaceOrderModel> cloneList = new ArrayList<>(selectList);
            if (modlist != null) {
                for (PlaceOrderListModel.PlaceOrderModel placeOrder : modlist) {
                    // Status 3002 in a modify push means the cell was closed, so any selected item
                    // with the same field, time and date is removed before the view is told the
                    // selection changed.
                    if (placeOrder.getOrderStatus() == 3002) {
                        for (PlaceOrderListModel.PlaceOrderModel select : cloneList) {
                            if (select.getFieldID() == placeOrder.getFieldID() && select.getTimeID() == placeOrder.getTimeID() && select.getArriveDate() == placeOrder.getArriveDate()) {
                                selectList.remove(select);
                            }
                        }
                    }
                }
                mView.getChosePlaceOrderListChanged(selectList);
            }
            if (modlist != null) {
                for (PlaceOrderListModel.PlaceOrderModel placeOrder : modlist) {
                    // A modify or add for the shown date triggers one reload and stops; the date
                    // is compared as the string form of the integer arrival date.
                    if (String.valueOf(placeOrder.getArriveDate()).equals(date)) {
                        requestPlaceOrderList(date);
                        return;
                    }
                }
            }
            if (addList != null) {
                for (PlaceOrderListModel.PlaceOrderModel placeAdd : addList) {
                    if (String.valueOf(placeAdd.getArriveDate()).equals(date)) {
                        requestPlaceOrderList(date);
                        return;
                    }
                }
            }
            // This loop does not return, so each matching removal issues its own request; each new
            // request disposes the one before it, so only the last stays active.
            if (removeList != null) {
                for (PlaceOrderListModel.PlaceOrderModel placeRemove : removeList) {
                    if (String.valueOf(placeRemove.getArriveDate()).equals(date)) {
                        requestPlaceOrderList(date);
                    }
                }
            }
        }
    }


    @Override
    public void setView(PlaceFragmentView view) {
        mView = view;
    }


    @Override
    public void destroy() {
        // The executor is shut down with shutdownNow, which interrupts a running task; later fill
        // or restore calls are then skipped.
        super.destroy();
        if (singleThreadExecutor != null) {
            singleThreadExecutor.shutdownNow();
        }
        if (mGetPlaceOrderListUseCase != null) {
            mGetPlaceOrderListUseCase.dispose();
        }
        if (mEventBus != null && mEventBus.isRegistered(PlaceFragmentPresenter.this))
            mEventBus.unregister(PlaceFragmentPresenter.this);
    }
}
