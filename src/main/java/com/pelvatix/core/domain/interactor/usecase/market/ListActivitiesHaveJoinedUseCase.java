/*
 * Lists the marketing activities a phone number has joined within one marketing area. The reply
 * goes through the success, message and data-not-null checks in order. The builder fills a flat
 * String map that build() wraps unchanged.
 */
package com.pelvatix.core.domain.interactor.usecase.market;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.market.MarketActivityJoinedWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ListActivitiesHaveJoinedUseCase extends DingduoduoUseCase<MarketActivityJoinedWrapModel, ListActivitiesHaveJoinedUseCase.Params> {
    public ListActivitiesHaveJoinedUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The result is a MarketActivityJoinedWrapModel. Each reply passes the three checks in the
        // order written.
        return mRepositoryFactory.getCloudRepository().listActivitiesHaveJoined(params.mParamsMap)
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

            public Builder bookerTel(String bookerTel) {
                // This builder does not skip an empty or null bookerTel. Whatever is passed,
                // including null, is stored under the key, because HashMap allows null values.
                this.params.put("bookerTel", bookerTel);
                return this;
            }

            public Builder marketingAreaID(long marketingAreaID) {
                // String.valueOf keeps the long exact. For example, 30000000000L is stored as
                // "30000000000".
                this.params.put("marketingAreaID", String.valueOf(marketingAreaID));
                return this;
            }

            public Params build() {
                // Params holds this same map without copying it.
                return new Params(this.params);
            }
        }
    }
}
