/*
 * Sends an edit of a banquet booking order to the cloud repository and checks the reply. Callers
 * fill a Params.Builder, whose setters write fields into one JSON object, and build() turns that
 * object into text stored as the single form entry reqModel. buildUseCaseObservable then picks one
 * of two repository calls using the flag set by setIsGroupOrder. It runs the response through
 * three Precondition checks in a fixed order. The flag lives on the use case instance, so it must
 * be set before the observable is built, and it stays set for later runs of the same instance.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.GuestModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改宴会预定单（团单走单独的接口）
 */
public class ModifyBusinessOrderUseCase extends DingduoduoUseCase<CommonModel, ModifyBusinessOrderUseCase.Params> {
    //是否是团单
    private int mIsGroupOrder = 0;

    /**
     * Passes the context to the base use case; mRepositoryFactory, used when the observable is
     * built, is inherited from there.
     */
    public ModifyBusinessOrderUseCase(Context context) {
        super(context);
    }

    /**
     * Only the value 1 routes the request to modifyGroupBusiness; 0 (the default) and any other
     * value go to modifyBusinessOrder, e.g. setIsGroupOrder(2) takes the non-group path. A reused
     * instance keeps the last value set, so set it before each execution when one instance serves
     * both kinds of order.
     */
    public void setIsGroupOrder(int isGroupOrder) {
        this.mIsGroupOrder = isGroupOrder;
    }

    /**
     * Both branches send the same reqModel map and apply the same three checks in the same order;
     * only the repository method differs. Each check runs inside map, so if one throws, RxJava
     * ends the stream with onError instead of emitting the response.
     */
    @Override
    public Observable buildUseCaseObservable(Params parameters) {
        if (mIsGroupOrder==1) {
            return mRepositoryFactory.getCloudRepository()
                    .modifyGroupBusiness(parameters.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkMessageSuccess)
                    .map(Precondition::checkDataNotNull);
        } else {
            // Non-group path; the Params content is identical to the group path, so the body must
            // already carry whatever fields this endpoint needs.
            return mRepositoryFactory.getCloudRepository()
                    .modifyBusinessOrder(parameters.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkMessageSuccess)
                    .map(Precondition::checkDataNotNull);
        }

    }

    /**
     * Holds the builder's map by reference as handed over, with no copy; when made by
     * Builder.build its only entry is reqModel.
     */
    public final static class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Every setter writes one key into childParams and returns this for chaining. org.json's
         * put replaces an existing key, so calling a setter twice keeps the last value, and a null
         * String argument removes the key instead of sending JSON null. JSONException is checked,
         * so callers must catch or declare it.
         */
        public static class Builder {
            /**
             * Turns model objects into JSON text that is then parsed back into JSONObject, so
             * nested models appear inside reqModel as real JSON objects rather than quoted
             * strings.
             */
            private Gson gson = new Gson();

            /**
             * Outer form map given to Params; it only ever gains the reqModel entry, written in
             * build.
             */
            private Map<String, String> params = new HashMap<>();
            /**
             * Collects every order field; nothing leaves the builder until build turns it into
             * text.
             */
            private JSONObject childParams = new JSONObject();

            /**
             * int fields such as this go into reqModel as JSON numbers, e.g. id(5) gives "id":5;
             * shopID is the one int setter that stores a string instead.
             */
            public  Builder id(int id) throws JSONException {
                childParams.put("id", id);
                return this;
            }

            public Builder orderStatus(int orderStatus) throws JSONException {
                childParams.put("orderStatus", orderStatus);
                return this;
            }

            public Builder clientType(int clientType) throws JSONException {
                childParams.put("clientType", clientType);
                return this;
            }

            public Builder bookerTel(String bookerTel) throws JSONException {
                childParams.put("bookerTel", bookerTel);
                return this;
            }

            public Builder bookerName(String bookerName) throws JSONException {
                childParams.put("bookerName", bookerName);
                return this;
            }

            public Builder bookerGender(int bookerGender) throws JSONException {
                childParams.put("bookerGender", bookerGender);
                return this;
            }

            public Builder bookerCompany(String bookerCompany) throws JSONException {
                childParams.put("bookerCompany", bookerCompany);
                return this;
            }

            public Builder bookerSource(String bookerSource) throws JSONException {
                childParams.put("bookerSource", bookerSource);
                return this;
            }

            public Builder sourceRemark(String sourceRemark) throws JSONException {
                childParams.put("sourceRemark", sourceRemark);
                return this;
            }

            public Builder underTake(String underTake) throws JSONException {
                childParams.put("underTake", underTake);
                return this;
            }

            public Builder enterShop(String enterShop) throws JSONException {
                childParams.put("enterShop", enterShop);
                return this;
            }

            public Builder subject(String subject) throws JSONException {
                childParams.put("subject", subject);
                return this;
            }

