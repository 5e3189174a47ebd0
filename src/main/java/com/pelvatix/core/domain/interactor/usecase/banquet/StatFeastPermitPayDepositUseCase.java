/*
 * Sends a string-keyed parameter map to the cloud repository's statFeastPermitPayDeposit call and
 * returns the reply stream, typed as BanquetHomeOrderListResModel. Callers fill a Params.Builder,
 * call build(), and hand the Params to buildUseCaseObservable, which reads its map directly. The
 * reply then passes through three Precondition checks in sequence, and an exception from any of
 * them ends the stream with onError.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetHomeOrderListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class StatFeastPermitPayDepositUseCase extends DingduoduoUseCase<BanquetHomeOrderListResModel, StatFeastPermitPayDepositUseCase.Params> {

    public StatFeastPermitPayDepositUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each map stage receives the value returned by the stage before it. The checks therefore
        // run in the written order, and once one throws, no later check runs.
        return mRepositoryFactory.getCloudRepository().statFeastPermitPayDeposit(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        /**
         * This is the builder's own map instance, not a copy, so setters called on the same
         * Builder after build() also change this Params.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                params = new HashMap<String, String>();
            }

            public Builder statusFlag(int statusFlag) {
                params.put("statusFlag", String.valueOf(statusFlag));
                return this;
            }

            public Builder startDate(String startDate) {
                // A String argument resolves to String.valueOf(Object), so a null date is sent as
                // the text "null" rather than omitted. userSeviceIDStr and condition, by contrast,
                // store null as is.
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
                // Ints become decimal text, so orderStatus(3) stores "3". Calling a setter twice
                // keeps only the last value.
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
                params.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
