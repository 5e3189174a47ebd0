/*
 * Queries the reserve money list through getPlaceReserveMoneyList on the cloud repository, passing
 * each response through checkSuccess, checkMessageSuccess and checkDataNotNull in turn.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.PlaceReserveMoenyListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 预定金查询
 * */
public class GetPlaceReserveMoneyListUseCase extends DingduoduoUseCase<PlaceReserveMoenyListModel, GetPlaceReserveMoneyListUseCase.Params> {

    public GetPlaceReserveMoneyListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(GetPlaceReserveMoneyListUseCase.Params params) {
        // A check that throws inside map turns the stream into an error, so the later checks and
        // the subscriber's onNext are skipped.
        return mRepositoryFactory.getCloudRepository()
                .getPlaceReserveMoneyList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * The builder has no setters, so build() always yields Params around an empty map and the
         * request carries no query values from this class.
         */
        public static class Builder {

            private Map<String, String> params = new HashMap<>();

            public Params build() {
                return new Params(params);
            }
        }
    }
}
