/*
 * Fetches a worker's monthly summary from the cloud repository for a given statYear and statMonth.
 * Unlike the reqModel builders, the values go as plain Integer entries in the map, and the reply
 * reaches subscribers without any Precondition mapping.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.WorkerMonthSummaryModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class WorkerMonthSummaryUseCase extends DingduoduoUseCase<WorkerMonthSummaryModel, WorkerMonthSummaryUseCase.Params> {

    public WorkerMonthSummaryUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<WorkerMonthSummaryModel> buildUseCaseObservable(Params params) {
        // No check step is mapped onto this stream, so any reply from getWorkerMonthSummary is
        // emitted as it is.
        return mRepositoryFactory.getCloudRepository().getWorkerMonthSummary(params.mParamsMap);
    }

    public static final class Params {


        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            /**
             * The values are Integer, not String. Calling a setter twice keeps only the last
             * value, and a setter that is never called leaves its key out of the map.
             */
            private Map<String, Integer> params = new HashMap<>();

            public Builder statMonth(int statMonth) {
                this.params.put("statMonth", statMonth);
                return this;
            }


            public Builder statYear(int statYear) {
                this.params.put("statYear", statYear);
                return this;
            }


            public Params build() {
                return new Params(this.params);
            }
        }
    }
}
