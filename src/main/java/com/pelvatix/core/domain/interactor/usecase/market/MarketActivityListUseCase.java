/*
 * Builds the request for a paged, filtered list of market activities and turns it into a cloud
 * repository call. Callers fill a Params.Builder, call build(), and pass the Params to
 * buildUseCaseObservable. That method hands the collected string map to getMarketActivityList and
 * maps each emitted response through Precondition.checkSuccess. Every value is sent as a string,
 * and a key whose setter was never called is simply absent from the map.
 */
package com.pelvatix.core.domain.interactor.usecase.market;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.market.MarketActivityListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MarketActivityListUseCase extends DingduoduoUseCase<MarketActivityListModel, MarketActivityListUseCase.Params> {

    public MarketActivityListUseCase(Context aContext) {
        super(aContext);
    }

    /**
     * This method reads the nested Params' private map directly. A null params throws
     * NullPointerException here, before getMarketActivityList is called.
     */
    @Override
    public Observable<MarketActivityListModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getMarketActivityList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        /**
         * Each setter writes one fixed key, so calling the same setter twice keeps only the last
         * value.
         */
        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder activityName(String activityName) {
                params.put("activityName", activityName);
                return this;
            }

            /**
             * The int is sent as its decimal text; for example, 3 becomes "3".
             */
            public Builder activityStatus(int activityStatus) {
                params.put("activityStatus", String.valueOf(activityStatus));
                return this;
            }

            public Builder allocateStatus(int allocateStatus) {
                params.put("allocateStatus", String.valueOf(allocateStatus));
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

            public Builder marketingAreaID(int marketingAreaID) {
                params.put("marketingAreaID", String.valueOf(marketingAreaID));
                return this;
            }

            public Builder tabType(int tabType) {
                params.put("tabType", String.valueOf(tabType));
                return this;
            }

            public Builder pageNo(int pageNo) {
                params.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize) {
                params.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            /**
             * The built Params keeps this same map, not a copy, so further setter calls on this
             * builder change Params that were already built.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
