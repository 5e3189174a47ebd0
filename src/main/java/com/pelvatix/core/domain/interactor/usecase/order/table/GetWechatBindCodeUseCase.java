/*
 * Requests WechatBindCodeModel data through getShopWechatBindCode with an empty parameter map,
 * since the Builder has no setters. The response passes checkSuccess, checkMessageSuccess and
 * checkDataNotNull in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.WechatBindCodeModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetWechatBindCodeUseCase extends DingduoduoUseCase<WechatBindCodeModel,GetWechatBindCodeUseCase.Params>{

    public GetWechatBindCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getShopWechatBindCode(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);

    }


    public static final class  Params{
        private Map<String ,String > mParamsMap;

        public Params(Map<String ,String > paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String,String> params = new HashMap<>();


            /**
             * Always wraps an empty HashMap.
             */
            public Params build(){
                return new Params(params);
            }
        }
    }
}
