/*
 * Requests schedule board data for a range of days from the cloud repository. The Builder stores
 * startDate and endDate as decimal strings in a flat map, with no check that the start comes
 * before the end. The reply is passed through the three Precondition checks in order.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.TableDateWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QueryAppScheduleKanBanUseCase extends DingduoduoUseCase<TableDateWrapModel, QueryAppScheduleKanBanUseCase.Params> {
    public QueryAppScheduleKanBanUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .queryAppScheduleKanBan(params.mParamsMap)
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

            public Builder startDate(int startDate) {
                // String.valueOf keeps the sign, so 7 becomes "7" and -7 becomes "-7".
                params.put("startDate", String.valueOf(startDate));
                return this;
            }

            public Builder endDate(int endDate) {
                params.put("endDate", String.valueOf(endDate));
                return this;
            }

            /**
             * The map goes to Params as it is, so an omitted bound is simply not sent.
             */
            public Params build() {
                return new Params(params);
            }

        }
    }
}
