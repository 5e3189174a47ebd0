/*
 * Requests a service call for a table and order. A Builder collects the table ID, order ID and
 * order type as decimal strings in a map, and build() wraps that same map in Params.
 * buildUseCaseObservable passes the map to the cloud repository's callServicer call. It then runs
 * the reply through three Precondition checks in a fixed order.
 */
package com.pelvatix.core.domain.interactor.usecase.edoorid;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.edoorid.CallServiceWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CallServicerUseCase extends DingduoduoUseCase<CallServiceWrapModel, CallServicerUseCase.Params> {

    public CallServicerUseCase(Context cxt) {
        super(cxt);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each check is a separate map step, so if one throws, the stream ends with onError and
        // the later checks never run. The order (success, then message, then data) matches the
        // other use cases here.
        return mRepositoryFactory.getCloudRepository()
                .callServicer(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        /**
         * Keeps the builder's map itself, not a copy. Setters called on the same Builder after
         * build() therefore still change this Params.
         */
        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            /**
             * The key is spelled tableID, although the method is tableId. For example, tableId(12)
             * stores "12". Calling any setter again replaces the earlier value for that key.
             */
            public Builder tableId(int tableId) {
                params.put("tableID", String.valueOf(tableId));
                return this;
            }

            /**
             * The long is written in decimal, so the full long range survives as text. For
             * example, 9000000000 becomes "9000000000".
             */
            public Builder orderID(long orderID) {
                params.put("orderID", String.valueOf(orderID));
                return this;
            }

            public Builder orderType(int orderType) {
                params.put("orderType", String.valueOf(orderType));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
