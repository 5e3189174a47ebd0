/*
 * Changes an order's status by passing two form fields to the cloud repository's
 * modifyPlaceOrderStatus, then applying the success, message and non-null data checks in that
 * order. Unlike the JSON-based builders, this Builder puts each value straight into the form map
 * as a string, with no reqModel wrapper.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改订单状态
 */
public class ModifyPlaceOrderStatusUseCase extends DingduoduoUseCase<CommonModel, ModifyPlaceOrderStatusUseCase.Params> {

    public ModifyPlaceOrderStatusUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params parameters) {
        return mRepositoryFactory.getCloudRepository()
                .modifyPlaceOrderStatus(parameters.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public final static class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * Values are stored through String.valueOf, e.g. orderID(42) stores "42"; calling it
             * again replaces the earlier value.
             */
            public  Builder orderID(int orderID) {
                params.put("orderID", String.valueOf(orderID));
                return this;
            }

            public Builder orderStatus(int orderStatus) {
                params.put("orderStatus", String.valueOf(orderStatus));
                return this;
            }

            /**
             * Passes the live map, so setter calls made after build also change a Params that was
             * already built.
             */
            public Params build() {
                return new Params(params);
            }


        }
    }
}
