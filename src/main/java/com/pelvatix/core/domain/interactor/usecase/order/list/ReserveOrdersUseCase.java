/*
 * Fetches reserved orders for one meal. The builder stores meal date and meal time type as
 * strings, and build() wraps the map in Params. buildUseCaseObservable sends it to
 * getReserveOrders on the cloud repository and maps each result through Precondition.checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.order.list;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.ReserveOrdersModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ReserveOrdersUseCase extends DingduoduoUseCase<ReserveOrdersModel, ReserveOrdersUseCase.Params> {
    public ReserveOrdersUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getReserveOrders(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> map) {
            this.mParamsMap = map;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder mealDate(String mealDate) {
                this.params.put("mealDate", mealDate);
                return this;
            }

            /**
             * The int is converted with String.valueOf, so 2 is sent as "2". Keys that were never
             * set are absent from the map.
             */
            public Builder mealTimeTypeID(int mealTimeTypeID) {
                this.params.put("mealTimeTypeID", String.valueOf(mealTimeTypeID));
                return this;
            }


            /**
             * Wraps the builder's own map without copying it.
             */
            public Params build() {
                return new Params(params);
            }

        }
    }
}
