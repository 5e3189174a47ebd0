/*
 * Sends versionNo, clientType and groupID to the cloud repository's checkVision call and emits a
 * CheckVisionModel. The reply passes only through Precondition.checkTfzSuccess, a different check
 * method from the neighbouring use cases. No message or data checks follow it.
 */
package com.pelvatix.core.domain.interactor.usecase.base;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CheckVisionModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 类说明：获取版本升级检查更新
 */
public class CheckVisionUseCase extends DingduoduoUseCase<CheckVisionModel, CheckVisionUseCase.Params> {

    public CheckVisionUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CheckVisionModel> buildUseCaseObservable(Params params) {
        // An exception thrown by checkTfzSuccess ends the stream with onError instead of emitting
        // the model.
        return mRepositoryFactory.getCloudRepository().checkVision(params.mParamsMap).map(Precondition::checkTfzSuccess);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                // All three setters store strings as given, so a null argument becomes a null map
                // value. A key whose setter is never called is simply absent.
                params = new HashMap<String, String>();
            }

            public Builder versionNo(String version) {
                params.put("versionNo", version);
                return this;
            }

            public Builder clientType(String clientType) {
                params.put("clientType", clientType);
                return this;
            }

            public Builder groupID(String groupID) {
                params.put("groupID", groupID);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
