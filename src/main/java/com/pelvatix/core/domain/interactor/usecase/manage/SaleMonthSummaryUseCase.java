/*
 * Fetches a SaleMonthSummaryModel from the cloud repository's getSaleMonthSummary call with a map
 * built by Params.Builder, passing each emitted model through Precondition.checkSuccess. The
 * builder collects up to four integers under the keys statYear, startMonth, endMonth and
 * userServiceID. build wraps the map in a Params, and buildUseCaseObservable reads it through the
 * private mParamsMap field, which the enclosing class can reach.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.SaleMonthSummaryModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: SaleMonthSummaryUseCase
 * @Description: 获取员工每个月的业绩完成情况
 */
public class SaleMonthSummaryUseCase extends DingduoduoUseCase<SaleMonthSummaryModel,SaleMonthSummaryUseCase.Params> {
    public SaleMonthSummaryUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<SaleMonthSummaryModel> buildUseCaseObservable(Params params) {
        // Each model goes through checkSuccess in map, and any exception it throws ends the
        // Observable with an error.
        return mRepositoryFactory.getCloudRepository().getSaleMonthSummary(params.mParamsMap)
                .map(Precondition::<SaleMonthSummaryModel>checkSuccess);
    }

    public final static class Params {
        private Map<String, Integer> mParamsMap;
        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            /**
             * A key whose setter is not called is left out of the map entirely rather than
             * defaulting to zero.
             */
            private Map<String, Integer> params;
            public Builder() {
                this.params = new HashMap<>();
            }

            public Builder statYear(int statYear) {
                this.params.put("statYear", statYear);
                return this;
            }
            public Builder startMonth(int startMonth) {
                this.params.put("startMonth", startMonth);
                return this;
            }
            public Builder endMonth(int endMonth) {
                this.params.put("endMonth", endMonth);
                return this;
            }
            public Builder userServiceID(int userServiceID) {
                this.params.put("userServiceID", userServiceID);
                return this;
            }
            /**
             * No copy is made, so the Params and the builder hold one map.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
