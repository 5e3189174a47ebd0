/*
 * Logs out by calling the cloud repository's logout with the map held in Params and returning that
 * observable as is, with no Precondition step in between.
 */
package com.pelvatix.core.domain.interactor.usecase.login;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销登录
 */

public class LogoutUseCase extends DingduoduoUseCase<CommonModel, LogoutUseCase.Params> {


    public LogoutUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().logout(params.mParamsMap);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        /**
         * This builder has no setters, so build always yields an empty map and logout receives no
         * parameters from this class.
         */
        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }


            public Params build() {
                return new Params(params);
            }

        }
    }
}
