/*
 * Sends a one-field request carrying an id to the cloud repository's deleteElectronContract call
 * and returns the response after three Precondition checks applied in order.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.DeleteElectronContractModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class DeleteElectronContractUseCase
        extends DingduoduoUseCase<DeleteElectronContractModel, DeleteElectronContractUseCase.Params> {

    public DeleteElectronContractUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        /**
         * Params reads this map from the Builder by reference, so a Builder reused after build
         * still alters it.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * The long is stored as its decimal string, so id(42L) puts "42" under "id"; a second
             * call replaces the first.
             */
            public Builder id(long id) {
                params.put("id", String.valueOf(id));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // If any check throws, RxJava's map turns the stream into an error and that response never
        // reaches the subscriber.
        return mRepositoryFactory.getCloudRepository()
                .deleteElectronContract(params.mParamsMap).map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }
}
