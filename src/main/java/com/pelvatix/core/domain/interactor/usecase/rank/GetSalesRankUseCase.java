/*
 * Fetches the sales ranking from the cloud repository as an RxJava Observable. Params.Builder
 * fills a flat String map, writing queryType and rankType as decimal text and skipping null dates,
 * and build() wraps that map unchanged. buildUseCaseObservable sends the map to getSalesRank and
 * maps each result through Precondition.checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.rank;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.rank.SalesRankListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetSalesRankUseCase extends DingduoduoUseCase<SalesRankListModel, GetSalesRankUseCase.Params> {

    public GetSalesRankUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<SalesRankListModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getSalesRank(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            public Builder startDate(String startDate) {
                // A null date adds nothing and keeps any value set earlier, so the key is present
                // only once a non-null date has been given; endDate works the same way.
                if (startDate != null) {
                    params.put("startDate", startDate);
                }
                return this;
            }

            public Builder endDate(String endDate) {
                if (endDate != null) {
                    params.put("endDate", endDate);
                }
                return this;
            }

            /**
             * 查询日期类型
             */
            public Builder queryType(int queryType) {
                // queryType(2) stores "2". rankType below converts the same way, so every value in
                // the map is a String.
                params.put("queryType", String.valueOf(queryType));
                return this;
            }

            /**
             * 排名类型
             */
            public Builder rankType(int rankType) {
                params.put("rankType", String.valueOf(rankType));
                return this;
            }

            /**
             * The map is handed over by reference, so setter calls after build() also alter this
             * Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
