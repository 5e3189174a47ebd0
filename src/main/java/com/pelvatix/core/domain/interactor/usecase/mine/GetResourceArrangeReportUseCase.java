/*
 * Requests a resource arrangement report for one shop user. The Builder stores shopUserID as an
 * Integer in the map, and buildUseCaseObservable passes that map to getMyResourceArrangeReport. It
 * then runs the response through three Precondition checks in order.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.MyResourceArrangeListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetResourceArrangeReportUseCase extends DingduoduoUseCase<MyResourceArrangeListModel, GetResourceArrangeReportUseCase.Params> {

    public GetResourceArrangeReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getMyResourceArrangeReport(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public final static class Params {
        /**
         * Values stay Integer here rather than being converted to text, so the repository call
         * receives a Map<String, Integer>.
         */
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, Integer> params = new HashMap<>();

            public Builder shopUserID(int val) {
                // Calling this again replaces the earlier ID, and this is the only key the map can
                // hold.
                params.put("shopUserID", val);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
