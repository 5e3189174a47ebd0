/*
 * Calls the cloud repository's getQywxShareConfig with an empty parameter map and emits a
 * WeworkShareWrapModel reply. The reply passes three Precondition checks applied one after
 * another.
 */
package com.pelvatix.core.domain.interactor.usecase.base;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.WeworkShareWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 类说明： 获取分享参数
 */

public class GetWeworkShareConfigUseCase extends DingduoduoUseCase<WeworkShareWrapModel, GetWeworkShareConfigUseCase.Params> {

    public GetWeworkShareConfigUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The repository method is named getQywxShareConfig, unlike this class. If any of the
        // three checks throws, subscribers get onError and no model is emitted.
        return mRepositoryFactory.getCloudRepository().getQywxShareConfig(params.mParamsMap)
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
            private Map<String, String> params;

            public Builder() {
                // The Builder has no setters, so build() always wraps an empty map. Extra keys can
                // be supplied only through the public Params constructor.
                params = new HashMap<String, String>();
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
