/*
 * Sends an empty parameter map to the cloud repository's area list call and passes the reply
 * through three check stages in order before subscribers see it. Params.Builder has no setters, so
 * every request built here carries an empty map.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.AreaListReqModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取所有包间列表
 */
public class GetAllAreaListUseCase extends DingduoduoUseCase<AreaListReqModel, GetAllAreaListUseCase.Params> {

    public GetAllAreaListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each check runs inside map, so if one throws, RxJava ends the stream with that error and
        // the later checks are skipped.
        return mRepositoryFactory
                .getCloudRepository()
                .getAllAreaList(params.mParamsMap)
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
