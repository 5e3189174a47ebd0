/*
 * Loads the details of one marketing activity from the cloud repository. The reply goes through
 * the success, message and data-not-null checks in that order. The builder turns every number into
 * a String for a flat map and leaves bookerTel out when it is empty.
 */
package com.pelvatix.core.domain.interactor.usecase.market;

import android.text.TextUtils;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.market.ActivityDetailWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetMarketingActivityDetailsUseCase extends DingduoduoUseCase<ActivityDetailWrapModel, GetMarketingActivityDetailsUseCase.Params> {
    public GetMarketingActivityDetailsUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The three checks run in sequence on each reply, so the data-not-null check is reached
        // only after the first two mappings have returned.
        return mRepositoryFactory.getCloudRepository().getMarketingActivityDetails(params.mParamsMap)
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
                // TextUtils.isEmpty is true for both null and "", so neither value adds a
                // bookerTel key. The request then carries no phone number at all.
                if (!TextUtils.isEmpty(bookerTel)) {
                    this.params.put("bookerTel", bookerTel);
                }
                return this;
            }

            public Builder groupID(int groupID) {
                this.params.put("groupID", String.valueOf(groupID));
                return this;
            }

            public Builder marketingActivityID(long marketingActivityID) {
                // String.valueOf keeps every digit of the long: 9000000001L becomes "9000000001".
                // This is why the map can stay Map<String, String>.
                this.params.put("marketingActivityID", String.valueOf(marketingActivityID));
                return this;
            }

            public Builder shopID(int shopID) {
                this.params.put("shopID", String.valueOf(shopID));
                return this;
            }

            public Params build() {
                // Params keeps this same map without copying it.
                return new Params(this.params);
            }
        }
    }
}
