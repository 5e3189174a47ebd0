/*
 * Fetches the place order month report list from the cloud repository and emits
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
 * 个人中心 - 我的销售报表 - 实拓排队等位商户订单月报报表列表用例;
 */
public class GetMyPlaceOrderMonthReportUseCase extends DingduoduoUseCase<MyOrderMonthReportModel, GetMyPlaceOrderMonthReportUseCase.Params> {

    /**
     * Only forwards the Context to DingduoduoUseCase; the mRepositoryFactory below is inherited
     * from it.
     */
    public GetMyPlaceOrderMonthReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params paramsModel) {
        // Each check receives what the one before returned, so the written order is the order
        // applied.
        return mRepositoryFactory.getCloudRepository()
                .getMyPlaceOrderMonthReportList(paramsModel.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, Integer> mParamsMap;

        /**
         * The map is stored by reference, so the Builder and this Params share it.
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
             * For example, shopUserID(5).statMonth(3) sends shopUserID=5 and statMonth=3 with no
             * statYear key.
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
