/*
 * Sends an integer query map to the cloud repository's getMyTaskList call and returns its
 * Observable of TaskListModel after each emitted model passes through Precondition.checkSuccess. A
 * caller fills Params.Builder with chained setters, each storing one integer under a fixed key,
 * and builds a Params. It gives that Params to buildUseCaseObservable, which reads the map and
 * gets the repository through the inherited mRepositoryFactory.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.TaskListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: MyTaskListUseCase
 * @Description: 获取我的任务列表
 */
public class MyTaskListUseCase extends DingduoduoUseCase<TaskListModel, MyTaskListUseCase.Params> {

    public MyTaskListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<TaskListModel> buildUseCaseObservable(Params params) {
        // RxJava map hands each model to checkSuccess and emits its return value; an exception
        // thrown there ends the stream with an error instead of a value.
        return mRepositoryFactory.getCloudRepository().getMyTaskList(params.mParamsMap)
                .map(Precondition::<TaskListModel>checkSuccess);
    }

    public final static class Params {
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            /**
             * Only keys whose setter was called appear in the map, and a repeated setter
             * overwrites the earlier value.
             */
            private Map<String, Integer> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            public Builder taskCreateDateStart(int taskCreateDateStart) {
                this.params.put("taskCreateDateStart", taskCreateDateStart);
                return this;
            }

            public Builder taskCreateDateEnd(int taskCreateDateEnd) {
                this.params.put("taskCreateDateEnd", taskCreateDateEnd);
                return this;
            }

            public Builder taskStatus(int taskStatus) {
                this.params.put("taskStatus", taskStatus);
                return this;
            }

            public Builder taskType(int taskType) {
                this.params.put("taskType", taskType);
                return this;
            }

            public Builder pageNo(int pageNo) {
                this.params.put("pageNo", pageNo);
                return this;
            }

            public Builder pageSize(int pageSize) {
                this.params.put("pageSize", pageSize);
                return this;
            }

            /**
             * The returned Params shares this map with the builder, so reusing the builder after
             * build also alters the earlier Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }

}
