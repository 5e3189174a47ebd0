/*
 * Sends the request that creates a separate order and returns the server's CreateOrderModel. A
 * Params.Builder writes requestID into a flat string map and the booking fields and table list
 * into a JSON object; build() stores that object as a JSON string under reqModel.
 * buildUseCaseObservable passes the map to the cloud repository's createSeparateOrder and runs the
 * reply through three Precondition checks in order.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.CreateOrderModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateSeparateOrderUseCase extends DingduoduoUseCase<CreateOrderModel, CreateSeparateOrderUseCase.Params> {

    public CreateSeparateOrderUseCase(Context context) {
        super(context);
    }

    /**
     * The return type is raw, so the element type CreateOrderModel is not checked at compile time.
     */
    @Override
    public Observable buildUseCaseObservable(Params params) {
        // An exception from checkSuccess, checkMessageSuccess or checkDataNotNull ends the stream
        // with onError, and the later checks are skipped.
        return mRepositoryFactory.getCloudRepository().createSeparateOrder(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public final static class Params {

        private Map<String, String> mParamsMap;

        /**
         * Public, so a caller may pass a prepared map directly; that map must then already hold
         * reqModel as a JSON string.
         */
        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {

            private Map<String, String> params;
            private JSONObject childObjParams;

            public Builder() {
                params = new HashMap<>();
                childObjParams = new JSONObject();
            }

            /**
             * Fields set through the JSON object are sent inside reqModel; calling a setter twice
             * keeps the last value.
             */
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

            /**
             * Tables are sent without a people key; a null list sends an empty array, and order
             * follows the input list.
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
             * Goes into the outer map beside reqModel; it can be called before or after the JSON
             * setters, but it must come before build().
             */
            public Builder requestID(String requestID) throws JSONException {
                params.put("requestID", requestID);
                return this;
            }

            /**
             * Serializes the JSON now and shares the builder's map with the returned Params, so
             * later setter calls need another build() to be sent.
             */
            public Params build() {
                params.put("reqModel", childObjParams.toString());
                return new Params(params);
            }
        }
    }
}
