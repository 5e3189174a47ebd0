/*
 * Fetches the items of orders for a meal. The builder turns meal date, meal time type and order
 * status into string entries, and build() wraps the map in Params. buildUseCaseObservable passes
 * it to getOrderItems on the cloud repository and maps each result through
 * Precondition.checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.order.list;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.OrderItemsModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class OrderItemsUseCase extends DingduoduoUseCase<OrderItemsModel,OrderItemsUseCase.Params>{

    public OrderItemsUseCase(Context context) {
        super(context);
    }

    /**
     * The return type is a raw Observable, so the compiler does not check the OrderItemsModel
     * element type at call sites.
     */
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getOrderItems(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params{
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> map) {
            this.mParamsMap = map;
        }

        public static class Builder{
            private  Map<String,String> params = new HashMap<>();

            public Builder mealDate(String mealDate) {
                this.params.put("mealDate", mealDate);
                return this;
            }

            /**
             * Int arguments are stored as text, so mealTimeTypeID(3) puts "3". The mealDate string
             * is stored as given.
             */
            public Builder mealTimeTypeID(int mealTimeTypeID) {
                this.params.put("mealTimeTypeID", String.valueOf(mealTimeTypeID));
                return this;
            }

            public Builder orderStatus(int orderStatus) {
                this.params.put("orderStatus", String.valueOf(orderStatus));
                return this;
            }

            public Params build(){
                return new Params(params);
            }

        }
    }

}
