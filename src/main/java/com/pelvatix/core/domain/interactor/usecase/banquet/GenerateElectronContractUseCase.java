/*
 * Builds a request from an int id and a long file id, sends it to the cloud repository's
 * generateElectronContract call and returns the response after three Precondition checks run in
 * order.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.ElectronContractWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GenerateElectronContractUseCase
        extends DingduoduoUseCase<ElectronContractWrapModel, GenerateElectronContractUseCase.Params> {

    public GenerateElectronContractUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        /**
         * Holds the Builder's map by reference, so later setter calls on that Builder also reach
         * this Params.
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
             * Either setter may be skipped, leaving its key absent from the request.
             */
            public Builder id(int id) {
                params.put("id", String.valueOf(id));
                return this;
            }

            /**
             * Takes a long, so values past the int range survive: 9000000000L becomes
             * "9000000000".
             */
            public Builder electroncFileID(long electroncFileID) {
                params.put("electroncFileID", String.valueOf(electroncFileID));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // If a check throws, RxJava's map ends the stream with that error.
        return mRepositoryFactory.getCloudRepository()
                .generateElectronContract(params.mParamsMap).map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }
}
