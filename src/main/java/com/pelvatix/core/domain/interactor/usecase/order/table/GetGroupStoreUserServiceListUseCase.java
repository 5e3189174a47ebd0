/*
 * Sends an empty parameter map to the cloud repository's group store user-service list call and
 * passes the reply through three check stages in order. The builder has no setters, so there is
 * nothing to configure.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取集团下门店的服务员列表
 */
public class GetGroupStoreUserServiceListUseCase extends DingduoduoUseCase<GroupStoreUserServiceListModel, GetGroupStoreUserServiceListUseCase.Params> {

    public GetGroupStoreUserServiceListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each check receives the previous one's output, and a throw in any of them ends the
        // stream with that error.
        return mRepositoryFactory
                .getCloudRepository()
                .getGroupStoreUserServiceList(params.mParamsMap)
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
                return new Params(params);
            }
        }

    }

}
