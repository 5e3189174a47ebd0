/*
 * Queries a customer's classification from the cloud repository by booker id, sending a one-key
 * string map. Each response goes through Precondition.checkSuccess, then checkMessageSuccess, then
 * checkDataNotNull.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.ClassifyResultModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QueryCustomerClassifyUseCase extends DingduoduoUseCase<ClassifyResultModel, QueryCustomerClassifyUseCase.Params> {

    public QueryCustomerClassifyUseCase(Context context) {
        super(context);
    }

    /**
     * The three map steps run in sequence: each receives what the previous one returned, and an
     * exception thrown in any step ends the stream with that error.
     */
    @Override
    public Observable buildUseCaseObservable(final Params params) {
        return mRepositoryFactory.getCloudRepository().queryCustomerClassify(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * The int is sent as decimal text, so 42 becomes "42". Without this call the map is
             * empty.
             */
            public Builder bookerID(int bookerID) {
                params.put("bookerID", String.valueOf(bookerID));
                return this;
            }

            public Params build() {
                return new Params(params);
            }

        }
    }
}
