/*
 * Deletes a wine record through the cloud repository. A Params.Builder collects requestID and id
 * as plain string entries with no JSON body, and the reply passes only the checkSuccess
 * precondition.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class DeleteWineUseCase extends DingduoduoUseCase<CommonModel, DeleteWineUseCase.Params> {

    public DeleteWineUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        // Success of the reply is the only check, so a reply without data is not rejected here.
        return mRepositoryFactory.getCloudRepository().deleteWine(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public final static class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        /**
         * Setters write straight into the map, so calling one twice keeps the last value, and an
         * unset key is simply absent.
         */
        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder requestID(String requestID) {
                params.put("requestID", requestID);
                return this;
            }

            public Builder id(String id) {
                params.put("id", id);
                return this;
            }

            /**
             * The builder's map is shared with the returned Params, not copied.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
