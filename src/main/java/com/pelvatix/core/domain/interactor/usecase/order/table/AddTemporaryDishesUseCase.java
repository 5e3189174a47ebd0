/*
 * Adds temporary dishes to an order. The builder stores group and shop IDs as strings, and each
 * dishesModel call turns one dish into a JSON object appended to a JSON array. build() stores that
 * array as text under "reqModel", and buildUseCaseObservable sends the map to addTemporaryDishes
 * on the cloud repository, mapping each result through Precondition.checkSuccess. Dishes must be
 * added before build(), because the array is serialized at that moment.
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

public class AddTemporaryDishesUseCase extends DingduoduoUseCase<CommonModel, AddTemporaryDishesUseCase.Params> {

    public AddTemporaryDishesUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().addTemporaryDishes(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> map) {
            this.mParamsMap = map;
        }

        public static class Builder {

            private Map<String, String> params = new HashMap<>();
            /**
             * Collects one JSON object per dishesModel call, in call order. If no dish was added
             * it stays empty and serializes as "[]".
             */
            JSONArray childArrayParams = new JSONArray();

            public Builder groupID(String groupID) {
                this.params.put("groupID", groupID);
                return this;
            }

            public Builder shopID(String shopID) {
                this.params.put("shopID", shopID);
                return this;
            }

            public Builder dishesModel(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishesModel)
                    throws JSONException {
                // A getter that returns null leaves its key out, because org.json's put removes a
                // key when given a null value.
                JSONObject obj = new JSONObject();
                obj.put("menuItemName", dishesModel.getMenuItemName());
                obj.put("unitKey", dishesModel.getUnitKey());
                obj.put("skuUnit", dishesModel.getSkuUnit());
                obj.put("skuPrice", dishesModel.getSkuPrice());
                obj.put("skuQty", dishesModel.getSkuQty());
                obj.put("isSetFood", dishesModel.getIsSetFood());
                obj.put("menuTypeName", dishesModel.getMenuTypeName());
                obj.put("unitCode", dishesModel.getUnitCode());
                obj.put("skuIDStr", dishesModel.getSkuIDStr());
                obj.put("menuRemark", dishesModel.getMenuRemark());
                // number, skuID and sortKey are fixed constants rather than values taken from the
                // model.
                obj.put("number", 1);
                obj.put("skuID", 0);
                // Line totals are derived from the model: a price of 12 with quantity 2 gives a
                // skuAmount of 24. vipAmount is computed the same way from the VIP price.
                obj.put("skuAmount", dishesModel.getSkuPrice() * dishesModel.getSkuQty());
                obj.put("sortKey", 0);
                obj.put("vipPrice", dishesModel.getVipPrice());
                obj.put("vipAmount", dishesModel.getVipPrice() * dishesModel.getSkuQty());
                this.childArrayParams.put(obj);
                return this;
            }

            public Params build() {
                // Each build() call re-serializes the current array, so dishes added after one
                // build appear in the next.
                this.params.put("reqModel", this.childArrayParams.toString());
                return new Params(params);
            }
        }
    }
}
