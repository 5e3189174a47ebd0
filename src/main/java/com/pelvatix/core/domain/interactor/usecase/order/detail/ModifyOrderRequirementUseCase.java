/*
 * Sends an edit of an order's requirement text and store labels to modifyOrderRequirement. The
 * response passes through Precondition::checkSuccess and then checkMessageSuccess. The Builder
 * keeps requestID as a flat string entry and writes every other value into a JSONObject, which
 * build serializes into the "reqModel" entry. Those JSON setters therefore only count when they
 * are called before build.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.StorelabelListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyOrderRequirementUseCase extends DingduoduoUseCase<CommonModel, ModifyOrderRequirementUseCase.Params> {
    public ModifyOrderRequirementUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The two checks run in this order, and each receives the result of the previous map.
        return mRepositoryFactory.getCloudRepository().modifyOrderRequirement(params.mParamsMap).map(Precondition::checkSuccess).map(Precondition::checkMessageSuccess);
    }

    public static final class Params{
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String, String> params = new HashMap<>();
            private JSONObject paramsChild = new JSONObject();

            public Builder bookerID(int bookerID)throws JSONException{
                // Numbers are sent as JSON strings here: bookerID(42) writes "bookerID":"42", not
                // 42. mealDate, mealTimeTypeID and orderID follow the same rule.
                paramsChild.put("bookerID",String.valueOf(bookerID));
                return this;
            }

            public Builder mealDate(int mealDate)throws JSONException{
                paramsChild.put("mealDate",String.valueOf(mealDate));
                return this;
            }

            public Builder mealTime(String mealTime)throws JSONException{
                paramsChild.put("mealTime",mealTime);
                return this;
            }

            public  Builder mealTimeTypeID(int mealTimeTypeID)throws JSONException{
                paramsChild.put("mealTimeTypeID", String.valueOf(mealTimeTypeID));
                return this;
            }

            public Builder orderID(int orderID)throws JSONException{
                paramsChild.put("orderID",String.valueOf(orderID));
                return this;
            }

            public Builder requirement(String requirement)throws JSONException{
                paramsChild.put("requirement",requirement);
                return this;
            }

            public Builder tagModels(List<StorelabelListModel.StoreLabelModel> tagModels) throws JSONException{
                JSONArray tagModelList = new JSONArray();
                // A null list still sends "tagModels":[]. Each label contributes only its id,
                // labelType and name.
                if (tagModels!=null) {
                    for (StorelabelListModel.StoreLabelModel storeLabel : tagModels) {
                        JSONObject tagModel = new JSONObject();
                        tagModel.put("id", storeLabel.getId());
                        tagModel.put("labelType", storeLabel.getLabelType());
                        tagModel.put("name", storeLabel.getName());
                        tagModelList.put(tagModel);
                    }
                }
                paramsChild.put("tagModels",tagModelList);
                return this;
            }

            public Builder requestID(String requestID){
                // Flat entry outside reqModel, so a call made after build still reaches the map
                // already held by Params.
                params.put("requestID", requestID);
                return this;
            }

            public Params build() {
                // Params keeps this builder's map rather than a copy. Further setter or build
                // calls on this Builder also change the Params returned here.
                params.put("reqModel",paramsChild.toString());
                return new Params(params);
            }
        }
    }
}
