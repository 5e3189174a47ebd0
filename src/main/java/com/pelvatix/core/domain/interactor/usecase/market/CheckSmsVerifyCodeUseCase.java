/*
 * Checks an SMS verification code for a phone number against the cloud repository. The reply goes
 * through three Precondition steps in a fixed order before it reaches subscribers. The builder
 * puts bookerTel and verifyCode into a flat String map.
 */
package com.pelvatix.core.domain.interactor.usecase.market;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CheckSmsVerifyCodeUseCase extends DingduoduoUseCase<CommonModel, CheckSmsVerifyCodeUseCase.Params> {
    public CheckSmsVerifyCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each reply is mapped through checkSuccess, then checkMessageSuccess, then
        // checkDataNotNull. The method is declared with the raw Observable type, so the compiler
        // does not tie the emitted items to CommonModel.
        return mRepositoryFactory.getCloudRepository().checkSmsVerifyCode(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder bookerTel(String bookerTel) {
                // Unlike the details use case, this builder stores bookerTel without an empty
                // check. A null string becomes a null value, which HashMap accepts.
                this.params.put("bookerTel", bookerTel);
                return this;
            }

            public Builder verifyCode(String verifyCode) {
                this.params.put("verifyCode", verifyCode);
                return this;
            }

            public Params build() {
                return new Params(this.params);
            }
        }
    }
}
