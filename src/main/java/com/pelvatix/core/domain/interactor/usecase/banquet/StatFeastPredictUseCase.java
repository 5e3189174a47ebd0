/*
 * Sends a string-keyed parameter map to the cloud repository's statFeastPredict call and emits a
 * reply typed as BanquetHomeOrderListResModel. Parameters are collected by Params.Builder, wrapped
 * by build(), and read directly by buildUseCaseObservable. Three Precondition checks are chained
 * after the call, and an exception from any of them reaches subscribers as onError instead of a
 * value.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetHomeOrderListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class StatFeastPredictUseCase extends DingduoduoUseCase<BanquetHomeOrderListResModel, StatFeastPredictUseCase.Params> {

    public StatFeastPredictUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The checks are separate map stages, so each sees what the previous one returned and they
        // run strictly in this order.
        return mRepositoryFactory.getCloudRepository().statFeastPredict(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        /**
         * The map is shared with the Builder that made it, so later setter calls on that Builder
         * show up here too.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                // A key appears only if its setter was called. A repeated call overwrites the
                // earlier value.
                params = new HashMap<String, String>();
            }

            public Builder statusFlag(int statusFlag) {
                params.put("statusFlag", String.valueOf(statusFlag));
                return this;
            }

            public Builder startDate(String startDate) {
                // A null startDate becomes the string "null" through String.valueOf(Object), while
                // condition and userSeviceIDStr keep a null value.
                params.put("startDate", String.valueOf(startDate));
                return this;
            }

            public Builder endDate(String endDate) {
                params.put("endDate", String.valueOf(endDate));
                return this;
            }

            public Builder userSeviceIDStr(String userSeviceIDStr) {
                params.put("userSeviceIDStr", userSeviceIDStr);
                return this;
            }

            public Builder orderStatus(int orderStatus) {
                params.put("orderStatus", String.valueOf(orderStatus));
                return this;
            }

            public Builder queryDateFlag(int queryDateFlag) {
                params.put("queryDateFlag", String.valueOf(queryDateFlag));
                return this;
            }

            public Builder condition(String condition) {
                params.put("condition", condition);
                return this;
            }

            public Builder flag(int flag) {
                params.put("flag", String.valueOf(flag));
                return this;
            }

            public Builder pageSize(int pageSize) {
                params.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            public Builder pageNo(int pageNo) {
                // The value is sent as decimal text, so pageNo(2) stores "2". The code applies no
                // range check to pageNo or pageSize.
                params.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
