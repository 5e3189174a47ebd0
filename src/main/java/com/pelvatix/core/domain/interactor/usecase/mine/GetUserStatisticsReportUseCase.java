/*
 * Requests a user statistics report for one shop user. shopUserID is stored as an Integer, the map
 * is handed to getUserStatisticsReport, and the response passes through three Precondition checks
 * in order.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.UserStatisticsReportModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetUserStatisticsReportUseCase extends DingduoduoUseCase<UserStatisticsReportModel, GetUserStatisticsReportUseCase.Params> {

    public GetUserStatisticsReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each map step receives the previous step's result, so reordering the checks changes
        // which one sees the raw repository response.
        return mRepositoryFactory.getCloudRepository()
                .getUserStatisticsReport(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public final static class Params {
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, Integer> params = new HashMap<>();

            public Builder shopUserID(int val) {
                // The int is autoboxed to Integer. A build with no call to this method leaves the
                // map empty.
                params.put("shopUserID", val);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
