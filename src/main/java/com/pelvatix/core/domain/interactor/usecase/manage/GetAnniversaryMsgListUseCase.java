/*
 * Requests the anniversary message list from the cloud repository and passes the response through
 * the same three Precondition checks in sequence. The Builder has no setters, so every Params it
 * builds wraps an empty map and the request carries no parameters.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.AnniversaryMsgListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetAnniversaryMsgListUseCase extends DingduoduoUseCase<AnniversaryMsgListResModel, GetAnniversaryMsgListUseCase.Params> {
    public GetAnniversaryMsgListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each map step receives the previous step's return value, so checkDataNotNull only runs
        // on what both success checks let through.
        return mRepositoryFactory.getCloudRepository().requestAnniversaryMsgList(params.mParamsMap)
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
             * Each Builder creates its own empty map, and calling build() twice on one Builder
             * yields two Params sharing that map.
             */
            public GetAnniversaryMsgListUseCase.Params build() {
                return new GetAnniversaryMsgListUseCase.Params(params);
            }
        }
    }
}
