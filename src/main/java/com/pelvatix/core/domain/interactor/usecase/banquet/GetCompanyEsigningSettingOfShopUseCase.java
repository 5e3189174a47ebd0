/*
 * Calls the cloud repository's getCompanyEsigningSettingOfShop with a parameter map and returns
 * the response after checkSuccess, checkMessageSuccess and checkDataNotNull run in turn.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.EsigningSettingWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetCompanyEsigningSettingOfShopUseCase
        extends DingduoduoUseCase<EsigningSettingWrapModel, GetCompanyEsigningSettingOfShopUseCase.Params> {

    public GetCompanyEsigningSettingOfShopUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        /**
         * Same map object the Builder created; build does not copy it.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        /**
         * Has no setters, so every Params it builds carries an empty map and the request goes out
         * with no fields.
         */
        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // A check that throws ends the stream with that error through RxJava's map.
        return mRepositoryFactory.getCloudRepository()
                .getCompanyEsigningSettingOfShop(params.mParamsMap).map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }
}
