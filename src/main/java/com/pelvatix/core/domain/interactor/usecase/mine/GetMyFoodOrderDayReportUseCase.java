/*
 * Fetches the repository's food order day report list and emits MyOrderDayReportOrderListModel
 * after three Precondition checks. Params.Builder gathers shopUserID and separate day, month and
 * year keys into one Integer map. Only the keys a caller sets are sent.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.MyOrderDayReportOrderListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心 - 我的销售报表 - 实拓餐饮商户订单日报报表列表用例
 */
public class GetMyFoodOrderDayReportUseCase extends DingduoduoUseCase<MyOrderDayReportOrderListModel, GetMyFoodOrderDayReportUseCase.Params> {

    public GetMyFoodOrderDayReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params paramsModel) {
        // Each emitted response passes through checkSuccess, then checkMessageSuccess, then
        // checkDataNotNull. If one throws, RxJava signals onError and the rest are skipped.
        return mRepositoryFactory.getCloudRepository()
                .getMyFoodOrderDayReportOrderList(paramsModel.mParamsMap)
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

            public Builder shopUserID(int shopUserID) {
                params.put("shopUserID", shopUserID);
                return this;
            }

            /**
             * statDay, statMonth and statYear are separate keys with no range check here. For
             * example, shopUserID(5).statDay(3).build() sends only shopUserID=5 and statDay=3.
             */
            public Builder statDay(int statDay) {
                params.put("statDay", statDay);
                return this;
            }

            public Builder statMonth(int statMonth) {
                params.put("statMonth", statMonth);
                return this;
            }

            public Builder statYear(int statYear) {
                params.put("statYear", statYear);
                return this;
            }

            /**
             * build() can be called more than once, and every Params it returns shares this same
             * map.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
