/*
 * Sends the request that creates a pre-order and returns the server's CreatePreOrderModel. Callers
 * fill a Params.Builder, call build(), and pass the Params to buildUseCaseObservable, which hands
 * its string map to the cloud repository's createPreReserveOrder call and runs the reply through
 * three Precondition checks. The builder keeps two stores: a flat string map for top-level
 * entries, where only requestID is written directly, and a JSONObject that gathers every other
 * field, including nested arrays for anniversaries, tags, tables and menu items with their
 * set-meal groups. build() must come last, because it serializes the JSON object into the map
 * under the key reqModel.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.CreatePreOrderModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The first type argument is the model the stream emits and the second is the parameter holder
 * defined below; the context goes straight to the base class, which supplies mRepositoryFactory.
 */
public class CreatePreReceiveOrderUseCase extends DingduoduoUseCase<CreatePreOrderModel, CreatePreReceiveOrderUseCase.Params> {

    public CreatePreReceiveOrderUseCase(Context context) {
        super(context);
    }

    /**
     * The return type is a raw Observable, so callers get no compile-time element type even though
     * the class is declared for CreatePreOrderModel.
     */
    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each map replaces the response with whatever the Precondition method returns, and the
        // checks run in order: checkSuccess, then checkMessageSuccess, then checkDataNotNull. An
        // exception thrown in any of them ends the stream with onError, and the later checks never
        // run.
        return mRepositoryFactory.getCloudRepository().createPreReserveOrder(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    /**
     * Immutable from outside: the only state is the map handed to the repository, and nothing here
     * exposes or edits it after construction.
     */
    public final static class Params {

        /**
         * Stores the builder's own HashMap reference rather than a copy, so a Builder that is
         * still used after build() can change what this Params sends.
         */
        private Map<String, String> mParamsMap;

        /**
         * Public, so a caller may skip the Builder and pass a map directly; such a map must
         * already hold reqModel as a JSON string if the request needs one.
         */
        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        /**
         * Every setter returns this so calls can be chained, and calling the same setter twice
         * keeps only the last value, because both HashMap.put and JSONObject.put replace an
         * existing key.
         */
        public static class Builder {

            /**
             * Top-level request entries; build() adds reqModel here next to requestID.
             */
            private Map<String, String> params;
            /**
             * Body of the request, serialized once per build() call; the JSON key names written
             * below are sent verbatim, so renaming one changes the payload.
             */
            private JSONObject childObjParams;

            public Builder() {
                params = new HashMap<>();
                childObjParams = new JSONObject();
            }

            /**
             * Goes into the outer map, not into reqModel, and is the only setter here that cannot
             * throw JSONException.
             */
            public Builder requestID(String requestID) {
                params.put("requestID", requestID);
                return this;
            }

            /**
             * Ints are stored as JSON numbers; the declared JSONException comes from the org.json
             * put signature.
             */
            public Builder queueType(int queueType) throws JSONException {
                childObjParams.put("queueType", queueType);
                return this;
            }

            public Builder banquetTypeName(String banquetTypeName) throws JSONException {
                childObjParams.put("banquetTypeName", banquetTypeName);
                return this;
            }

            public Builder people(int people) throws JSONException {
                childObjParams.put("people", people);
                return this;
            }

            public Builder bookerGender(int bookerGender) throws JSONException {
                childObjParams.put("bookerGender", bookerGender);
                return this;
            }

            /**
             * Passing null for a String removes the key from the JSON object instead of sending a
             * null value, so a field set earlier and then set to null is dropped from reqModel.
             */
            public Builder bookerName(String bookerName) throws JSONException {
                childObjParams.put("bookerName", bookerName);
                return this;
            }

            public Builder bookerTel(String bookerTel) throws JSONException {
                childObjParams.put("bookerTel", bookerTel);
                return this;
            }

            public Builder bookerCompany(String bookerCompany) throws JSONException {
                childObjParams.put("bookerCompany", bookerCompany);
                return this;
            }

            /**
             * The boolean is sent as the number 1 for true and 0 for false, not as a JSON boolean.
             */
            public Builder isImportant(boolean isImportant) throws JSONException {
                childObjParams.put("isImportant", isImportant ? 1 : 0);
                return this;
            }

            public Builder birthday(int birthday) throws JSONException {
                childObjParams.put("birthday", birthday);
                return this;
            }

            public Builder birthdayFlag(int birthdayFlag) throws JSONException {
                childObjParams.put("birthdayFlag", birthdayFlag);
                return this;
            }

            /**
             * The list must not be null, because the loop dereferences it with no guard and would
             * throw NullPointerException; an empty list sends an empty array.
             */
            public Builder bookerAnniversaryModels(List<CustomerMsgModel.AnniversaryModel> anniversaryModels) throws
                    JSONException {
                JSONArray array = new JSONArray();
                JSONObject object;
                for (CustomerMsgModel.AnniversaryModel anniversaryModel : anniversaryModels) {
                    // A fresh object per model, added in list order, so the array keeps the
                    // caller's ordering.
                    object = new JSONObject();
                    object.put("anniversaryDate", anniversaryModel.getAnniversaryDate());
                    object.put("anniversaryFlag", anniversaryModel.getAnniversaryFlag());
                    object.put("anniversaryTypeID", anniversaryModel.getAnniversaryTypeID());
                    object.put("anniversaryTypeName", anniversaryModel.getAnniversaryTypeName());
                    object.put("bookerID", anniversaryModel.getBookerID());
                    object.put("relations", anniversaryModel.getRelations());
                    object.put("relationsID", anniversaryModel.getRelationsID());
                    object.put("contactName", anniversaryModel.getContactName());
                    object.put("contactNumber", anniversaryModel.getContactNumber());
                    object.put("contactRemarks", anniversaryModel.getContactRemarks());
                    array.put(object);
                }
                // Replaces any array set by an earlier call rather than appending to it.
                childObjParams.put("bookerAnniversaryModels", array);
                return this;
            }

            public Builder setTableCount(int setTableCount) throws JSONException {
                childObjParams.put("setTableCount", setTableCount);
                return this;
            }

            public Builder priceStandard(int priceStandard) throws JSONException {
                childObjParams.put("priceStandard", priceStandard);
                return this;
            }

            public Builder priceStandardType(int priceStandardType) throws JSONException {
                childObjParams.put("priceStandardType", priceStandardType);
                return this;
            }

            public Builder bookerRemark(String bookerRemark) throws JSONException {
                childObjParams.put("bookerRemark", bookerRemark);
                return this;
            }

            /**
             * A null list still writes the key, with an empty array, so the server always receives
             * bookerTags once this setter is called.
             */
            public Builder bookerTags(List<CustomerMsgModel.BookerTagsModel> bookerTagsModels) throws JSONException {
                JSONArray array = new JSONArray();
                if (bookerTagsModels != null) {
                    JSONObject object;
                    for (CustomerMsgModel.BookerTagsModel bookerTagsModel : bookerTagsModels) {
                        object = new JSONObject();
                        // Each tag becomes an object holding just these two fields; any other data
                        // on the model is not sent.
                        object.put("tagName", bookerTagsModel.getTagName());
                        object.put("tagType", bookerTagsModel.getTagType());
                        array.put(object);
                    }
                }
                childObjParams.put("bookerTags", array);
                return this;
            }

            public Builder versionNo(String versionNo) throws JSONException {
                childObjParams.put("versionNo", versionNo);
                return this;
            }

            /**
             * org.json rejects NaN and infinite doubles with JSONException, so an unset or
             * divided-by-zero deposit fails here rather than at the server.
             */
            public Builder deposit(double deposit) throws JSONException {
                childObjParams.put("deposit", deposit);
                return this;
            }

            public Builder payWay(int payWay) throws JSONException {
                childObjParams.put("payWay", payWay);
                return this;
            }

            public Builder receiptCode(String receiptCode) throws JSONException {
                childObjParams.put("receiptCode", receiptCode);
                return this;
            }

            public Builder receiveUserID(int receiveUserID) throws JSONException {
                childObjParams.put("receiveUserID", receiveUserID);
                return this;
            }

            public Builder receiveDate(int receiveDate) throws JSONException {
                childObjParams.put("receiveDate", receiveDate);
                return this;
            }

            public Builder depositRemark(String depositRemark) throws JSONException {
                childObjParams.put("depositRemark", depositRemark);
                return this;
            }

            /**
             * Flags such as this one are plain ints; the builder does not check their range, so
             * any int passes through unchanged.
             */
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

            public Builder waterLabel(String waterLabel) throws JSONException {
                childObjParams.put("waterLabel", waterLabel);
                return this;
            }

            public Builder requirement(String requirement) throws JSONException {
                childObjParams.put("requirement", requirement);
                return this;
            }

            public Builder isSendSmsWithTableID(int isSendSmsWithTableID) throws JSONException {
                childObjParams.put("isSendSmsWithTableID", isSendSmsWithTableID);
                return this;
            }

            public Builder isSendWx(int isSendWx) throws JSONException {
                childObjParams.put("isSendWx", isSendWx);
                return this;
            }

            public Builder temporaryNumber(String temporaryNumber) throws JSONException {
                childObjParams.put("temporaryNumber", temporaryNumber);
                return this;
            }

            /**
             * Like every key in this builder, userSeviceID is matched by exact text, so its
             * spelling must stay as written even where a similarly named key such as
             * userServiceShopID is spelled differently.
             */
            public Builder userSeviceID(String userSeviceID) throws JSONException {
                childObjParams.put("userSeviceID", userSeviceID);
                return this;
            }

            public Builder userSeviceName(String userSeviceName) throws JSONException {
                childObjParams.put("userSeviceName", userSeviceName);
                return this;
            }

            public Builder userSeviceMobile(String userSeviceMobile) throws JSONException {
                childObjParams.put("userSeviceMobile", userSeviceMobile);
                return this;
            }

            public Builder userSevicePosition(String userSevicePosition) throws JSONException {
                childObjParams.put("userSevicePosition", userSevicePosition);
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

            public Builder isPromotion(int isPromotion) throws JSONException {
                childObjParams.put("isPromotion", isPromotion);
                return this;
            }

            /**
             * Identifier fields are ints here but String in userSeviceID above; the JSON type sent
             * follows the parameter type, a number or a string.
             */
            public Builder orderFollowUser(int orderFollowUser) throws JSONException {
                childObjParams.put("orderFollowUser", orderFollowUser);
                return this;
            }

            public Builder orderReceiveUser(int orderReceiveUser) throws JSONException {
                childObjParams.put("orderReceiveUser", orderReceiveUser);
                return this;
            }

            public Builder menuRemark(String menuRemark) throws JSONException {
                childObjParams.put("menuRemark", menuRemark);
                return this;
            }

            public Builder menuSource(int menuSource) throws JSONException {
                childObjParams.put("menuSource", menuSource);
                return this;
            }

            /**
             * A null list yields an empty tableItemModels array; each table becomes one object in
             * list order.
             */
            public Builder tableItemModels(List<AreaTableModel.TableModel> tableItemModels) throws JSONException {
                JSONArray array = new JSONArray();
                if (tableItemModels != null) {
                    JSONObject object;
                    for (AreaTableModel.TableModel tableModel : tableItemModels) {
                        object = new JSONObject();
                        object.put("areaID", tableModel.getAreaID());
                        object.put("areaName", tableModel.getAreaName());
                        // The table's getPeopleMax value is sent as people, so this per-table
                        // figure is the table's capacity and not the booking head count set by
                        // people() above.
                        object.put("people", tableModel.getPeopleMax());
                        // The table's getId value is sent under tableID, not under id.
                        object.put("tableID", tableModel.getId());
                        object.put("tableName", tableModel.getTableName());
                        array.put(object);
                    }
                }
                childObjParams.put("tableItemModels", array);
                return this;
            }

            /**
             * Store labels are sent as id, labelType and name only; a null list sends an empty
             * array.
             */
            public Builder tagModels(List<StorelabelListModel.StoreLabelModel> tagModels) throws JSONException {
                JSONArray array = new JSONArray();
                if (tagModels != null) {
                    JSONObject object;
                    for (StorelabelListModel.StoreLabelModel tagModel : tagModels) {
                        object = new JSONObject();
                        object.put("id", tagModel.getId());
                        object.put("labelType", tagModel.getLabelType());
                        object.put("name", tagModel.getName());
                        array.put(object);
                    }
                }
                childObjParams.put("tagModels", array);
                return this;
            }

            /**
             * The array is stored under orderMenuItemList, not under the method's name, and a null
             * list sends an empty array.
             */
            public Builder orderMenuItems(List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> orderMenuItems) throws
                    JSONException {
                JSONArray array = new JSONArray();
                if (orderMenuItems != null) {
                    JSONObject object;
                    for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel orderMenuItemBean : orderMenuItems) {
                        object = new JSONObject();
                        // skuID comes from the item's getId, while skuIDStr is taken separately
                        // from getSkuIDStr; both are sent.
                        object.put("skuID", orderMenuItemBean.getId());
                        object.put("skuQty", orderMenuItemBean.getSkuQty());
                        object.put("skuIDStr", orderMenuItemBean.getSkuIDStr());
                        object.put("skuPrice", orderMenuItemBean.getSkuPrice());
                        object.put("skuUnit", orderMenuItemBean.getSkuUnit());
                        object.put("menuItemName", orderMenuItemBean.getMenuItemName());
                        object.put("menuTypeName", orderMenuItemBean.getMenuTypeName());
                        object.put("sortKey", orderMenuItemBean.getSortKey());
                        object.put("unitKey", orderMenuItemBean.getUnitKey());
                        object.put("unitCode", orderMenuItemBean.getUnitCode());
                        object.put("isSetFood", orderMenuItemBean.getIsSetFood());
                        object.put("foodKey", orderMenuItemBean.getFoodKey());
                        object.put("estimatePrice", orderMenuItemBean.getEstimatePrice());
                        object.put("menuRemark", orderMenuItemBean.getMenuRemark());
                        object.put("menuItemID", orderMenuItemBean.getMenuItemID());
                        object.put("menuItemIDStr", orderMenuItemBean.getMenuItemIDStr());
                        object.put("selectedMakingMethod", orderMenuItemBean.getSelectedMakingMethod());
                        object.put("addPriceType", orderMenuItemBean.getAddPriceType());
                        object.put("addPriceValue", orderMenuItemBean.getAddPriceValue());
                        // The JSON key is addPriceTotalValue but the value is read from
                        // getAddPriceValueSum.
                        object.put("addPriceTotalValue", orderMenuItemBean.getAddPriceValueSum());
                        object.put("assistUnit", orderMenuItemBean.getAssistUnit());
                        object.put("assistNumber", orderMenuItemBean.getAssistNumber());
                        object.put("isNotFollowAmount", orderMenuItemBean.getIsNotFollowAmount());
                        object.put("isRaiseByQty", orderMenuItemBean.getIsRaiseByQty());
                        object.put("isRequired", orderMenuItemBean.getIsRequired());
                        object.put("limitedQty", orderMenuItemBean.getLimitedQty());
                        object.put("vipPrice", orderMenuItemBean.getVipPrice());
                        // The fields above are sent for every dish; the block below adds two more
                        // keys only for set meals.
                        object.put("vipAmount", orderMenuItemBean.getVipAmount());
                        //如果是套菜
                        if (orderMenuItemBean.getIsSetFood() == 1 || orderMenuItemBean.getIsSetFood() == 2 || orderMenuItemBean.getIsSetFood() ==
                                3) {
                            // Only set-meal items, with isSetFood equal to 1, 2 or 3, get
                            // skuAmount, computed as quantity times unit price; for example skuQty
                            // 2 and skuPrice 88 send 176. Other values of isSetFood leave
                            // skuAmount out.
                            object.put("skuAmount", orderMenuItemBean.getSkuQty() * orderMenuItemBean.getSkuPrice());
                            // A set meal with a null group list still sends setFoodList as an
                            // empty array.
                            JSONArray setFoodListArray = new JSONArray();
                            if (orderMenuItemBean.getSetFoodList() != null) {
                                JSONObject setFoodObject;
                                for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel dishesPackageClassifyModel : orderMenuItemBean
                                        .getSetFoodList()) {
                                    setFoodObject = new JSONObject();
                                    // One object per group of the set meal, carrying its choice
                                    // limits, with its dishes nested under items.
                                    setFoodObject.put("matchGroupName", dishesPackageClassifyModel.getMatchGroupName());
                                    setFoodObject.put("chooseCount", dishesPackageClassifyModel.getChooseCount());
                                    setFoodObject.put("isChoosed", dishesPackageClassifyModel.getIsChoosed());
                                    setFoodObject.put("maxChooseCount", dishesPackageClassifyModel.getMaxChooseCount());
                                    setFoodObject.put("minChooseCount", dishesPackageClassifyModel.getMinChooseCount());
                                    // A group with a null item list gets an empty items array.
                                    JSONArray setFoodItemArray = new JSONArray();
                                    if (dishesPackageClassifyModel.getItems() != null) {
                                        JSONObject itemObject;
                                        for (PreOrderDishesClassifyResModel.DishesPackageDetailModel dishesPackageDetailModel :
                                                dishesPackageClassifyModel.getItems()) {
                                            //点多多中Bean的skuQty和skuQtyMore公用一个参数skuQty
                                            double skuQty = dishesPackageDetailModel.getSkuQtyMore() == 0 ? dishesPackageDetailModel.getSkuQty() :
                                                    dishesPackageDetailModel.getSkuQtyMore();
                                            itemObject = new JSONObject();
                                            itemObject.put("addPrice", dishesPackageDetailModel.getAddPrice());
                                            itemObject.put("isSelected", dishesPackageDetailModel.getIsSelected());
                                            itemObject.put("menuTypeID", dishesPackageDetailModel.getMenuTypeID());
                                            itemObject.put("menuTypeIDStr", dishesPackageDetailModel.getMenuTypeIDStr());
                                            itemObject.put("menuItemName", dishesPackageDetailModel.getMenuItemName());
                                            itemObject.put("number", dishesPackageDetailModel.getNumber());
                                            itemObject.put("skuIDStr", dishesPackageDetailModel.getSkuIDStr());
                                            itemObject.put("skuPrice", dishesPackageDetailModel.getSkuPrice());
                                            // This is the quantity chosen above: skuQtyMore wins
                                            // whenever it is not 0, so skuQtyMore 0 with skuQty 1
                                            // sends 1, while skuQtyMore 2 sends 2 whatever skuQty
                                            // holds.
                                            itemObject.put("skuQty", skuQty);
                                            itemObject.put("skuUnit", dishesPackageDetailModel.getSkuUnit());
                                            itemObject.put("unitCode", dishesPackageDetailModel.getUnitCode());
                                            itemObject.put("unitKey", dishesPackageDetailModel.getUnitKey());
                                            itemObject.put("foodKey", dishesPackageDetailModel.getFoodKey());
                                            itemObject.put("menuRemark", dishesPackageDetailModel.getMenuRemark());
                                            itemObject.put("menuItemID", dishesPackageDetailModel.getMenuItemID());
                                            itemObject.put("menuItemIDStr", dishesPackageDetailModel.getMenuItemIDStr());
                                            itemObject.put("selectedMakingMethod", dishesPackageDetailModel.getSelectedMakingMethod());
                                            itemObject.put("addPriceType", dishesPackageDetailModel.getAddPriceType());
                                            itemObject.put("addPriceValue", dishesPackageDetailModel.getAddPriceValue());
                                            // As at the top level, addPriceTotalValue is filled
                                            // from getAddPriceValueSum.
                                            itemObject.put("addPriceTotalValue", dishesPackageDetailModel.getAddPriceValueSum());
                                            itemObject.put("assistUnit", dishesPackageDetailModel.getAssistUnit());
                                            itemObject.put("assistNumber", dishesPackageDetailModel.getAssistNumber());
                                            itemObject.put("isNotFollowAmount", dishesPackageDetailModel.getIsNotFollowAmount());
                                            itemObject.put("isRaiseByQty", dishesPackageDetailModel.getIsRaiseByQty());
                                            itemObject.put("isRequired", dishesPackageDetailModel.getIsRequired());
                                            itemObject.put("limitedQty", dishesPackageDetailModel.getLimitedQty());
                                            setFoodItemArray.put(itemObject);
                                        }
                                    }
                                    setFoodObject.put("items", setFoodItemArray);
                                    setFoodListArray.put(setFoodObject);
                                }
                            }
                            // Non-set-meal items carry neither skuAmount nor setFoodList in their
                            // JSON object.
                            object.put("setFoodList", setFoodListArray);
                        }
                        // Each dish is appended whether or not it is a set meal, so the array
                        // mirrors the input list one to one.
                        array.put(object);
                    }
                }
                childObjParams.put("orderMenuItemList", array);
                return this;
            }

            public Builder intTelCode(String intTelCode) throws JSONException {
                childObjParams.put("intTelCode", intTelCode);
                return this;
            }

            public Builder internationalSms(int internationalSms) throws JSONException {
                childObjParams.put("internationalSms", internationalSms);
                return this;
            }

            public Builder childrenNum(int childrenNum) throws JSONException {
                childObjParams.put("childrenNum", childrenNum);
                return this;
            }

            public Builder licensePlate(String licensePlate) throws JSONException {
                childObjParams.put("licensePlate", licensePlate);
                return this;
            }

            /**
             * Must be the last call, because toString takes a snapshot: setters called afterwards
             * change childObjParams but not the reqModel string already stored, unless build()
             * runs again and overwrites it. The returned Params shares this builder's map.
             */
            public Params build() {
                params.put("reqModel", childObjParams.toString());
                return new Params(params);
            }
        }
    }
}
