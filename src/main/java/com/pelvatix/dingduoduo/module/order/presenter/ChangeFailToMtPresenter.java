/*
 * Sends a confirmation for an outside-channel order change and updates the local order record on
 * success. The request carries the logged-in user's group and shop IDs and a request ID from
 * DeviceInfoUtil.getNewUUID(). The observer keeps the order, the change data and the isAgree value
 * from the request, so onNext can apply the change without the response body. When isAgree is 5,
 * the order's meal and booker fields are overwritten with the changed values. On every success the
 * order's isAgree is reset to 0 and the order is passed to the view, and destroy disposes the
 * latest use case.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.detail.ConfirmOrderChangeToMtUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.OrderChangeToMtModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.ChangeFailToMtView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;

import org.json.JSONException;

public class ChangeFailToMtPresenter extends BasePresenter<ChangeFailToMtView> {
    private ConfirmOrderChangeToMtUseCase mConfirmOrderChangeToMtUseCase;

    public void requestConfirmOrderChangeToMt(ResModelsRecord order, OrderChangeToMtModel.OrderChangeToMtResModel orderChangeToMtResModel,
                                              int isAgree) {
        mConfirmOrderChangeToMtUseCase = App.getDingduoduoService().create(ConfirmOrderChangeToMtUseCase.class);
        try {
            // The current meal date and type come from the stored order. The change itself and the
            // table items come from the change model, and isAgree is sent along with the change.
            ConfirmOrderChangeToMtUseCase.Params params = new ConfirmOrderChangeToMtUseCase.Params.Builder()
                    .currentMealDate(order.getMealDate())
                    .currentMealTimeTypeID(order.getMealTimeTypeID())
                    .outsideChannelUpdateOrder(orderChangeToMtResModel.getOutsideChannelUpdateOrder(), isAgree)
                    .tableItemModels(orderChangeToMtResModel.getTableItemModels())
                    .groupID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getGroupID()))
                    .shopID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getShopID()))
                    .requestID(DeviceInfoUtil.getNewUUID())
                    .build();
            // Loading shows only once execute returns. If building the parameters throws, the
            // exception is only printed and no loading appears.
            mConfirmOrderChangeToMtUseCase.execute(
                    new ConfirmOrderChangeToMtObserVer(order, orderChangeToMtResModel, isAgree), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mConfirmOrderChangeToMtUseCase != null) {
            mConfirmOrderChangeToMtUseCase.dispose();
        }
    }

    /**
     * Holds the request inputs because onNext receives only a CommonModel.
     */
    private class ConfirmOrderChangeToMtObserVer extends DefaultObserver<CommonModel> {
        private ResModelsRecord mOrder;
        private OrderChangeToMtModel.OrderChangeToMtResModel mOrderChangeToMtResModel;
        private int mIsAgree;

        public ConfirmOrderChangeToMtObserVer(ResModelsRecord order,
                                       OrderChangeToMtModel.OrderChangeToMtResModel orderChangeToMtResModel,
                                       int isAgree) {
            this.mOrder = order;
            this.mOrderChangeToMtResModel = orderChangeToMtResModel;
            this.mIsAgree = isAgree;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            super.onNext(commonModel);
            if (mView != null) {
                mView.hideLoading();

                // Only the value 5 applies the change locally; any other value leaves the order's
                // fields as they were. For example, with isAgree 5 and a change whose people count
                // is 6, mOrder's people becomes 6 before the view sees it.
                if (mIsAgree == 5) {
                    OrderChangeToMtModel.OrderChangeModel orderChangeModel = mOrderChangeToMtResModel.getOutsideChannelUpdateOrder();
                    mOrder.setMealDate(orderChangeModel.getMealDate());
                    // The change model's meal time is converted with String.valueOf before being
                    // set on the order.
                    mOrder.setMealTime(String.valueOf(orderChangeModel.getMealTime()));
                    mOrder.setMealTimeTypeID(orderChangeModel.getMealTimeTypeID());
                    mOrder.setTableTypeName(orderChangeModel.getTableTypeName());
                    mOrder.setRequirement(orderChangeModel.getRequirement());
                    mOrder.setPeople(orderChangeModel.getPeople());
                    mOrder.setBookerName(orderChangeModel.getBookerName());
                    mOrder.setBookerTel(orderChangeModel.getBookerTel());
                    mOrder.setBookerGender(orderChangeModel.getBookerGender());
                }

                // Reset on every successful confirmation, whatever isAgree was sent. mOrder is the
                // object the caller passed in, so the caller sees these changes too.
                mOrder.setIsAgree(0);
                mView.onConfirmOrderChangeToMt(mOrder);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Errors leave the order untouched.
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }
}