            public Builder waterLabel(String waterLabel) throws JSONException {
                childParams.put("waterLabel", waterLabel);
                return this;
            }

            public Builder waterLabelIsArrived(int waterLabelIsArrived) throws JSONException {
                childParams.put("waterLabelIsArrived",waterLabelIsArrived);
                return this;
            }

            public Builder waterLabelIsDo(int waterLabelIsDo) throws JSONException {
                childParams.put("waterLabelIsDo",waterLabelIsDo);
                return this;
            }

            public Builder userFeastCard(String userFeastCard) throws JSONException {
                childParams.put("userFeastCard",userFeastCard);
                return this;
            }

            /**
             * Time values are taken as plain ints and written unchanged; no unit conversion
             * happens here.
             */
            public Builder contactTime(int contactTime) throws JSONException {
                childParams.put("contactTime", contactTime);
                return this;
            }

            public Builder banquetTime(int banquetTime) throws JSONException {
                childParams.put("banquetTime", banquetTime);
                return this;
            }

            public Builder eatType(int eatType) throws JSONException {
                childParams.put("eatType", eatType);
                return this;
            }

            public Builder banquetType(String banquetType) throws JSONException {
                childParams.put("banquetType", banquetType);
                return this;
            }

            public Builder userSeviceID(int userSeviceID) throws JSONException {
                childParams.put("userSeviceID", userSeviceID);
                return this;
            }

            public Builder userSeviceName(String userSeviceName) throws JSONException {
                childParams.put("userSeviceName", userSeviceName);
                return this;
            }

            public Builder userSeviceMobile(String userSeviceMobile) throws JSONException {
                childParams.put("userSeviceMobile", userSeviceMobile);
                return this;
            }

            public Builder userSevicePosition(String userSevicePosition) throws JSONException {
                childParams.put("userSevicePosition", userSevicePosition);
                return this;
            }

            public Builder userServiceShopID(int userServiceShopID) throws JSONException {
                childParams.put("userServiceShopID", userServiceShopID);
                return this;
            }

            public Builder userServiceShopName(String userServiceShopName) throws JSONException {
                childParams.put("userServiceShopName", userServiceShopName);
                return this;
            }

            public Builder orderFollowUser(int orderFollowUser) throws JSONException {
                childParams.put("orderFollowUser",  orderFollowUser);
                return this;
            }

            public Builder orderFollowUserName(String orderFollowUserName) throws JSONException {
                childParams.put("orderFollowUserName", orderFollowUserName);
                return this;
            }

            public Builder orderReceiveUser(int orderReceiveUser) throws JSONException {
                childParams.put("orderReceiveUser", orderReceiveUser);
                return this;
            }

            public Builder orderReceiveUserName(String orderReceiveUserName) throws JSONException {
                childParams.put("orderReceiveUserName", orderReceiveUserName);
                return this;
            }

            public Builder planUser(int planUser) throws JSONException {
                childParams.put("planUser", planUser);
                return this;
            }

            public Builder planUserName(String planUserName) throws JSONException {
                childParams.put("planUserName", planUserName);
                return this;
            }

            public Builder photographCompany(String photographCompany) throws JSONException {
                childParams.put("photographCompany", photographCompany);
                return this;
            }

            public Builder riteCompany(String riteCompany) throws JSONException {
                childParams.put("riteCompany", riteCompany);
                return this;
            }

            public Builder requirement(String requirement) throws JSONException {
                childParams.put("requirement", requirement);
                return this;
            }

            /**
             * Each guest is serialized on its own and collected into a JSONArray. A null list
             * still writes vipguestListReq as an empty array [], exactly as an empty list does, so
             * the key is always present after this call.
             */
            public Builder vipguestListReq(ArrayList<GuestModel> vipguestListReq) throws JSONException {
                JSONArray jsonArray = new JSONArray();
                if (vipguestListReq != null) {
                    for (GuestModel model : vipguestListReq) {
                        // A null element in the list makes gson.toJson return the text null, which
                        // the JSONObject constructor rejects with JSONException, ending the whole
                        // setter call.
                        jsonArray.put(new JSONObject(gson.toJson(model)));
                    }
                }

                // Writing the array replaces any earlier vipguestListReq instead of appending to
                // it.
                childParams.put("vipguestListReq", jsonArray);
                return this;
            }

            public Builder fieldBudget(String fieldBudget) throws JSONException {
                childParams.put("fieldBudget", fieldBudget);
                return this;
            }

            public Builder fieldPlanPersonCount(int fieldPlanPersonCount) throws JSONException {
                childParams.put("fieldPlanPersonCount", fieldPlanPersonCount);
                return this;
            }

