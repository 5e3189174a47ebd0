/*
 * Lists marketing activities for a group, shop and marketing area, limited by searchCount and
 * filtered by activityStatus. The reply goes through the success, message and data-not-null checks
 * in order. Every builder setter stores its number as a String in a flat map, which build() wraps
 * unchanged.
 */
package com.pelvatix.core.domain.interactor.usecase.market;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.market.MarketActivityWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ListMarketingActivityForMarketingUseCase extends DingduoduoUseCase<MarketActivityWrapModel, ListMarketingActivityForMarketingUseCase.Params> {
    public ListMarketingActivityForMarketingUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The result is a MarketActivityWrapModel. Each reply passes the three Precondition
        // mappings in the order written.
        return mRepositoryFactory.getCloudRepository().listMarketingActivityForMarketing(params.mParamsMap)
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

            public Builder groupID(int groupID) {
                this.params.put("groupID", String.valueOf(groupID));
                return this;
            }

            public Builder searchCount(int searchCount) {
                // searchCount is sent as its decimal string, for example 20 as "20". Nothing here
                // checks that it is positive.
                this.params.put("searchCount", String.valueOf(searchCount));
                return this;
            }

            public Builder shopID(int shopID) {
                this.params.put("shopID", String.valueOf(shopID));
                return this;
            }

            public Builder marketingAreaID(long marketingAreaID) {
                // marketingAreaID is a long, and String.valueOf keeps it exact.
                this.params.put("marketingAreaID", String.valueOf(marketingAreaID));
                return this;
            }

            public Builder activityStatus(int activityStatus) {
                // activityStatus is an int sent as a string. A status that is never set leaves the
                // key out instead of sending 0.
                this.params.put("activityStatus", String.valueOf(activityStatus));
                return this;
            }

            public Params build() {
                // Params keeps this same map without copying it, so later setter calls still
                // change what it sends.
                return new Params(this.params);
            }
        }
    }
}
