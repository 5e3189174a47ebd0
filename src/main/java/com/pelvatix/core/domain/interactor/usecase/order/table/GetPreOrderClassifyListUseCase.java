/*
 * Fetches the dish category list for pre-ordering from the cloud repository. The builder gathers
 * up to six integer fields (menu source, menu type, order ID, meal date, meal time and a
 * reserve-order flag) into a map of boxed Integers that is passed on unchanged, and the reply goes
 * through three check stages in order.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取预点单菜品分类列表
 */
public class GetPreOrderClassifyListUseCase extends DingduoduoUseCase<PreOrderDishesClassifyResModel, GetPreOrderClassifyListUseCase.Params> {

    public GetPreOrderClassifyListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory
                .getCloudRepository()
                .getAllPreOrderDishClassifyList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            /**
             * Keys are absent unless their setter is called, so the request carries only the
             * fields that were set; setting one twice keeps the last value.
             */
            private Map<String, Integer> params = new HashMap<>();
                public Builder inputMenuSource(int inputMenuSource) {
                    params.put("inputMenuSource", inputMenuSource); // 进入菜单来源。
                    return this;
                }
                public Builder queryWhichMenuType(int queryWhichMenuType){ //菜单类型
                    params.put("queryWhichMenuType", queryWhichMenuType);
                    return this;
                }
                public Builder orderID(int orderID){
                    // Unlike the String-valued builders, values are not converted to text, so
                    // orderID(42) stores Integer 42.
                    params.put("orderID", orderID);
                    return this;
                }
                public Builder mealDate(int mealDate){
                    params.put("mealDate", mealDate);
                    return this;
                }
                public Builder mealTime(int mealTime){
                    params.put("mealTime", mealTime);
                    return this;
                }
                public Builder isReserveOrder(int isReserveOrder){
                    params.put("isReserveOrder", isReserveOrder);
                    return this;
                }

            public Params build() {
                // No copy is made, so builder calls made after build also change the returned
                // Params.
                return new Params(params);
            }
        }
    }


}
