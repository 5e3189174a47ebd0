/*
 * Fetches the place banquet order month report list from the cloud repository and emits
 * MyOrderMonthReportModel after three Precondition checks. Params.Builder collects shopUserID,
 * statMonth and statYear.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.MyOrderMonthReportModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心 - 我的销售报表 - 实拓场地运营商户订单月报报表列表用例
 */
public class GetMyPlaceBanquetOrderMonthReportUseCase extends DingduoduoUseCase<MyOrderMonthReportModel, GetMyPlaceBanquetOrderMonthReportUseCase.Params> {

    public GetMyPlaceBanquetOrderMonthReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params paramsModel) {
        // Each map step receives what the previous one returned. An exception in one becomes
        // onError, and the later checks are skipped.
        return mRepositoryFactory.getCloudRepository()
                .getMyPlaceBanquetOrderMonthReportList(paramsModel.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, Integer> mParamsMap;

        /**
         * Holds the Builder's map, not a copy, so setters called after build() still change this
         * Params.
         */
        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder shopUserID(int shopUserID) {
                params.put("shopUserID", shopUserID);
                return this;
            }

            /**
             * Each setter writes only its own key. For example, statMonth(3) alone wraps a map
             * holding just statMonth=3, and a repeat call overwrites it.
             */
            public Builder statMonth(int statMonth) {
                params.put("statMonth", statMonth);
                return this;
            }

            public Builder statYear(int statYear) {
                params.put("statYear", statYear);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
