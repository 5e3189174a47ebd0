/*
 * Sends the request that creates a "remain" order and returns the server's CreateRemainOrderModel.
 * A Params.Builder gathers requestID into a flat string map and the other fields, including a
 * table list, into a JSON object; build() stores that object as a JSON string under reqModel and
 * wraps the map in Params. buildUseCaseObservable passes the map to the cloud repository's
 * createRemainOrder and runs the reply through the same three Precondition checks in order.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.CreateRemainOrderModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the pre-order use case, the observable here is typed, so callers receive
 * CreateRemainOrderModel directly.
 */
public class CreateRemainOrderUseCase extends DingduoduoUseCase<CreateRemainOrderModel, CreateRemainOrderUseCase.Params> {

    public CreateRemainOrderUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CreateRemainOrderModel> buildUseCaseObservable(Params params) {
        // checkSuccess, checkMessageSuccess and checkDataNotNull run in that order, and an
        // exception from any of them ends the stream with onError.
        return mRepositoryFactory.getCloudRepository().createRemainOrder(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public final static class Params {

        private Map<String, String> mParamsMap;

        /**
         * Private, so outside code can get a Params only through Builder.build(); it keeps the
         * builder's map reference rather than a copy.
         */
        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        /**
         * Setters return this for chaining; calling one twice keeps the last value.
         */
        public static class Builder {

            private Map<String, String> params;
            private JSONObject childObjParams;

            public Builder() {
                params = new HashMap<>();
                childObjParams = new JSONObject();
            }

            /**
             * Written to the outer map, not into reqModel; it declares JSONException but only
             * touches the HashMap.
             */
            public Builder requestID(String requestID) throws JSONException {
                params.put("requestID", requestID);
                return this;
            }

            public Builder bookTableCount(int bookTableCount) throws JSONException {
                childObjParams.put("bookTableCount", bookTableCount);
                return this;
            }

            public Builder isSendSms(int isSendSms) throws JSONException {
                childObjParams.put("isSendSms", isSendSms);
                return this;
            }

            public Builder mealDate(int mealDate) throws JSONException {
                childObjParams.put("mealDate", mealDate);
                return this;
            }

            public Builder mealTime(int mealTime) throws JSONException {
                childObjParams.put("mealTime", mealTime);
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
                childObjParams.put("mealTimeTypeID", mealTimeTypeID);
                return this;
            }

            public Builder orderType(int orderType) throws JSONException {
                childObjParams.put("orderType", orderType);
                return this;
            }

            public Builder userServiceShopID(int userServiceShopID) throws JSONException {
                childObjParams.put("userServiceShopID", userServiceShopID);
                return this;
            }

            public Builder userServiceShopName(String userServiceShopName) throws JSONException {
                childObjParams.put("userServiceShopName", userServiceShopName);
                return this;
            }

            /**
             * Takes an int here, so userSeviceID is sent as a JSON number; keys are matched by
             * exact text and must keep their spelling.
             */
            public Builder userSeviceID(int userSeviceID) throws JSONException {
                childObjParams.put("userSeviceID", userSeviceID);
                return this;
            }

            public Builder userSeviceMobile(String userSeviceMobile) throws JSONException {
                childObjParams.put("userSeviceMobile", userSeviceMobile);
                return this;
            }

            public Builder userSeviceName(String userSeviceName) throws JSONException {
                childObjParams.put("userSeviceName", userSeviceName);
                return this;
            }

            public Builder userSevicePosition(String userSevicePosition) throws JSONException {
                childObjParams.put("userSevicePosition", userSevicePosition);
                return this;
            }

            public Builder requirement(String requirement) throws JSONException {
                childObjParams.put("requirement", requirement);
                return this;
            }

            /**
             * Each table is sent with area and table identifiers and names but no people key; a
             * null list still sends an empty tableItemModels array.
             */
            public Builder tableItemModels(List<AreaTableModel.TableModel> tableItems) throws JSONException {
                JSONArray array = new JSONArray();
                if (tableItems != null) {
                    JSONObject object;
                    for (AreaTableModel.TableModel tableBean : tableItems) {
                        object = new JSONObject();
                        object.put("areaID", tableBean.getAreaID());
                        object.put("areaName", tableBean.getAreaName());
                        object.put("tableID", tableBean.getId());
                        object.put("tableName", tableBean.getTableName());
                        array.put(object);
                    }
                }
                childObjParams.put("tableItemModels", array);
                return this;
            }

            /**
             * Call last: the JSON is serialized at this moment, so setters called later are not
             * sent unless build() is called again.
             */
            public Params build() {
                params.put("reqModel", childObjParams.toString());
                return new Params(params);
            }
        }
    }
}
