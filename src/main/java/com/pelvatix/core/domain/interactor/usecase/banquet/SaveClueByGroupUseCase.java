/*
 * Saves a clue record, together with its guest, venue, meal, room, rite, charge, preparation,
 * store, contract and sign-bill sections, through the cloud repository. Scalar setters put values
 * straight into a JSONObject. List and model setters turn each element into JSON with Gson and
 * then into org.json objects. build() writes the whole object as one "reqModel" string entry,
 * which Params carries to buildUseCaseObservable, where the reply passes through the three
 * Precondition checks in order. Setters may be called in any order before build(), and a repeated
 * key keeps its last value.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.google.gson.Gson;
import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;
import com.pelvatix.data.model.banquet.SaveClueByGroupModel;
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

public class SaveClueByGroupUseCase extends DingduoduoUseCase<SaveClueByGroupModel, SaveClueByGroupUseCase.Params> {

    public SaveClueByGroupUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .saveClueByGroup(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public final static class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {

            /**
             * One Gson instance serves every list and model setter of this builder. Its output is
             * parsed again into org.json objects so that nested items are embedded as JSON
             * structures, not as escaped strings inside a string.
             */
            private Gson gson = new Gson();
            private Map<String, String> params = new HashMap<>();
            /**
             * Every request field lives here. The params map receives only the single "reqModel"
             * entry, at build time.
             */
            private JSONObject childParams = new JSONObject();


            /**
             * Int setters store JSON numbers, so id(42) is written as "id":42 without quotes.
             */
            public Builder id(int id) throws JSONException {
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

            /**
             * String setters given null remove the key from childParams. The field is then left
             * out of the request rather than sent as null, and any value set earlier is dropped.
             */
            public Builder bookerTel(String bookerTel) throws JSONException {
                childParams.put("bookerTel", bookerTel);
                return this;
            }

            public Builder bookerName(String bookerName) throws JSONException {
                childParams.put("bookerName", bookerName);
                return this;
            }

            /**
             * Like the other int setters, this value is sent as a number, and nothing limits it to
             * a range.
             */
            public Builder bookerGender(int bookerGender) throws JSONException {
                childParams.put("bookerGender", bookerGender);
                return this;
            }

            public Builder bookerCompany(String bookerCompany) throws JSONException {
                childParams.put("bookerCompany", bookerCompany);
                return this;
            }

            public Builder subject(String subject) throws JSONException {
                childParams.put("subject", subject);
                return this;
            }

            /**
             * Free-text fields such as this one are passed through unchanged; JSONObject escapes
             * quotes and control characters when build() writes the text.
             */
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

            public Builder waterLabel(String waterLabel) throws JSONException {
                childParams.put("waterLabel", waterLabel);
                return this;
            }

            public Builder waterLabelIsArrived(int waterLabelIsArrived) throws JSONException {
                childParams.put("waterLabelIsArrived", waterLabelIsArrived);
                return this;
            }

            public Builder waterLabelIsDo(int waterLabelIsDo) throws JSONException {
                childParams.put("waterLabelIsDo", waterLabelIsDo);
                return this;
            }

            public Builder userFeastCard(String userFeastCard) throws JSONException {
                childParams.put("userFeastCard", userFeastCard);
                return this;
            }

            /**
             * Stored as a plain JSON number with no conversion; the caller decides its unit.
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

            /**
             * Keys are sent exactly as written in each put call, so renaming a key here changes
             * the field the server receives.
             */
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

            /**
             * Sent as a number, unlike shopID further down, which is sent as a string.
             */
            public Builder userServiceShopID(int userServiceShopID) throws JSONException {
                childParams.put("userServiceShopID", userServiceShopID);
                return this;
            }

            public Builder userServiceShopName(String userServiceShopName) throws JSONException {
                childParams.put("userServiceShopName", userServiceShopName);
                return this;
            }

            public Builder orderFollowUser(int orderFollowUser) throws JSONException {
                childParams.put("orderFollowUser", orderFollowUser);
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
             * A null list still writes an empty array under this key, so the request carries
             * "vipguestListReq":[] rather than omitting the field. Each guest is converted with
             * gson.toJson and then parsed again. A null element gives the text null, which the
             * JSONObject constructor rejects with a JSONException, stopping the chain at this
             * call.
             */
            public Builder vipguestListReq(ArrayList<GuestModel> vipguestListReq) throws JSONException {
                JSONArray array = new JSONArray();
                if (vipguestListReq != null) {
                    for (GuestModel guestModel : vipguestListReq) {
                        array.put(new JSONObject(gson.toJson(guestModel)));
                    }
                }
                childParams.put("vipguestListReq", array);
                return this;
            }

            public Builder fieldBudget(String fieldBudget) throws JSONException {
                childParams.put("fieldBudget", fieldBudget);
                return this;
            }

            /**
             * An int count, stored as a number, so 120 is written as "fieldPlanPersonCount":120.
             */
            public Builder fieldPlanPersonCount(int fieldPlanPersonCount) throws JSONException {
                childParams.put("fieldPlanPersonCount", fieldPlanPersonCount);
                return this;
            }

            /**
             * Doubles are stored as JSON numbers. A NaN or infinite value makes put throw
             * JSONException, so such a fee ends the chain at this call.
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
             * Uses the same conversion as vipguestListReq. The new array replaces any earlier one
             * under this key, and a null or empty list both give [].
             */
            public Builder placeItemListReq(ArrayList<BanquetOrderDetailResModel.BanquetPlaceModel> placeItemListReq) throws JSONException {
                JSONArray array = new JSONArray();
                if (placeItemListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetPlaceModel placeModel : placeItemListReq) {
                        array.put(new JSONObject(gson.toJson(placeModel)));
                    }
                }
                childParams.put("placeItemListReq", array);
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

            /**
             * Same double rule as fieldFeeTotal: finite values are written as numbers, and NaN or
             * infinity throws.
             */
            public Builder foodPriceStandard(double foodPriceStandard) throws JSONException {
                childParams.put("foodPriceStandard", foodPriceStandard);
                return this;
            }

            /**
             * This setter keeps the set prefix in its own name, yet it still writes the plain key
             * "setMenuFeeTotal" and returns the builder like the others.
             */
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
             * Each meal-time model is embedded whole, with every field Gson serialises, under
             * "bookOrderModels". A null list gives [].
             */
            public Builder bookOrderModels(ArrayList<BanquetOrderDetailResModel.BanquetFoodTimeModel> bookOrderModels) throws JSONException {
                JSONArray array = new JSONArray();
                if (bookOrderModels != null) {
                    for (BanquetOrderDetailResModel.BanquetFoodTimeModel banquetFoodTimeModel : bookOrderModels) {
                        array.put(new JSONObject(gson.toJson(banquetFoodTimeModel)));
                    }
                }
                childParams.put("bookOrderModels", array);
                return this;
            }

            public Builder roomBudget(String roomBudget) throws JSONException {
                childParams.put("roomBudget", roomBudget);
                return this;
            }

            /**
             * Stored as a number; no check ties it to the size of the room list set by
             * roomListReq.
             */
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

            /**
             * Same list rule as the other list setters: elements are converted one by one, and a
             * null element throws JSONException.
             */
            public Builder roomListReq(ArrayList<BanquetOrderDetailResModel.BanquetRoomTimeModel> roomListReq) throws JSONException {
                JSONArray array = new JSONArray();
                if (roomListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetRoomTimeModel banquetRoomTimeModel : roomListReq) {
                        array.put(new JSONObject(gson.toJson(banquetRoomTimeModel)));
                    }
                }
                childParams.put("roomListReq", array);
                return this;
            }

            public Builder riteBudget(String riteBudget) throws JSONException {
                childParams.put("riteBudget", riteBudget);
                return this;
            }

            /**
             * Same double rule as the other fee totals.
             */
            public Builder riteFeeTotal(double riteFeeTotal) throws JSONException {
                childParams.put("riteFeeTotal", riteFeeTotal);
                return this;
            }

            public Builder riteRemark(String riteRemark) throws JSONException {
                childParams.put("riteRemark", riteRemark);
                return this;
            }

            /**
             * Celebrate-time models are embedded under "riteListReq". A later call replaces the
             * whole array and does not append to it.
             */
            public Builder riteListReq(ArrayList<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> riteListReq) throws JSONException {
                JSONArray array = new JSONArray();
                if (riteListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel celebrateTimeModel : riteListReq) {
                        array.put(new JSONObject(gson.toJson(celebrateTimeModel)));
                    }
                }
                childParams.put("riteListReq", array);
                return this;
            }

            /**
             * Deposit models are converted the same way. An empty or null list still sends
             * "chargeItemListReq":[].
             */
            public Builder chargeItemListReq(ArrayList<BanquetOrderDetailResModel.BanquetDepositModel> chargeItemListReq) throws JSONException {
                JSONArray array = new JSONArray();
                if (chargeItemListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetDepositModel banquetDepositModel : chargeItemListReq) {
                        array.put(new JSONObject(gson.toJson(banquetDepositModel)));
                    }
                }
                childParams.put("chargeItemListReq", array);
                return this;
            }

            /**
             * Unlike the list setters, a null model writes nothing here. The request then omits
             * "signbillReq", or keeps whatever an earlier call stored.
             */
            public Builder signbillReq(BanquetOrderDetailResModel.BanquetSignParamsModel signbillReq) throws JSONException {
                if (signbillReq != null) {
                    childParams.put("signbillReq", new JSONObject(gson.toJson(signbillReq)));
                }
                return this;
            }

            /**
             * Follows the same null rule as signbillReq: contractReq is embedded as a nested JSON
             * object only when a model is given.
             */
            public Builder contractReq(BanquetOrderDetailResModel.BanquetContractModel contractReq) throws JSONException {
                if (contractReq != null) {
                    childParams.put("contractReq", new JSONObject(gson.toJson(contractReq)));
                }
                return this;
            }

            /**
             * Preparation models are converted element by element, so one null element stops the
             * whole call with JSONException.
             */
            public Builder prepareListReq(ArrayList<BanquetOrderDetailResModel.BanquetPrepareModel> prepareListReq) throws JSONException {
                JSONArray array = new JSONArray();
                if (prepareListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetPrepareModel banquetPrepareModel : prepareListReq) {
                        array.put(new JSONObject(gson.toJson(banquetPrepareModel)));
                    }
                }
                childParams.put("prepareListReq", array);
                return this;
            }

            /**
             * Shop list entries are embedded with every field Gson serialises, and a null list
             * gives an empty array.
             */
            public Builder storeNameList(List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> storeNameList) throws JSONException {
                JSONArray array = new JSONArray();
                if (storeNameList != null) {
                    for (GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO shopListDTO : storeNameList) {
                        array.put(new JSONObject(gson.toJson(shopListDTO)));
                    }
                }
                childParams.put("storeNameList", array);
                return this;
            }

            /**
             * Unlike most int setters, this value is sent as a JSON string, so isTargetCustomer(1)
             * is written as "isTargetCustomer":"1".
             */
            public Builder isTargetCustomer(int isTargetCustomer) throws JSONException {
                childParams.put("isTargetCustomer", String.valueOf(isTargetCustomer));
                return this;
            }

            /**
             * The method name uses plannerId, but the key written is "plannerID", and the value is
             * sent as a number.
             */
            public Builder plannerId(int plannerID) throws JSONException {
                childParams.put("plannerID", plannerID);
                return this;
            }

            /**
             * Also sent as a string: shopID(7) gives "shopID":"7".
             */
            public Builder shopID(int shopID) throws JSONException {
                childParams.put("shopID", String.valueOf(shopID));
                return this;
            }

            /**
             * Both group fields take strings and are sent as given; a null removes the key.
             */
            public Builder isGroupOrder(String isGroupOrder) throws JSONException {
                childParams.put("isGroupOrder", isGroupOrder);
                return this;
            }

            public Builder groupID(String groupID) throws JSONException {
                childParams.put("groupID", groupID);
                return this;
            }

            /**
             * Int value stored as a number, like followStage below.
             */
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

            /**
             * Key is sent exactly as spelled here, so callers and server must agree on
             * "salesLabeID".
             */
            public Builder salesLabeID(int salesLabeID) throws JSONException {
                childParams.put("salesLabeID", salesLabeID);
                return this;
            }

            public Builder supervisorID(int supervisorID) throws JSONException {
                childParams.put("supervisorID", supervisorID);
                return this;
            }

            public Builder() {
            }

            /**
             * Each call rewrites "reqModel" in the same map with the JSON collected so far. Params
             * shares that map without copying it, so building twice from one builder leaves both
             * Params holding the latest JSON. For example, after id(3).isTargetCustomer(1), the
             * value is a text such as {"id":3,"isTargetCustomer":"1"}.
             */
            public Params build() {
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }

        }
    }
}
