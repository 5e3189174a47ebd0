/*
 * Fetches one page-less list of customer resource log entries from the cloud repository, using a
 * string map of query values built by the nested builder. Callers create Params through Builder,
 * optionally setting start and end times, and the use case hands that map straight to the
 * repository. Each emitted response then passes through Precondition.checkSuccess before reaching
 * subscribers.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.MyCustomerResourceLogListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetCustomerResourceLogUseCase extends DingduoduoUseCase<MyCustomerResourceLogListModel, GetCustomerResourceLogUseCase.Params> {

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> map) {
            mParamsMap = map;
        }

        public static class Builder {

            /**
             * Keys left unset are simply absent from the request map, and setting one twice keeps
             * only the last value.
             */
            private Map<String,String> params;

            public Builder() {
                params = new HashMap<>();
            }
            public Builder startTime(String value) {
                params.put("startTime", value);
                return this;
            }

            public Builder endTime(String value) {
                params.put("endTime", value);
                return this;
            }

            public Params build() {
                // Params keeps this same map rather than a copy, so builder calls made after build
                // still change it.
                return new Params(params);
            }

        }
    }

    public GetCustomerResourceLogUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Params must not be null. The outer class can read the nested class's private map
        // directly.
        return mRepositoryFactory.getCloudRepository().getMyCustomerResourceLogList(params.mParamsMap).map(Precondition::checkSuccess);
    }
}
