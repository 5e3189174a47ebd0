/*
 * Drives the group business-opportunity screen. It loads pages of group business orders, lets the
 * user receive one, and loads the shop staff list and the user's SMS shop list. Each request runs
 * through a use case, and an inner observer hands the result back to the view, skipping it once
 * the view is gone. The list and SMS-shop use cases are created once and reused, while the receive
 * and staff use cases are recreated on each call. destroy disposes whichever of the four exist.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import android.text.TextUtils;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.banquet.GetUserSmsShopsUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetGroupStoreUserServiceListUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetGroupBusinessListUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.ReceiveGroupBusinessUseCase;
import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.BanquetHomeOrderListResModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.view.GroupBusinessView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupBusinessPresenter extends BasePresenter<GroupBusinessView> {

    /**
     * Created on the first list request and reused for later pages.
     */
    private GetGroupBusinessListUseCase mGetGroupBusinessListUseCase;
    private ReceiveGroupBusinessUseCase mReceiveGroupBusinessUseCase;
    private GetGroupStoreUserServiceListUseCase mGetGroupStoreUserServiceListUseCase;
    private GetUserSmsShopsUseCase mGetUserSmsShopsUseCase;

    /**
     * Shows loading, then requests one page of 20 orders. actFlag is passed to setFrom and is also
     * mapped to the request flag: 2 gives 0, 3 gives 5, and any other value gives 2. The status,
     * eat type, order status, history and deposit filters are fixed at 0.
     */
    public void requestGroupBusinessList(int pageNo, String startDate, String endDate, String condition, int queryDateFlag,
                                         int tab, String userServiceIDStr, int followFlag, int shopID, int actFlag, List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> shopIDList){
        mView.showLoading();
        if (mGetGroupBusinessListUseCase == null) {
            mGetGroupBusinessListUseCase = App.getDingduoduoService().create(GetGroupBusinessListUseCase.class);
        }
        // setFrom runs before every execute because the reused use case may see a different
        // actFlag on each call.
        mGetGroupBusinessListUseCase.setFrom(actFlag);
        GetGroupBusinessListUseCase.Params.Builder builder = new GetGroupBusinessListUseCase.Params.Builder();

        int flag = 2;
        if (actFlag == 2){
            flag = 0;
        }else if(actFlag == 3){
            flag = 5;
        }
        // actFlag 3 also sets orderSource to 1 and esigningContractStatus to -1; other values send
        // 0 for both. A positive shopID selects one shop and sends no shop list, while a shopID of
        // 0 or below sends shopIDList instead. For example, shopID 12 ignores the list.
        GetGroupBusinessListUseCase.Params params = builder.pageNo(pageNo).pageSize(20).startDate(startDate).endDate(endDate)
                .condition(condition).statusFlag(0)
                .flag(flag).queryDateFlag(queryDateFlag).eatType(0)
                .orderStatus(0).orderSource(actFlag == 3?1:0)
                .esigningContractStatus(actFlag == 3?-1:0)
                .his(0).isPermitPayDeposit(0)
                .tab(tab).userSeviceIDStr(userServiceIDStr).followFlag(followFlag).shopID(shopID).shopIDList(shopID>0?null:shopIDList)
                .build();
        // The page number travels with the observer so that an error on the first page can be told
        // apart from one on a later page.
        mGetGroupBusinessListUseCase.execute(new GetGroupBusinessListObserver(pageNo), params);
    }

    /*接收集团商机*/
    public void receiveGroupBusiness(BanquetOrderListResModel.BanquetOrderListModel banquetOrder) {
        // A new use case replaces the stored one on each call. The order object goes to the
        // observer so that it can be updated and passed back on success.
        mReceiveGroupBusinessUseCase = App.getDingduoduoService().create(ReceiveGroupBusinessUseCase.class);
        ReceiveGroupBusinessUseCase.Params params = new ReceiveGroupBusinessUseCase.Params.Builder().id(banquetOrder.getId()).build();
        mReceiveGroupBusinessUseCase.execute(new ReceiveBusinessObserver(banquetOrder), params);
    }

    /*获取门店人员列表*/
    public void requestStoreUserServiceList() {
        // Works like the signing presenter's request: a new use case on each call, with the result
        // going to GetStoreUserServiceListObserver.
        mGetGroupStoreUserServiceListUseCase = App.getDingduoduoService().create(GetGroupStoreUserServiceListUseCase.class);
        GetGroupStoreUserServiceListUseCase.Params params = new GetGroupStoreUserServiceListUseCase.Params.Builder().build();
        mGetGroupStoreUserServiceListUseCase.execute(new GetStoreUserServiceListObserver(), params);
    }

    public void requestGetUserSmsShops() {
        // Like the list use case, this one is created once and then reused on later calls.
        if (mGetUserSmsShopsUseCase == null) {
            mGetUserSmsShopsUseCase = App.getDingduoduoService().create(GetUserSmsShopsUseCase.class);
        }
        //获取我的信息
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        // The group user id is sent as a string. isAdmin is "1" only when the group type is 1 and
        // "0" otherwise; for example, group type 2 sends "0". A login user must be cached, because
        // its fields are read without a check.
        GetUserSmsShopsUseCase.Params params = new GetUserSmsShopsUseCase.Params.Builder()
                .id(String.valueOf(loginUserBean.getGroupUserID()))
                .isAdmin(String.valueOf(loginUserBean.getGroupType() != 1 ? 0 : 1))
                .build();
        mGetUserSmsShopsUseCase.execute(new GetUserSmsShopsObserver(), params);
    }

    /**
     * Returns the distinct non-empty first letters, sorted case-sensitively; for example, C, a, C
     * give [C, a] because upper case sorts first.
     */
    public List<String> getUserServiceFirstLetterList(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceList) {
        List<String> userServiceFirstLetterList = new ArrayList<>();
        for (StoreUserServiceListModel.StoreUserServiceModel storeUserServiceModel : storeUserServiceList) {
            if (!TextUtils.isEmpty(storeUserServiceModel.getFirstLetter()) && !userServiceFirstLetterList.contains(storeUserServiceModel.getFirstLetter())) {
                userServiceFirstLetterList.add(storeUserServiceModel.getFirstLetter());
            }
        }
        Collections.sort(userServiceFirstLetterList, (x, y) -> x.compareTo(y));
        return userServiceFirstLetterList;
    }

    /**
     * Returns the entries whose letter equals firstLetter, in input order; firstLetter must not be
     * null.
     */
    public List<StoreUserServiceListModel.StoreUserServiceModel> getUserServiceListByFirstLetter(String firstLetter, List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceList) {
        List<StoreUserServiceListModel.StoreUserServiceModel> retUserServiceList = new ArrayList<>();
        for (StoreUserServiceListModel.StoreUserServiceModel storeUserServiceModel : storeUserServiceList) {
            if (firstLetter.equals(storeUserServiceModel.getFirstLetter())) {
                retUserServiceList.add(storeUserServiceModel);
            }
        }
        return retUserServiceList;
    }

    /**
     * Each reference is checked because any of the four use cases may never have been requested.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mGetGroupBusinessListUseCase != null) {
            mGetGroupBusinessListUseCase.dispose();
        }
        if (mReceiveGroupBusinessUseCase != null) {
            mReceiveGroupBusinessUseCase.dispose();
        }
        if (mGetGroupStoreUserServiceListUseCase != null) {
            mGetGroupStoreUserServiceListUseCase.dispose();
        }
        if (mGetUserSmsShopsUseCase != null) {
            mGetUserSmsShopsUseCase.dispose();
        }
    }

    /**
     * Hides the loading state, then delivers a page of orders with its paging info; a detached
     * view gets nothing.
     */
    private class GetGroupBusinessListObserver extends DefaultObserver<BanquetHomeOrderListResModel> {

        private int mPageNo;

        public GetGroupBusinessListObserver(int pageNo) {
            this.mPageNo = pageNo;
        }

        @Override
        public void onNext(BanquetHomeOrderListResModel model) {
            super.onNext(model);
            if (mView != null) {
                mView.hideLoading();
                mView.onGroupBusinessList(model.getData().getResModels(), model.getData().getPageInfo());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                // Only a failed first page is answered with an empty list and a page count of 1. A
                // failed later page gets only the error handling.
                if (mPageNo == 1) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setPageCount(1);
                    mView.onGroupBusinessList(new ArrayList<>(), pageInfo);
                }
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    /**
     * On success, marks the received order as a business order. The change is made on the same
     * object the caller passed in, and that object is then handed back to the view.
     */
    private class ReceiveBusinessObserver extends DefaultObserver<CommonModel> {

        BanquetOrderListResModel.BanquetOrderListModel mBanquetOrder;

        public ReceiveBusinessObserver(BanquetOrderListResModel.BanquetOrderListModel banquetOrder) {
            this.mBanquetOrder = banquetOrder;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            super.onNext(commonModel);
            if (mView != null) {
                mView.hideLoading();
                mView.showToast("接收成功");
                mBanquetOrder.setOrderStatus(Const.BanquetOrderStatus.STATUS_BUSINESS);
                mView.onReceiveGroupBusiness(mBanquetOrder);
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

    /**
     * Passes the current shop's staff list to the view, or an empty list when the result has none.
     * A response without a result model does not reach the view.
     */
    private final class GetStoreUserServiceListObserver extends DefaultObserver<GroupStoreUserServiceListModel> {

        @Override
        public void onNext(GroupStoreUserServiceListModel model) {
            if (mView == null) {
                return;
            }
            if (model.getData().getResModel() != null) {
                List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceModelList = model.getData().getResModel().getCurrentShopUserList();
                if (storeUserServiceModelList == null) {
                    storeUserServiceModelList = new ArrayList<>();
                }
                mView.getStoreUserServiceList(storeUserServiceModelList);
            }
        }

        /**
         * Unlike the signing presenter's observer, this one sends no list on failure, only the
         * error handling.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Hands the raw SMS shop response to the view unchanged; failures go to the shared error
     * handler.
     */
    private final class GetUserSmsShopsObserver extends DefaultObserver<GetUserSmsShopsModel> {

        @Override
        public void onNext(GetUserSmsShopsModel getUserSmsShopsModel) {
            if (mView == null) {
                return;
            }
            mView.showGetUserSmsShops(getUserSmsShopsModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
