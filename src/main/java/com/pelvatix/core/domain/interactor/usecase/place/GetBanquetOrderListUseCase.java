/*
 * Loads a filtered, paged list of banquet orders. The Builder turns every numeric filter into its
 * decimal string, so the repository always receives a map of strings. Only the keys whose setters
 * were called are sent. The response then passes through checkSuccess, checkMessageSuccess and
 * checkDataNotNull in that order, and a throw at any step becomes an error on the stream.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetOrderListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetBanquetOrderListUseCase extends DingduoduoUseCase<BanquetOrderListResModel, GetBanquetOrderListUseCase.Params>{
    public GetBanquetOrderListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The returned Observable is raw, so callers get no compile-time check that items are
        // BanquetOrderListResModel.
        return mRepositoryFactory.getCloudRepository()
                .getBanquetOrderList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        /**
         * Keeps a reference to the builder's map rather than a copy, so Builder calls made after
         * build() still change these Params.
         */
        public Params(Map<String, String> paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String, String> params;

            public Builder(){
                params = new HashMap<>();
            }

            public Builder isGetSelfOrderFlag(int isGetSelfOrderFlag){
                // String.valueOf gives the plain decimal form, for example 1 becomes "1" and -1
                // becomes "-1". Any int is accepted with no range check.
                params.put("isGetSelfOrderFlag", String.valueOf(isGetSelfOrderFlag));
                return this;
            }

            public Builder mealDate(int mealDate){
                params.put("mealDate", String.valueOf(mealDate));
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeType){
                params.put("mealTimeTypeID", String.valueOf(mealTimeType));
                return this;
            }

            public Builder tableID(int tableID){
                params.put("tableID", String.valueOf(tableID));
                return this;
            }

            public Builder statusFlag(int statusFlag){
                params.put("statusFlag", String.valueOf(statusFlag));
                return this;
            }

            /**
             * pageNo and pageSize are sent only if set. With pageNo(2) and pageSize(20), the map
             * holds "2" and "20".
             */
            public Builder pageNo(int pageNo){
                params.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize){
                params.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            public Builder startDate(int startDate){
                params.put("startDate", String.valueOf(startDate));
                return this;
            }

            public Builder endDate(int endDate){
                params.put("endDate", String.valueOf(endDate));
                return this;
            }

            /**
             * The only setter here that takes a String, so it goes in unconverted and may be null.
             */
            public Builder key(String key){
                params.put("key", key);
                return this;
            }

            public Builder queryDateFlag(int queryDateFlag){
                params.put("queryDateFlag", String.valueOf(queryDateFlag));
                return this;
            }


            /**
             * The method name and the map key are spelled differently: the value is stored under
             * "userServiceID", and that key is what the repository receives.
             */
            public Builder userSeviceID(String userSeviceID){
                params.put("userServiceID", userSeviceID);
                return this;
            }

            public Builder bookType(int bookType){
                params.put("bookType", String.valueOf(bookType));
                return this;
            }

            public Params build(){
                return new Params(params);
            }
        }
    }
}
