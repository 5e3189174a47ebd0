/*
 * Edits the requirement text and labels of a reservation order through
 * modifyReserveOrderRequirement, checking the response with checkSuccess and then
 * checkMessageSuccess. Every Builder setter writes into one JSONObject, which build serializes as
 * "reqModel". Because this builder has no flat setters, reqModel is the only entry in the request
 * map. Integer arguments are converted with +"" so they travel as JSON strings, and the order id
 * goes under reserveOrderID.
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

public class ModifyReserveOrderRequirementUseCase extends DingduoduoUseCase<CommonModel,ModifyReserveOrderRequirementUseCase.Params> {
    public ModifyReserveOrderRequirementUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().modifyReserveOrderRequirement(params.mParamsMap).map(Precondition::checkSuccess).map(Precondition::checkMessageSuccess);
    }

    public static final class  Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }


        public  static  class Builder{
            private Map<String, String> params = new HashMap<>();
            private JSONObject paramsChild = new JSONObject();

            public Builder bookerID(int bookId) throws JSONException{
                // bookerID(42) writes "bookerID":"42". mealDate, mealTimeTypeID and reserveOrderID
                // are converted the same way, while mealTime is taken as text directly.
                paramsChild.put("bookerID",bookId+"");
                return this;
            }
            public Builder mealDate(int mealDate) throws JSONException{
                paramsChild.put("mealDate",mealDate+"");
                return this;
            }
            public Builder mealTime(String mealTime) throws JSONException{
                paramsChild.put("mealTime",mealTime);
                return this;
            }
            public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException{
                paramsChild.put("mealTimeTypeID",mealTimeTypeID+"");
                return this;
            }
            public Builder reserveOrderID(int reserveOrderID) throws JSONException{
                paramsChild.put("reserveOrderID",reserveOrderID+"");
                return this;
            }
            public Builder requirement(String requirement) throws JSONException{
                paramsChild.put("requirement",requirement);
                return this;
            }
            public Builder tagModels(List<StorelabelListModel.StoreLabelModel> storeLabelModels) throws JSONException{
                JSONArray storeLabelModelList = new JSONArray();
                // A null list still writes "tagModels":[]. Each label sends id, labelType and
                // name, and those values keep whatever JSON types their getters return.
                if(storeLabelModels!=null) {
                    for (StorelabelListModel.StoreLabelModel storeLabelModel : storeLabelModels) {
                        JSONObject tagModels = new JSONObject();
                        tagModels.put("id", storeLabelModel.getId());
                        tagModels.put("labelType", storeLabelModel.getLabelType());
                        tagModels.put("name", storeLabelModel.getName());
                        storeLabelModelList.put(tagModels);
                    }
                }
                paramsChild.put("tagModels",storeLabelModelList);
                return this;
            }
            public Params build(){
                // Values set after this call are missing from reqModel unless build runs again.
                // That second run also updates the map held by the Params returned here, since the
                // map is shared.
                params.put("reqModel",paramsChild.toString());
                return new Params(params);
            }
        }
    }
}
