/*
 * Requests an SMS preview from the cloud repository for a table booking described by many fields.
 * Params.Builder collects most fields into one JSON object and turns three model lists into JSON
 * arrays inside it. At build time it serializes that object as the string value of the single map
 * entry reqModel, next to an optional top-level requestID. buildUseCaseObservable then sends that
 * map and passes the response through three Precondition checks in a fixed order. Setters may be
 * chained in any order, but only fields set before build() reach the serialized reqModel.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.SmsPreviewReqModel;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSmsPreviewUseCase extends DingduoduoUseCase<SmsPreviewReqModel,GetSmsPreviewUseCase.Params> {

    public GetSmsPreviewUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getSmsPreview(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class  Params{
        /**
         * Holds the exact map sent to getSmsPreview. The constructor stores the reference it is
         * given, so a Params from Builder.build() shares the builder's map rather than holding a
         * copy.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            /**
             * Top-level request entries: build() adds reqModel here, and requestID() writes here
             * directly, outside the JSON.
             */
            private Map<String,String> params = new HashMap<>();

            /**
             * Accumulates every booking field except requestID. JSONObject.put replaces an earlier
             * value under the same key, so calling a setter twice keeps the last value, and a null
             * String argument removes the key rather than storing null.
             */
            private JSONObject childObjParams = new JSONObject();

            public Builder queueType(int queueType) throws JSONException {
                childObjParams.put("queueType",queueType);
                return this;
            }

            public Builder banquetTypeName(String banquetTypeName) throws JSONException {
                childObjParams.put("banquetTypeName",banquetTypeName);
                return this;
            }

            public Builder bookTableCount(int bookTableCount) throws JSONException {
                childObjParams.put("bookTableCount",bookTableCount);
                return this;
            }

            public Builder bookerGender(int bookerGender) throws JSONException {
                childObjParams.put("bookerGender",bookerGender);
                return this;
            }

            public Builder bookerName(String bookerName) throws JSONException {
                childObjParams.put("bookerName",bookerName);
                return this;
            }

            public Builder bookerTel(String bookerTel) throws JSONException {
                childObjParams.put("bookerTel",bookerTel);
                return this;
            }

            public Builder bookerCompany(String bookerCompany) throws JSONException {
                childObjParams.put("bookerCompany",bookerCompany);
                return this;
            }

            /**
             * org.json rejects NaN and infinite doubles with JSONException, so a deposit of
             * Double.NaN fails here rather than at build time.
             */
            public Builder deposit(double deposit) throws JSONException {
                childObjParams.put("deposit",deposit);
                return this;
            }

            public Builder isSendSms(int isSendSms) throws JSONException {
                childObjParams.put("isSendSms",isSendSms);
                return this;
            }

            public Builder mealDate(int mealDate) throws JSONException {
                childObjParams.put("mealDate",mealDate);
                return this;
            }

            public Builder mealTime(int mealTime) throws JSONException {
                childObjParams.put("mealTime",mealTime);
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
                childObjParams.put("mealTimeTypeID",mealTimeTypeID);
                return this;
            }

            public Builder orderType(int orderType) throws JSONException {
                childObjParams.put("orderType",orderType);
                return this;
            }

            public Builder requirement(String requirement) throws JSONException {
                childObjParams.put("requirement",requirement);
                return this;
            }

            public Builder isSendSmsWithTableID(int isSendSmsWithTableID) throws JSONException {
                childObjParams.put("isSendSmsWithTableID",isSendSmsWithTableID);
                return this;
            }

            public Builder isSendWx(int isSendWx) throws JSONException {
                childObjParams.put("isSendWx",isSendWx);
                return this;
            }

            public Builder temporaryNumber(String temporaryNumber) throws JSONException {
                childObjParams.put("temporaryNumber",temporaryNumber);
                return this;
            }

            public Builder userSeviceID(String userSeviceID) throws JSONException {
                childObjParams.put("userSeviceID",userSeviceID);
                return this;
            }

            public Builder userSeviceName(String userSeviceName) throws JSONException {
                childObjParams.put("userSeviceName",userSeviceName);
                return this;
            }

            public Builder userSeviceMobile(String userSeviceMobile) throws JSONException {
                childObjParams.put("userSeviceMobile",userSeviceMobile);
                return this;
            }


            public Builder menuRemark(String menuRemark) throws JSONException {
                childObjParams.put("menuRemark",menuRemark);
                return this;
            }

            public Builder menuSource(int menuSource) throws JSONException {
                childObjParams.put("menuSource",menuSource);
                return this;
            }


            /**
             * A null list still writes an empty array, so tableItemModels is present once this is
             * called. Each table becomes one object whose keys differ from its getters: people
             * takes getPeopleMax() and tableID takes getId(). For example, two tables yield a
             * two-element array in list order.
             */
            public Builder tableItemModels(List<AreaTableModel.TableModel> tableModels) throws JSONException {

                JSONArray jsonArray = new JSONArray();

                if (tableModels != null) {
                    for (AreaTableModel.TableModel tableModel : tableModels) {

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("areaID",tableModel.getAreaID());
                        jsonObject.put("areaName",tableModel.getAreaName());
                        jsonObject.put("people",tableModel.getPeopleMax());
                        jsonObject.put("tableID",tableModel.getId());
                        jsonObject.put("tableName",tableModel.getTableName());
                        jsonArray.put(jsonObject);
                    }
                }

                childObjParams.put("tableItemModels", jsonArray);

                return this;
            }


            /**
             * Follows the same pattern as tableItemModels. A null list gives an empty array;
             * otherwise there is one object with id, labelType and name per label, in list order.
             */
            public Builder tagModels(List<StorelabelListModel.StoreLabelModel> tagModels) throws JSONException {

                JSONArray jsonArray = new JSONArray();

                if (tagModels != null) {
                    for (StorelabelListModel.StoreLabelModel storeLabelModel : tagModels) {

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id",storeLabelModel.getId());
                        jsonObject.put("labelType",storeLabelModel.getLabelType());
                        jsonObject.put("name",storeLabelModel.getName());

                        jsonArray.put(jsonObject);
                    }
                }

                childObjParams.put("tagModels", jsonArray);

                return this;
            }


            /**
             * Stored under orderMenuItemList, not under the method's name. Each dish maps getId()
             * to skuID, also sends skuIDStr, and carries skuQty as the quantity. A null list sends
             * an empty array.
             */
            public Builder orderMenuItems(List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> models) throws JSONException {

                JSONArray jsonArray = new JSONArray();

                if (models != null) {
                    for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishesClassifyDetailModel : models) {

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("skuID",dishesClassifyDetailModel.getId());
                        jsonObject.put("skuQty",dishesClassifyDetailModel.getSkuQty());
                        jsonObject.put("skuIDStr",dishesClassifyDetailModel.getSkuIDStr());

                        jsonArray.put(jsonObject);
                    }
                }

                childObjParams.put("orderMenuItemList", jsonArray);

                return this;
            }



            /**
             * Goes into the top-level map, not into reqModel, so it reaches the server as its own
             * parameter.
             */
            public Builder requestID(String requestID){

                params.put("requestID",requestID);

                return this;
            }


            /**
             * Serializes childObjParams at this moment, so JSON setters called after build() are
             * not seen until build() runs again. Every build() returns a Params wrapping the same
             * map, so a second build() also rewrites reqModel in earlier Params.
             */
            public Params build(){

                params.put("reqModel",childObjParams.toString());

                return new Params(params);
            }
        }



    }
}
