/*
 * Deletes a temporary dish record through the cloud repository. The caller sets groupID, shopID
 * and id on a Params.Builder as plain string entries, with no JSON body, and the reply passes
 * through only the checkSuccess precondition.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class DeleteTemporaryDishesUseCase extends DingduoduoUseCase<CommonModel, DeleteTemporaryDishesUseCase.Params> {

    public DeleteTemporaryDishesUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        // Only checkSuccess runs here; there are no message or non-null data checks, so a
        // successful reply with empty data still reaches the subscriber.
        return mRepositoryFactory.getCloudRepository().deleteTemporaryDishes(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public final static class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        /**
         * All three values are top-level strings; a missing setter call simply leaves its key out
         * of the map.
         */
        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder groupID(String groupID) {
                params.put("groupID", groupID);
                return this;
            }

            public Builder shopID(String shopID) {
                params.put("shopID", shopID);
                return this;
            }

            public Builder id(String id) {
                params.put("id", id);
                return this;
            }

            /**
             * No reqModel is built; the map is passed to Params as it stands and shared, not
             * copied.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
