/*
 * Logs in to a company account. The Builder collects groupUserName, username, password and webiste
 * as string entries in one map, and Params wraps that map. buildUseCaseObservable sends the map
 * through the cloud repository's companyLogin and maps each response through
 * Precondition.checkSuccess before subscribers see it.
 */
package com.pelvatix.core.domain.interactor.usecase.login;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.login.CompanyLoginModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业号登录
 */

public class CompanyLoginUseCase extends DingduoduoUseCase<CompanyLoginModel, CompanyLoginUseCase.Params> {

    public CompanyLoginUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CompanyLoginModel> buildUseCaseObservable(Params params) {
        // Only keys the caller set are present, and this code requires none of them, so an
        // untouched builder produces an empty map.
        return mRepositoryFactory.getCloudRepository().companyLogin(params.mParamsMap)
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

            /**
             * The key is spelled exactly "webiste", the same as the method name, and the
             * repository receives it under that spelling.
             */
            public Builder webiste(String webiste) {
                params.put("webiste", webiste);
                return this;
            }

            /**
             * The built Params shares the builder's map, so reusing one builder for a second login
             * carries over every key set earlier.
             */
            public Params build() {
                return new Params(params);
            }

        }
    }

}
