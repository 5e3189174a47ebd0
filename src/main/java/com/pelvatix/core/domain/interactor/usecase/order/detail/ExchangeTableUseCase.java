/*
 * Sends an exchangeTable request to the cloud repository, built from a string-valued map. The
 * Builder collects the current and exchange order-item and table IDs, meal date, meal-time type
 * and request ID under fixed keys. build wraps that map in Params, and buildUseCaseObservable
 * hands it to the repository. Unlike most of the use cases here, the emitted CommonModel is
 * returned without any Precondition check mapped over it.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 换台Usecase
 */

public class ExchangeTableUseCase extends DingduoduoUseCase<CommonModel, ExchangeTableUseCase.Params> {

    public ExchangeTableUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The map goes to the repository as built. Keys whose setter was never called are simply
        // absent, and the response passes through unchecked.
        return mRepositoryFactory.getCloudRepository().exchangeTable(
                params.mParamsMap);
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
             * Each int is stored through String.valueOf, so 12 becomes "12". Calling the same
             * setter twice keeps only the last value, because HashMap.put replaces the earlier
             * one.
             */
            public Builder currentOrderItemID(int currentOrderItemID) {
                params.put("currentOrderItemID", String.valueOf(currentOrderItemID));
                return this;
            }

            public Builder currentTableID(int currentTableID) {
                params.put("currentTableID", String.valueOf(currentTableID));
                return this;
            }

            public Builder exchangeOrderItemID(int exchangeOrderItemID) {
                params.put("exchangeOrderItemID", String.valueOf(exchangeOrderItemID));
                return this;
            }

            public Builder exchangeTableID(int exchangeTableID) {
                params.put("exchangeTableID", String.valueOf(exchangeTableID));
                return this;
            }

            public Builder mealDate(int mealDate) {
                params.put("mealDate", String.valueOf(mealDate));
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID) {
                params.put("mealTimeTypeID", String.valueOf(mealTimeTypeID));
                return this;
            }

            /**
             * Stored as given, with no conversion. A null argument is kept as a null value under
             * the key.
             */
            public Builder requestID(String requestID) {
                params.put("requestID", requestID);
                return this;
            }


            /**
             * Passes the builder's own map, not a copy, so setter calls made on this builder after
             * build still change the returned Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
