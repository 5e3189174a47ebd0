/*
 * Fetches an applet configuration model through the cloud repository's isShowAppletOrderAddress
 * call. Params.Builder contributes no keys, so the map is empty. The response is checked with
 * checkSuccess, checkMessageSuccess and checkDataNotNull, each working on the output of the one
 * before.
 */
package com.pelvatix.core.domain.interactor.usecase.order;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.AppletConfigModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class IsShowAppletOrderAddressUseCase extends DingduoduoUseCase<AppletConfigModel, IsShowAppletOrderAddressUseCase.Params> {


    public IsShowAppletOrderAddressUseCase(Context context) {
        super(context);
    }

    /**
     * The raw Observable return type leaves AppletConfigModel unchecked by the compiler, and the
     * annotation suppresses the unchecked warning that results.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().isShowAppletOrderAddress(params.mParamsMap).map(Precondition::checkSuccess).map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            mParamsMap = params;
        }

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
}
