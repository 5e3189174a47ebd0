/*
 * Fetches a banquet report list from the cloud repository as an RxJava Observable. Unlike the
 * JSON-based builders, Params.Builder puts each query field, dates included, straight into a
 * Map<String, Integer>, and build() wraps that map unchanged. buildUseCaseObservable passes the
 * map to getBanquetReportList and maps each result through Precondition.checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.rank;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.rank.BanquetReportListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetBanquetReportListUseCase extends DingduoduoUseCase<BanquetReportListModel, GetBanquetReportListUseCase.Params> {

    public GetBanquetReportListUseCase(Context context) {
        super(context);
    }

    /**
     * The repository gets one entry for each setter that was called; a field that was never set is
     * absent from the map, not zero.
     */
    @Override
    public Observable<BanquetReportListModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getBanquetReportList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            /**
             * Values come from int arguments, so no entry can be null; calling a setter twice
             * replaces the earlier value.
             */
            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * 查询日期类型
             */
            public Builder queryDateFlag(int queryDateFlag) {
                params.put("queryDateFlag", queryDateFlag);
                return this;
            }

            /**
             * 查询开始日期
             */
            public Builder startDate(int startDate) {
                params.put("startDate", startDate);
                return this;
            }

            /**
             * 查询结束日期
             */
            public Builder endDate(int endDate) {
                params.put("endDate", endDate);
                return this;
            }

            public Builder statFlag(int statFlag) {
                params.put("statFlag", statFlag);
                return this;
            }


            /**
             * The map is passed on by reference, so setter calls made after build() also change
             * the returned Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
