/*
 * Requests a SaleYearRankModel from the cloud repository's getSaleYearRank call and runs each
 * emitted model through Precondition.checkSuccess. Params.Builder collects integer parameters for
 * a year, a start and end month, a userServiceID and the paging values pageNo and pageSize. build
 * passes that map into a Params, which buildUseCaseObservable forwards to the repository obtained
 * from the inherited mRepositoryFactory.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.SaleYearRankModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: SaleYearRankUseCase
 * @Description: 获取员工业绩排名
 */
public class SaleYearRankUseCase extends DingduoduoUseCase<SaleYearRankModel,SaleYearRankUseCase.Params> {
    public SaleYearRankUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<SaleYearRankModel> buildUseCaseObservable(Params params) {
        // If checkSuccess throws for a model, map delivers the exception to subscribers as an
        // error.
        return mRepositoryFactory.getCloudRepository().getSaleYearRank(params.mParamsMap)
                .map(Precondition::<SaleYearRankModel>checkSuccess);
    }

    public final static class Params {
        private Map<String, Integer> mParamsMap;
        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            /**
             * Each setter boxes its int and puts it under a fixed key, and repeating a setter
             * leaves only the last value: pageNo(1) then pageNo(2) gives pageNo=2.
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
            public Builder pageNo(int pageNo) {
                this.params.put("pageNo", pageNo);
                return this;
            }

            /**
             * No default page size is supplied here, so pageSize is present in the map only if
             * this setter is called.
             */
            public Builder pageSize(int pageSize) {
                this.params.put("pageSize", pageSize);
                return this;
            }
            /**
             * The map is handed over without copying.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
