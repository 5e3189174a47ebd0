/*
 * Fetches the screen settings for one device from the cloud repository through queryScreenSetting.
 * The only parameter the Builder can set is appDeviceID. The reply is validated by three
 * Precondition map steps, and any step that throws ends the stream with onError.
 */
package com.pelvatix.core.domain.interactor.usecase.edoorid;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :饿到app查询饿到屏设置接口
 */

public class QueryScreenSettingUseCase extends DingduoduoUseCase<ScreenSettingWrapModel,
        QueryScreenSettingUseCase.Params> {

    public QueryScreenSettingUseCase(Context cxt) {
        super(cxt);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .queryScreenSetting(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            /**
             * Stores the value exactly as given, including null or "", because HashMap accepts
             * both. The save builders in this package instead leave the key out when the ID is
             * empty. If appDeviceID is never called, the key is absent.
             */
            public Builder appDeviceID(String appDeviceID) {
                params.put("appDeviceID", appDeviceID);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
