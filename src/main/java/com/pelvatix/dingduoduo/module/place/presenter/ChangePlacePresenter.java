/*
 * Loads the booking grid of places (field types) by time slot for one arrival date, and keeps that
 * grid and the user's selection current for PlaceFragmentView. requestPlaceOrderList runs
 * GetPlaceOrderListUseCase, and GetPlaceOrderListObserver passes the returned orders, field types
 * and time slots to the view. The view then asks this presenter to build an empty grid, fill it
 * with booked orders and restore the selected cells; the fill and restore steps run on a single
 * background thread and report back through view callbacks. Pushes of order changes arrive through
 * EventBus, prune the selection and trigger a new fetch when they touch the date shown. destroy
 * stops the executor, disposes the use case and unregisters from EventBus.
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

public class ChangePlacePresenter extends BasePresenter<PlaceFragmentView> {

    /**
     * Holds only the most recent use case, which requestPlaceOrderList replaces on every call and
     * destroy disposes.
     */
    private GetPlaceOrderListUseCase mGetPlaceOrderListUseCase;//场位
    private EventBus mEventBus;

    /**
     * A single thread runs the fill and restore tasks one at a time, in the order they were
     * submitted, so they never mutate the shared grid at the same moment.
     */
    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * mEventBus is always null at this point, so every new presenter registers itself with the
     * default EventBus and must be destroyed to unregister.
     */
    public ChangePlacePresenter() {
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
            mEventBus.register(this);
        }
    }

    /**
     * Fetches with the loading indicator shown.
     */
    public void requestPlaceOrderList(String date) {
        requestPlaceOrderList(date, true);
    }

    public void requestPlaceOrderList(String date, boolean isShowLoading) {
        // A new use case replaces the field on every call, so the previous one is disposed
        // first.
        if (mGetPlaceOrderListUseCase != null) {
            mGetPlaceOrderListUseCase.dispose();
        }
        mGetPlaceOrderListUseCase = App.getDingduoduoService().create(
                GetPlaceOrderListUseCase.class);
        // The date string is sent as the arriveDates parameter of the request.
        GetPlaceOrderListUseCase.Params params = new GetPlaceOrderListUseCase.Params.Builder()
                .arriveDates(date).build();
        mGetPlaceOrderListUseCase.execute(
                new GetPlaceOrderListObserver(), params);

        // The indicator is shown only after the request has started; with isShowLoading false the
        // observer still calls hideLoading when the result or the error arrives.
        if(isShowLoading){
            mView.showLoading();
        }
    }

    /* 得到初始化List<List<PlaceOrderModel>>
     * @param placeTypeList 场位列表
     * @param placeTimeList 时间表
     * @return ArrayList
     */
    public List<List<PlaceOrderListModel.PlaceOrderModel>> getInitPlaceOrderAllList(List<PlaceOrderListModel.PlaceTypeModel> placeTypeList, List<PlaceOrderListModel.PlaceTimeModel> placeTimeList) {
        // Builds one row per field type and one cell per time slot. For example, 3 field types and
        // 4 time slots give 3 rows of 4 cells, and an empty type list gives an empty result.
        List<List<PlaceOrderListModel.PlaceOrderModel>> list = new ArrayList<>();
        for (int i = 0; i < placeTypeList.size(); i++) {
            List<PlaceOrderListModel.PlaceOrderModel> fieldRow = new ArrayList<>();
            for(int j = 0; j < placeTimeList.size();j++)
            {
                PlaceOrderListModel.PlaceOrderModel placeOrderModel = new PlaceOrderListModel.PlaceOrderModel();
                placeOrderModel.setOccupied(false);
                placeOrderModel.setCanOccupied(true);
                placeOrderModel.setShowStatus(1);
                // mView.getDate() is parsed on every cell, so it must be a decimal integer string,
                // or Integer.valueOf throws NumberFormatException.
                placeOrderModel.setArriveDate(Integer.valueOf(mView.getDate()));
                placeOrderModel.setFieldID(placeTypeList.get(i).getFieldID());
                placeOrderModel.setTimeID(placeTimeList.get(j).getTimeID());
                // Each cell gets its own copy of the field type, while the time slot object below
                // is the list's own instance and is shared by every cell in that column.
                PlaceOrderListModel.PlaceTypeModel placeTypeModel = new PlaceOrderListModel.PlaceTypeModel();
                placeTypeModel.setFieldName(placeTypeList.get(i).getFieldName());
                placeTypeModel.setFieldType(placeTypeList.get(i).getFieldType());
                placeTypeModel.setMinPrice(placeTypeList.get(i).getMinPrice());
                placeTypeModel.setSortKey(placeTypeList.get(i).getSortKey());
                placeTypeModel.setFieldID(placeTypeList.get(i).getFieldID());
                placeTypeModel.setPlaceFieldTags(placeTypeList.get(i).getPlaceFieldTags());
                placeTypeModel.setFieldLayout(placeTypeList.get(i).getFieldLayout());
                placeTypeModel.setFieldLayoutOfPeoples(placeTypeList.get(i).getFieldLayoutOfPeoples());
                placeTypeModel.setReferencePrice(placeTypeList.get(i).getReferencePrice());
                placeOrderModel.setPlaceTypeModel(placeTypeModel);
                placeOrderModel.setPlaceTimeModel(placeTimeList.get(j));
                // Starting with an empty order list, the cell reads as free until
                // executeFilledDataPlaceOrderList replaces this list with the fetched orders.
                placeOrderModel.setCellOrderList(new ArrayList<>());
                fieldRow.add(placeOrderModel);
            }
            list.add(fieldRow);
        }
        return list;
    }

    /**
     * desc: 填充List<List<PlaceOrderModel>>
     * param: filledPlaceOrderList -API获取数据
     * param: placeOrderList -基础数据
     */
    public void executeFilledDataPlaceOrderList(List<List<PlaceOrderListModel.PlaceOrderModel>> placeOrderList, List<PlaceOrderListModel.PlaceOrderModel> filledPlaceOrderList) {
        // The grid passed in is changed in place, and the finished grid is handed to
        // mView.getFilledPlaceOrderList from the executor thread, not the calling thread.
        Runnable runnable = ()-> {
            for (PlaceOrderListModel.PlaceOrderModel orderModel : filledPlaceOrderList) {
                for(int i = 0; i < placeOrderList.size(); i++){
                    List<PlaceOrderListModel.PlaceOrderModel> fieldRow = placeOrderList.get(i);
                    for (int j = 0; j < fieldRow.size();j++) {
                        PlaceOrderListModel.PlaceOrderModel placeOrderModel = fieldRow.get(j);
                        // A fetched order is matched to a cell by time id and field id only; the
                        // arrive date is not compared. Every cell that matches takes the fetched
                        // order's id, occupied flag and order list.
                        if (orderModel.getTimeID() == placeOrderModel.getTimeID() && orderModel.getFieldID() == placeOrderModel.getFieldID()) {
                            boolean hasDefOrder = false;//是否含有已下单
                            boolean hasPlaceOrder = false;//是否含有已取单和已处理的单据
                            boolean hasChecking = false;//是否含有审核中或已成交的单
                            List<PlaceOrderListModel.PlcaeOrderItemModel> cellOrderList = orderModel.getCellOrderList();
                            placeOrderModel.setId(orderModel.getId());
                            for (PlaceOrderListModel.PlcaeOrderItemModel orderItemModel : cellOrderList) {
                                // The order statuses are scanned into three flags, which pick the
                                // cell's showStatus below.
                                if (orderItemModel.getOrderStatus() == 2001||orderItemModel.getOrderStatus() == 2002||orderItemModel.getOrderStatus() == 2003) {
                                    hasDefOrder = true;
                                } else if (orderItemModel.getOrderStatus() == 3001) {
                                    hasPlaceOrder = true;
                                } else if (orderItemModel.getOrderStatus() == 3002){
                                    hasChecking = true;
                                }
                            }
                            placeOrderModel.setOccupied(orderModel.isOccupied());
                            placeOrderModel.setCellOrderList(cellOrderList);
                            // Status 3002 outranks the others. For example, a cell whose orders
                            // have statuses 2001 and 3001 but no 3002 sets both the first and
                            // second flags and gets showStatus 5. Only 2001 to 2003 gives 3, only
                            // 3001 gives 4, and no matching status keeps the default 1.
                            if(hasChecking){
                                placeOrderModel.setShowStatus(2);
                            }else if(hasDefOrder && !hasPlaceOrder){
                                placeOrderModel.setShowStatus(3);
                            }else if(!hasDefOrder && hasPlaceOrder){
                                placeOrderModel.setShowStatus(4);
                            }else if(hasDefOrder && hasPlaceOrder){
                                placeOrderModel.setShowStatus(5);
                            }else {
                                placeOrderModel.setShowStatus(1);
                            }
                            fieldRow.set(j, placeOrderModel);
                        }
                    }
                    placeOrderList.set(i, fieldRow);
                }
            }
            mView.getFilledPlaceOrderList(placeOrderList);
        };
        // Once destroy has shut the executor down, the task is dropped and the view receives no
        // callback.
        if (!singleThreadExecutor.isShutdown()) {
            singleThreadExecutor.execute(runnable);
        }
    }


    /**
     * desc: 恢复选中的包厢
     * param: placeOrderList 所有的包厢
     * param: chosePlaceOrderList 选中的包厢
     */
    public void executeResumeSelectPlaceList(List<List<PlaceOrderListModel.PlaceOrderModel>> placeOrderList,  List<PlaceOrderListModel.PlaceOrderModel> chosePlaceOrderList){
        Runnable runnable = ()->{
            // The time slot list is read from the view inside the task, so it reflects the view's
            // state when the task runs.
            List<PlaceOrderListModel.PlaceTimeModel> placeTimeModelList = mView.getPlaceTimeList();
            // The loop walks a copy because entries are removed from chosePlaceOrderList inside
            // it, and removing from the list being iterated would throw
            // ConcurrentModificationException.
            List<PlaceOrderListModel.PlaceOrderModel> removeList = new ArrayList<PlaceOrderListModel.PlaceOrderModel>(chosePlaceOrderList);
            for(PlaceOrderListModel.PlaceOrderModel orderModel : removeList){
                boolean isHasTime = false;
                for(int i = 0; i < placeOrderList.size(); i++){
                    List<PlaceOrderListModel.PlaceOrderModel> fieldRow = placeOrderList.get(i);
                    for (int j = 0; j < fieldRow.size();j++) {
                        PlaceOrderListModel.PlaceOrderModel placeOrderModel = fieldRow.get(j);
                        // Matching here also compares the arrive date, and every matching grid
                        // cell is marked occupied, which is how a restored selection shows up in
                        // the grid.
                        if (orderModel.getTimeID() == placeOrderModel.getTimeID()
                                && orderModel.getFieldID() == placeOrderModel.getFieldID()
                                && orderModel.getArriveDate() == placeOrderModel.getArriveDate()) {
                            placeOrderModel.setOccupied(true);
                            fieldRow.set(j, placeOrderModel);
                        }
                    }
                    placeOrderList.set(i, fieldRow);
                }
                // A selected entry survives only if its time id is still in the view's current
                // time slot list, otherwise it is removed from the caller's list, which is changed
                // in place.
                for (PlaceOrderListModel.PlaceTimeModel timeModel : placeTimeModelList) {
                    if(timeModel.getTimeID() == orderModel.getTimeID()){
                        isHasTime = true;
                    }
                }
                if (!isHasTime) {
                   chosePlaceOrderList.remove(orderModel);
                }
            }
            // The updated grid and selection go back to the view from the executor thread.
            mView.getResumeSelectPlaceList(placeOrderList, chosePlaceOrderList);
        };
        if (!singleThreadExecutor.isShutdown()) {
            singleThreadExecutor.execute(runnable);
        }
    }

    /**
     * desc: 对选择的包厢列表进行排序
     * param: chosePlaceOrderList 选择的包厢列表
     * return: 排序后的新列表
     */
    public List<PlaceOrderListModel.PlaceOrderModel> sortChosedPlaceOrderList(List<PlaceOrderListModel.PlaceOrderModel> chosePlaceOrderList){
        // The chosen list is copied and the copy is sorted, so the caller's list keeps its order.
        List<PlaceOrderListModel.PlaceOrderModel> sortedList = new ArrayList<PlaceOrderListModel.PlaceOrderModel>(chosePlaceOrderList);
        Collections.sort(sortedList, (o1, o2) -> {
            // The order is ascending sortKey first, then arrive date, then slot begin time. For
            // date and time ties, o1 sorts after o2 when the TimeUtil comparison returns true for
            // (o1, o2), and before it otherwise.
            if (o1.getPlaceTypeModel().getSortKey() == o2.getPlaceTypeModel().getSortKey()) {
                if (o1.getArriveDate() == o2.getArriveDate()) {
                    if (o1.getPlaceTimeModel().getBeginTime() == o2.getPlaceTimeModel().getBeginTime()) {
                        return 0;
                    }else if (TimeUtil.comPareTime(o1.getPlaceTimeModel().getBeginTime(), o2.getPlaceTimeModel().getBeginTime())) {
                        return 1;
                    } else {
                        return -1;
                    }
                }else {
                    return TimeUtil.comPareDateType1(String.valueOf(o1.getArriveDate()), String.valueOf(o2.getArriveDate())) ? 1 : -1;
                }
            } else if (o1.getPlaceTypeModel().getSortKey() < o2.getPlaceTypeModel().getSortKey()) {
                return -1;
            } else {
                return 1;
            }
        });
        return sortedList;
    }

    /**
     * desc: 选中的包厢列表中最早的到店日期
     * param: 选中的包厢列表
     * return: 最早的到店日期
     */
    public int getSelectPlaceListMinDate(List<PlaceOrderListModel.PlaceOrderModel> chosePlaceOrderList){
        // The list must be non-empty, since the first element seeds the minimum. An empty list
        // throws IndexOutOfBoundsException.
        int minDate = chosePlaceOrderList.get(0).getArriveDate();
        for(PlaceOrderListModel.PlaceOrderModel orderModel : chosePlaceOrderList){
            if(orderModel.getArriveDate() < minDate){
                minDate = orderModel.getArriveDate();
            }
        }
        return minDate;
    }

    /**
     * desc: 过期下标,滑动至当前某一时刻
     * param: placeTimeList
     * return: 下标
     */
    public int getLastOutOfTimePosition(List<PlaceOrderListModel.PlaceTimeModel> placeTimeList){
        // The result is the last index whose begin time equals the current hour and minute or for
        // which comPareTime(now, beginTime) is true. For example, if slots 0, 1 and 2 pass and
        // slot 3 does not, the result is 2. It is 0 when no slot passes or the list is empty.
        int position = 0;
        for(int i = 0; i < placeTimeList.size(); i++){
            PlaceOrderListModel.PlaceTimeModel timeModel = placeTimeList.get(i);
            if (TimeUtil.getRealNowTimeHourMinute() == timeModel.getBeginTime()||TimeUtil.comPareTime(TimeUtil.getRealNowTimeHourMinute(), timeModel.getBeginTime())) {
                position = i;
            }
        }
        return position;
    }

    @Override
    public void setView(PlaceFragmentView mView) {
        this.mView = mView;
    }

    /**
     * 获取场位可预订时间列表Observer
     */
    private final class GetPlaceOrderListObserver extends DefaultObserver<PlaceOrderListModel> {
        @Override
        public void onNext(PlaceOrderListModel placeOrderListModel) {
            // A result that arrives after the view is gone is ignored.
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();

            // The grid is reported only when the field types and time slots are both present; the
            // orders list itself is not checked and may reach the view as null.
            if (placeOrderListModel.getData() != null
                    && placeOrderListModel.getData().getPlaceFieldVOs() != null
                    && placeOrderListModel.getData().getPlaceTimeDOs() != null) {
                //返回的那些已经被预定的时间段的数据
                mView.getPlaceOrderList(placeOrderListModel.getData().getPlaceOrders(),
                        placeOrderListModel.getData().getPlaceFieldVOs(),
                        placeOrderListModel.getData().getPlaceTimeDOs());
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // The base observer handles the error first, then the view is updated if it still
            // exists.
            super.onError(e);

            if (mView == null) {
                return;
            }
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            // Network failures go to the view so it can offer a retry, and all other errors go to
            // ErrorUtil's shared handling with the view's context.
            if (ErrorUtil.getInstance().anaylzeNetWorkError(e)) {
                mView.requestNetworkError(e);
            } else {
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    /**
     * Runs on the main thread, so it can read and change the view's selection directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlaceOrderChangePush placeOrderChangePush) {
        List<PlaceOrderListModel.PlaceOrderModel> addList = placeOrderChangePush.getMqData().getAddItemList();
        List<PlaceOrderListModel.PlaceOrderModel> updateList = placeOrderChangePush.getMqData().getModItemList();
        List<PlaceOrderListModel.PlaceOrderModel> removeList = placeOrderChangePush.getMqData().getRemoveItemList();

        if(mView == null){
            return;
        }
        String currDate = mView.getDate();
        List<PlaceOrderListModel.PlaceOrderModel> chosePlaceOrderList = mView.getChosePlaceOrderList();
        // The copy is iterated while entries are removed from the view's own list, which avoids
        // ConcurrentModificationException.
        List<PlaceOrderListModel.PlaceOrderModel> chosenCopy = new ArrayList<>(chosePlaceOrderList);
        if(updateList != null){
            for (PlaceOrderListModel.PlaceOrderModel updateModel : updateList) {
                // An update whose status is 3002 removes every selected entry with the same field
                // id, time id and arrive date.
                if (updateModel.getOrderStatus() == 3002) {
                    for (PlaceOrderListModel.PlaceOrderModel orderModel : chosenCopy) {
                        if(orderModel.getFieldID() == updateModel.getFieldID() && orderModel.getTimeID() == updateModel.getTimeID() && orderModel.getArriveDate() == updateModel.getArriveDate()){
                            chosePlaceOrderList.remove(orderModel);//移除已变为处理状态的选中单据数据
                        }
                    }
                }
            }
            // The view is told about its selection whenever an update list is present, even if
            // nothing was removed.
            mView.getChosePlaceOrderListChanged(chosePlaceOrderList);
        }


        if(updateList != null){
            for(PlaceOrderListModel.PlaceOrderModel orderModel : updateList){
                // The integer arrive date is compared as its decimal string with the displayed
                // date, and the first match on that date refetches the grid and ends the handler.
                if(String.valueOf(orderModel.getArriveDate()).equals(currDate)){
                    requestPlaceOrderList(currDate);
                    return;
                }
            }
        }

        // Additions are checked only when no update touched the displayed date.
        if(addList != null){
            for(PlaceOrderListModel.PlaceOrderModel orderModel : addList){
                if(String.valueOf(orderModel.getArriveDate()).equals(currDate)){
                    requestPlaceOrderList(currDate);
                    return;
                }
            }
        }

        if(removeList != null){
            for(PlaceOrderListModel.PlaceOrderModel orderModel : removeList){
                // This loop does not return, so several removals on the displayed date each start
                // a request. Each new request disposes the one before it, leaving only the last
                // running.
                if(String.valueOf(orderModel.getArriveDate()).equals(currDate)){
                    requestPlaceOrderList(currDate);
                }
            }
        }

    }

    @Override
    public void destroy() {
        super.destroy();
        // shutdownNow interrupts a running fill or restore task and discards queued ones, and
        // later execute calls see isShutdown and submit nothing.
        if (singleThreadExecutor != null) {
            singleThreadExecutor.shutdownNow();
        }

        if (mGetPlaceOrderListUseCase != null) {
            mGetPlaceOrderListUseCase.dispose();
        }
        // Unregistering is guarded by isRegistered, so calling destroy twice does not throw from
        // EventBus.
        if (mEventBus != null) {
            if (mEventBus.isRegistered(this)) {
                mEventBus.unregister(this);
            }
        }
    }
}
