/*
 * Fetches a page of home order records through getBanquetHomeOrderList, filtered by whichever
 * criteria the caller sets. The response is checked by checkSuccess, checkMessageSuccess and
 * checkDataNotNull, in that order. Params.Builder stores every value as a string: int setters are
 * converted with String.valueOf, and string setters are stored as given. Params passes the
 * resulting map on without copying.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetHomeOrderListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc：获取首页订单列表
 */
public class GetBanquetHomeOrderListUseCase extends
        DingduoduoUseCase<BanquetHomeOrderListResModel, GetBanquetHomeOrderListUseCase.Params> {

    public GetBanquetHomeOrderListUseCase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getBanquetHomeOrderList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        public static class Builder {

            /**
             * Keys are added only by the setters called, so an unused filter is absent from the
             * request rather than empty.
             */
            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * Paging values are stringified: pageNo(1) with pageSize(20) sends "1" and "20". No
             * range check is made on either.
             */
            public Builder pageNo(int pageNo) {
                params.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize) {
                params.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            public Builder startDate(String startDate) {
                params.put("startDate", startDate);
                return this;
            }

            public Builder endDate(String endDate) {
                params.put("endDate", endDate);
                return this;
            }

            public Builder key(String key) {
                params.put("key", key);
                return this;
            }

            public Builder statusFlag(int statusFlag) {
                params.put("statusFlag", String.valueOf(statusFlag));
                return this;
            }

            /**
             * The method name differs from the key: dateFlag writes queryDateFlag.
             */
            public Builder dateFlag(int queryDateFlag) {
                params.put("queryDateFlag", String.valueOf(queryDateFlag));
                return this;
            }

            public Builder banquetType(String banquetType) {
                params.put("banquetType", banquetType);
                return this;
            }

            /**
             * Writes the singular key userServiceID, and the string is sent unchanged.
             */
            public Builder userServiceIds(String userServiceID) {
                params.put("userServiceID", userServiceID);
                return this;
            }

            public Builder followFlag(int followFlag) {
                params.put("followFlag", String.valueOf(followFlag));
                return this;
            }

            /**
             * The map is handed over as is, so setter calls after build() still change the built
             * Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
