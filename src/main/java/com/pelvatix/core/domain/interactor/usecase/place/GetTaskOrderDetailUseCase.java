/*
 * Gets the detail of one task order by id. Params.Builder puts the id into an integer map, and
 * buildUseCaseObservable sends it through getTaskOrderDetail on the cloud repository, mapping each
 * response through checkSuccess, checkMessageSuccess and checkDataNotNull.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.TaskOrderDetailReqModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务单详情
 * */
public class GetTaskOrderDetailUseCase extends DingduoduoUseCase<TaskOrderDetailReqModel, GetTaskOrderDetailUseCase.Params> {

    public GetTaskOrderDetailUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(GetTaskOrderDetailUseCase.Params params) {
        // The three checks run in sequence, each on what the previous one returned.
        return mRepositoryFactory.getCloudRepository()
                .getTaskOrderDetail(params.mParamsMap)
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

            public Builder id(int id) {
                params.put("id", id);
                return this;
            }

            public Params build() {
                // If id() was never called, the map is empty and the request goes out without an
                // id.
                return new Params(params);
            }
        }
    }
}
