/*
 * Asks the cloud repository to send an SMS verification code for a booker phone number within a
 * group and shop. The Builder stores bookerTel as given, and groupID and shopID as decimal text.
 * buildUseCaseObservable sends that map through sendSmsVerifyCode and runs checkSuccess,
 * checkMessageSuccess and checkDataNotNull on each response in turn.
 */
package com.pelvatix.core.domain.interactor.usecase.market;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.market.ObjectModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SendSmsVerifyCodeUseCase extends DingduoduoUseCase<ObjectModel, SendSmsVerifyCodeUseCase.Params> {

    public SendSmsVerifyCodeUseCase(Context aContext) {
        super(aContext);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .sendSmsVerifyCode(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    /**
     * The public constructor lets callers pass their own map instead of using the Builder. The map
     * is kept by reference.
     */
    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder bookerTel(String bookerTel) {
                params.put("bookerTel", bookerTel);
                return this;
            }

            /**
             * A groupID of 12 is stored as "12", and shopID is converted the same way.
             */
            public Builder groupID(int groupID) {
                params.put("groupID", String.valueOf(groupID));
                return this;
            }

            public Builder shopID(int shopID) {
                params.put("shopID", String.valueOf(shopID));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
