/*
 * Builds the request for opening a table and runs it against the cloud repository. Builder writes
 * three values straight into a flat string map and puts everything else into one nested JSON
 * object. build serializes that object into the map under reqModel and wraps the map in Params.
 * buildUseCaseObservable passes that map to openTable and sends each response through
 * Precondition.checkSuccess and then Precondition.checkMessageSuccess, in that order. Setters can
 * be called in any order before build, and calling one twice keeps the later value.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.ModifyOrderResModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.StorelabelListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开台 UseCase
 */

public class OpenTableUseCase extends DingduoduoUseCase<ModifyOrderResModel, OpenTableUseCase.Params> {

    public OpenTableUseCase(Context context) {
        super(context);
    }

    /**
     * Uses mParamsMap as it is given; a Params made by Builder.build already holds reqModel as
     * JSON text alongside any flat keys.
     */
    @Override
    public Observable buildUseCaseObservable(final Params params) {
        return mRepositoryFactory.getCloudRepository().openTable(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess);
    }

    public static final class Params {

        /**
         * Flat request map with string values only, so nested data travels as serialized JSON text
         * under reqModel.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Fluent builder: the setters that write into the JSONObject declare JSONException, while
         * the three flat-map setters do not.
         */
        public static class Builder {

            /**
             * Top-level keys: only requestID, currentMealDate and currentMealTimeTypeID are
             * written here by setters, and build adds reqModel.
             */
            private Map<String, String> params;
            /**
             * Nested request body. It becomes text only in build, so a setter called after build
             * changes reqModel only if build runs again. Because Params keeps this Builder's map,
             * that second build also rewrites reqModel in the first Params.
             */
            private JSONObject paramsChild;

            public Builder() {
                params = new HashMap<>();
                paramsChild = new JSONObject();
            }

            public Builder requestID(String requestID) {
                params.put("requestID", requestID);
                return this;
            }

            /**
             * Stored as decimal text in the flat map, so 5 becomes "5". By contrast, mealDate goes
             * into reqModel as a JSON number.
             */
            public Builder currentMealDate(int currentMealDate) {
                params.put("currentMealDate", String.valueOf(currentMealDate));
                return this;
            }

            public Builder currentMealTimeTypeID(int currentMealTimeTypeID) {
                params.put("currentMealTimeTypeID", String.valueOf(currentMealTimeTypeID));
                return this;
            }

            /**
             * String setters into reqModel follow org.json rules: passing null removes the key
             * instead of writing a JSON null.
             */
            public Builder banquetTypeName(String banquetTypeName) throws JSONException {
                paramsChild.put("banquetTypeName", banquetTypeName);
                return this;
            }

            public Builder bookerCompany(String bookerCompany) throws JSONException {
                paramsChild.put("bookerCompany", bookerCompany);
                return this;
            }

            public Builder bookerGender(int bookerGender) throws JSONException {
                paramsChild.put("bookerGender", bookerGender);
                return this;
            }

            public Builder bookerName(String bookerName) throws JSONException {
                paramsChild.put("bookerName", bookerName);
                return this;
            }

            public Builder bookerTel(String bookerTel) throws JSONException {
                paramsChild.put("bookerTel", bookerTel);
                return this;
            }

            /**
             * org.json rejects NaN and infinite doubles with JSONException, so deposit must be a
             * finite number.
             */
            public Builder deposit(double deposit) throws JSONException {
                paramsChild.put("deposit", deposit);
                return this;
            }

            /**
             * Writes a depositList array whenever it is called: a null list yields [] rather than
             * leaving the key out. Each DepositModel is copied field by field into its own object
             * in list order, so two deposits give a two-element array.
             */
            public Builder depositList(List<ResModelsRecord.DepositModel> depositList) throws JSONException {
                JSONArray jsonArray = new JSONArray();
                if (depositList != null) {
                    for (ResModelsRecord.DepositModel deposit : depositList) {
                        JSONObject jsonDeposit = new JSONObject();
                        jsonDeposit.put("id", deposit.getId());
                        jsonDeposit.put("amount", deposit.getAmount());
                        jsonDeposit.put("orderID", deposit.getOrderID());
                        jsonDeposit.put("payWay", deposit.getPayWay());
                        jsonDeposit.put("receiptCode", deposit.getReceiptCode());
                        jsonDeposit.put("receiveDate", deposit.getReceiveDate());
                        jsonDeposit.put("depositRemark", deposit.getDepositRemark());
                        jsonDeposit.put("receiveUserID", deposit.getReceiveUserID());
                        jsonArray.put(jsonDeposit);
                    }
                }
                paramsChild.put("depositList", jsonArray);
                return this;
            }

            public Builder bookTableCount(int bookTableCount) throws JSONException {
                paramsChild.put("bookTableCount", bookTableCount);
                return this;
            }

