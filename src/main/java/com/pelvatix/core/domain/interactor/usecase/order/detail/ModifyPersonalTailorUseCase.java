/*
 * Updates an order's personal tailoring data through updatePersonalTailor, then runs checkSuccess,
 * checkMessageSuccess and checkDataNotNull over the response in that order. The data covers text
 * such as doorplate, sandTable, theme and welcomeScreen, plus lists of image and video URLs. Every
 * Builder setter writes into one JSONObject, which build serializes under "reqModel", the only
 * entry in the request map. Integer setters append an empty string, so their numbers reach the
 * JSON as strings.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.OrderPersonalTailorModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPersonalTailorUseCase extends DingduoduoUseCase<CommonModel, ModifyPersonalTailorUseCase.Params> {
    public ModifyPersonalTailorUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().updatePersonalTailor(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private JSONObject paramsChild = new JSONObject();
            private Map<String, String> params = new HashMap<>();

            public Builder flag(int status) throws JSONException{
                // Appending "" turns the int into text, so flag(1) writes "flag":"1".
                paramsChild.put("flag",status+"");
                return this;
            }
            public Builder placeOrderID(int orderIDChild) throws JSONException{
                // Written under placeOrderID, separate from the orderID setter below. Both keys
                // can be present in the same request.
                paramsChild.put("placeOrderID",orderIDChild+"");
                return this;
            }
            public Builder id(int id) throws JSONException{
                paramsChild.put("id",id+"");
                return this;
            }
            public Builder mealDate(int mealDate) throws JSONException{
                paramsChild.put("mealDate",mealDate+"");
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException{
                paramsChild.put("mealTimeTypeID",mealTimeTypeID+"");
                return this;
            }
            public Builder bookerID(int bookerID) throws JSONException{
                paramsChild.put("bookerID",bookerID+"");
                return this;
            }

            public Builder doorplate(String doorplate) throws JSONException{
                paramsChild.put("doorplate",doorplate);
                return this;
            }

            public Builder orderID(int orderID) throws JSONException{
                paramsChild.put("orderID",orderID+"");
                return this;
            }

            public Builder sandTable(String sandTable) throws JSONException{
                paramsChild.put("sandTable",sandTable);
                return this;
            }

            public Builder theme(String theme) throws JSONException{
                paramsChild.put("theme",theme);
                return this;
            }

            public Builder welcomeScreen(String welcomeScreen) throws JSONException{
                paramsChild.put("welcomeScreen",welcomeScreen);
                return this;
            }

            public Builder sourceWay(int sourceWay) throws JSONException{
                paramsChild.put("sourceWay",sourceWay+"");
                return this;
            }

            public Builder imagePaths(List<OrderPersonalTailorModel.ImagePaths> imagePathsList) throws JSONException{
                JSONArray imagePathsArray = new JSONArray();
                // A null list sends an empty array. Each entry carries only its url, so a list of
                // two items becomes two objects of the form {"url":...}.
                if (imagePathsList!=null) {
                    for (OrderPersonalTailorModel.ImagePaths imagePaths : imagePathsList) {
                        JSONObject imagePathItem = new JSONObject();
                        imagePathItem.put("url", imagePaths.getUrl());
                        imagePathsArray.put(imagePathItem);
                    }
                }
                paramsChild.put("imagePaths",imagePathsArray);
                return this;
            }

            public Builder videoPaths(List<OrderPersonalTailorModel.ImagePaths> videoPathsList) throws JSONException{
                // Takes the same ImagePaths element type as imagePaths and serializes it the same
                // way, but under the videoPaths key.
                JSONArray videoPathsArray = new JSONArray();
                if (videoPathsList!=null) {
                    for (OrderPersonalTailorModel.ImagePaths videoPaths : videoPathsList) {
                        JSONObject videoPathItem = new JSONObject();
                        videoPathItem.put("url", videoPaths.getUrl());
                        videoPathsArray.put(videoPathItem);
                    }
                }
                paramsChild.put("videoPaths",videoPathsArray);
                return this;
            }


            public Params build() {
                // Captures paramsChild as text when called. Params keeps this builder's map, so a
                // second build replaces reqModel in a Params that was already returned.
                params.put("reqModel",paramsChild.toString());
                return new Params(params);
            }
        }
    }
}
