/*
 * Requests the detail of one coupon by its item ID through the cloud repository. The Builder
 * stores the itemID as text. buildUseCaseObservable passes each response through three
 * Precondition checks in sequence: checkSuccess, checkMessageSuccess, then checkDataNotNull.
 */
package com.pelvatix.core.domain.interactor.usecase.market;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.market.TicketDetailWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QueryCouponDetailUseCase extends DingduoduoUseCase<TicketDetailWrapModel, QueryCouponDetailUseCase.Params> {

    public QueryCouponDetailUseCase(Context aContext) {
        super(aContext);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The three maps run in this order for each emission. If one throws, the later ones are
        // skipped and the error goes downstream.
        return mRepositoryFactory.getCloudRepository()
                .queryCouponDetail(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * The long is sent as decimal text; for example, 1024L becomes "1024".
             */
            public Builder itemID(long itemID) {
                params.put("itemID", String.valueOf(itemID));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
