/*
 * Loads the banquet home order lists and handles staff assignment for one
 * BanquetHomeOrderListView. The paged order list and the two statistic lists create their use
 * cases once and reuse them on later calls, while the staff list and the administrator update
 * create a new use case on each call. Requests that show the loading indicator do so right after
 * execute(), and their observers hide it on reply or error. Both statistic requests report through
 * the same observer and view method. destroy() disposes every use case that was created.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import android.text.TextUtils;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.banquet.StatFeastPermitPayDepositUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.StatFeastPredictUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.UpdatePlaceOrderAdministratorUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetGroupStoreUserServiceListUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetOrderListUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.BanquetHomeOrderListResModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetHomeOrderListView;

import java.util.ArrayList;
import java.util.List;

public class BanquetHomeOrderListPresenter extends BasePresenter<BanquetHomeOrderListView> {

    /**
     * Created on the first request and reused for every later page.
     */
    private GetBanquetOrderListUseCase mGetBanquetOrderListUseCase;
    private StatFeastPermitPayDepositUseCase mStatFeastPermitPayDepositUseCase;
    private StatFeastPredictUseCase mStatFeastPredictUseCase;
    private GetGroupStoreUserServiceListUseCase mGetGroupStoreUserServiceListUseCase;
    private UpdatePlaceOrderAdministratorUseCase mUpdatePlaceOrderAdministratorUseCase;

    /**
     * 获取宴会订单列表
     */
    public void requestBanquetOrderList(int pageNo,int pageSize,int startDate,int endDate,String key,int queryDateFlag,String userSeviceID) {

        // The use case is created once and reused on later calls. isGetSelfOrderFlag and statusFlag are fixed
        // here and cannot be set by callers.
        if (mGetBanquetOrderListUseCase == null) {
            mGetBanquetOrderListUseCase = App.getDingduoduoService().create(GetBanquetOrderListUseCase.class);
        }
        GetBanquetOrderListUseCase.Params params = new GetBanquetOrderListUseCase.Params.Builder()
                .isGetSelfOrderFlag(0)
                .statusFlag(5)
                .pageNo(pageNo)
                .pageSize(pageSize)
                .startDate(startDate)
                .endDate(endDate)
                .key(key)
                .queryDateFlag(queryDateFlag)
                .userSeviceID(userSeviceID)
                .build();
        // The observer hides this indicator again on reply or error.
        mGetBanquetOrderListUseCase.execute(new GetBanquetOrderListObserver(), params);
        mView.showLoading();
    }


    public void requestStatFeastPermitPayDeposit(int statusFlag, String startDate,String endDate,
                                                 String userSeviceIDStr, int orderStatus,int queryDateFlag ,
                                                 String condition,int flag,int pageSize,int pageNo){

        // Created once and reused; every argument goes into the request unchanged.
        if (mStatFeastPermitPayDepositUseCase==null){
            mStatFeastPermitPayDepositUseCase = App.getDingduoduoService().create(StatFeastPermitPayDepositUseCase.class);
        }
        StatFeastPermitPayDepositUseCase.Params params = new StatFeastPermitPayDepositUseCase.Params.Builder()
                .statusFlag(statusFlag)
                .startDate(startDate)
                .endDate(endDate)
                .userSeviceIDStr(userSeviceIDStr)
                .orderStatus(orderStatus)
                .queryDateFlag(queryDateFlag)
                .condition(condition)
                .flag(flag)
                .pageSize(pageSize)
                .pageNo(pageNo)
                .build();
        // Results reach the view through showStatFeastPermitPayDeposit.
        mStatFeastPermitPayDepositUseCase.execute(new StatFeastPermitPayDepositObserver(),params);
        mView.showLoading();
    }


    /**
     * 动态待处理
     */
    public void requestStatFeastPredictUseCase(int statusFlag, String startDate,String endDate,
                                                 String userSeviceIDStr, int orderStatus,int queryDateFlag ,
                                                 String condition,int flag,int pageSize,int pageNo){

        // Created once and reused, like the deposit statistics use case.
        if (mStatFeastPredictUseCase==null){
            mStatFeastPredictUseCase = App.getDingduoduoService().create(StatFeastPredictUseCase.class);
        }
        StatFeastPredictUseCase.Params params = new StatFeastPredictUseCase.Params.Builder()
                .statusFlag(statusFlag)
                .startDate(startDate)
                .endDate(endDate)
                .userSeviceIDStr(userSeviceIDStr)
                .orderStatus(orderStatus)
                .queryDateFlag(queryDateFlag)
                .condition(condition)
                .flag(flag)
                .pageSize(pageSize)
                .pageNo(pageNo)
                .build();
        // Shares the deposit observer, so this reply also arrives at
        // showStatFeastPermitPayDeposit, and the callback alone does not tell the view which
        // request answered.
        mStatFeastPredictUseCase.execute(new StatFeastPermitPayDepositObserver(),params);
        mView.showLoading();
    }


    /**
     * 查询店铺人员列表（指派）
     */
    public void requestStoreUserServiceList() {
        // A new use case per call and no loading indicator; its observer never hides one either.
        mGetGroupStoreUserServiceListUseCase = App.getDingduoduoService().create(GetGroupStoreUserServiceListUseCase.class);
        GetGroupStoreUserServiceListUseCase.Params params = new GetGroupStoreUserServiceListUseCase.Params.Builder().build();
        mGetGroupStoreUserServiceListUseCase.execute(new GetStoreUserServiceListObserver(), params);
    }

    /**
     * 指派: the picked staff (id from the picker, empty when no one is picked) becomes the order's
     * person in charge; the order's other staff are sent as they are.
     */
    public void requestUpdateAdministrator(BanquetOrderListResModel.BanquetOrderListModel order, String followUserID) {
        // An empty id means no staff member was picked: the user sees a prompt and no request is
        // sent.
        if (TextUtils.isEmpty(followUserID)) {
            mView.showToast(mView.getContext().getString(R.string.tips_banquet_select_leader));
            return;
        }
        mUpdatePlaceOrderAdministratorUseCase = App.getDingduoduoService().create(UpdatePlaceOrderAdministratorUseCase.class);
        // followUserID must be numeric, since Integer.parseInt throws NumberFormatException
        // otherwise; every other staff field is copied from the order.
        UpdatePlaceOrderAdministratorUseCase.Params params = new UpdatePlaceOrderAdministratorUseCase.Params.Builder()
                .placeOrderID(order.getId())
                .orderFollowUser(Integer.parseInt(followUserID))
                .orderReceiveUser(order.getOrderReceiveUser())
                .userServiceID(order.getUserSeviceID())
                .userServiceName(order.getUserSeviceName())
                .planUser(order.getPlanUser())
                .plannerID(order.getPlannerID())
                .supervisorID(order.getSupervisorID())
                .build();
        mUpdatePlaceOrderAdministratorUseCase.execute(new UpdateAdministratorObserver(), params);
        mView.showLoading();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Each use case is disposed only if it was created; those never requested are still null
        // and skipped.
        if (mGetGroupStoreUserServiceListUseCase != null) {
            mGetGroupStoreUserServiceListUseCase.dispose();
        }
        if (mUpdatePlaceOrderAdministratorUseCase != null) {
            mUpdatePlaceOrderAdministratorUseCase.dispose();
        }
        if (mStatFeastPermitPayDepositUseCase!=null){
            mStatFeastPermitPayDepositUseCase.dispose();
        }

        if (mStatFeastPredictUseCase != null) {
            mStatFeastPredictUseCase.dispose();
        }

        if (mGetBanquetOrderListUseCase != null) {
            mGetBanquetOrderListUseCase.dispose();
        }
    }

    private final class GetStoreUserServiceListObserver extends DefaultObserver<GroupStoreUserServiceListModel> {
        @Override
        public void onNext(GroupStoreUserServiceListModel model) {
            // A missing result model ends without telling the view; a null staff list becomes an
            // empty list, so the view always receives a list.
            if (mView == null || model.getData().getResModel() == null) return;
            List<StoreUserServiceListModel.StoreUserServiceModel> list = model.getData().getResModel().getCurrentShopUserList();
            mView.getStoreUserServiceList(list == null ? new ArrayList<>() : list);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class UpdateAdministratorObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onNext(CommonModel model) {
            if (mView == null) return;
            mView.hideLoading();
            // Success passes no data to the view, only the notice that the update went through.
            mView.onAdministratorUpdated();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class StatFeastPermitPayDepositObserver extends DefaultObserver<BanquetHomeOrderListResModel> {
        @Override
        public void onNext(BanquetHomeOrderListResModel orderListResModel) {
            if (mView == null) return;
            mView.hideLoading();
            // The whole reply model goes to the view as received, without the followed marking
            // applied to the plain order list.
            mView.showStatFeastPermitPayDeposit(orderListResModel);

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            // All errors, network ones included, go to the shared ErrorUtil handler.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * 获取宴会订单列表
     */
    private final class GetBanquetOrderListObserver extends DefaultObserver<BanquetOrderListResModel> {
        @Override
        public void onNext(BanquetOrderListResModel orderListResModel) {
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            List<BanquetOrderListResModel.BanquetOrderListModel> orderList = orderListResModel.getData().getResModels();
            if (orderList != null) {
                for (BanquetOrderListResModel.BanquetOrderListModel orderListModel : orderList) {
                    // Same followed rule as the fragment's follow list: a recent follow date and
                    // at least one non-empty follow entry set the flag; it is never cleared here.
                    if (!TextUtils.isEmpty(orderListModel.getRecentlyFollowDateStr())) {
                        if (orderListModel.getFollowContentList() != null) {
                            List<String> contentList = orderListModel.getFollowContentList();
                            for (String s : contentList) {
                                if (!TextUtils.isEmpty(s)){
                                    orderListModel.setFollowed(true);
                                    break;
                                }
                            }
                        }
                    }

                }
            }

            // Called even when orderList is null, so the view always gets the page info of the
            // reply.
            mView.getBanquetOrderList(orderList, orderListResModel.getData().getPageInfo());
        }

        @Override
        public void onComplete() {
            // Adds nothing to DefaultObserver's completion handling.
            super.onComplete();


        }

        @Override
        public void onError(Throwable e) {
            // Unlike the fragment presenter, there is no network-error branch here; every error
            // goes to ErrorUtil.
            super.onError(e);
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            ErrorUtil.getInstance().handle(mView.getContext(), e);


        }
    }
}
