/*
 * Requests an order status change through modifyOrderStatus, using a flat string map with no
 * nested JSON. The response passes through checkSuccess, checkMessageSuccess and checkDataNotNull,
 * in that order. Each Builder setter stores its argument unchanged under its own key, and keys
 * that are never set are simply absent.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ModifyOrderStatusUseCase extends DingduoduoUseCase<ModifyOrderStatusModel,ModifyOrderStatusUseCase.Params> {

    public ModifyOrderStatusUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .modifyOrderStatus(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params{
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }


        public static class Builder{
            /**
             * HashMap accepts null values, so a setter given null stores a null entry rather than
             * leaving the key out.
             */
            private Map<String, String> params = new HashMap<>();

            public Builder orderID(String orderID){
                params.put("orderID",orderID);
                return this;
            }

            public Builder mealDate(String mealDate){
                params.put("mealDate",mealDate);
                return this;
            }

            public Builder mealTimeTypeID(String mealTimeTypeID){
                params.put("mealTimeTypeID",mealTimeTypeID);
                return this;
            }

            public Builder orderOpearStatus(String orderOpearStatus){
                params.put("orderOpearStatus",orderOpearStatus);
                return this;
            }


            public Builder orderItemIDs(String orderItemIDs){
                params.put("orderItemIDs",orderItemIDs);
                return this;
            }

            /**
             * No reqModel is built here: Params receives this same map instance exactly as the
             * setters left it.
             */
            public Params build(){
                return new Params(params);
            }
        }
    }
}
