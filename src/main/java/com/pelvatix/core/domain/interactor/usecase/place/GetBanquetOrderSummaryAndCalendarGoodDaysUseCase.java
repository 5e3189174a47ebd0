/*
 * Fetches a banquet order summary and the calendar data for the same dates in parallel, and
 * combines the two into a single merged model. One Params map of integers feeds both calls. The
 * calendar call gets a copy whose values are converted to strings. Each branch passes through
 * checkSuccess, checkMessageSuccess and checkDataNotNull before being zipped.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.MergeBanquetOrderSummaryAndCalendarGoodDaysModel;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.place.BanquetOrderSummaryModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetBanquetOrderSummaryAndCalendarGoodDaysUseCase
        extends DingduoduoUseCase<MergeBanquetOrderSummaryAndCalendarGoodDaysModel, GetBanquetOrderSummaryAndCalendarGoodDaysUseCase.Params> {
    public GetBanquetOrderSummaryAndCalendarGoodDaysUseCase(Context context) {
        super(context);
    }


    @Override
    public Observable buildUseCaseObservable(Params params) {
        // A new string-keyed copy is built on each call, so the Integer map in Params is never
        // changed. Example: {mealDate=20, endDate=31} becomes {mealDate="20", endDate="31"}.
        Map<String, String> dateParamsMap = new HashMap<>();
        for (Map.Entry<String, Integer> entry : params.mParamsMap.entrySet()) {
            // String.valueOf(Object) turns a null Integer into the text "null". The Builder never
            // puts null, but the public Params constructor can receive a map that holds one.
            dateParamsMap.put(entry.getKey(), String.valueOf(entry.getValue()));
        }

        Observable<BanquetOrderSummaryModel> banquetOrderSummary = mRepositoryFactory.getCloudRepository()
                .getBanquetOrderSummary(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
        Observable<CalendarGooddaysResModel> calendarGooddays = mRepositoryFactory.getCloudRepository()
                .getCalendarGooddays(dateParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
        // zip emits a merged model only once both sources have emitted. Each emission pairs the
        // n-th summary with the n-th calendar result. An error from either source ends the
        // combined stream.
        return Observable.zip(banquetOrderSummary, calendarGooddays, (banquetOrderSummaryModel, calendarGooddaysResModel) -> {
            return new MergeBanquetOrderSummaryAndCalendarGoodDaysModel(banquetOrderSummaryModel,calendarGooddaysResModel);
        });
    }

    public static final class Params{

        private Map<String, Integer> mParamsMap;

        /**
         * The map is held by reference and read twice: as-is for the summary call and through the
         * converted copy for the calendar call.
         */
        public Params(Map<String, Integer> paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String, Integer> params;

            public Builder(){
                params = new HashMap<>();
            }

            /**
             * Values stay boxed Integers here and are only turned into strings when the calendar
             * request is built.
             */
            public Builder mealDate(int mealDate){
                params.put("mealDate", mealDate);
                return this;
            }

            public Builder startDate(int startDate){
                params.put("startDate", startDate);
                return this;
            }

            public Builder endDate(int endDate){
                params.put("endDate", endDate);
                return this;
            }

            public Params build(){
                return new Params(params);
            }
        }
    }
}
