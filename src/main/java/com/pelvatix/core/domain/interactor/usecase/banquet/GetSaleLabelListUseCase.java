/*
 * Calls the cloud repository's getSalesLabelList with a string map and returns a typed
 * GetSalesLabelListModel stream after checkSuccess alone.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.GetSalesLabelListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetSaleLabelListUseCase
        extends DingduoduoUseCase<GetSalesLabelListModel, GetSaleLabelListUseCase.Params> {

    public GetSaleLabelListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<GetSalesLabelListModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getSalesLabelList(params.mParamsMap).map(Precondition::checkSuccess);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        /**
         * Has no setters, so every Params it builds carries an empty map, shared by reference.
         */
        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
