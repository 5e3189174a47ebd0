/*
 * Requests a customer report for one shop user from the cloud repository, building the request
 * from a Params map and emitting the result through an RxJava Observable after three Precondition
 * checks.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.MyCustomerReportModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心 - 我的销售报表 - 实拓我的客户报表用例;
 */
public class GetCustomerReportUseCase extends DingduoduoUseCase<MyCustomerReportModel, GetCustomerReportUseCase.Params> {

    public GetCustomerReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params paramsModel) {
        // mRepositoryFactory is inherited from DingduoduoUseCase. The checks run in order on each
        // emission, and each map receives what the previous one returned. If one throws, RxJava
        // ends the stream with onError.
        return mRepositoryFactory.getCloudRepository()
                .getMyCustomerReport(paramsModel.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * Writes the id under "shopUserID". A repeat call replaces it, and with no call the
             * request map is empty.
             */
            public Builder shopUserID(int shopUserID) {
                params.put("shopUserID", shopUserID);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
