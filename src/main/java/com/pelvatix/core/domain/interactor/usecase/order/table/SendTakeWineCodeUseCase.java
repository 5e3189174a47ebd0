/*
 * Asks the cloud repository to send a wine-pickup code for a request to a mobile account, and
 * checks the reply with checkSuccess. Both builder setters write plain string fields, and a
 * skipped setter leaves its key out of the request.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送取酒码
 */

public class SendTakeWineCodeUseCase extends DingduoduoUseCase<CommonModel, SendTakeWineCodeUseCase.Params> {
    public SendTakeWineCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().sendTakeWineCode(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        /**
         * Private, so a Params can only come from the Builder.
         */
        private Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder requestID(String requestID) {
                params.put("requestID", requestID);
                return this;
            }

            public Builder mobileAccount(String mobileAccount) {
                params.put("mobileAccount", mobileAccount);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }

    }
}
