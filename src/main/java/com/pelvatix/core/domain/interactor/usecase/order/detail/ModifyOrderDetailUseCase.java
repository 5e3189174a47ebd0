/*
 * Sends an edit of an order's details to the cloud repository's modifyOrderDetail and maps the
 * response through Precondition::checkModifyOrderSuccess, whose result is what the Observable
 * emits. Callers fill a Params.Builder in which three setters write flat string entries into the
 * request map and all the others write into a nested JSONObject. build serializes that object once
 * into a single "reqModel" entry, so JSON setters only reach the request when they are called
 * before build. Setters may be called in any order, and each one replaces any earlier value under
 * the same key.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import android.text.TextUtils;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.ModifyOrderResModel;
import com.pelvatix.data.model.order.ResModelsRecord;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type arguments name the response model and the Params holder. The constructor only forwards
 * the context, and mRepositoryFactory comes from the base class.
 */
public class ModifyOrderDetailUseCase extends DingduoduoUseCase<ModifyOrderResModel, ModifyOrderDetailUseCase.Params> {
    public ModifyOrderDetailUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // One network call with no local validation: the map goes to the repository exactly as
        // built, so a setter that was never called just means a key that is absent.
        return mRepositoryFactory.getCloudRepository().modifyOrderDetail(params.mParamsMap).map(Precondition::checkModifyOrderSuccess);
    }

    public static final class Params{
        /**
         * Params stores the builder's own map, not a copy. Setter or build calls made later on the
         * same Builder therefore change the map of a Params that was already returned.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder{
            /**
             * Flat request entries, all of them strings. build adds "reqModel" to this same map.
             */
            private Map<String, String> params = new HashMap<>();
            /**
             * Nested request body. Every setter except requestID, currentMealDate and
             * currentMealTimeTypeID writes here, and values keep their JSON types unless a setter
             * converts them.
             */
            private JSONObject paramsChild = new JSONObject();

            /**
             * Goes into the flat map, so unlike the JSON setters it still lands in the map after
             * build has run.
             */
            public Builder requestID(String requestID){
                params.put("requestID",requestID);
                return this;
            }

            /**
             * Flat values are turned into text: currentMealDate(7) stores the string "7", while
             * mealDate(7) stores the JSON number 7 inside reqModel.
             */
            public Builder currentMealDate(int currentMealDate){
                params.put("currentMealDate",String.valueOf(currentMealDate));
                return this;
            }

            public Builder currentMealTimeTypeID(int currentMealTimeTypeID){
                params.put("currentMealTimeTypeID",String.valueOf(currentMealTimeTypeID));
                return this;
            }

            /**
             * With Android's org.json, putting a null String removes the key.
             * banquetTypeName(null) therefore drops any earlier banquetTypeName instead of sending
             * a JSON null, and the other plain String setters behave the same way.
             */
            public Builder banquetTypeName(String banquetTypeName) throws JSONException{
                paramsChild.put("banquetTypeName",banquetTypeName);
                return this;
            }

            public Builder bookerGender(int bookerGender) throws JSONException{
                paramsChild.put("bookerGender",bookerGender);
                return this;
            }

            public Builder bookerName(String bookerName) throws JSONException{
                paramsChild.put("bookerName",bookerName);
                return this;
            }

            public Builder bookerTel(String bookerTel) throws JSONException{
                paramsChild.put("bookerTel",bookerTel);
                return this;
            }

            public Builder cardLevelName(String cardLevelName) throws JSONException{
                // TextUtils.isEmpty is true for both null and "". Either input leaves an earlier
                // cardLevelName in place rather than clearing it, so only non-empty text is
                // written.
                if (!TextUtils.isEmpty(cardLevelName)) {
                    paramsChild.put("cardLevelName", cardLevelName);
                }
                return this;
            }

            public Builder cardNO(String cardNO) throws JSONException{
                // Same rule as cardLevelName: cardNO("") and cardNO(null) change nothing.
                if (!TextUtils.isEmpty(cardNO)) {
                    paramsChild.put("cardNO", cardNO);
                }
                return this;
            }

            /**
             * Sent as a JSON number, not a string, like the other int setters in this builder.
             */
            public Builder birthday(int birthday) throws JSONException{
                paramsChild.put("birthday",birthday);
                return this;
            }

            public Builder birthdayFlag(int birthdayFlag) throws JSONException{
                paramsChild.put("birthdayFlag",birthdayFlag);
                return this;
            }

            /**
             * The list must not be null, because the loop iterates it directly. An empty list
             * still writes "bookerAnniversaryModels":[], and each element becomes one object with
             * eleven fields read through its getters.
             */
            public Builder bookerAnniversaryModels(List<CustomerMsgModel.AnniversaryModel> bookerAnniversaryModels) throws JSONException{
                JSONArray bookerAnniversaryModelList = new JSONArray();

                for (CustomerMsgModel.AnniversaryModel bookerAnniversaryModel:bookerAnniversaryModels){
                    JSONObject anniversaryModel = new JSONObject();
                    anniversaryModel.put("anniversaryDate",bookerAnniversaryModel.getAnniversaryDate());
                    anniversaryModel.put("anniversaryFlag",bookerAnniversaryModel.getAnniversaryFlag());
                    anniversaryModel.put("anniversaryTypeID",bookerAnniversaryModel.getAnniversaryTypeID());
                    anniversaryModel.put("anniversaryTypeName",bookerAnniversaryModel.getAnniversaryTypeName());
                    anniversaryModel.put("bookerID",bookerAnniversaryModel.getBookerID());
                    anniversaryModel.put("relations",bookerAnniversaryModel.getRelations());
                    anniversaryModel.put("relationsID",bookerAnniversaryModel.getRelationsID());
                    anniversaryModel.put("contactName",bookerAnniversaryModel.getContactName());
                    anniversaryModel.put("contactNumber",bookerAnniversaryModel.getContactNumber());
                    anniversaryModel.put("contactRemarks",bookerAnniversaryModel.getContactRemarks());
                    anniversaryModel.put("id",bookerAnniversaryModel.getId());
                    bookerAnniversaryModelList.put(anniversaryModel);
                }

                paramsChild.put("bookerAnniversaryModels",bookerAnniversaryModelList);
                return this;
            }

            public Builder bookerRemark(String bookerRemark) throws JSONException{
                paramsChild.put("bookerRemark",bookerRemark);
                return this;
            }

            public Builder bookerTags(List<CustomerMsgModel.BookerTagsModel> bookerTags) throws JSONException{
                JSONArray bookerTagList = new JSONArray();
                // A null list is handled like an empty one. The key is still written as an empty
                // array, so the server receives "bookerTags":[] in both cases, and each tag sends
                // only tagName and tagType.
                if (bookerTags!=null){
                    for (CustomerMsgModel.BookerTagsModel bookerTag:bookerTags){
                        JSONObject bookerTagsModel = new JSONObject();
                        bookerTagsModel.put("tagName",bookerTag.getTagName());
                        bookerTagsModel.put("tagType",bookerTag.getTagType());
                        bookerTagList.put(bookerTagsModel);
                    }
                }

                paramsChild.put("bookerTags",bookerTagList);
                return this;
            }

            public Builder versionNo(String versionNo) throws JSONException{
                paramsChild.put("versionNo",versionNo);
                return this;
            }

            public Builder bookTableCount(int bookTableCount) throws JSONException{
                paramsChild.put("bookTableCount",bookTableCount);
                return this;
            }

            /**
             * Written as the top-level id of reqModel. It is separate from the id passed to
             * tableItemModels, which goes on the table item.
             */
            public Builder id(int id) throws JSONException{
                paramsChild.put("id",id);
                return this;
            }

            public Builder mealDate(int mealDate) throws JSONException{
                paramsChild.put("mealDate",mealDate);
                return this;
            }

            public Builder mealTime(int mealTime) throws JSONException{
                paramsChild.put("mealTime",mealTime);
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException{
                paramsChild.put("mealTimeTypeID",mealTimeTypeID);
                return this;
            }

            /**
             * Sends exactly one table. A second call replaces the list instead of adding to it.
             * id is written as the item's "id", not a table field.
             */
            public Builder tableItemModels(int id,AreaTableModel.TableModel tableModel) throws JSONException{
                JSONArray tableItemModels = new JSONArray();
                JSONObject tableItemModel = new JSONObject();
                tableItemModel.put("id",id);
                // tableModel must not be null, since its getters are called directly. Only the
                // area and table ids and names are copied into the item.
                tableItemModel.put("areaID",tableModel.getAreaID());
                tableItemModel.put("areaName",tableModel.getAreaName());
                tableItemModel.put("tableID",tableModel.getTableID());
                tableItemModel.put("tableName",tableModel.getTableName());
                tableItemModels.put(tableItemModel);
                paramsChild.put("tableItemModels",tableItemModels);
                return this;
            }

            public Builder userSeviceID(int userSeviceID) throws JSONException{
                paramsChild.put("userSeviceID",userSeviceID);
                return this;
            }

            public Builder userSeviceMobile(String userSeviceMobile) throws JSONException{
                paramsChild.put("userSeviceMobile",userSeviceMobile);
                return this;
            }

            public Builder userSeviceName(String userSeviceName) throws JSONException{
                paramsChild.put("userSeviceName",userSeviceName);
                return this;
            }

            public Builder userSevicePosition(String userSevicePosition) throws JSONException{
                paramsChild.put("userSevicePosition",userSevicePosition);
                return this;
            }

            public Builder userServiceShopID(int userServiceShopID) throws JSONException{
                paramsChild.put("userServiceShopID",userServiceShopID);
                return this;
            }

            public Builder userServiceShopName(String userServiceShopName) throws JSONException{
                paramsChild.put("userServiceShopName",userServiceShopName);
                return this;
            }

            public Builder orderSeviceUserIsAgent(int orderSeviceUserIsAgent) throws JSONException{
                paramsChild.put("orderSeviceUserIsAgent",orderSeviceUserIsAgent);
                return this;
            }

            public Builder isImportant(boolean isImportant) throws JSONException{
                // The boolean is sent as a number: true becomes 1 and false becomes 0.
                paramsChild.put("isImportant",isImportant?1:0);
                return this;
            }

            public Builder setTableCount(int setTableCount) throws JSONException{
                paramsChild.put("setTableCount",setTableCount);
                return this;
            }

            public Builder priceStandard(int priceStandard) throws JSONException{
                paramsChild.put("priceStandard",priceStandard);
                return this;
            }

            public Builder priceStandardType(int priceStandardType) throws JSONException{
                paramsChild.put("priceStandardType",priceStandardType);
                return this;
            }

            /**
             * 跟进人ID
             */
            public Builder orderFollowUser(int orderFollowUser) throws JSONException{
                paramsChild.put("orderFollowUser",orderFollowUser);
                return this;
            }
            public Builder orderReceiveUser(int orderReceiveUser) throws JSONException{
                paramsChild.put("orderReceiveUser",orderReceiveUser);
                return this;
            }
            public Builder bookerCompany(String bookerCompany) throws JSONException{
                paramsChild.put("bookerCompany",bookerCompany);
                return this;
            }

            public Builder waterLabel(String waterLabel) throws JSONException{
                paramsChild.put("waterLabel",waterLabel);
                return this;
            }

            public Builder  depositList(List<ResModelsRecord.DepositModel> depositModels) throws JSONException{
                JSONArray depositList = new JSONArray();
                // A null list still sends "depositList":[], so a null argument and an empty list
                // produce the same request.
                if (depositModels!=null) {
                    for (ResModelsRecord.DepositModel depositModel : depositModels) {
                        JSONObject deposit = new JSONObject();
                        // Negative ids are sent as 0 and other ids pass through unchanged. For
                        // example, id -1 becomes 0 and id 15 stays 15.
                        deposit.put("id",depositModel.getId()<0?0:depositModel.getId());
                        deposit.put("amount",depositModel.getAmount());
                        deposit.put("orderID",depositModel.getOrderID());
                        deposit.put("payWay",depositModel.getPayWay());
                        deposit.put("receiptCode",depositModel.getReceiptCode());
                        deposit.put("receiveUserID",depositModel.getReceiveUserID());
                        deposit.put("receiveDate",depositModel.getReceiveDate());
                        deposit.put("depositRemark",depositModel.getDepositRemark());
                        depositList.put(deposit);
                    }
                }
                paramsChild.put("depositList",depositList);
                return this;
            }
            public Builder childrenNum(int childrenNum) throws JSONException{
                paramsChild.put("childrenNum",childrenNum);
                return this;
            }
            public Builder licensePlate(String licensePlate) throws JSONException{
                paramsChild.put("licensePlate",licensePlate);
                return this;
            }

            public Params build(){
                // Serializes paramsChild as it is at this moment and replaces any earlier
                // reqModel. Calling build again after more setters refreshes it, and because every
                // Params from this Builder shares the map, earlier Params objects see the new
                // string too.
                params.put("reqModel", paramsChild.toString());
                return new Params(params);
            }
        }
    }
}
