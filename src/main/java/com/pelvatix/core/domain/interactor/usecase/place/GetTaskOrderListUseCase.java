/*
 * Fetches a page of task orders from the cloud repository. Params.Builder gathers flag, pageNo and
 * pageSize as integers, and buildUseCaseObservable passes the map to getTaskOrderList. Each
 * response is then mapped through checkSuccess, checkMessageSuccess and checkDataNotNull.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.TaskOrderListReqModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务单列表
 * */
public class GetTaskOrderListUseCase extends DingduoduoUseCase<TaskOrderListReqModel, GetTaskOrderListUseCase.Params> {

    public GetTaskOrderListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(GetTaskOrderListUseCase.Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getTaskOrderList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, Integer> params = new HashMap<>();

            public Builder flag(int flag) {
                params.put("flag", flag);
                return this;
            }

            /**
             * Values are stored unchecked, so zero or negative page numbers and sizes are sent as
             * given.
             */
            public Builder pageNo(int pageNo) {
                params.put("pageNo", pageNo);
                return this;
            }

            public Builder pageSize(int pageSize) {
                params.put("pageSize", pageSize);
                return this;
            }

            public Params build() {
                // Every Params built by one builder shares its map. Setting pageNo again for the
                // next page therefore also changes the Params built earlier.
                return new Params(params);
            }
        }
    }
}
