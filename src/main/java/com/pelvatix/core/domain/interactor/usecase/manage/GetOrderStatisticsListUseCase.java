/*
 * Requests a page of order statistics for one booker and year from the cloud repository. Callers
 * chain bookerID, statYear, pageNo and pageSize on the Builder in any order, call build, and hand
 * the Params to the use case. The use case sends the integer map and runs the reply through three
 * Precondition checks before emitting it.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.OrderStatisticsListReqModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetOrderStatisticsListUseCase extends DingduoduoUseCase<OrderStatisticsListReqModel, GetOrderStatisticsListUseCase.Params> {
    public GetOrderStatisticsListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getOrderStatisticsList(params.mParamsMap)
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

            public Builder bookerID(int bookerID) {
                params.put("bookerID", bookerID);
                return this;
            }

            public Builder statYear(int statYear) {
                params.put("statYear", statYear);
                return this;
            }

            /**
             * pageNo and pageSize are passed through unchanged; no range check is made here, so
             * zero or negative values reach the repository as given.
             */
            public Builder pageNo(int pageNo) {
                params.put("pageNo", pageNo);
                return this;
            }

            public Builder pageSize(int pageSize) {
                params.put("pageSize", pageSize);
                return this;
            }

            /**
             * Any setter left uncalled leaves its key out of the map.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
