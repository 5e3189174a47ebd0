/*
 * Requests the invitation sharing content from the cloud repository. Its Params.Builder sets no
 * keys, so the map it builds is empty. Each response passes through checkSuccess,
 * checkMessageSuccess and checkDataNotNull in that order, with each step receiving the previous
 * step's output.
 */
package com.pelvatix.core.domain.interactor.usecase.order;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.WxMiniProShareContentWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetInvitationCustomizeSharingUseCase extends DingduoduoUseCase<WxMiniProShareContentWrapModel, GetInvitationCustomizeSharingUseCase.Params> {

    public GetInvitationCustomizeSharingUseCase(Context context) {
        super(context);
    }

    /**
     * The raw Observable return type means the compiler does not check that the chain emits
     * WxMiniProShareContentWrapModel, and the annotation silences the unchecked warning this
     * causes.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getInvitationCustomizeSharing(params.mParamsMap).map(Precondition::checkSuccess).map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            mParamsMap = params;
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
