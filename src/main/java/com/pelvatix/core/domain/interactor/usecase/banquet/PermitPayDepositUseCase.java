/*
 * Sends a deposit-payment permission request for one record to the cloud repository. The Builder
 * writes its two int arguments as decimal strings into a flat map; for example, id(12) stores "12"
 * under "id". The reply goes through the three Precondition checks in order before reaching the
 * subscriber.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PermitPayDepositUseCase extends DingduoduoUseCase<CommonModel, PermitPayDepositUseCase.Params> {

    public PermitPayDepositUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .permitPayDeposit(params.mParamsMap)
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

            public Builder id(int id) {
                params.put("id", String.valueOf(id));
                return this;
            }

            public Builder confirmStatus(int confirmStatus) {
                params.put("confirmStatus", String.valueOf(confirmStatus));
                return this;
            }

            /**
             * Keys that were never set are simply absent from the map. build() adds no defaults
             * and checks nothing.
             */
            public Params build() {
                return new Params(params);
            }

        }
    }
}