            /**
             * Double setters go through JSONObject.put(String, double), which throws JSONException
             * for NaN or infinity; a finite value such as 1280.5 is written as a JSON number.
             */
            public Builder fieldFeeTotal(double fieldFeeTotal) throws JSONException {
                childParams.put("fieldFeeTotal", fieldFeeTotal);
                return this;
            }

            public Builder fieldRemark(String fieldRemark) throws JSONException {
                childParams.put("fieldRemark", fieldRemark);
                return this;
            }

            /**
             * Same pattern as vipguestListReq: items are serialized one by one, and the key is
             * written as [] when the list is null.
             */
            public Builder placeItemListReq(ArrayList<BanquetOrderDetailResModel.BanquetPlaceModel> placeItemListReq) throws JSONException {
                JSONArray jsonArray = new JSONArray();
                if (placeItemListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetPlaceModel model : placeItemListReq) {
                        jsonArray.put(new JSONObject(gson.toJson(model)));
                    }
                }

                childParams.put("placeItemListReq", jsonArray);
                return this;
            }

            public Builder foodBudget(String foodBudget) throws JSONException {
                childParams.put("foodBudget", foodBudget);
                return this;
            }

            public Builder foodPlanTableCount(int foodPlanTableCount) throws JSONException {
                childParams.put("foodPlanTableCount", foodPlanTableCount);
                return this;
            }

            public Builder foodPriceStandard(double foodPriceStandard) throws JSONException {
                childParams.put("foodPriceStandard", foodPriceStandard);
                return this;
            }

            public Builder setMenuFeeTotal(double setMenuFeeTotal) throws JSONException {
                childParams.put("setMenuFeeTotal", setMenuFeeTotal);
                return this;
            }

            public Builder wineFeeTotal(double wineFeeTotal) throws JSONException {
                childParams.put("wineFeeTotal", wineFeeTotal);
                return this;
            }

            public Builder giftFeeTotal(double giftFeeTotal) throws JSONException {
                childParams.put("giftFeeTotal", giftFeeTotal);
                return this;
            }

            public Builder foodFeeTotal(double foodFeeTotal) throws JSONException {
                childParams.put("foodFeeTotal", foodFeeTotal);
                return this;
            }

            public Builder foodRemark(String foodRemark) throws JSONException {
                childParams.put("foodRemark", foodRemark);
                return this;
            }

            /**
             * This is the only list setter that alters entries before sending: initSkuQty runs on
             * each element, and its effect shows up in bookOrderModels inside reqModel.
             */
            public Builder bookOrderModels(ArrayList<BanquetOrderDetailResModel.BanquetFoodTimeModel> bookOrderModels) throws JSONException {
                JSONArray jsonArray = new JSONArray();
                if (bookOrderModels != null) {
                    // 深拷贝一份，避免 initSkuQty 改动调用方的数据
                    ArrayList<BanquetOrderDetailResModel.BanquetFoodTimeModel> list = new Gson().fromJson(gson.toJson(bookOrderModels),new TypeToken<List<BanquetOrderDetailResModel.BanquetFoodTimeModel>>(){}.getType());
                    // The copy comes from a JSON round trip, so only fields Gson serializes reach
                    // it; transient fields are absent on the objects initSkuQty works on.
                    for (BanquetOrderDetailResModel.BanquetFoodTimeModel model : list) {
                        // Runs before toJson so the serialized entry reflects whatever initSkuQty
                        // set on the copy.
                        model.initSkuQty();
                        jsonArray.put(new JSONObject(gson.toJson(model)));
                    }
                }

                // As with the other list setters, a null input still writes an empty array here.
                childParams.put("bookOrderModels", jsonArray);
                return this;
            }

            public Builder roomBudget(String roomBudget) throws JSONException {
                childParams.put("roomBudget", roomBudget);
                return this;
            }

            public Builder roomNum(int roomNum) throws JSONException {
                childParams.put("roomNum", roomNum);
                return this;
            }

            public Builder roomFeeTotal(double roomFeeTotal) throws JSONException {
                childParams.put("roomFeeTotal", roomFeeTotal);
                return this;
            }

            public Builder roomRemark(String roomRemark) throws JSONException {
                childParams.put("roomRemark", roomRemark);
                return this;
            }

            public Builder roomListReq(ArrayList<BanquetOrderDetailResModel.BanquetRoomTimeModel> roomListReq) throws JSONException {
                JSONArray jsonArray = new JSONArray();
                if (roomListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetRoomTimeModel model : roomListReq) {
                        jsonArray.put(new JSONObject(gson.toJson(model)));
                    }
                }

