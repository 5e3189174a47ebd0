/*
 * Sends an edited reservation order's details to the cloud repository. Params.Builder puts
 * requestID into the outer form map and every other field into one JSON object. That includes
 * converted deposit, anniversary, booker tag, store label and table lists. build() serializes the
 * JSON object under reqModel, and Params carries the map to modifyReserveOrderDetail. Each
 * response passes through Precondition.checkSuccess and then checkMessageSuccess before reaching
 * the subscriber. Only values set before build() are sent.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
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
 * 修改预定订单的详情。
 */

public class ModifyReserveOrderDetailUseCase extends DingduoduoUseCase<ModifyOrderResModel, ModifyReserveOrderDetailUseCase.Params> {
    public ModifyReserveOrderDetailUseCase(Context context) {
        super(context);
    }

    /**
     * The map is handed over unchanged, and unlike the pre-dishes use case, no clientID is added.
     * If either check throws inside map, RxJava delivers it as onError.
     */
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().modifyReserveOrderDetail(params.mParamsMap)
                .map(Precondition::checkSuccess).map(Precondition::checkMessageSuccess);
    }

    /**
     * Wraps the form map for the repository call. It keeps the given map reference, not a copy.
     */
    public final static class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        /**
         * params holds the outer form values (requestID and, after build(), reqModel). paramsChild
         * collects every order field. Repeating a setter replaces its earlier value.
         */
        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            private JSONObject paramsChild = new JSONObject();

            /**
             * Goes straight into the outer map beside reqModel rather than inside the JSON.
             */
            public Builder requestID(String requestID){
                params.put("requestID",requestID);
                return this;
            }

            /**
             * Stored as text, so 3 is sent as "3". mealDate, by contrast, is stored as a JSON
             * number.
             */
            public Builder currentMealDate(int currentMealDate) throws JSONException {
                paramsChild.put("currentMealDate",String.valueOf(currentMealDate));
                return this;
            }

            /**
             * Like currentMealDate, this value is stored as a string, while mealTimeTypeID is
             * stored as a number.
             */
            public Builder currentMealTimeTypeID(int currentMealTimeTypeID) throws JSONException {
                paramsChild.put("currentMealTimeTypeID",String.valueOf(currentMealTimeTypeID));
                return this;
            }

            /**
             * In org.json, a null String value removes the key, so null here and in the other
             * String setters leaves the field out of reqModel.
             */
            public Builder banquetTypeName(String banquetTypeName) throws JSONException {
                paramsChild.put("banquetTypeName",banquetTypeName);
                return this;
            }

            public Builder bookerCompany(String bookerCompany) throws JSONException {
                paramsChild.put("bookerCompany",bookerCompany);
                return this;
            }

            public Builder bookerGender(int bookerGender) throws JSONException {
                paramsChild.put("bookerGender",bookerGender);
                return this;
            }

            public Builder bookerName(String bookerName) throws JSONException {
                paramsChild.put("bookerName",bookerName);
                return this;
            }

            public Builder bookerTel(String bookerTel) throws JSONException {
                paramsChild.put("bookerTel",bookerTel);
                return this;
            }

            /**
             * org.json rejects NaN and infinite doubles with JSONException, which applies to this
             * value and to amount.
             */
            public Builder deposit(double deposit) throws JSONException {
                paramsChild.put("deposit",deposit);
                return this;
            }

            public Builder receiveUserID(int receiveUserID) throws JSONException {
                paramsChild.put("receiveUserID",receiveUserID);
                return this;
            }

            /**
             * Rebuilds and replaces the whole depositList. A null list sends an empty array. Each
             * entry carries its own receiveUserID, separate from the top-level receiveUserID
             * setter.
             */
            public Builder depositList(List<ResModelsRecord.DepositModel> depositModels) throws JSONException {
                JSONArray depositArray = new JSONArray();
                if(depositModels != null){
                    for(ResModelsRecord.DepositModel model : depositModels){
                        JSONObject depositObjParams = new JSONObject();
                        depositObjParams.put("id",model.getId());
                        depositObjParams.put("amount",model.getAmount());
                        depositObjParams.put("orderID",model.getOrderID());
                        depositObjParams.put("payWay",model.getPayWay());
                        depositObjParams.put("receiptCode",model.getReceiptCode());
                        depositObjParams.put("receiveDate",model.getReceiveDate());
                        depositObjParams.put("depositRemark",model.getDepositRemark());
                        depositObjParams.put("receiveUserID",model.getReceiveUserID());
                        depositArray.put(depositObjParams);
                    }
                }
                paramsChild.put("depositList",depositArray);
                return this;
            }

            /**
             * amount, payWay, receiptCode, receiveDate and depositRemark are written as top-level
             * keys of reqModel. They are independent of the same-named keys inside depositList
             * entries.
             */
            public Builder amount(double amount) throws JSONException {
                paramsChild.put("amount",amount);
                return this;
            }

            public Builder payWay(int payWay) throws JSONException {
                paramsChild.put("payWay",payWay);
                return this;
            }

            public Builder receiptCode(String receiptCode) throws JSONException {
                paramsChild.put("receiptCode",receiptCode);
                return this;
            }

            public Builder receiveDate(int receiveDate) throws JSONException {
                paramsChild.put("receiveDate",receiveDate);
                return this;
            }

            public Builder depositRemark(String depositRemark) throws JSONException {
                paramsChild.put("depositRemark",depositRemark);
                return this;
            }

            public Builder birthday(int birthday) throws JSONException {
                paramsChild.put("birthday",birthday);
                return this;
            }

            public Builder birthdayFlag(int birthdayFlag) throws JSONException {
                paramsChild.put("birthdayFlag",birthdayFlag);
                return this;
            }

            /**
             * Unlike the other list setters, this one iterates without a null check, so a null
             * list throws NullPointerException. An empty list sends an empty array.
             */
            public Builder bookerAnniversaryModels(List<CustomerMsgModel.AnniversaryModel> anniversaryModels) throws JSONException {
                JSONArray anniversaryArray = new JSONArray();

                for(CustomerMsgModel.AnniversaryModel model : anniversaryModels){
                    JSONObject anniversaryModel = new JSONObject();
                    anniversaryModel.put("anniversaryDate",model.getAnniversaryDate());
                    anniversaryModel.put("anniversaryFlag",model.getAnniversaryFlag());
                    anniversaryModel.put("anniversaryTypeID",model.getAnniversaryTypeID());
                    anniversaryModel.put("anniversaryTypeName",model.getAnniversaryTypeName());
                    anniversaryModel.put("bookerID",model.getBookerID());
                    anniversaryModel.put("relations",model.getRelations());
                    anniversaryModel.put("relationsID",model.getRelationsID());
                    anniversaryModel.put("contactName",model.getContactName());
                    anniversaryModel.put("contactNumber",model.getContactNumber());
                    anniversaryModel.put("contactRemarks",model.getContactRemarks());
                    anniversaryModel.put("id",model.getId());
                    anniversaryArray.put(anniversaryModel);
                }
                paramsChild.put("bookerAnniversaryModels",anniversaryArray);
                return this;
            }

            public Builder bookerRemark(String bookerRemark) throws JSONException {
                paramsChild.put("bookerRemark",bookerRemark);
                return this;
            }

            /**
             * Only tagName and tagType are sent for each tag. A null list sends an empty array.
             */
            public Builder bookerTags(List<CustomerMsgModel.BookerTagsModel> bookerTagsModels) throws JSONException {
                JSONArray bookerTagsArray = new JSONArray();
                if(bookerTagsModels != null){
                    for(CustomerMsgModel.BookerTagsModel model : bookerTagsModels){
                        JSONObject objTags = new JSONObject();
                        objTags.put("tagName",model.getTagName());
                        objTags.put("tagType",model.getTagType());
                        bookerTagsArray.put(objTags);
                    }
                }
                paramsChild.put("bookerTags",bookerTagsArray);
                return this;
            }

            public Builder priceStandard(int priceStandard) throws JSONException {
                paramsChild.put("priceStandard",priceStandard);
                return this;
            }

            public Builder priceStandardType(int priceStandardType) throws JSONException {
                paramsChild.put("priceStandardType",priceStandardType);
                return this;
            }

            public Builder versionNo(String versionNo) throws JSONException {
                paramsChild.put("versionNo",versionNo);
                return this;
            }

            public Builder people(int people) throws JSONException {
                paramsChild.put("people",people);
                return this;
            }

            public Builder id(int id) throws JSONException {
                paramsChild.put("id",id);
                return this;
            }

            public Builder mealDate(int mealDate) throws JSONException {
                paramsChild.put("mealDate",mealDate);
                return this;
            }

            public Builder mealTime(int mealTime) throws JSONException {
                paramsChild.put("mealTime",mealTime);
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
                paramsChild.put("mealTimeTypeID",mealTimeTypeID);
                return this;
            }

            /**
             * Splits the tables by position: the first goes into tableItemModels and the rest into
             * addTableItemList. With three tables, that gives one entry and two entries. An empty
             * list sends two empty arrays, and a null list throws NullPointerException.
             */
            public Builder tableItemModels(int id, List<AreaTableModel.TableModel> tables) throws JSONException {
                JSONArray tableArray = new JSONArray();
                JSONArray addTableArray = new JSONArray();
                for(int i = 0 ; i < tables.size() ; i++){
                    AreaTableModel.TableModel tableModel = tables.get(i);

                    JSONObject tableObjParams = new JSONObject();
                    // Every entry gets the same id from the method argument, while tableID below
                    // carries each table's own id.
                    tableObjParams.put("id",id);
                    tableObjParams.put("tableName",tableModel.getTableName());
                    tableObjParams.put("areaID",tableModel.getAreaID());
                    tableObjParams.put("areaName",tableModel.getAreaName());
                    tableObjParams.put("tableID",tableModel.getId());
                    // Only index 0 counts as the main table, so the order of the list decides
                    // which table that is.
                    if(i == 0){
                        tableArray.put(tableObjParams);
                    }else{
                        addTableArray.put(tableObjParams);
                    }
                }
                paramsChild.put("tableItemModels",tableArray);
                paramsChild.put("addTableItemList",addTableArray);
                return this;
            }

            public Builder userSeviceID(int userSeviceID) throws JSONException {
                paramsChild.put("userSeviceID",userSeviceID);
                return this;
            }

            public Builder userSeviceMobile(String userSeviceMobile) throws JSONException {
                paramsChild.put("userSeviceMobile",userSeviceMobile);
                return this;
            }

            public Builder userSeviceName(String userSeviceName) throws JSONException {
                paramsChild.put("userSeviceName",userSeviceName);
                return this;
            }

            public Builder userSevicePosition(String userSevicePosition) throws JSONException {
                paramsChild.put("userSevicePosition",userSevicePosition);
                return this;
            }

            /**
             * From here the keys are spelled userServiceShop…, while the earlier keys are spelled
             * userSevice…. Each is sent exactly as written.
             */
            public Builder userServiceShopID(int userServiceShopID) throws JSONException {
                paramsChild.put("userServiceShopID",userServiceShopID);
                return this;
            }

            public Builder userServiceShopName(String userServiceShopName) throws JSONException {
                paramsChild.put("userServiceShopName",userServiceShopName);
                return this;
            }

            public Builder orderFollowUser(int orderFollowUser) throws JSONException {
                paramsChild.put("orderFollowUser",orderFollowUser);
                return this;
            }

            public Builder orderReceiveUser(int orderReceiveUser) throws JSONException {
                paramsChild.put("orderReceiveUser",orderReceiveUser);
                return this;
            }

            public Builder waterLabel(String waterLabel) throws JSONException {
                paramsChild.put("waterLabel",waterLabel);
                return this;
            }

            public Builder requirement(String requirement) throws JSONException {
                paramsChild.put("requirement",requirement);
                return this;
            }

            /**
             * Sends id, name and labelType for each label and replaces any earlier tagModels. A
             * null list sends an empty array.
             */
            public Builder tagModels(List<StorelabelListModel.StoreLabelModel> tagsModels) throws JSONException {
                JSONArray modelsArray = new JSONArray();
                if(tagsModels != null){
                    for(StorelabelListModel.StoreLabelModel model : tagsModels){
                        JSONObject objParams = new JSONObject();
                        objParams.put("id",model.getId());
                        objParams.put("name",model.getName());
                        objParams.put("labelType",model.getLabelType());
                        modelsArray.put(objParams);
                    }
                }
                paramsChild.put("tagModels",modelsArray);
                return this;
            }

            public Builder setTableCount(int setTableCount) throws JSONException {
                paramsChild.put("setTableCount",setTableCount);
                return this;
            }

            public Builder childrenNum(int childrenNum) throws JSONException {
                paramsChild.put("childrenNum",childrenNum);
                return this;
            }

            public Builder licensePlate(String licensePlate) throws JSONException {
                paramsChild.put("licensePlate",licensePlate);
                return this;
            }

            /**
             * Serializes paramsChild as it stands now. Repeated calls overwrite reqModel in the
             * same map, so every Params from this Builder shares it.
             */
            public Params build(){
                params.put("reqModel",paramsChild.toString());
                return new Params(params);
            }
        }
    }
}
