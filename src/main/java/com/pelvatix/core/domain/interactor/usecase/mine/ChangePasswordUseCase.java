/*
 * Sends a password change to the cloud repository with the original, new and confirmation
 * passwords as plain string entries. buildUseCaseObservable returns the repository observable as
 * is, with no Precondition mapping, so responses reach the subscriber without any check from this
 * use case.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordUseCase extends DingduoduoUseCase<CommonModel, ChangePasswordUseCase.Params> {

    public ChangePasswordUseCase(Context aContext) {
        super(aContext);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().changePassword(params.mParamsMap);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        /**
         * No check is made here that newPassword and confirmPassword match or are non-null. Each
         * setter just stores its string under a fixed key, and the last call wins.
         */
        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder oriPassword(String oriPassword) {
                params.put("oriPassword", oriPassword);
                return this;
            }

            public Builder newPassword(String newPassword) {
                params.put("newPassword", newPassword);
                return this;
            }

            public Builder confirmPassword(String confirmPassword) {
                params.put("confirmPassword", confirmPassword);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
