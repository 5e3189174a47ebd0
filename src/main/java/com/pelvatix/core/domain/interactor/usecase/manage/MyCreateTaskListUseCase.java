/*
 * Builds an integer-valued query map and hands it to the cloud repository's getMyCreateTaskList
 * call, returning that call's Observable of TaskListModel. Callers create a Params through
 * Params.Builder, chaining setters that each put one integer under a fixed key. They then pass the
 * built Params to this use case, whose inherited mRepositoryFactory supplies the repository. The
 * emitted model reaches subscribers unchanged, because no Precondition check is mapped over it.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.TaskListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: MyCreateTaskListUseCase
 * @Description: 获取我创建的任务列表
 */
public class MyCreateTaskListUseCase extends DingduoduoUseCase<TaskListModel,MyCreateTaskListUseCase.Params> {

    public MyCreateTaskListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<TaskListModel> buildUseCaseObservable(Params params) {
        // The map is passed on as built, so a key whose setter was never called is absent rather
        // than sent as zero.
        return mRepositoryFactory.getCloudRepository().getMyCreateTaskList(params.mParamsMap);
    }

    public final static class Params {
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            /**
             * Setters write into this HashMap, so calling one twice keeps only the last value:
             * pageNo(1) then pageNo(2) leaves pageNo=2.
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
             * Hands over this builder's own map, not a copy, so setters called on the builder
             * afterwards change what the returned Params holds.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
