/*
 * Sends an integer flag to the cloud repository's getCustomerFromList call and returns a typed
 * CustomerFromListModel stream after checkSuccess alone.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.CustomerFromListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetCustomerFromListUseCase
        extends DingduoduoUseCase<CustomerFromListModel, GetCustomerFromListUseCase.Params> {

    public GetCustomerFromListUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        /**
         * Values are Integer rather than String, and Params shares this map with the Builder that
         * filled it.
         */
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * The int is boxed to Integer unchanged; flag(0) stores 0, and a second call replaces
             * the first.
             */
            public Builder flag(int flag) {
                params.put("flag", flag);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

    @Override
    public Observable<CustomerFromListModel> buildUseCaseObservable(Params params) {
        // Only checkSuccess is applied; if it throws, RxJava's map ends the stream with that
        // error.
        return mRepositoryFactory.getCloudRepository()
                .getCustomerFromList(params.mParamsMap).map(Precondition::checkSuccess);
    }
}
