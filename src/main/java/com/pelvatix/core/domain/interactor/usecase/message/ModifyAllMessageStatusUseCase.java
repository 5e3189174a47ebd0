/*
 * Asks the cloud repository to update the read status of all messages, then applies checkSuccess
 * to each response. The request carries no parameters of its own.
 */
package com.pelvatix.core.domain.interactor.usecase.message;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ModifyAllMessageStatusUseCase extends DingduoduoUseCase<CommonModel, ModifyAllMessageStatusUseCase.Params> {

    public ModifyAllMessageStatusUseCase(Context aContext) {
        super(aContext);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .updateAllReadStatus(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        /**
         * The Builder has no setters, so build() always yields Params holding an empty map. Since
         * the Params constructor is private, build() is the only way to obtain Params.
         */
        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Params build() {
                return new Params(params);
            }
        }
    }
}
