/*
 * Fetches the anniversary list for one id from the cloud repository and runs the response through
 * three Precondition checks before subscribers see it. The Builder collects Integer entries in a
 * HashMap, and build() wraps that same map in Params. buildUseCaseObservable passes the map to
 * requestAnniversaryList.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.AnniversaryListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetAnniversaryListUseCase
        extends DingduoduoUseCase<AnniversaryListResModel, GetAnniversaryListUseCase.Params> {
    public GetAnniversaryListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(GetAnniversaryListUseCase.Params params) {
        // The checks run in a fixed order: success, then message success, then data not null. Each
        // step receives what the previous one returned, so reordering them changes what the later
        // checks see.
        return mRepositoryFactory.getCloudRepository().requestAnniversaryList(params.mParamsMap)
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
             * A second call replaces the first id, because HashMap.put overwrites the key. If id
             * is never called, the map is sent empty.
             */
            public Builder id(int id) {
                params.put("id",id);
                return this;
            }


            public GetAnniversaryListUseCase.Params build() {
                return new GetAnniversaryListUseCase.Params(params);
            }
        }
    }
}
