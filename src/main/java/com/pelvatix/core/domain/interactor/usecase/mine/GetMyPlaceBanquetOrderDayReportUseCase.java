/*
 * Fetches the place banquet order day report list from the cloud repository and emits
 * MyOrderDayReportOrderListModel after three Precondition checks. Params.Builder fills one Integer
 * map with an owner id and separate day, month and year keys.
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
 * 个人中心 - 我的销售报表 - 实拓场地运营商户订单日报报表列表用例
 */
public class GetMyPlaceBanquetOrderDayReportUseCase extends DingduoduoUseCase<MyOrderDayReportOrderListModel, GetMyPlaceBanquetOrderDayReportUseCase.Params> {

    public GetMyPlaceBanquetOrderDayReportUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params paramsModel) {
        // The checks run in the written order on each response, each receiving what the previous
        // one returned.
        return mRepositoryFactory.getCloudRepository()
                .getMyPlaceBanquetOrderDayReportOrderList(paramsModel.mParamsMap)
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
             * The method is named userOwnerID but writes its argument under the key
             * "userSeviceID", and that key string is what the map sent to the repository holds.
             */
            public Builder userOwnerID(int userSeviceID) {
                params.put("userSeviceID", userSeviceID);
                return this;
            }

            /**
             * No date key is required or validated here. For example,
             * userOwnerID(8).statDay(3).build() wraps a map holding userSeviceID=8 and statDay=3.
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
