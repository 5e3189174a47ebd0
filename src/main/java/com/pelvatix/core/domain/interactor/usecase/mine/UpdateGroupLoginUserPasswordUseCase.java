/*
 * Changes the login password of a group user. The Builder gathers the original password, the new
 * one and its confirmation into a string map. buildUseCaseObservable sends that map to
 * updateGroupLoginUserPassword and maps the reply, typed as CommonModel, through three
 * Precondition checks in order.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class UpdateGroupLoginUserPasswordUseCase extends DingduoduoUseCase<CommonModel, UpdateGroupLoginUserPasswordUseCase.Params>{

    public UpdateGroupLoginUserPasswordUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .updateGroupLoginUserPassword(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public final static class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder oriPassword(String val) {
                // Values go into the map exactly as passed. Nothing in this class compares
                // newPassword with confirmPassword or checks for empty strings.
                params.put("oriPassword", val);
                return this;
            }

            public Builder newPassword(String val) {
                params.put("newPassword", val);
                return this;
            }

            public Builder confirmPassword(String val) {
                params.put("confirmPassword", val);
                return this;
            }

            public Params build() {
                // Params holds this same map, not a copy, so the password values stay reachable
                // through the Builder after build.
                return new Params(params);
            }
        }
    }
}
