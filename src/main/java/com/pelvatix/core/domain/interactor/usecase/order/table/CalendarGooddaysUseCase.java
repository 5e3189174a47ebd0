/*
 * Loads calendar good days for a date range. The builder stores start and end dates as strings,
 * and build() wraps the map in Params. buildUseCaseObservable fetches the result from the cloud
 * repository's getCalendarGooddays.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CalendarGooddaysUseCase extends  DingduoduoUseCase<CalendarGooddaysResModel, CalendarGooddaysUseCase.Params>{

    public CalendarGooddaysUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Unlike the other order use cases, the response passes three Precondition checks in
        // order: success, message success, then data not null. Each check is applied to the result
        // of the one before it.
        return mRepositoryFactory.getCloudRepository().getCalendarGooddays(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> map) {
            this.mParamsMap = map;
        }

        public static class Builder {

            private Map<String, String> params = new HashMap<>();

            /**
             * Dates are passed through unchanged, in whatever text form the caller supplies.
             */
            public Builder startDate(String startDate) {
                this.params.put("startDate", startDate);
                return this;
            }

            public Builder endDate(String endDate) {
                this.params.put("endDate", endDate);
                return this;
            }


            public Params build() {
                return new Params(params);
            }
        }

    }
}
