/*
 * Fetches a SaleYearSummaryModel from the cloud repository's getSaleYearSummary call, checking
 * each emitted model with Precondition.checkSuccess. The request is a String-to-Integer map built
 * by Params.Builder from statYear, startMonth, endMonth and userServiceID. build wraps the map in
 * a Params, and buildUseCaseObservable passes that map to the repository supplied by the inherited
 * mRepositoryFactory.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.SaleYearSummaryModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: SaleYearSummaryUseCase
 * @Description: 获取员工年度业绩汇总
 */
public class SaleYearSummaryUseCase extends DingduoduoUseCase<SaleYearSummaryModel,SaleYearSummaryUseCase.Params> {
    public SaleYearSummaryUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<SaleYearSummaryModel> buildUseCaseObservable(Params params) {
        // Models reach subscribers only after checkSuccess returns, and an exception thrown there
        // becomes the stream's error.
        return mRepositoryFactory.getCloudRepository().getSaleYearSummary(params.mParamsMap)
                .map(Precondition::<SaleYearSummaryModel>checkSuccess);
    }

    public final static class Params {
        private Map<String, Integer> mParamsMap;
        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            /**
             * Setters put into this HashMap, so only keys actually set are present and the last
             * call for a key wins.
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
             * The returned Params keeps a reference to this same map.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
