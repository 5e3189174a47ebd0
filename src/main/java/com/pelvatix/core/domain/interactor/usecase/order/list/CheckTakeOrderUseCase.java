/*
 * Builds the request that checks whether an order number can be taken. Callers fill a string
 * parameter map through Params.Builder, and build() wraps that map in Params.
 * buildUseCaseObservable sends it to the cloud repository's checkTakeOrder call and passes each
 * result through Precondition.checkSuccess. The builder hands its own map to Params without
 * copying it.
 */
package com.pelvatix.core.domain.interactor.usecase.order.list;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.CheckTakeOrderModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc   : 取号校验
 */

public class CheckTakeOrderUseCase extends DingduoduoUseCase<CheckTakeOrderModel, CheckTakeOrderUseCase.Params> {

    public CheckTakeOrderUseCase(Context context) {
        super(context);
    }

    /**
     * The map reaches the repository exactly as built, so only keys the builder set are sent.
     */
    @Override
    public Observable<CheckTakeOrderModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().checkTakeOrder(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> map) {
            this.mParamsMap = map;
        }

        public static class Builder {

            private Map<String, String> params = new HashMap<>();

            /**
             * Translates the caller's order type into the value sent: 4 becomes "10", 5 becomes
             * "11" and 6 becomes "12". Any other value adds nothing, which leaves an earlier
             * orderType in place or the key absent.
             */
            public Builder orderType(int orderType){
                switch (orderType) {
                    case 4:
                        this.params.put("orderType", String.valueOf(10));
                        break;
                    case 5:
                        this.params.put("orderType", String.valueOf(11));
                        break;
                    case 6:
                        this.params.put("orderType", String.valueOf(12));
                }
                return this;
            }

            public Builder productType(String productType) {
                this.params.put("productType", productType);
                return this;
            }

            public Builder id(String id){
                this.params.put("id", id);
                return this;
            }

            public Params build(){
                return new Params(params);
            }
        }

    }
}
