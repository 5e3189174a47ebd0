/*
 * Fetches an order's detail from the cloud repository by orderID. The Builder stores the ID as an
 * Integer, and build wraps the map in Params through a private constructor. buildUseCaseObservable
 * calls getOrderDetail and maps the result through checkSuccess, checkMessageSuccess and
 * checkDataNotNull in turn, producing an OrderItemDetailModel.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.OrderItemDetailModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取订单详情
 */

public class GetOrderDetailUseCase extends DingduoduoUseCase<OrderItemDetailModel, GetOrderDetailUseCase.Params> {

    public GetOrderDetailUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderItemDetailModel> buildUseCaseObservable(Params params) {
        // Each check receives what the preceding map returned, so their order matters.
        return mRepositoryFactory.getCloudRepository().getOrderDetail(
                params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, Integer> mParamsMap;

        /**
         * Private, so callers must go through the Builder.
         */
        private Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, Integer> map;

            public Builder() {
                map = new HashMap<>();
            }

            /**
             * If this is skipped the request carries an empty map. Calling it again overwrites the
             * ID.
             */
            public Builder setOrderID(int orderID) {
                map.put("orderID", orderID);
                return this;
            }

            public Params build() {
                return new Params(map);
            }
        }
    }
}
