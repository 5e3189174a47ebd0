/*
 * Lists banquet rooms for a booking date range. It sends two date strings and a numeric flag to
 * getBanquetRoomList. Only checkSuccess and checkMessageSuccess are applied, with no null-data
 * step, so an item that passes both reaches subscribers even when its data part is empty.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetRoomListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetBanquetRoomListUseCase extends DingduoduoUseCase<BanquetRoomListResModel, GetBanquetRoomListUseCase.Params>{

    public GetBanquetRoomListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getBanquetRoomList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess);
    }

    public static final class Params {

        /**
         * Shares the builder's map instead of copying it.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String, String> params;

            public Builder(){
                params = new HashMap<>();
            }

            /**
             * The date strings are stored exactly as given, with no parsing or format check, and a
             * null is kept as a null value.
             */
            public Builder bookStartDate(String bookStartDate){
                params.put("bookStartDate", bookStartDate);
                return this;
            }

            public Builder bookEndDate(String bookEndDate){
                params.put("bookEndDate", bookEndDate);
                return this;
            }

            /**
             * Converted with String.valueOf, so flag(1) is sent as "1". A second call overwrites
             * the first.
             */
            public Builder flag(int flag){
                params.put("flag", String.valueOf(flag));
                return this;
            }

            public Params build(){
                return new Params(params);
            }
        }
    }
}
