/*
 * Sends one or more temporary dishes to the cloud repository and checks the reply with
 * checkSuccess only. Params.Builder puts the group and shop IDs into the request map as plain
 * fields, while each dishesModel call appends one JSON object to an array. build() serializes that
 * array as a string under "reqModel" and wraps the map in Params. Because the Params constructor
 * is private, the builder is the only way to create it.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加临时菜 reqModel传jsonstring
 */

public class ModifyTemporaryDishesUseCase extends DingduoduoUseCase<CommonModel, ModifyTemporaryDishesUseCase.Params> {

    public ModifyTemporaryDishesUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().modifyTemporaryDishes(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            /**
             * Package-private and kept across calls, so entries accumulate in call order. With no
             * dishesModel call, build() sends "[]".
             */
            JSONArray childArrayParams = new JSONArray();

            public Builder groupID(String groupID) {
                params.put("groupID", groupID);
                return this;
            }

            public Builder shopID(String shopID) {
                params.put("shopID", shopID);
                return this;
            }

            /**
             * Uses the passed name and price instead of the model's own, while id, unit, quantity,
             * type name and remark come from the model. Every entry is fixed at "number" 1,
             * "skuID" 0 and "sortKey" 0. If put throws JSONException partway through, the method
             * exits before the append, so the partly built entry never reaches the array.
             */
            public Builder dishesModel(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishModel, String menuItemName,
                                       double price) throws JSONException {
                JSONObject childObjParams = new JSONObject();
                childObjParams.put("id", dishModel.getId());
                childObjParams.put("menuItemName", menuItemName);
                childObjParams.put("unitKey", dishModel.getUnitKey());
                childObjParams.put("skuUnit", dishModel.getSkuUnit());
                childObjParams.put("skuPrice", price);
                childObjParams.put("skuQty", dishModel.getSkuQty());
                childObjParams.put("isSetFood", dishModel.getIsSetFood());
                childObjParams.put("menuTypeName", dishModel.getMenuTypeName());
                childObjParams.put("unitCode", dishModel.getUnitCode());
                childObjParams.put("skuIDStr", dishModel.getSkuIDStr());
                childObjParams.put("menuRemark", dishModel.getMenuRemark());
                childObjParams.put("number", 1);
                childObjParams.put("skuID", 0);
                // "skuAmount" and "vipAmount" both use the price argument. Example: model
                // price 10, price 12 and qty 3 give skuAmount 36 and
                // vipAmount 36.
                childObjParams.put("skuAmount", price * dishModel.getSkuQty());
                childObjParams.put("sortKey", 0);
                // vipPrice equals the given price, so the VIP and regular values in the entry are
                // identical.
                childObjParams.put("vipPrice", price);
                childObjParams.put("vipAmount", price * dishModel.getSkuQty());
                childArrayParams.put(childObjParams);
                return this;
            }

            /**
             * Serializes at call time, so dishes added after build() are not in the stored string.
             * Calling build() again overwrites "reqModel" in the same map the first Params holds.
             */
            public Params build() {
                params.put("reqModel", childArrayParams.toString());
                return new Params(params);
            }
        }

    }
}
