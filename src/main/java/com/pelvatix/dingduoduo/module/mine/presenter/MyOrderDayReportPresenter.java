/*
 * Requests one day's order list for food, place or place-banquet orders and prepares it for a
 * MyOrderDayReportView. Each request method chooses parameters from an activity key:
 * "my_month_activity" scopes the query to a user ID, and "mange_month_activity" sends only the
 * date. All three methods report to the same observer, which hides loading and passes the order
 * list to the view. addFirstTimeTag flags where runs of meal time type IDs change, and
 * filterDayReportOrderList selects orders by activity, flag, status code and booker ID. destroy
 * disposes each of the three use cases that was created.
 */
package com.pelvatix.dingduoduo.module.mine.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.mine.GetMyFoodOrderDayReportUseCase;
import com.pelvatix.core.domain.interactor.usecase.mine.GetMyPlaceBanquetOrderDayReportUseCase;
import com.pelvatix.core.domain.interactor.usecase.mine.GetMyPlaceOrderDayReportUseCase;
import com.pelvatix.data.model.mine.MyOrderDayReportOrderListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.mine.view.MyOrderDayReportView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDayReportPresenter extends BasePresenter<MyOrderDayReportView> {
    private GetMyFoodOrderDayReportUseCase mGetMyOrderDayReportUseCase;
    private GetMyPlaceOrderDayReportUseCase mGetMyPlaceOrderDayReportUseCase;
    private GetMyPlaceBanquetOrderDayReportUseCase mGetMyPlaceBanquetOrderDayReportUseCase;

    /**
     * 取得订单列表
     *
     * @param activity
     * @param day
     * @param month
     * @param year
     */
    public void requestMyFoodOrderDayReportOrderList(String activity, int shopUserID, int day, int month, int year) {
        mGetMyOrderDayReportUseCase = App.getDingduoduoService().create(GetMyFoodOrderDayReportUseCase.class);
        // activity must be non-null because equals is called on it. For any key other than the two
        // below, params stays null and is still passed to execute.
        GetMyFoodOrderDayReportUseCase.Params params = null;
        if (activity.equals("my_month_activity")) {
            // In this branch the query is scoped to the given shop user.
            params = new GetMyFoodOrderDayReportUseCase.Params.Builder()
                    .shopUserID(shopUserID)
                    .statDay(day)
                    .statMonth(month)
                    .statYear(year)
                    .build();

        } else if (activity.equals("mange_month_activity")) {
            // This branch omits the user ID, and shopUserID is ignored.
            params = new GetMyFoodOrderDayReportUseCase.Params.Builder()
                    .statDay(day)
                    .statMonth(month)
                    .statYear(year)
                    .build();
        }
        mGetMyOrderDayReportUseCase.execute(new GetMyFoodOrderDayReportObserver(), params);
        // Loading is shown after execute and is cleared by the shared observer on either outcome.
        mView.showLoading();
    }


    /**
     * 取得订单列表
     *
     * @param activity
     * @param day
     * @param month
     * @param year
     */
    public void requestMyPlaceOrderDayReportOrderList(String activity, int shopUserID, int day, int month, int year) {
        mGetMyPlaceOrderDayReportUseCase = App.getDingduoduoService().create(GetMyPlaceOrderDayReportUseCase.class);
        GetMyPlaceOrderDayReportUseCase.Params params = null;
        if (activity.equals("my_month_activity")) {
            // The place use case takes the user ID as userOwnerID rather than shopUserID.
            params = new GetMyPlaceOrderDayReportUseCase.Params.Builder()
                    .userOwnerID(shopUserID)
                    .statDay(day)
                    .statMonth(month)
                    .statYear(year)
                    .build();

        } else if (activity.equals("mange_month_activity")) {
            params = new GetMyPlaceOrderDayReportUseCase.Params.Builder()
                    .statDay(day)
                    .statMonth(month)
                    .statYear(year)
                    .build();
        }
        // Reuses the food observer because all three use cases emit
        // MyOrderDayReportOrderListModel.
        mGetMyPlaceOrderDayReportUseCase.execute(new GetMyFoodOrderDayReportObserver(), params);
        mView.showLoading();
    }


    /**
     * 取得订单列表
     *
     * @param activity
     * @param day
     * @param month
     * @param year
     */
    public void requestMyPlaceBanquetOrderDayReportOrderList(String activity, int shopUserID, int day, int month, int year) {
        // Same key handling as the other two request methods, with the user ID sent as
        // userOwnerID.
        mGetMyPlaceBanquetOrderDayReportUseCase = App.getDingduoduoService().create(GetMyPlaceBanquetOrderDayReportUseCase.class);
        GetMyPlaceBanquetOrderDayReportUseCase.Params params = null;
        if (activity.equals("my_month_activity")) {
            params = new GetMyPlaceBanquetOrderDayReportUseCase.Params.Builder()
                    .userOwnerID(shopUserID)
                    .statDay(day)
                    .statMonth(month)
                    .statYear(year)
                    .build();

        } else if (activity.equals("mange_month_activity")) {
            params = new GetMyPlaceBanquetOrderDayReportUseCase.Params.Builder()
                    .statDay(day)
                    .statMonth(month)
                    .statYear(year)
                    .build();
        }
        mGetMyPlaceBanquetOrderDayReportUseCase.execute(new GetMyFoodOrderDayReportObserver(), params);
        mView.showLoading();
    }


    /**
     * 给每一个大餐段的第一个订单加上时段markerView的变量
     *
     * @param mealTimeTypeIDList
     * @return
     */
    public List<MyOrderDayReportOrderListModel.DayReportOrderModel> addFirstTimeTag(List<MyOrderDayReportOrderListModel.DayReportOrderModel> mealTimeTypeIDList) {
        // j holds the ID that started the current run, and it starts at 0, so a leading order with
        // ID 0 is not flagged. For example, IDs 1, 1, 2, 2, 1 give flags true, false, true, false,
        // true. The list is changed in place, and the same instance is returned.
        int j = 0;
        for (MyOrderDayReportOrderListModel.DayReportOrderModel model : mealTimeTypeIDList) {
            int i = model.getMealTimeTypeID();
            // The flag is cleared on every model, so flags set by an earlier pass are overwritten.
            model.setFirstMealTime(false);
            if (j != model.getMealTimeTypeID()) {
                model.setFirstMealTime(true);
                j = i;
            } else {
                model.setFirstMealTime(false);
            }
        }
        return mealTimeTypeIDList;
    }


    /**
     * 根据用户选择过滤当日订单列表
     *
     * @param activity
     * @param flag
     * @param dayReportOrderList
     * @return
     */
    public List<MyOrderDayReportOrderListModel.DayReportOrderModel> filterDayReportOrderList(int activity, int flag, List<MyOrderDayReportOrderListModel.DayReportOrderModel> dayReportOrderList) {
        // Always returns a new list, which is empty for null input; the input list is not changed.
        List<MyOrderDayReportOrderListModel.DayReportOrderModel> filterList = new ArrayList<>();
        if (dayReportOrderList != null) {
            for (MyOrderDayReportOrderListModel.DayReportOrderModel model : dayReportOrderList) {
                // Activity 0: flag 2 keeps orders with bookerID 0, flag 0 keeps status 1006 with a
                // nonzero booker, and flag 1 keeps status 1003 with a nonzero booker. Any other
                // flag keeps nothing.
                if (activity == 0) {
                    if (flag == 2) {
                        if (model.getBookerID() == 0) {
                            filterList.add(model);
                        }
                    } else if (flag == 0) {
                        if ((model.getOrderStatus() == 1006) && (model.getBookerID() != 0)) {
                            filterList.add(model);
                        }
                    } else if (flag == 1) {
                        if ((model.getOrderStatus() == 1003) && (model.getBookerID() != 0)) {
                            filterList.add(model);
                        }
                    }
                } else {
                    // Any nonzero activity: flag 0 keeps status 3008, and flag 1 keeps status 2009
                    // or 3009. bookerID is not checked, and other flags, including 2, return an
                    // empty list.
                    if (flag == 0) {
                        if ((model.getOrderStatus() == 3008)) {
                            filterList.add(model);
                        }
                    } else if (flag == 1) {
                        if ((model.getOrderStatus() == 2009) || (model.getOrderStatus() == 3009)) {
                            filterList.add(model);
                        }
                    }
                }
            }
        }
        return filterList;
    }


    @Override
    public void setView(MyOrderDayReportView view) {
        this.mView = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mGetMyOrderDayReportUseCase != null) {
            mGetMyOrderDayReportUseCase.dispose();
        }
        if (mGetMyPlaceOrderDayReportUseCase != null) {
            mGetMyPlaceOrderDayReportUseCase.dispose();
        }
        if (mGetMyPlaceBanquetOrderDayReportUseCase != null) {
            mGetMyPlaceBanquetOrderDayReportUseCase.dispose();
        }
    }

    private final class GetMyFoodOrderDayReportObserver extends DefaultObserver<MyOrderDayReportOrderListModel> {

        @Override
        public void onNext(MyOrderDayReportOrderListModel myOrderDayReportOrderListModel) {
            if (null == mView) return;
            // Loading is hidden before the list is checked, so it closes even when no list is
            // delivered.
            mView.hideLoading();
            MyOrderDayReportOrderListModel.Data data = myOrderDayReportOrderListModel.getData();
            List<MyOrderDayReportOrderListModel.DayReportOrderModel> orderlist = data.getShopUserOrderDayDataBeans();
            // A null list leaves the view's current data untouched.
            if (orderlist != null)
                mView.getMyFoodOrderDayReportOrderList(orderlist);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) return;
            // The error is handled with the view's context, then loading is hidden.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
            mView.hideLoading();
        }
    }
}
