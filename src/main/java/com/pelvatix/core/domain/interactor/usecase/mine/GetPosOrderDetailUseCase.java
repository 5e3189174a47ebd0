/*
 * Fetches the details of one POS order. Callers fill a Params.Builder with the group, shop and
 * order key and build a Params. buildUseCaseObservable hands its string map to the cloud
 * repository's getPosOrderDetail, then maps the response through three Precondition checks in a
 * fixed order.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.PosOrderDetailResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetPosOrderDetailUseCase extends DingduoduoUseCase<PosOrderDetailResModel, GetPosOrderDetailUseCase.Params> {

    public GetPosOrderDetailUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The checks run in sequence, each on the result of the previous map step.
        return mRepositoryFactory.getCloudRepository()
                .getPosOrderDetail(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public final static class Params {
        private Map<String, String> mParamsMap;

        /**
         * Keeps the given map itself rather than a copy, so later setter calls on the same Builder
         * also change a Params already built.
         */
        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder groupID(int val) {
                // Integers are sent as decimal text, so 42 becomes "42". Calling a setter twice
                // overwrites the earlier value for that key.
                params.put("groupID", String.valueOf(val));
                return this;
            }

            public Builder shopID(int val) {
                params.put("shopID", String.valueOf(val));
                return this;
            }

            public Builder saasOrderKey(String val) {
                params.put("saasOrderKey", val);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
