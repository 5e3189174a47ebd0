/*
 * Builds the request for creating a place enquiry order and returns the cloud repository's
 * Observable for it. Callers fill a Params.Builder. cmd and outOrderStatus go straight into a
 * string map. Every other setter writes into a nested JSONObject, which build() serializes into a
 * single reqModel entry of that map. buildUseCaseObservable sends the map to
 * createPlaceEnquiryOrder and maps each emitted response through Precondition's checkSuccess,
 * checkMessageSuccess and checkDataNotNull, in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.data.model.place.PlaceOrderListModel;
import com.pelvatix.data.model.place.PlaceReserveMoenyListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc：生成订单
 */
public class CreatePlaceOrderUseCase extends
        DingduoduoUseCase<CommonModel, CreatePlaceOrderUseCase.Params> {

    /**
     * mRepositoryFactory is not declared in this class, so it comes from DingduoduoUseCase, which
     * receives this context.
     */
    public CreatePlaceOrderUseCase(Context context) {
        super(context);
    }

    /**
     * The method returns a raw Observable, which is why unchecked warnings are suppressed here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Because the maps are chained, checkMessageSuccess only sees what checkSuccess returned,
        // and checkDataNotNull only sees what passed both. An exception thrown inside any map ends
        // the stream through onError.
        return mRepositoryFactory.getCloudRepository().createPlaceEnquiryOrder(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    /**
     * The outer class reads mParamsMap directly, since Java lets an enclosing class see a nested
     * class's private fields.
     */
    public static final class Params   {

        /**
         * This is the same map instance the Builder filled, not a copy. Setter calls on that
         * Builder after build(), including a second build(), change what this Params sends.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        /**
         * Setters may be called in any order, and calling the same setter twice keeps the last
         * value, since both the map and the JSONObject replace values by key.
         */
        public static class Builder {

            /**
             * Top-level request fields, all as strings; build() adds reqModel here.
             */
            private Map<String, String> params;
            /**
             * The nested order body stays a live JSONObject until build(), so values keep their
             * JSON types: peoples(20) is sent as 20, not "20".
             */
            private JSONObject         childParams;

            public Builder() {
                params = new HashMap<>();
                childParams = new JSONObject();
            }

            /**
             * The value is stringified at once, so cmd(3) stores "3".
             */
            public Builder cmd(int cmd) {
                params.put("cmd", String.valueOf(cmd));
                return this;
            }

            /**
             * Writes a top-level orderStatus string. orderStatus(int) below writes a separate
             * orderStatus number inside reqModel, so both can be sent with different values.
             */
            public Builder outOrderStatus(int outOrderStatus) {
                params.put("orderStatus", String.valueOf(outOrderStatus));
                return this;
            }

            /**
             * The nested setters declare JSONException only because org.json's put declares it, so
             * callers must handle it even when passing plain ints.
             */
            public Builder id(int id) throws JSONException {
                childParams.put("id", id);
                return this;
            }

            public Builder bookerGender(int bookerGender) throws JSONException {
                childParams.put("bookerGender", bookerGender);
                return this;
            }

            /**
             * With org.json, putting a null String removes the key instead of storing JSON null.
             * bookerName(null) therefore drops any earlier bookerName, and the same holds for each
             * String setter below.
             */
            public Builder bookerName(String bookerName) throws JSONException {
                childParams.put("bookerName", bookerName);
                return this;
            }

            public Builder bookerTel(String bookerTel) throws JSONException {
                childParams.put("bookerTel", bookerTel);
                return this;
            }

            public Builder clientType(int clientType) throws JSONException {
                childParams.put("clientType", clientType);
                return this;
            }

            public Builder fieldBudget(String fieldBudget) throws JSONException {
                childParams.put("fieldBudget", fieldBudget);
                return this;
            }

            public Builder fieldRemark(String fieldRemark) throws JSONException {
                childParams.put("fieldRemark", fieldRemark);
                return this;
            }

            public Builder foodBudget(String foodBudget) throws JSONException {
                childParams.put("foodBudget", foodBudget);
                return this;
            }

            public Builder foodRemark(String foodRemark) throws JSONException {
                childParams.put("foodRemark", foodRemark);
                return this;
            }

            public Builder roomBudget(String roomBudget) throws JSONException {
                childParams.put("roomBudget", roomBudget);
                return this;
            }

            public Builder roomRemark(String roomRemark) throws JSONException {
                childParams.put("roomRemark", roomRemark);
                return this;
            }
            /**
             * The long is stored as a JSON number, so values beyond int range keep all their
             * digits.
             */
            public Builder offerEndDate(long offerEndDate) throws JSONException {
                childParams.put("offerEndDate", offerEndDate);
                return this;
            }

            public Builder orderStatus(int orderStatus) throws JSONException {
                childParams.put("orderStatus", orderStatus);
                return this;
            }

            public Builder peoples(int peoples) throws JSONException {
                childParams.put("peoples", peoples);
                return this;
            }

            public Builder purpose(int purpose) throws JSONException {
                childParams.put("purpose", purpose);
                return this;
            }

            public Builder requirement(String requirement) throws JSONException {
                childParams.put("requirement", requirement);
                return this;
            }

            public Builder subject(String subject) throws JSONException {
                childParams.put("subject", subject);
                return this;
            }

            public Builder userSeviceID(int userSeviceID) throws JSONException {
                childParams.put("userSeviceID", userSeviceID);
                return this;
            }

            public Builder userSeviceMobile(String userSeviceMobile) throws JSONException {
                childParams.put("userSeviceMobile", userSeviceMobile);
                return this;
            }

            public Builder userSeviceName(String userSeviceName) throws JSONException {
                childParams.put("userSeviceName", userSeviceName);
                return this;
            }

            /**
             * A null list still writes orderChargeItems as an empty array, so the key is present
             * whenever this is called. Otherwise each charge becomes one object with chargeName,
             * amount and chargeID (taken from getId), in list order: two charges give a
             * two-element array.
             */
            public Builder orderChargeItems(List<PlaceReserveMoenyListModel.PlaceReserveMoneyModel> list) throws JSONException {
                JSONArray jsonArray = new JSONArray();
                if (list != null) {
                    // List elements must not be null, since each one's getters are called without
                    // a check.
                    for (PlaceReserveMoenyListModel.PlaceReserveMoneyModel charge: list) {
                        JSONObject item = new JSONObject();
                        item.put("chargeName", charge.getChargeName());
                        item.put("amount", charge.getAmount());
                        item.put("chargeID", charge.getId());
                        jsonArray.put(item);
                    }
                }
                childParams.put("orderChargeItems", jsonArray);
                return this;
            }

            /**
             * Works the same way as orderChargeItems: null gives an empty array, otherwise there
             * is one object holding name and labelType per label, in list order.
             */
            public Builder orderItemTags(List<StorelabelListModel.StoreLabelModel> list)throws JSONException {
                JSONArray jsonArray = new JSONArray();
                if (list != null) {
                    for (StorelabelListModel.StoreLabelModel label: list) {
                        JSONObject item = new JSONObject();
                        item.put("name", label.getName());
                        item.put("labelType", label.getLabelType());
                        jsonArray.put(item);
                    }
                }
                childParams.put("orderItemTags", jsonArray);
                return this;
            }

            /**
             * Flattens each order into one JSON object. arriveDate and timeID come from the order
             * itself, beginTime and endTime from its time model, and the field values from its
             * type model, with getSortKey sent as fieldSortKey.
             */
            public Builder orderItems(List<PlaceOrderListModel.PlaceOrderModel> models) throws JSONException {

                JSONArray jsonArray = new JSONArray();
                if (models != null) {
                    for (PlaceOrderListModel.PlaceOrderModel placeOrder: models) {
                        JSONObject item = new JSONObject();
                        item.put("arriveDate", placeOrder.getArriveDate());
                        item.put("timeID", placeOrder.getTimeID());
                        // The time and type models are dereferenced without checks, so each order
                        // must carry both. If one is null, a NullPointerException stops the loop
                        // before orderItems is put, leaving childParams without it.
                        item.put("beginTime", placeOrder.getPlaceTimeModel().getBeginTime());
                        item.put("endTime", placeOrder.getPlaceTimeModel().getEndTime());
                        item.put("fieldID", placeOrder.getPlaceTypeModel().getFieldID());
                        item.put("fieldName", placeOrder.getPlaceTypeModel().getFieldName());
                        item.put("fieldLayout", placeOrder.getPlaceTypeModel().getFieldLayout());
                        item.put("fieldLayoutOfPeoples", placeOrder.getPlaceTypeModel().getFieldLayoutOfPeoples());
                        item.put("peoples", placeOrder.getPlaceTypeModel().getPeoples());
                        item.put("fieldSortKey", placeOrder.getPlaceTypeModel().getSortKey());
                        jsonArray.put(item);
                    }
                }
                childParams.put("orderItems", jsonArray);
                return this;
            }

            /**
             * Serializes childParams as it stands at this moment. Nested setters called later
             * change childParams but not the string already stored, while a second build()
             * overwrites reqModel in the shared map. After id(7) and peoples(20), reqModel holds a
             * JSON string containing "id":7 and "peoples":20.
             */
            public Params build() {
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }
        }
    }
}
