/*
 * Handles three server calls for a service evaluation screen: updating a check time, submitting a
 * service evaluation with its table items, and loading the current shop's user service list. Each
 * request creates its use case into a field, builds params and executes with its own observer.
 * Each observer hides loading before reporting back. The check-time result reaches the view as a
 * boolean, while the other two report failures through ErrorUtil.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.AddServiceEvaluateUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.UpdateCheckTimeUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetGroupStoreUserServiceListUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.manage.CustomerControlReturnListModel;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.ServiceEvaluateView;

import java.util.List;

import org.json.JSONException;

public class ServiceEvaluatePresenter extends BasePresenter<ServiceEvaluateView> {

    /**
     * Each field holds the latest use case for its request type so destroy can dispose it.
     */
    private AddServiceEvaluateUseCase mAddServiceEvaluateUseCase;
    private UpdateCheckTimeUseCase mUpdateCheckTimeUseCase;
    private GetGroupStoreUserServiceListUseCase mGetGroupStoreUserServiceListUseCase;

    public ServiceEvaluatePresenter() {
    }

    public void updateCheckTime(int actionType, int channelType, long idList, int mealDate) {
        mUpdateCheckTimeUseCase = App.getDingduoduoService().create(UpdateCheckTimeUseCase.class);
        // A JSONException from the try block is caught and printed. Because showLoading runs last,
        // the view then gets no callback and loading is never shown.
        try {
            UpdateCheckTimeUseCase.Params params = new UpdateCheckTimeUseCase.Params.Builder().actionType(actionType).
                    channelType(channelType).idList(idList).mealDate(mealDate).build();
            mUpdateCheckTimeUseCase.execute(new UpdateCheckTimeObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies every argument one-to-one into the use case params, including the table item list. As
     * in updateCheckTime, a JSONException skips the request and leaves loading hidden.
     */
    public void addServiceEvaluate(String bookerName, String bookerTel,
                                   String serviceComment, String environmentComment, String menuItemComment, int isComplaint, String complaints,
                                   String processingResult, int severityLevel, int processingDate, int processingUserID, String processingUserName,
                                   int visitDate, int visitUserID, String visitUserName, List<CustomerControlReturnListModel.TableItemModel> tableItemModels, int orderID, double beDiscountAmount, double amount, int setTableCount, int userServiceID, String userServiceName, String leadersOpinions){
        mAddServiceEvaluateUseCase = App.getDingduoduoService().create(AddServiceEvaluateUseCase.class);
        try {
            AddServiceEvaluateUseCase.Params params = new AddServiceEvaluateUseCase.Params.Builder().
                    bookerName(bookerName).bookerTel(bookerTel).serviceComment(serviceComment)
                    .environmentComment(environmentComment).menuItemComment(menuItemComment).isComplaint(isComplaint)
                    .complaints(complaints).processingResult(processingResult).severityLevel(severityLevel).processingDate(processingDate)
                    .processingUserID(processingUserID).processingUserName(processingUserName).visitDate(visitDate)
                    .visitUserID(visitUserID).visitUserName(visitUserName).tableItemModels(tableItemModels)
                    .orderID(orderID).beDiscountAmount(beDiscountAmount).amount(amount)
                    .setTableCount(setTableCount).userServiceID(userServiceID).userServiceName(userServiceName).leadersOpinions(leadersOpinions).build();
            mAddServiceEvaluateUseCase.execute(new AddServiceEvaluateObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void requestStoreUserServiceList() {
        // Loading is shown before the use case is created, whereas the other two requests show it
        // after execute.
        mView.showLoading();
        mGetGroupStoreUserServiceListUseCase = App.getDingduoduoService().create(GetGroupStoreUserServiceListUseCase.class);
        // Params are built with no fields set.
        GetGroupStoreUserServiceListUseCase.Params params = new GetGroupStoreUserServiceListUseCase.Params.Builder()
                .build();
        mGetGroupStoreUserServiceListUseCase.execute(new GetStoreUserServiceListObserver(), params);
    }


    private final class GetStoreUserServiceListObserver extends DefaultObserver<GroupStoreUserServiceListModel> {
        @Override
        public void onNext(GroupStoreUserServiceListModel model) {
            if (mView == null) {
                return;
            }
            // Loading is hidden first, so it clears even when the response has no res model or no
            // current shop user list.
            mView.hideLoading();
            // A missing res model or a null user list ends the callback without notifying the
            // view.
            if (model.getData().getResModel() == null) return;
            // The current shop user entries are passed to the view unchanged when present.
            List<StoreUserServiceListModel.StoreUserServiceModel> list = model.getData().getResModel().getCurrentShopUserList();
            if (list != null) {
                mView.getStoreUserServiceList(list);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }





    /**
     * Any of the three use cases may still be null if its request was never made, hence the
     * separate checks.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mUpdateCheckTimeUseCase != null) {
            mUpdateCheckTimeUseCase.dispose();
        }
        if (mAddServiceEvaluateUseCase != null) {
            mAddServiceEvaluateUseCase.dispose();
        }
        if (mGetGroupStoreUserServiceListUseCase != null) {
            mGetGroupStoreUserServiceListUseCase.dispose();
        }
    }

    /**
     * Reports the outcome as onUpdateCheckTime(true) on success and onUpdateCheckTime(false) on
     * error. The view decides how to show a failure; ErrorUtil is not involved.
     */
    private class UpdateCheckTimeObserver extends DefaultObserver<CommonModel> {

        @Override
        public void onNext(final CommonModel data) {
            super.onNext(data);
            if (mView != null) {
                mView.hideLoading();
                mView.onUpdateCheckTime(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                mView.onUpdateCheckTime(false);
            }
        }
    }

    /**
     * On success, notifies the view through addServiceEbaluate without passing the response. On
     * error, shows the failure via ErrorUtil with the view's context.
     */
    private class AddServiceEvaluateObserver extends DefaultObserver<CommonModel> {

        @Override
        public void onNext(final CommonModel data) {
            super.onNext(data);
            if (mView != null) {
                mView.hideLoading();
                mView.addServiceEbaluate();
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
