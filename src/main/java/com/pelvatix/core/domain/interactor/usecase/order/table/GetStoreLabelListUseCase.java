/*
 * Fetches StorelabelListModel data from the cloud repository, using a parameter map from
 * Params.Builder that carries only an optional cmd entry. The response passes checkSuccess,
 * checkMessageSuccess and checkDataNotNull in that order before it reaches the subscriber.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.StorelabelListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetStoreLabelListUseCase extends DingduoduoUseCase<StorelabelListModel,GetStoreLabelListUseCase.Params>{

    public GetStoreLabelListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getStoreLabelList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);

    }

    public static final class Params{
        private Map<String ,String > mParamsMap;

        public Params(Map<String , String > paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String,String> params = new HashMap<>();

            /**
             * The int is sent as its decimal string; for example, cmd(2) stores "2". Without this
             * call the request map is empty.
             */
            public Builder cmd(int cmd){
                params.put("cmd",String.valueOf(cmd));
                return this;
            }

            public Params build(){
                // The returned Params keeps the builder's map, not a copy.
                return new Params(params);
            }
        }
    }
}
