/*
 * Fetches monthly revenue figures from the cloud repository for the year, start and end month,
 * service ID and page given on the Builder. build wraps the builder's integer map in Params. The
 * use case sends it and applies only checkSuccess to the reply before emitting the
 * MonthRevenueModel.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.MonthRevenueModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MonthRevenueUseCase extends DingduoduoUseCase<MonthRevenueModel, MonthRevenueUseCase.Params> {
    public MonthRevenueUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MonthRevenueModel> buildUseCaseObservable(Params params) {
        // No message or data-null check follows here, so a reply that passes checkSuccess is
        // emitted as is.
        return mRepositoryFactory.getCloudRepository().getMonthRevenue(params.mParamsMap)
                .map(Precondition::checkSuccess);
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

            public Builder statYear(int statYear) {
                params.put("statYear", statYear);
                return this;
            }

            /**
             * startMonth and endMonth are sent as separate keys; nothing here checks that start is
             * not after end.
             */
            public Builder startMonth(int startMonth) {
                params.put("startMonth", startMonth);
                return this;
            }

            public Builder endMonth(int endMonth) {
                params.put("endMonth", endMonth);
                return this;
            }

            public Builder userServiceID(int userServiceID) {
                params.put("userServiceID", userServiceID);
                return this;
            }

            /**
             * Paging values are passed through unchanged; values left unset are absent from the
             * map.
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
             * Params shares this map, so later setter calls change the built request too.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
