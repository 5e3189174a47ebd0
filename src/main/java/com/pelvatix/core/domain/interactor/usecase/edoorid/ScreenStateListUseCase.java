/*
 * Fetches the state list of screens from the cloud repository through screenStateList. The Builder
 * has no setters, so build() always produces Params with an empty map and the call carries no
 * parameters. The reply passes three Precondition map steps, and any step that throws ends the
 * stream with onError.
 */
package com.pelvatix.core.domain.interactor.usecase.edoorid;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.edoorid.ScreenStateListWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :饿到app查询饿到屏状态列表接口
 */

public class ScreenStateListUseCase extends DingduoduoUseCase<ScreenStateListWrapModel,
        ScreenStateListUseCase.Params> {

    public ScreenStateListUseCase(Context cxt) {
        super(cxt);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The checks run in the order success, message, data. A failure in one skips the rest.
        return mRepositoryFactory.getCloudRepository()
                .screenStateList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            /**
             * Always an empty map, since nothing can be added to it.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
