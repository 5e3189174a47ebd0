/*
 * Fetches the place order day report list from the cloud repository and emits
 * MyOrderDayReportOrderListModel after three Precondition checks. Params.Builder fills one Integer
 * map with an owner id plus separate day, month and year keys, and only the keys set are sent.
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
 * 个人中心 - 我的销售报表 - 实拓排队等位商户订单日报报表列表用例;
 */
public class GetMyPlaceOrderDayReportUseCase extends DingduoduoUseCase<MyOrderDayReportOrderListModel, GetMyPlaceOrderDayReportUseCase.Params> {

    public GetMyPlaceOrderDayReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params paramsModel) {
        // If any check in the chain throws, RxJava's map signals onError and the checks after it
        // do not run.
        return mRepositoryFactory.getCloudRepository()
                .getMyPlaceOrderDayReportOrderList(paramsModel.mParamsMap)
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
             * Although named userOwnerID, this writes under "userSeviceID"; that key, not the
             * method name, reaches the repository.
             */
            public Builder userOwnerID(int userSeviceID) {
                params.put("userSeviceID", userSeviceID);
                return this;
            }

            /**
             * Day, month and year are independent keys. For example,
             * userOwnerID(8).statDay(3).statMonth(4).build() wraps userSeviceID=8, statDay=3 and
             * statMonth=4 with no statYear.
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

            public Params build() {
                return new Params(params);
            }
        }
    }
}
