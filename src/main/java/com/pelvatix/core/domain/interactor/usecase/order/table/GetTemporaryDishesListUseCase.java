/*
 * Requests the temporary dishes list for a group and shop through getTemporaryDishesList, sending
 * groupID and shopID as plain top-level map entries. Only checkSuccess is applied to the response;
 * the message and null-data checks used by the other use cases do not run here.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.TemporaryDishesListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetTemporaryDishesListUseCase
        extends DingduoduoUseCase<TemporaryDishesListModel,GetTemporaryDishesListUseCase.Params> {

    public GetTemporaryDishesListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<TemporaryDishesListModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getTemporaryDishesList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params{
        private Map<String ,String > mParamsMap;

        /**
         * Private, so a Params can only come from Builder.build(), which passes its own map
         * without copying.
         */
        private Params(Map<String ,String > paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String,String> params = new HashMap<>();

            /**
             * HashMap accepts null, so a null groupID is stored as a null value rather than
             * skipped.
             */
            public Builder groupID(String groupID){
                params.put("groupID",groupID);
                return this;
            }

            public Builder shopID(String shopID){
                params.put("shopID",shopID);
                return this;
            }

            public Params build(){
                return new Params(params);
            }
        }
    }
}
