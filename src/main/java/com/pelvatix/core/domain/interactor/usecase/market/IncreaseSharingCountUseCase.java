/*
 * Asks the cloud repository to raise the sharing count of a marketing activity for a sharing user,
 * group and shop. The reply goes through the success, message and data-not-null checks in order.
 * Every builder setter stores its number as a String in one flat map, which build() passes on
 * unchanged.
 */
package com.pelvatix.core.domain.interactor.usecase.market;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.market.ObjectModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class IncreaseSharingCountUseCase extends DingduoduoUseCase<ObjectModel, IncreaseSharingCountUseCase.Params> {
    public IncreaseSharingCountUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The result type is ObjectModel. Each reply passes the three Precondition mappings in the
        // order written.
        return mRepositoryFactory.getCloudRepository().increaseSharingCount(params.mParamsMap)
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

            public Builder marketingActivityID(long marketingActivityID) {
                // String.valueOf keeps the full long value, so large activity IDs are sent intact,
                // for example 123456789012L as "123456789012".
                this.params.put("marketingActivityID", String.valueOf(marketingActivityID));
                return this;
            }

            public Builder sharingUserID(int sharingUserID) {
                // sharingUserID is an int, so it is sent as its decimal string, for example 15 as
                // "15".
                this.params.put("sharingUserID", String.valueOf(sharingUserID));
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
