/*
 * Fetches a page of worker tasks from the cloud repository, filtered by shop user, creation-date
 * range, status and type. Each builder setter puts one Integer entry into the map, and build()
 * wraps that map unchanged. The reply is passed on without any Precondition check.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.TaskListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class WorkerTaskListUseCase extends DingduoduoUseCase<TaskListModel, WorkerTaskListUseCase.Params> {

    public WorkerTaskListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<TaskListModel> buildUseCaseObservable(Params params) {
        // Only the keys whose setters were called are sent. A filter that is left unset is absent
        // from the map, not sent as zero.
        return mRepositoryFactory.getCloudRepository().getWorkerTaskList(params.mParamsMap);
    }

    public static final class Params {


        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            /**
             * HashMap keeps one value per key, so a repeated setter call overwrites the earlier
             * value.
             */
            private Map<String, Integer> params = new HashMap<>();

            public Builder shopUserID(int shopUserID) {
                this.params.put("shopUserID", shopUserID);
                return this;
            }

            /**
             * The start and end of the creation-date range are plain ints. Nothing here checks
             * that the start is not after the end.
             */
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

            /**
             * pageNo and pageSize together select the page. For example, pageNo(2).pageSize(20)
             * puts both values into the map as Integers.
             */
            public Builder pageNo(int pageNo) {
                this.params.put("pageNo", pageNo);
                return this;
            }

            public Builder pageSize(int pageSize) {
                this.params.put("pageSize", pageSize);
                return this;
            }



            public Params build() {
                // Params holds this same map without copying it, so later setter calls on the
                // builder still change what an earlier Params sends.
                return new Params(this.params);
            }
        }
    }
}
