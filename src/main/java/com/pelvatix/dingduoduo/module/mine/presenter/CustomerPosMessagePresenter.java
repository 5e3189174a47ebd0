/*
 * Loads what a customer POS-message screen shows: customer details by phone, whether a POS shop is
 * bound, and pages of POS orders linked to a phone number. Each request builds a new use case from
 * the app service, keeps it in a field for destroy to dispose, and runs it with an inner observer
 * that reports to mView when a view is set. Unlike the call dialog presenter, successes without
 * data are dropped rather than forwarded. Failures of the customer and bind-shop requests send no
 * data to the view.
 */
package com.pelvatix.dingduoduo.module.mine.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.mine.GetIsBindPosShopUseCase;
import com.pelvatix.core.domain.interactor.usecase.mine.GetPosOrderListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetAllCustomerMsgByPhoneUseCase;
import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.mine.PosOrderListResModel;
import com.pelvatix.data.model.mine.PosShopMessageResModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.mine.view.CustomerPosMessageView;

import java.util.ArrayList;

public class CustomerPosMessagePresenter extends BasePresenter<CustomerPosMessageView> {
    /**
     * Each of these fields holds the use case from the latest matching request.
     */
    private GetAllCustomerMsgByPhoneUseCase mGetAllCustomerMsgByPhoneUseCase;
    //绑定pos店铺绑定
    private GetIsBindPosShopUseCase mGetIsBindPosShopUseCase;
    private GetPosOrderListUseCase mGetPosOrderListUseCase;


    /**
     * Shows loading after the request starts; both callbacks of its observer hide it.
     */
    public void requestCustomerMsgByPhone(String customerPhone) {
        mGetAllCustomerMsgByPhoneUseCase = App.getDingduoduoService().create(GetAllCustomerMsgByPhoneUseCase.class);
        GetAllCustomerMsgByPhoneUseCase.Params params = new GetAllCustomerMsgByPhoneUseCase.Params.Builder()
                .phone(customerPhone)
                .build();
        mGetAllCustomerMsgByPhoneUseCase.execute(new GetAllCustomerMsgByPhoneObserver(), params);
        mView.showLoading();
    }

    /**
     * 查询iPos店是否绑定
     */
    public void requestIsBindPosShop() {
        mGetIsBindPosShopUseCase = App.getDingduoduoService().create(GetIsBindPosShopUseCase.class);
        GetIsBindPosShopUseCase.Params params = new GetIsBindPosShopUseCase.Params.Builder().build();
        mGetIsBindPosShopUseCase.execute(new GetIsBindPosShopObserver(), params);
    }

    /**
     * 查询电话号码相关联的ipos订单
     */
    public void requestPosOrderList(int pageNum, int groupId, int shopId, String phoneNum, boolean showDialog) {
        mGetPosOrderListUseCase = App.getDingduoduoService().create(GetPosOrderListUseCase.class);
        GetPosOrderListUseCase.Params params = new GetPosOrderListUseCase.Params.Builder()
                .pageNo(pageNum)
                .pageSize(10)
                .groupID(groupId)
                .shopID(shopId)
                .userMobileList(phoneNum)
                .build();
        mGetPosOrderListUseCase.execute(new GetPosOrderListObserver(pageNum), params);
        if (showDialog) {
            mView.showLoading();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mGetAllCustomerMsgByPhoneUseCase != null) {
            mGetAllCustomerMsgByPhoneUseCase.dispose();
        }
        if (mGetIsBindPosShopUseCase != null) {
            mGetIsBindPosShopUseCase.dispose();
        }
        if (mGetPosOrderListUseCase != null) {
            mGetPosOrderListUseCase.dispose();
        }
    }

    private final class GetAllCustomerMsgByPhoneObserver extends DefaultObserver<CustomerMsgModel> {
        @Override
        public void onNext(CustomerMsgModel customerMsgModel) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // A response without data is dropped after loading is hidden.
            if (customerMsgModel.getData() != null) {
                mView.getCustomerMsg(customerMsgModel.getData().getResModel());
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failure only hides loading; the view receives no customer data call.
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
        }
    }


    private final class GetIsBindPosShopObserver extends DefaultObserver<PosShopMessageResModel> {

        @Override
        public void onNext(PosShopMessageResModel posShopMessageResModel) {
            if (mView == null) {
                return;
            }
            // Bind data is forwarded only when present.
            if (posShopMessageResModel.getData() != null) {
                mView.getIsBindPosShop(posShopMessageResModel.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failure gets only the base observer's handling.
            super.onError(e);
            if (mView == null) {
                return;
            }
        }
    }

    /**
     * Remembers the page it was created for, since only onError needs it.
     */
    private final class GetPosOrderListObserver extends DefaultObserver<PosOrderListResModel> {
        private int mPageNum;

        public GetPosOrderListObserver(int pageNum) {
            mPageNum = pageNum;
        }

        @Override
        public void onNext(PosOrderListResModel posOrderListResModel) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            if (posOrderListResModel.getData() != null) {
                mView.getPosOrderList(posOrderListResModel.getData().getResModelList(), posOrderListResModel.getData().getPageInfo());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // A failed page 1 still yields an empty list with page 1 of 1, so the view gets an
            // empty first page; failures on later pages send nothing.
            if (mPageNum == 1) {
                PageInfo pageInfo = new PageInfo();
                pageInfo.setPageNo(1);
                pageInfo.setPageCount(1);
                mView.getPosOrderList(new ArrayList<>(), pageInfo);
            }
        }
    }
}
