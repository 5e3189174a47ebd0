/*
 * Requests the place banquet order yearly report list for one shop user from the cloud repository
 * and emits MyOrderYearReportListModel after three Precondition checks.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.MyOrderYearReportListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心 - 我的销售报表 - 实拓场地运营商户订单年报报表列表用例;
 */
public class GetMyPlaceBanquetOrderYearReportListUseCase extends DingduoduoUseCase<MyOrderYearReportListModel, GetMyPlaceBanquetOrderYearReportListUseCase.Params> {

    public GetMyPlaceBanquetOrderYearReportListUseCase(Context context) {
        // Only forwards the Context to DingduoduoUseCase.
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params paramsModel) {
        // The chain fixes the check order: checkSuccess, then checkMessageSuccess, then
        // checkDataNotNull, each applied to the previous result.
        return mRepositoryFactory.getCloudRepository()
                .getMyPlaceBanquetOrderYearReportList(paramsModel.mParamsMap)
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
             * Sets the only key this request uses. For example, shopUserID(5) wraps shopUserID=5;
             * a second call replaces it, and no call sends an empty map.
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
