/*
 * Requests monthly board data through getBanquetMonthBoard, returning the same model type as the
 * per-day use case. The response is checked by checkSuccess, checkMessageSuccess and
 * checkDataNotNull, in that order. Params.Builder stores statMonth as given and the int IDs as
 * decimal strings, and Params passes the map on without copying.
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
 * Desc：月数据统计
 */
public class GetBanquetMonthBoardUserCase extends
        DingduoduoUseCase<BanquetDataDayModel, GetBanquetMonthBoardUserCase.Params> {

    public GetBanquetMonthBoardUserCase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getBanquetMonthBoard(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    /**
     * mParamsMap is read by the enclosing class, as in the other use cases; the map is whatever
     * the Builder handed over.
     */
    public static class Params {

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
             * Declaring build() before the setters has no effect on behaviour. It wraps whatever
             * keys were set, and later setter calls still reach the same map.
             */
            public Params build() {
                return new Params(params);
            }

            /**
             * The value goes under the key tableID, not areaID: areaID(5) sends tableID "5".
             */
            public Builder areaID(int areaID) {
                params.put("tableID", String.valueOf(areaID));
                return this;
            }

            /**
             * statMonth is a string here and is stored exactly as given, with no format check.
             */
            public Builder statMonth(String statMonth) {
                params.put("statMonth", statMonth);
                return this;
            }

            public Builder userServiceID(int userServiceID) {
                params.put("userServiceID", String.valueOf(userServiceID));
                return this;
            }
        }
    }
}
