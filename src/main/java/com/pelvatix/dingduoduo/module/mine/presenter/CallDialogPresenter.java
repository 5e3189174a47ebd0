/*
 * Drives a call dialog's data. It fetches a customer's details and untreated orders by phone,
 * checks whether a POS shop is bound, and pages through POS orders for a phone number. Each
 * request builds a fresh use case from the app service, stores it in a field and runs it with an
 * inner observer that forwards the result to mView; destroy disposes whatever each field holds.
 * Every callback returns early when mView is null. Failures still call the view, with null or, for
 * a failed first POS page, an empty list.
 */
package com.pelvatix.dingduoduo.module.mine.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.mine.GetIsBindPosShopUseCase;
import com.pelvatix.core.domain.interactor.usecase.mine.GetPosOrderListUseCase;
import com.pelvatix.core.domain.interactor.usecase.mine.GetUntreatedOrderListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetAllCustomerMsgByPhoneUseCase;
import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.mine.PosOrderListResModel;
import com.pelvatix.data.model.mine.PosShopMessageResModel;
import com.pelvatix.data.model.mine.UntreatedOrderListResModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.mine.view.CallDialogView;

import java.util.ArrayList;

public class CallDialogPresenter extends BasePresenter<CallDialogView> {

    private GetUntreatedOrderListUseCase mGetUntreatedOrderListUseCase;
    private GetAllCustomerMsgByPhoneUseCase mGetAllCustomerMsgByPhoneUseCase;
    //绑定pos店铺绑定
    private GetIsBindPosShopUseCase mGetIsBindPosShopUseCase;
    private GetPosOrderListUseCase mGetPosOrderListUseCase;

    /**
     * Shows no loading indicator itself, yet both callbacks of its observer hide one.
     */
    public void requestCustomerMsgByPhone(String customerPhone) {
        mGetAllCustomerMsgByPhoneUseCase = App.getDingduoduoService().create(GetAllCustomerMsgByPhoneUseCase.class);
        GetAllCustomerMsgByPhoneUseCase.Params params = new GetAllCustomerMsgByPhoneUseCase.Params.Builder()
                .phone(customerPhone)
                .build();
        mGetAllCustomerMsgByPhoneUseCase.execute(new GetAllCustomerMsgByPhoneObserver(), params);
    }

    /**
     * Neither shows nor hides loading; the view receives the order list, or null on failure.
     */
    public void requestUntreatedOrderList(String customerPhone) {
        mGetUntreatedOrderListUseCase = App.getDingduoduoService().create(GetUntreatedOrderListUseCase.class);
        GetUntreatedOrderListUseCase.Params params = new GetUntreatedOrderListUseCase.Params.Builder()
                .mobile(customerPhone)
                .build();
        mGetUntreatedOrderListUseCase.execute(new GetUntreatedOrderListObserver(), params);
    }

    /**
     * 查询iPos店是否绑定
     */
    public void requestIsBindPosShop(){
        mGetIsBindPosShopUseCase=App.getDingduoduoService().create(GetIsBindPosShopUseCase.class);
        GetIsBindPosShopUseCase.Params params=new GetIsBindPosShopUseCase.Params.Builder().build();
        mGetIsBindPosShopUseCase.execute(new GetIsBindPosShopObserver(),params);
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
        // The indicator appears only after the request is started and only when showDialog is
        // true; both observer callbacks hide it either way.
        if (showDialog) {
            mView.showLoading();
        }
    }
    /**
     * Maps a customer RFM type to its display caption. The no-tag constant and any value outside
     * the three tagged constants both yield the no-classification caption, so the starting empty
     * string is never returned.
     */
    public String getRfmTypeName(int rfmType) {
        String rfmTypeName = "";
        switch (rfmType) {
            //默认无
            case Const.CustomerRfmType.CUSTOMER_RFM_NO_TAG:
                rfmTypeName = App.getContext().getResources().getString(R.string.caption_customer_no_rfm_classify);
                break;
            //活跃
            case Const.CustomerRfmType.CUSTOMER_RFM_ACTIVE:
                rfmTypeName = App.getContext().getResources().getString(R.string.caption_rfm_active_title);
                break;
            //半沉睡
            case Const.CustomerRfmType.CUSTOMER_RFM_SLEEP:
                rfmTypeName = App.getContext().getResources().getString(R.string.caption_rfm_sleep_title);
                break;
            //已流失
            case Const.CustomerRfmType.CUSTOMER_RFM_LOSE:
                rfmTypeName = App.getContext().getResources().getString(R.string.caption_rfm_lose_title);
                break;
            default:
                rfmTypeName = App.getContext().getResources().getString(R.string.caption_customer_no_rfm_classify);
        }
        return rfmTypeName;
    }
    @Override
    public void destroy() {
        super.destroy();
        // Each field holds only the use case from its latest request, since every request call
        // replaces it.
        if (mGetAllCustomerMsgByPhoneUseCase != null) {
            mGetAllCustomerMsgByPhoneUseCase.dispose();
        }
        if (mGetUntreatedOrderListUseCase != null) {
            mGetUntreatedOrderListUseCase.dispose();
        }
        if (mGetIsBindPosShopUseCase != null) {
            mGetIsBindPosShopUseCase.dispose();
        }
        if (mGetPosOrderListUseCase != null) {
            mGetPosOrderListUseCase.dispose();
        }
    }

    /**
     * On success passes the resource model from the response data; on failure passes null, so the
     * view is called either way.
     */
    private final class GetAllCustomerMsgByPhoneObserver extends DefaultObserver<CustomerMsgModel> {
        @Override
        public void onNext(CustomerMsgModel customerMsgModel) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            mView.getCustomerMsg(customerMsgModel.getData().getResModel());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            mView.getCustomerMsg(null);
        }
    }

    private final class GetUntreatedOrderListObserver extends DefaultObserver<UntreatedOrderListResModel> {
        @Override
        public void onNext(UntreatedOrderListResModel untreatedOrderListResModel) {
            if (mView == null) {
                return;
            }
            mView.getUntreatedOrderList(untreatedOrderListResModel.getData().getResModel());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.getUntreatedOrderList(null);
        }
    }

    /**
     * Forwards getData() without a null check; a failure forwards null.
     */
    private final class GetIsBindPosShopObserver extends DefaultObserver<PosShopMessageResModel> {

        @Override
        public void onNext(PosShopMessageResModel posShopMessageResModel) {
            if (mView == null) {
                return;
            }
            mView.getIsBindPosShop(posShopMessageResModel.getData());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.getIsBindPosShop(null);
        }
    }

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
            // A success without data hides loading but sends nothing else to the view.
            if (posOrderListResModel.getData() != null) {
                mView.getPosOrderList(posOrderListResModel.getData().getResModelList(),posOrderListResModel.getData().getPageInfo());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // Only a failed first page becomes an empty list with page 1 of 1; a failed later page
            // sends nothing to the view.
            if (mPageNum == 1) {
                PageInfo pageInfo = new PageInfo();
                pageInfo.setPageNo(1);
                pageInfo.setPageCount(1);
                mView.getPosOrderList(new ArrayList<>(),pageInfo);
            }
        }
    }
}
