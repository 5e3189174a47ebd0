/*
 * Performs the standard login. The Builder gathers plat, groupUserName, username, password and
 * system into a string map, Params holds it, and buildUseCaseObservable passes it to the cloud
 * repository's login call. Each response goes through Precondition.checkSuccess before subscribers
 * see it, and Params also exposes the static values PLAT and SYSTEM.
 */
package com.pelvatix.core.domain.interactor.usecase.login;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.login.LoginModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

// 登录
public class LoginUseCase extends DingduoduoUseCase<LoginModel, LoginUseCase.Params> {

    public LoginUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().login(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;
        /**
         * The builder never applies PLAT or SYSTEM on its own; they reach the map only when a
         * caller passes them to plat() or system(). Both fields are public and not final, so an
         * assignment anywhere changes the value that every later reader sees.
         */
        public static String PLAT = "1";
        public static String SYSTEM = "bookshop";

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            /**
             * Setters may be called in any order, and a repeated key keeps its last value.
             */
            public Builder plat(String plat) {
                params.put("plat", plat);
                return this;
            }

            public Builder groupUserName(String groupUserName) {
                params.put("groupUserName", groupUserName);
                return this;
            }

            public Builder username(String username) {
                params.put("username", username);
                return this;
            }

            public Builder password(String password) {
                params.put("password", password);
                return this;
            }

            public Builder system(String system) {
                params.put("system", system);
                return this;
            }


            /**
             * The map is handed over without copying, so later setter calls on this builder still
             * alter a Params that was already built.
             */
            public Params build() {
                return new Params(params);
            }

        }
    }

}
