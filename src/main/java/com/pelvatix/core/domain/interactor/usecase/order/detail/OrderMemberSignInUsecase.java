/*
 * Sends an order member sign-in request to the cloud repository using a map of integer fields, and
 * checks each response with Precondition.checkSuccess only. Params can be created only through its
 * Builder, because its constructor is private.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class OrderMemberSignInUsecase extends DingduoduoUseCase<CommonModel, OrderMemberSignInUsecase.Params> {
    public OrderMemberSignInUsecase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().orderMemberSignIn(params.mParamsMap).map(Precondition::checkSuccess);
    }

    public static final class Params {

        /**
         * Values stay boxed Integers; no string conversion happens, unlike the string maps of the
         * other use cases here.
         */
        private Map<String, Integer> mParamsMap;

        private Params(Map<String, Integer> paramsMap) {
            mParamsMap = paramsMap;
        }


        public static class Builder {
            public Builder() {
                map = new HashMap<>();
            }

            /**
             * Filled by the setters. Repeating a setter overwrites that key, and keys that are
             * never set are simply absent from the request.
             */
            private Map<String, Integer> map;

            public Builder setOrderID(int orderID) {
                map.put("orderID", orderID);
                return this;
            }

            public Builder setGroupID(int groupID) {
                map.put("groupID", groupID);
                return this;
            }

            public Builder setShopID(int shopID) {
                map.put("shopID", shopID);
                return this;
            }

            public Builder id(int id) {
                map.put("id", id);
                return this;
            }

            /**
             * Passes this map itself, so later setter calls on the same Builder also change the
             * built Params.
             */
            public Params build() {
                return new Params(map);
            }
        }

    }

}
