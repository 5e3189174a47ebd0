/*
 * Fetches a banquet order summary for the dates in its Params. The map of Integer values is passed
 * as-is to getBanquetOrderSummary. The response then runs through checkSuccess,
 * checkMessageSuccess and checkDataNotNull in that order, so a throw at any step arrives as an
 * error instead of an item.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetOrderSummaryModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetBanquetOrderSummaryUseCase extends DingduoduoUseCase<BanquetOrderSummaryModel, GetBanquetOrderSummaryUseCase.Params> {
    public GetBanquetOrderSummaryUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getBanquetOrderSummary(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params{

        /**
         * The same reference the Builder filled. Builder calls made after build() still show up
         * here.
         */
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String, Integer> params;

            public Builder(){
                params = new HashMap<>();
            }

            /**
             * Only the keys whose setters were called are sent. Calling mealDate twice keeps the
             * second value.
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
