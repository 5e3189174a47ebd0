/*
 * Fetches a monthly order report list through the repository's food order month request and emits
 * MyOrderMonthReportModel after three Precondition checks. Params.Builder supplies shopUserID,
 * statMonth and statYear in one Integer map.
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
 * 个人中心 - 我的销售报表 - 实拓餐饮商户订单月报报表列表用例;
 */
public class GetMyFoodOrderMonthReportUseCase extends DingduoduoUseCase<MyOrderMonthReportModel, GetMyFoodOrderMonthReportUseCase.Params> {

    /**
     * Only forwards the Context to DingduoduoUseCase; the mRepositoryFactory used below is
     * inherited from it.
     */
    public GetMyFoodOrderMonthReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params paramsModel) {
        // The checks are chained maps, so their order is fixed and each sees the value returned
        // before it.
        return mRepositoryFactory.getCloudRepository()
                .getMyFoodOrderMonthReportList(paramsModel.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, Integer> mParamsMap;

        /**
         * Keeps the Builder's map itself, not a copy.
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
             * statMonth and statYear are independent keys. Setting only one sends just that key
             * alongside any shopUserID, for example shopUserID=5 and statMonth=3.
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
