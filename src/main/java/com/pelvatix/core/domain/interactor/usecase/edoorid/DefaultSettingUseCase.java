/*
 * Asks the cloud repository to restore default settings through defaultSetting. The reply goes
 * through the same three Precondition map steps as the other use cases here. The Builder has no
 * setters, so every Params it builds holds an empty map and the request carries no parameters.
 */
package com.pelvatix.core.domain.interactor.usecase.edoorid;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.edoorid.EScreenDefaultSettingModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :饿到app恢复默认设置接口
 */

public class DefaultSettingUseCase extends DingduoduoUseCase<EScreenDefaultSettingModel,
        DefaultSettingUseCase.Params> {

    public DefaultSettingUseCase(Context cxt) {
        super(cxt);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // A check that throws turns into onError, and the remaining checks are skipped.
        return mRepositoryFactory.getCloudRepository()
                .defaultSetting(params.mParamsMap)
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
             * The map is always empty here. It is passed along only because the repository call
             * takes one.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
