/*
 * Changes a shop user's mobile number. The Builder puts the new number into a string map and
 * Params wraps it. buildUseCaseObservable sends the map to updateShopUserMobile and maps the reply
 * through three Precondition checks in order.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class UpdateShopUserMobileUseCase extends DingduoduoUseCase<CommonModel, UpdateShopUserMobileUseCase.Params> {

    public UpdateShopUserMobileUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The checks apply in the same order as in the other update use case, each to what the
        // previous map step produced from the CommonModel reply.
        return mRepositoryFactory.getCloudRepository()
                .updateShopUserMobile(params.mParamsMap)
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

            public Builder mobile(String val) {
                // Stored without any format check, and a second call overwrites the first.
                params.put("mobile", val);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
