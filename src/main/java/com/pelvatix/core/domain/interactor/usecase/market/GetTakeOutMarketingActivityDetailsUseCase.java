/*
 * Loads the details of a take-out marketing activity from the cloud repository. It passes the
 * reply through checkSuccess, checkMessageSuccess and checkDataNotNull in that order. Every
 * builder value, including clientType, is stored as a String in one flat map, which build() wraps
 * unchanged.
 */
package com.pelvatix.core.domain.interactor.usecase.market;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.market.ActivityDetailWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetTakeOutMarketingActivityDetailsUseCase extends DingduoduoUseCase<ActivityDetailWrapModel, GetTakeOutMarketingActivityDetailsUseCase.Params> {
    public GetTakeOutMarketingActivityDetailsUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // This calls getTakeoutMarketingActivityDetail rather than getMarketingActivityDetails.
        // Both use cases otherwise produce the same ActivityDetailWrapModel type and apply the
        // same three checks.
        return mRepositoryFactory.getCloudRepository().getTakeoutMarketingActivityDetail(params.mParamsMap)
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

            public Builder clientType(int clientType) {
                // Every numeric argument is stored with String.valueOf. For example, clientType(2)
                // puts "2" under clientType.
                this.params.put("clientType", String.valueOf(clientType));
                return this;
            }

            public Builder groupID(int groupID) {
                this.params.put("groupID", String.valueOf(groupID));
                return this;
            }

            public Builder marketingActivityID(long marketingActivityID) {
                this.params.put("marketingActivityID", String.valueOf(marketingActivityID));
                return this;
            }

            public Builder shopID(int shopID) {
                this.params.put("shopID", String.valueOf(shopID));
                return this;
            }

            public Params build() {
                // Setters that are never called leave their keys out. Params shares this builder's
                // map.
                return new Params(this.params);
            }
        }
    }
}
