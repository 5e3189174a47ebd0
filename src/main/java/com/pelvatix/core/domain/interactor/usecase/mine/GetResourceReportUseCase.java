/*
 * Requests a resource report for one shop user. It passes an Integer-valued map, filled through
 * the Builder, to the cloud repository's getMyResourceReport and maps the response through three
 * Precondition checks in order.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.MyResourceReportModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetResourceReportUseCase extends DingduoduoUseCase<MyResourceReportModel, GetResourceReportUseCase.Params> {

    public GetResourceReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // checkSuccess runs first, then checkMessageSuccess, then checkDataNotNull, each on what
        // the previous step returned.
        return mRepositoryFactory.getCloudRepository()
                .getMyResourceReport(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public final static class Params {
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap) {
            // Stores the builder's map by reference, so the Params reflects setter calls made on
            // that Builder after build.
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, Integer> params = new HashMap<>();

            public Builder shopUserID(int val) {
                params.put("shopUserID", val);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