                childParams.put("roomListReq", jsonArray);
                return this;
            }

            public Builder riteBudget(String riteBudget) throws JSONException {
                childParams.put("riteBudget", riteBudget);
                return this;
            }

            public Builder riteFeeTotal(double riteFeeTotal) throws JSONException {
                childParams.put("riteFeeTotal", riteFeeTotal);
                return this;
            }

            public Builder riteRemark(String riteRemark) throws JSONException {
                childParams.put("riteRemark", riteRemark);
                return this;
            }

            public Builder riteListReq(ArrayList<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> riteListReq) throws JSONException {
                JSONArray jsonArray = new JSONArray();
                if (riteListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel model : riteListReq) {
                        jsonArray.put(new JSONObject(gson.toJson(model)));
                    }
                }

                childParams.put("riteListReq", jsonArray);
                return this;
            }

            /**
             * Same null-to-empty-array rule as the other list setters; deposit entries are not
             * adjusted before sending.
             */
            public Builder chargeItemListReq(ArrayList<BanquetOrderDetailResModel.BanquetDepositModel> chargeItemListReq) throws JSONException {
                JSONArray jsonArray = new JSONArray();
                if (chargeItemListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetDepositModel model : chargeItemListReq) {
                        jsonArray.put(new JSONObject(gson.toJson(model)));
                    }
                }

                childParams.put("chargeItemListReq", jsonArray);
                return this;
            }

            /**
             * A single object is handled unlike the lists: a null argument skips the put, so
             * signbillReq is left out of reqModel, and a value set by an earlier call stays in
             * place.
             */
            public Builder signbillReq(BanquetOrderDetailResModel.BanquetSignParamsModel signbillReq) throws JSONException {
                if (signbillReq != null) {
                    childParams.put("signbillReq", new JSONObject(gson.toJson(signbillReq)));
                }
                return this;
            }

            /**
             * Same null handling as signbillReq: null adds no contractReq key and leaves any
             * earlier one untouched.
             */
            public Builder contractReq(BanquetOrderDetailResModel.BanquetContractModel contractReq) throws JSONException {
                if (contractReq != null) {
                    childParams.put("contractReq", new JSONObject(gson.toJson(contractReq)));
                }
                return this;
            }

            public Builder prepareListReq(ArrayList<BanquetOrderDetailResModel.BanquetPrepareModel> prepareListReq) throws JSONException {
                JSONArray jsonArray = new JSONArray();
                if (prepareListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetPrepareModel model : prepareListReq) {
                        jsonArray.put(new JSONObject(gson.toJson(model)));
                    }
                }

                childParams.put("prepareListReq", jsonArray);
                return this;
            }

            /**
             * The method is named plannerId, but the JSON key it writes is plannerID.
             */
            public Builder plannerId(int plannerID) throws JSONException {
                childParams.put("plannerID", plannerID);
                return this;
            }

            /**
             * shopID goes through String.valueOf, so reqModel carries it as a JSON string, e.g. 12
             * becomes "12", unlike id and the other int fields.
             */
            public Builder shopID(int shopID) throws JSONException {
                childParams.put("shopID", String.valueOf(shopID));
                return this;
            }

            public Builder shopName(String shopName) throws JSONException {
                childParams.put("shopName", shopName);
                return this;
            }

            /**
             * Writes isGroupOrder into the request body only; which repository call is made
             * depends solely on setIsGroupOrder on the use case.
             */
            public Builder isGroupOrder(String isGroupOrder) throws JSONException {
                childParams.put("isGroupOrder", isGroupOrder);
                return this;
            }

            public Builder groupID(String groupID) throws JSONException {
                childParams.put("groupID", groupID);
                return this;
            }

            public Builder enteringSituation(int enteringSituation) throws JSONException {
                childParams.put("enteringSituation", enteringSituation);
                return this;
            }

            public Builder followStage(int followStage) throws JSONException {
                childParams.put("followStage", followStage);
                return this;
            }

            public Builder otherIntentionHotel(String otherIntentionHotel) throws JSONException {
                childParams.put("otherIntentionHotel", otherIntentionHotel);
                return this;
            }

            public Builder jieqinAddress(String jieqinAddress) throws JSONException {
                childParams.put("jieqinAddress", jieqinAddress);
                return this;
            }

            public Builder salesLabeID(int salesLabeID) throws JSONException {
                childParams.put("salesLabeID", salesLabeID);
                return this;
            }

            /**
             * Last field setter. No setter enforces required fields, so build on an untouched
             * builder sends reqModel as {}.
             */
            public Builder supervisorID(int supervisorID) throws JSONException {
                childParams.put("supervisorID", supervisorID);
                return this;
            }


            /**
             * Turns childParams into text at this moment, so setters called afterwards do not
             * reach this Params unless build runs again. Every Params from this builder shares the
             * same HashMap, so a second build also overwrites reqModel in Params already returned.
             */
            public Params build() {
                // After id(5) and orderStatus(2), for example, the entry is reqModel holding the
                // text of an object with id 5 and orderStatus 2.
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }

        }
    }
}
