/*
 * Requests a report of newly added customers for one shop user from the cloud repository and emits
 * MyCustomerIncreaseReportModel after three Precondition checks. Params.Builder supplies the
 * single "shopUserID" key.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.MyCustomerIncreaseReportModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心 - 我的销售报表 - 实拓我的新增客户报表列表用例;
 */
public class GetMyCustomerIncreaseReportUseCase extends DingduoduoUseCase<MyCustomerIncreaseReportModel, GetMyCustomerIncreaseReportUseCase.Params> {

    public GetMyCustomerIncreaseReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params paramsModel) {
        // The checks apply in the written order, each to the value the previous one returned.
        return mRepositoryFactory.getCloudRepository()
                .getMyCustomerIncreaseReport(paramsModel.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, Integer> mParamsMap;

        /**
         * Stores the given map by reference, so the Builder and this Params share it.
         */
        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * The int is boxed into the map. Repeated calls keep only the last id, and omitting
             * the call sends an empty map.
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
