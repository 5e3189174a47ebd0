/*
 * Requests per-day banquet data using statDate, mealTimeTypeID and userServiceID, and checks each
 * response with checkSuccess, checkMessageSuccess and checkDataNotNull, in that order.
 * Params.Builder stores every value as a string, so the map goes straight to getBanquetDataDay.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetDataDayModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc：获取场次的每日数据
 */
public class GetBanquetDataDayUseCase extends
        DingduoduoUseCase<BanquetDataDayModel, GetBanquetDataDayUseCase.Params> {

    public GetBanquetDataDayUseCase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getBanquetDataDay(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * Long IDs are converted with String.valueOf, so 42L is sent as "42" with no suffix.
             */
            public Builder mealTimeTypeID(long mealTimeTypeID) {
                params.put("mealTimeTypeID", String.valueOf(mealTimeTypeID));
                return this;
            }

            /**
             * statDate is stored exactly as given, with no format check. A null is kept as a null
             * map value, since HashMap allows it.
             */
            public Builder statDate(String statDate) {
                params.put("statDate", statDate);
                return this;
            }

            public Builder userServiceID(long userServiceID) {
                params.put("userServiceID", String.valueOf(userServiceID));
                return this;
            }

            /**
             * Params keeps this map instance itself, so setter calls on the Builder afterwards
             * also change the built Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