            public Builder id(int id) throws JSONException {
                paramsChild.put("id", id);
                return this;
            }

            public Builder mealDate(int mealDate) throws JSONException {
                paramsChild.put("mealDate", mealDate);
                return this;
            }

            public Builder mealTime(int mealTime) throws JSONException {
                paramsChild.put("mealTime", mealTime);
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
                paramsChild.put("mealTimeTypeID", mealTimeTypeID);
                return this;
            }

            /**
             * Writes a one-element tableItemModels array and replaces any earlier one, so only the
             * last call's table is sent. The id argument becomes the entry's id, while the table's
             * own getId() goes to tableID. tableItemModel must be non-null because its getters are
             * called directly.
             */
            public Builder tableItemModels(int id, AreaTableModel.TableModel tableItemModel) throws JSONException {
                JSONArray jsonArray = new JSONArray();
                JSONObject object = new JSONObject();
                object.put("id", id);
                object.put("tableName", tableItemModel.getTableName());
                object.put("areaID", tableItemModel.getAreaID());
                object.put("areaName", tableItemModel.getAreaName());
                object.put("tableID", tableItemModel.getId());
                jsonArray.put(object);
                paramsChild.put("tableItemModels", jsonArray);
                return this;
            }

            public Builder userSeviceID(int userSeviceID) throws JSONException {
                paramsChild.put("userSeviceID", userSeviceID);
                return this;
            }

            public Builder userSeviceMobile(String userSeviceMobile) throws JSONException {
                paramsChild.put("userSeviceMobile", userSeviceMobile);
                return this;
            }

            public Builder userSeviceName(String userSeviceName) throws JSONException {
                paramsChild.put("userSeviceName", userSeviceName);
                return this;
            }

            public Builder userSevicePosition(String userSevicePosition) throws JSONException {
                paramsChild.put("userSevicePosition", userSevicePosition);
                return this;
            }

            public Builder userServiceShopID(int userServiceShopID) throws JSONException {
                paramsChild.put("userServiceShopID", userServiceShopID);
                return this;
            }
            public Builder userServiceShopName(String userServiceShopName) throws JSONException {
                paramsChild.put("userServiceShopName", userServiceShopName);
                return this;
            }

            /**
             * Int setters like this one store JSON numbers inside reqModel, so isPromotion(1)
             * writes "isPromotion":1 rather than the string "1".
             */
            public Builder isPromotion(int isPromotion) throws JSONException {
                paramsChild.put("isPromotion", isPromotion);
                return this;
            }

            public Builder orderFollowUser(int orderFollowUser) throws JSONException {
                paramsChild.put("orderFollowUser", orderFollowUser);
                return this;
            }

            public Builder orderReceiveUser(int orderReceiveUser) throws JSONException {
                paramsChild.put("orderReceiveUser", orderReceiveUser);
                return this;
            }

            public Builder requirement(String requirement) throws JSONException {
                paramsChild.put("requirement", requirement);
                return this;
            }

            /**
             * Follows the same pattern as depositList: null gives an empty tagModels array;
             * otherwise each label becomes one object with id, name and labelType, in list order.
             */
            public Builder tagModels(List<StorelabelListModel.StoreLabelModel> storeLabelModels) throws JSONException {
                JSONArray jsonArray = new JSONArray();
                if (storeLabelModels != null) {
                    for (StorelabelListModel.StoreLabelModel storeLabel : storeLabelModels) {
                        JSONObject jsonStoreLabelModel = new JSONObject();
                        jsonStoreLabelModel.put("id", storeLabel.getId());
                        jsonStoreLabelModel.put("name", storeLabel.getName());
                        jsonStoreLabelModel.put("labelType", storeLabel.getLabelType());
                        jsonArray.put(jsonStoreLabelModel);
                    }
                }
                paramsChild.put("tagModels", jsonArray);
                return this;
            }

            public Builder priceStandard(int priceStandard) throws JSONException {
                paramsChild.put("priceStandard", priceStandard);
                return this;
            }

            public Builder priceStandardType(int priceStandardType) throws JSONException {
                paramsChild.put("priceStandardType", priceStandardType);
                return this;
            }

            public Builder childrenNum(int childrenNum) throws JSONException {
                paramsChild.put("childrenNum", childrenNum);
                return this;
            }

            public Builder licensePlate(String licensePlate) throws JSONException {
                paramsChild.put("licensePlate", licensePlate);
                return this;
            }

            /**
             * Serializes the nested object into reqModel, overwriting any earlier reqModel, and
             * hands the same map to Params without copying it. For example,
             * requestID("r").id(7).build() yields the map {requestID=r, reqModel={"id":7}}.
             */
            public Params build() {
                params.put("reqModel", paramsChild.toString());
                return new Params(params);
            }

        }
    }
}
