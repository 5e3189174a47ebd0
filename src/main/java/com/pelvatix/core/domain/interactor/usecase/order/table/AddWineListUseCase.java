/*
 * Stores a list of wine entries. The builder keeps a request ID as a string and converts each wine
 * model into a JSON object appended to a JSON array. build() writes that array as text under
 * "reqModels", and buildUseCaseObservable sends the map to addWineList on the cloud repository,
 * mapping each result through Precondition.checkSuccess. wineModelList can be called several
 * times, and its entries accumulate in the one array.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.WineListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddWineListUseCase extends DingduoduoUseCase<CommonModel, AddWineListUseCase.Params> {

    public AddWineListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().addWineList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> params) {
            mParamsMap = params;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            /**
             * Holds every converted wine entry across all wineModelList calls. If there are none
             * it serializes as "[]".
             */
            JSONArray childArrayParams = new JSONArray();

            public Builder requestID(String requestID) {
                this.params.put("requestID", requestID);
                return this;
            }

            public Builder wineModelList(List<WineListModel.WineModel> wineModelList)
                    throws JSONException {

                // A null list adds nothing instead of failing, so build() still sends the entries
                // gathered so far.
                if (wineModelList != null) {
                    for (WineListModel.WineModel wineModel : wineModelList) {
                        // Each entry gets its own object. A getter that returns null leaves its
                        // key out of that object.
                        JSONObject paramObj = new JSONObject();
                        paramObj.put("bookerCompany", wineModel.getBookerCompany());
                        paramObj.put("bookerName", wineModel.getBookerName());
                        paramObj.put("bookerTel", wineModel.getBookerTel());
                        paramObj.put("brandName", wineModel.getBrandName());
                        paramObj.put("createUser", wineModel.getCreateUser());
                        paramObj.put("duration", wineModel.getDuration());
                        paramObj.put("imageUrl", wineModel.getImageUrl());
                        paramObj.put("number", wineModel.getNumber());
                        paramObj.put("remark", wineModel.getRemark());
                        // The key sent is "room" even though the value comes from getStoreRoom, so
                        // the request field and the model field have different names.
                        paramObj.put("room", wineModel.getStoreRoom());
                        paramObj.put("storeBarman", wineModel.getStoreBarman());
                        paramObj.put("storeTime", wineModel.getStoreTime());
                        paramObj.put("unit", wineModel.getUnit());
                        this.childArrayParams.put(paramObj);
                    }
                }

                return this;
            }

            public Params build() {
                // The array is serialized here, so entries added by later wineModelList calls only
                // reach a Params built afterwards.
                this.params.put("reqModels", this.childArrayParams.toString());
                return new Params(params);
            }
        }

    }
}
