/*
 * Loads the untreated order list for a mobile number. The Builder's mobile value goes into a
 * string map and Params wraps it. buildUseCaseObservable sends that map to getUntreatedOrderList
 * and maps the response through three Precondition checks in turn.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.UntreatedOrderListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetUntreatedOrderListUseCase extends DingduoduoUseCase<UntreatedOrderListResModel, GetUntreatedOrderListUseCase.Params> {

    public GetUntreatedOrderListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getUntreatedOrderList(params.mParamsMap)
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
                // The value is stored as given, with no format check. HashMap accepts null, so
                // mobile(null) puts a null value under the key, and a build without this call
                // sends an empty map.
                params.put("mobile", val);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
