/*
 * Sends an empty parameter map to the cloud repository's place store user-service list call and
 * passes the reply through three check stages in order. The builder offers no setters, so there
 * are no parameters to set.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.StoreUserServiceListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取当前店铺内所有的服务员信息
 */
public class GetPlaceStoreUserServiceListUseCase extends DingduoduoUseCase<StoreUserServiceListModel, GetPlaceStoreUserServiceListUseCase.Params> {

    public GetPlaceStoreUserServiceListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // A throw from any check becomes an error on the stream and skips the remaining checks.
        return mRepositoryFactory
                .getCloudRepository()
                .getPlaceStoreUserServiceList(params.mParamsMap)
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
            private Map<String, String> params = new HashMap<>();

            public Params build() {
                // Each build wraps the same builder map, so two Params built from one builder
                // share a single map instance.
                return new Params(params);
            }
        }

    }

}
