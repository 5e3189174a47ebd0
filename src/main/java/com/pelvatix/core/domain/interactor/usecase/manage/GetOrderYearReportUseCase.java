/*
 * Fetches the yearly order report for one booker from the cloud repository. The Builder records
 * bookerID as an integer, and build wraps the map in Params. The use case sends it and emits the
 * reply only after checkSuccess, checkMessageSuccess and checkDataNotNull pass in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.OrderYearReportReqModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetOrderYearReportUseCase extends DingduoduoUseCase<OrderYearReportReqModel, GetOrderYearReportUseCase.Params> {
    public GetOrderYearReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getOrderYearReport(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * Calling bookerID again replaces the earlier ID, since HashMap.put keeps one value
             * per key.
             */
            public Builder bookerID(int bookerID) {
                params.put("bookerID", bookerID);
                return this;
            }

            /**
             * Without bookerID the map is empty when sent.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
