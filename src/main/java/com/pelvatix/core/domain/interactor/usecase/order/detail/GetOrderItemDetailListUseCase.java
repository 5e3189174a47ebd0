/*
 * Fetches the list of order items for one order from the cloud repository. The Builder collects
 * orderID, mealDate and mealTimeTypeID as strings, and build wraps them in Params.
 * buildUseCaseObservable passes the map to getOrderItemList and maps the result through
 * checkSuccess, checkMessageSuccess and checkDataNotNull. The override returns a raw Observable
 * even though the class is typed to OrderItemDetailListModel.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.OrderItemDetailListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetOrderItemDetailListUseCase extends DingduoduoUseCase<OrderItemDetailListModel, GetOrderItemDetailListUseCase.Params> {

    public GetOrderItemDetailListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The three checks are chained in a fixed order, each operating on the previous map's
        // output.
        return mRepositoryFactory.getCloudRepository().getOrderItemList(
                params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * All three setters store their string argument as given. A null is kept as a null
             * value, and repeated calls keep the last value.
             */
            public Builder orderID(String orderID) {
                params.put("orderID", orderID);
                return this;
            }
            public Builder mealDate(String mealDate) {
                params.put("mealDate", mealDate);
                return this;
            }
            public Builder mealTimeTypeID(String mealTimeTypeID) {
                params.put("mealTimeTypeID", mealTimeTypeID);
                return this;
            }

            /**
             * Hands over the builder's own map rather than a copy.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
