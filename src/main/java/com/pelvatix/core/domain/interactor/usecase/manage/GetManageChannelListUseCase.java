/*
 * Requests the manage channel list from the cloud repository and passes the response through three
 * Precondition checks in a fixed order. The Builder has no setters, so each Params wraps an empty
 * map and the request carries no parameters.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.ManageChannelListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetManageChannelListUseCase extends DingduoduoUseCase<ManageChannelListModel, GetManageChannelListUseCase.Params> {
    public GetManageChannelListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Success is checked first, then message success, then data not null. Each step works on
        // what the previous one returned.
        return mRepositoryFactory.getCloudRepository().getManageChannelList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    public static final class Params {
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }


            /**
             * Returns a Params over this builder's still-empty map, which is shared rather than
             * copied.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
