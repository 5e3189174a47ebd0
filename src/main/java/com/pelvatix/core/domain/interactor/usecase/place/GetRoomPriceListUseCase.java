/*
 * Fetches a room price list for a room type code and a booking date range from the cloud
 * repository. Params.Builder fills a string map under RoomTypeCode, bookStartDate and bookEndDate.
 * buildUseCaseObservable passes that map to getRoomPriceList and returns the typed Observable.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetRoomPriceListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetRoomPriceListUseCase extends DingduoduoUseCase<BanquetRoomPriceListResModel, GetRoomPriceListUseCase.Params> {


    public GetRoomPriceListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<BanquetRoomPriceListResModel> buildUseCaseObservable(GetRoomPriceListUseCase.Params params) {
        // Unlike the other place use cases here, the response only goes through checkSuccess.
        // Neither checkMessageSuccess nor checkDataNotNull is applied, so nothing in this chain
        // checks the message or that the data is non-null.
        return mRepositoryFactory.getCloudRepository()
                .getRoomPriceList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * Map keys are case-sensitive, so this entry is sent as RoomTypeCode with a capital R.
             */
            public Builder RoomTypeCode(String RoomTypeCode) {
                params.put("RoomTypeCode", RoomTypeCode);
                return this;
            }

            public Builder bookStartDate(String bookStartDate) {
                params.put("bookStartDate", bookStartDate);
                return this;
            }

            public Builder bookEndDate(String bookEndDate) {
                params.put("bookEndDate", bookEndDate);
                return this;
            }

            public Params build() {
                // Keys whose setters were never called are absent from the map rather than sent
                // empty.
                return new Params(params);
            }
        }
    }
}
