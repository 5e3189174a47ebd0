/*
 * Calls the cloud repository's getElectronContractSetting with a parameter map and returns the
 * response after three Precondition checks applied in order.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.ElectronContractSettingWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetElectronContractSettingUseCase
        extends DingduoduoUseCase<ElectronContractSettingWrapModel, GetElectronContractSettingUseCase.Params> {

    public GetElectronContractSettingUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        /**
         * Holds the Builder's map itself; no copy is taken.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        /**
         * Offers no setters, so the map it passes to Params is always empty.
         */
        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each check takes the previous result; a throwing check ends the stream with that error
        // via RxJava's map.
        return mRepositoryFactory.getCloudRepository()
                .getElectronContractSetting(params.mParamsMap).map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }
}
