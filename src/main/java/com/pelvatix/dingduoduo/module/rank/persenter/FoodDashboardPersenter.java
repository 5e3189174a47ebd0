/*
 * Loads a food sales dashboard and a store service-user list for a FoodDashboardView. Each request
 * creates its use case from App.getDingduoduoService(), runs it with an inner observer, and shows
 * loading. The observer hides loading and then either passes the result to the view or passes the
 * error to ErrorUtil. Before the dashboard reaches the view, its loss causes get colours and
 * reason names from DataCacheUtil, and its sales-kit rows are reordered by meal time type.
 * destroy() disposes whichever use cases are held.
 */
package com.pelvatix.dingduoduo.module.rank.persenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetGroupStoreUserServiceListUseCase;
import com.pelvatix.core.domain.interactor.usecase.rank.GetFoodDashboardUseCase;
import com.pelvatix.data.model.base.CancelOrderReasonModel;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.rank.FoodDashboardModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.rank.view.FoodDashboardView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * @desc:销售数据
 */

public class FoodDashboardPersenter extends BasePresenter<FoodDashboardView> {

    /**
     * Each request disposes and replaces this reference, so destroy() disposes the most recently
     * created use case.
     */
    private GetFoodDashboardUseCase mGetFoodDashboardUseCase;
    /**
     * Overwritten on each requestStoreUserServiceList call; destroy() disposes only the instance
     * held at that moment.
     */
    private GetGroupStoreUserServiceListUseCase mGetGroupStoreUserServiceListUseCase;

    /**
     * Sets no filters on the params. The result reaches GetStoreUserServiceListObserver, which
     * either passes a non-empty list to the view or shows a toast.
     */
    public void requestStoreUserServiceList() {
        mGetGroupStoreUserServiceListUseCase = App.getDingduoduoService().create(GetGroupStoreUserServiceListUseCase.class);
        GetGroupStoreUserServiceListUseCase.Params params = new GetGroupStoreUserServiceListUseCase
                .Params.Builder()
                .build();
        mGetGroupStoreUserServiceListUseCase.execute(new GetStoreUserServiceListObserver(), params);
        // Loading is shown after execute is called, and the observer hides it in both onNext and
        // onError.
        mView.showLoading();
    }

    public void requestFoodDashboard(String start, String endTime, String userServiceId) {
        // Disposes the earlier dashboard request before the reference is replaced, so only the
        // newest use case stays held.
        if (mGetFoodDashboardUseCase != null) {
            mGetFoodDashboardUseCase.dispose();
        }
        mGetFoodDashboardUseCase = App.getDingduoduoService().create(GetFoodDashboardUseCase.class);
        // The builder can throw JSONException. In that case only the stack trace is printed, no
        // request runs and showLoading is never reached.
        try {
            GetFoodDashboardUseCase.Params params = new GetFoodDashboardUseCase
                    .Params.Builder()
                    .startDate(start)
                    .endDate(endTime)
                    .userServiceID(userServiceId)
                    .build();
            mGetFoodDashboardUseCase.execute(new FoodDashboardObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mGetFoodDashboardUseCase != null) {
            mGetFoodDashboardUseCase.dispose();
        }
        if (mGetGroupStoreUserServiceListUseCase != null) {
            mGetGroupStoreUserServiceListUseCase.dispose();
        }
    }

    private final class FoodDashboardObserver extends DefaultObserver<FoodDashboardModel> {
        @Override
        public void onNext(FoodDashboardModel model) {
            super.onNext(model);
            if (mView != null) {
                // The four colours go to the first four loss causes in order. A fifth or later
                // cause keeps whatever colour the model already holds.
                int[] res = new int[]{R.color.color_F46D43, R.color.color_F9AF68, R.color.color_A8DFA7, R.color.color_80CBE1};
                // Assumes getData() and getResModel() are non-null. The size is read once, before
                // the loop.
                int size = model.getData().getResModel().getLoseCauseModels().size();
                for (int i = 0; i < size; i++) {
                    FoodDashboardModel.LoseCauseModel loseCauseModel = model.getData().getResModel().getLoseCauseModels().get(i);
                    if (i < 4) {
                        loseCauseModel.setColor(res[i]);
                    }
                    // When the cached cancel-reason list is null, the reason names stay unset.
                    // When several cached reasons share the cause's type value, the last match
                    // wins.
                    if (DataCacheUtil.getInstance().getCancelOrderReasonList() != null) {
                        for (CancelOrderReasonModel.Data.CancelOrderReason cancelOrderReason : DataCacheUtil.getInstance().getCancelOrderReasonList()) {
                            if (loseCauseModel.getCancelOrderType() == cancelOrderReason.getValue()) {
                                loseCauseModel.setCancelOrderReason(cancelOrderReason.getName());
                            }
                        }

                    }
                }

                // meal time type 5 is ordered between types 2 and 3
                Collections.sort(model.getData().getResModel().getSalesKitModels(), (o1, o2) -> {
                    // Equal meal time types return 0, so List.sort's stable ordering keeps their
                    // incoming order.
                    if (o1.getMealTimeTypeID() == o2.getMealTimeTypeID()) return 0;
                    else {
                        // Type 5 is weighed as 2.5. Against type 2, 2.5 - 2 = 0.5 > 0 gives 1, so
                        // 5 sorts after 2. Against type 3, -0.5 gives -1, so 5 sorts before 3.
                        // Types 1 to 5 therefore end up as 1, 2, 5, 3, 4.
                        if (o1.getMealTimeTypeID() == 5) {
                            return 2.5 - o2.getMealTimeTypeID() > 0 ? 1 : -1;
                        } else if (o2.getMealTimeTypeID() == 5) {
                            return 2.5 - o1.getMealTimeTypeID() > 0 ? -1 : 1;
                        } else {
                            // All other types sort in plain ascending order by subtraction.
                            return o1.getMealTimeTypeID() - o2.getMealTimeTypeID();
                        }
                    }
                });

                // The view receives the same resModel that was coloured, named and sorted above.
                mView.onFoodDashboard(model.getData().getResModel());
                mView.hideLoading();
            }

        }

        @Override
        public void onError(Throwable exception) {
            // Unlike GetStoreUserServiceListObserver, this observer forwards to DefaultObserver's
            // handlers before its own handling.
            super.onError(exception);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), exception);
            }
        }
    }

    private final class GetStoreUserServiceListObserver extends DefaultObserver<GroupStoreUserServiceListModel> {
        @Override
        public void onNext(GroupStoreUserServiceListModel model) {
            if (mView != null) {
                mView.hideLoading();
                // A null resModel hides loading and shows nothing else.
                if (model.getData().getResModel() != null) {
                    List<StoreUserServiceListModel.StoreUserServiceModel> list = model.getData().getResModel().getCurrentShopUserList();
                    // A null list and an empty list both lead to the toast instead of the view
                    // callback.
                    if (list != null && !list.isEmpty()) {
                        mView.onStoreUserServiceList(list);
                    } else {
                        mView.showToast("未获取到接单人信息");
                    }
                }
            }
        }

        @Override
        public void onError(Throwable exception) {
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), exception);
            }
        }
    }

}
