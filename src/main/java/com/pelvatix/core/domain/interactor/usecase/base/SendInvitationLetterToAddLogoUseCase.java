/*
 * Sends an orderID to the cloud repository's sendInvitationLetterToAddLogo call and emits the
 * CommonModel reply. The reply passes through checkSuccess, checkMessageSuccess and
 * checkDataNotNull in order.
 */
package com.pelvatix.core.domain.interactor.usecase.base;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 类说明： 生成下载链接并发送到执行人处
 */
public class SendInvitationLetterToAddLogoUseCase extends DingduoduoUseCase<CommonModel, SendInvitationLetterToAddLogoUseCase.Params> {

    public SendInvitationLetterToAddLogoUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each check works on the previous stage's result, and an exception from any of them ends
        // the stream with onError.
        return mRepositoryFactory.getCloudRepository().sendInvitationLetterToAddLogo(params.mParamsMap)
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
            private Map<String, String> params;

            public Builder() {
                params = new HashMap<String, String>();
            }

            public Builder orderID(String orderID) {
                // The ID is stored as given, so a null orderID becomes a null map value. If
                // orderID() is never called, the key is absent.
                params.put("orderID", orderID);
                return this;
            }

            public Params build() {
                // The builder's map is passed on without a copy, so calling orderID again after
                // build() also changes the Params already built.
                return new Params(params);
            }
        }
    }
}
