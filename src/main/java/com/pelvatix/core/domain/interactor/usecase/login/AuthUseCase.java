/*
 * Requests authorization from the cloud repository using a flat string map that holds the plat and
 * system entries. A caller fills Params through its Builder, then the use case hands the map to
 * getAuth and maps each emitted response through Precondition.checkSuccess before subscribers see
 * it.
 */
package com.pelvatix.core.domain.interactor.usecase.login;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.login.AuthModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

// 鉴权
public class AuthUseCase extends DingduoduoUseCase<AuthModel, AuthUseCase.Params> {

    public AuthUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // mRepositoryFactory comes from the base class, and the map is passed exactly as built, so
        // any key the caller never set is absent.
        return mRepositoryFactory.getCloudRepository().getAuth(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            /**
             * Setting the same key twice keeps only the last value, because HashMap.put replaces
             * the earlier entry.
             */
            public Builder plat(String plat) {
                params.put("plat", plat);
                return this;
            }

            public Builder system(String system) {
                params.put("system", system);
                return this;
            }


            /**
             * Params keeps this very map rather than a copy, so setters called on the builder
             * after build still change the built Params.
             */
            public Params build() {
                return new Params(params);
            }

        }
    }
}
