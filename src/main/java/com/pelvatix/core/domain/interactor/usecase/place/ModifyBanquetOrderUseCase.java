/*
 * Builds the form for changing a banquet order and runs the change as a reactive use case. A
 * caller chains Params.Builder setters, and each one writes a single field, or a list turned into
 * a JSON array, into one shared JSONObject. build() then stores that object's text under the
 * single key "reqModel" in a string map that Params wraps. buildUseCaseObservable passes that map
 * to the cloud repository's modifyBanquetOrder call and maps each response through
 * Precondition.checkModifyBanquetOrderSuccess. Setters can be called in any order and more than
 * once; for a repeated key the last value written wins, and setters called after build() do not
 * change the string it already stored.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.data.model.place.GuestModel;
import com.pelvatix.data.model.place.ModifyBanquetOrderResModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type arguments bind the emitted result to ModifyBanquetOrderResModel and the input to
 * Params. The constructor takes only the core Context, so all order data arrives with each
 * execution through Params.
 */
public class ModifyBanquetOrderUseCase extends DingduoduoUseCase<ModifyBanquetOrderResModel,ModifyBanquetOrderUseCase.Params> {

    public ModifyBanquetOrderUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params mParams) {
        // Each execution sends a new request built from the map in the given Params. The value
        // returned by checkModifyBanquetOrderSuccess replaces each raw response downstream, and
        // under RxJava map semantics an exception thrown inside it reaches subscribers as onError
        // instead of a value. A null mParams throws NullPointerException at this field access,
        // before any request is made.
        return mRepositoryFactory.getCloudRepository().modifyBanquetOrder(mParams.mParamsMap).map(Precondition::checkModifyBanquetOrderSuccess);
    }

    /**
     * Holds only the finished form map. The constructor is public, so a map could be passed in
     * directly, but Builder is what produces the single "reqModel" entry.
     */
    public static final class Params {
        /**
         * Never reassigned after construction. It points to the same map instance the builder
         * filled, because the builder hands over its own map.
         */
        private Map<String,String> mParamsMap;

        /**
         * Accepts null without a check; no validation of the map's contents happens here.
         */
        public Params(Map<String,String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        /**
         * Each setter returns this so calls chain. Every setter declares JSONException, so a chain
         * must sit inside a try block or inside a method that declares it.
         */
        public static class Builder {

            /**
             * One Gson instance is reused by every list and object setter. It turns a model into
             * JSON text, which is then parsed into an org.json object so it can nest inside
             * childParams.
             */
            private Gson gson = new Gson();
            /**
             * The outer form map. Only build() writes to it, and it writes a single entry.
             */
            private Map<String, String> params = new HashMap<>();
            /**
             * Collects every field set so far. The keys are the exact wire names, so editing a key
             * string changes what the request carries.
             */
            private JSONObject childParams = new JSONObject();

            /**
             * 主键ID
             * @param id
             * @return
             * @throws JSONException
             */
            public Builder id(int id) throws JSONException {
                // JSONObject.put replaces any earlier value under the same key. Calling a setter
                // twice therefore keeps only the second value, and this holds for every scalar
                // setter below.
                childParams.put("id", id);
                return this;
            }

            /**
             * 七个状态：1预订 2已签约 3已开台 4 已结账  5 已完成  6  已取消  7 已退订
             *
             * @param orderStatus
             * @return
             * @throws JSONException
             */
            public Builder orderStatus(int orderStatus) throws JSONException {
                // The int is sent raw with no range check, so a code outside the listed seven
                // reaches the request unchanged.
                childParams.put("orderStatus", orderStatus);
                return this;
            }

            /**
             * 预订来源客户端(1微厅2APP 3PC后台4测试 5开放平台 6 微官网 7大众点评 8 同道 9 PC前台 10 五码 11 微信预约)
             * @param clientType
             * @return
             * @throws JSONException
             */
            public Builder clientType(int clientType) throws JSONException {
                // Same rule as orderStatus: the client code is not checked against the listed
                // values.
                childParams.put("clientType", clientType);
                return this;
            }

            /**
             * 订餐人电话
             * @param bookerTel
             * @return
             * @throws JSONException
             */
            public Builder bookerTel(String bookerTel) throws JSONException {
                // Under Android's org.json, putting a null String removes the key. A field set
                // earlier and then set to null is left out of the request instead of being sent as
                // JSON null, and the same holds for every String setter without a guard.
                childParams.put("bookerTel", bookerTel);
                return this;
            }

            /**
             * 订餐人姓名
             * @param bookerName
             * @return
             */
            public Builder bookerName(String bookerName) throws JSONException {
                childParams.put("bookerName", bookerName);
                return this;
            }

            /**
             * 性别 男1 女0
             * @param bookerGender
             * @return
             * @throws JSONException
             */
            public Builder bookerGender(int bookerGender) throws JSONException {
                // Gender goes out as a plain int. A value other than the two listed ones is not
                // rejected.
                childParams.put("bookerGender", bookerGender);
                return this;
            }

            /**
             *  客户单位
             * @param bookerCompany
             * @return
             * @throws JSONException
             */
            public Builder bookerCompany(String bookerCompany) throws JSONException {
                childParams.put("bookerCompany", bookerCompany);
                return this;
            }

            /**
             * 客户来源
             * @param bookerSource
             * @return
             * @throws JSONException
             */
            public Builder bookerSource(String bookerSource) throws JSONException {
                childParams.put("bookerSource", bookerSource);
                return this;
            }

            /**
             * 会员卡等级
             * @param cardLevelName
             * @return
             * @throws JSONException
             */
            public Builder cardLevelName(String cardLevelName) throws JSONException {
                if(!TextUtils.isEmpty(cardLevelName)){
                    // TextUtils.isEmpty is true for both null and "", so either one leaves the key
                    // unset. Unlike the unguarded String setters, an empty or null value here does
                    // not clear a value from an earlier call.
                    childParams.put("cardLevelName", cardLevelName);
                }
                return this;
            }

            /**
             * 会员卡号
             * @param cardNO
             * @return
             * @throws JSONException
             */
            public Builder cardNO(String cardNO) throws JSONException {
                if(!TextUtils.isEmpty(cardNO)){
                    // Same guard as cardLevelName. Null and "" are skipped, so any card number set
                    // by an earlier call stays.
                    childParams.put("cardNO", cardNO);
                }
                return this;
            }

            /**
             * 客户来源备注
             * @param sourceRemark
             * @return
             * @throws JSONException
             */
            public Builder sourceRemark(String sourceRemark) throws JSONException {
                // Unguarded, so null clears an earlier remark, while "" is sent as an empty
                // string.
                childParams.put("sourceRemark", sourceRemark);
                return this;
            }

            /**
             * 承办部门
             * @param underTake
             * @return
             * @throws JSONException
             */
            public Builder underTake(String underTake) throws JSONException {
                childParams.put("underTake", underTake);
                return this;
            }

            /**
             * 入团餐厅
             * @param enterShop
             * @return
             * @throws JSONException
             */
            public Builder enterShop(String enterShop) throws JSONException {
                childParams.put("enterShop", enterShop);
                return this;
            }

            /**
             * 宴会主题
             * @param subject
             * @return
             * @throws JSONException
             */
            public Builder subject(String subject) throws JSONException {
                childParams.put("subject", subject);
                return this;
            }

            /**
             * 水牌
             * @param waterLabel
             * @return
             * @throws JSONException
             */
            public Builder waterLabel(String waterLabel) throws JSONException {
                childParams.put("waterLabel", waterLabel);
                return this;
            }


            /**
             * 水牌是否已达 0未到 1已到
             * @param waterLabelIsArrived
             * @return
             * @throws JSONException
             */
            public Builder waterLabelIsArrived(int waterLabelIsArrived) throws JSONException {
                // The 0/1 flag is not validated; for example, 2 is sent as is.
                childParams.put("waterLabelIsArrived", waterLabelIsArrived);
                return this;
            }

            /**
             * 背字是否制作 0未做 1已做
             * @param waterLabelIsDo
             * @return
             * @throws JSONException
             */
            public Builder waterLabelIsDo(int waterLabelIsDo) throws JSONException {
                // Same unchecked 0/1 convention as waterLabelIsArrived.
                childParams.put("waterLabelIsDo", waterLabelIsDo);
                return this;
            }

            /**
             * 用户生日宴信息卡
             * @param userFeastCard
             * @return
             * @throws JSONException
             */
            public Builder userFeastCard(String userFeastCard) throws JSONException {
                childParams.put("userFeastCard", userFeastCard);
                return this;
            }

            /**
             * 联系时间
             * @param contactTime
             * @return
             * @throws JSONException
             */
            public Builder contactTime(int contactTime) throws JSONException {
                // The int is placed unchanged and no time conversion happens, so the caller
                // decides the encoding.
                childParams.put("contactTime", contactTime);
                return this;
            }

            /**
             * 宴会时间 年月日时分
             * @param banquetTime
             * @return
             * @throws JSONException
             */
            public Builder banquetTime(int banquetTime) throws JSONException {
                // Same as contactTime: the banquet time int goes into the request as given.
                childParams.put("banquetTime", banquetTime);
                return this;
            }

            /**
             * 宴会类型   1中餐   2西餐   3场地
             * @param eatType
             * @return
             * @throws JSONException
             */
            public Builder eatType(int eatType) throws JSONException {
                // eatType is serialized as a JSON number, while banquetType below is serialized as
                // a JSON string.
                childParams.put("eatType", eatType);
                return this;
            }

            /**
             * 宴会形式   中餐：1团队用餐  2包间用餐  3 会议用餐 4商务用餐 5 自定义其它
             * 西餐：  2包间用餐 3商务用餐 6 hi party 7 其它
             * @param banquetType
             * @return
             * @throws JSONException
             */
            public Builder banquetType(String banquetType) throws JSONException {
                // Takes a String even though its listed codes are numbers, so "2" goes out quoted.
                // Passing a number here would need a change of parameter type, and that would
                // change the JSON type too.
                childParams.put("banquetType", banquetType);
                return this;
            }

            /**
             * 宴会服务ID与后管会员ID映射
             * @param userSeviceID
             * @return
             * @throws JSONException
             */
            public Builder userSeviceID(int userSeviceID) throws JSONException {
                childParams.put("userSeviceID", userSeviceID);
                return this;
            }

            /**
             * 宴会服务姓名
             * @param userSeviceName
             * @return
             * @throws JSONException
             */
            public Builder userSeviceName(String userSeviceName) throws JSONException {
                childParams.put("userSeviceName", userSeviceName);
                return this;
            }

            /**
             * 宴会服务关联电话
             * @param userSeviceMobile
             * @return
             * @throws JSONException
             */
            public Builder userSeviceMobile(String userSeviceMobile) throws JSONException {
                childParams.put("userSeviceMobile", userSeviceMobile);
                return this;
            }

            /**
             * 宴会服务关联职位
             * @param userSevicePosition
             * @return
             * @throws JSONException
             */
            public Builder userSevicePosition(String userSevicePosition) throws JSONException {
                childParams.put("userSevicePosition", userSevicePosition);
                return this;
            }

            /**
             * 宴会服务店铺ID与后管会员ID映射
             * @param userServiceShopID
             * @return
             * @throws JSONException
             */
            public Builder userServiceShopID(int userServiceShopID) throws JSONException {
                childParams.put("userServiceShopID", userServiceShopID);
                return this;
            }

            /**
             * 宴会服务店铺名称
             * @param userServiceShopName
             * @return
             * @throws JSONException
             */
            public Builder userServiceShopName(String userServiceShopName) throws JSONException {
                childParams.put("userServiceShopName", userServiceShopName);
                return this;
            }

            /**
             * 所属部门
             * @param orderFollowUser
             * @return
             * @throws JSONException
             */
            public Builder orderFollowUser(int orderFollowUser) throws JSONException {
                // ID-style setters take an int and do no lookup. The matching name setters are
                // independent keys, so the caller must keep each ID and its name consistent.
                childParams.put("orderFollowUser", orderFollowUser);
                return this;
            }

            /**
             * 所属部门员工
             * @param orderFollowUserName
             * @return
             * @throws JSONException
             */
            public Builder orderFollowUserName(String orderFollowUserName) throws JSONException {
                childParams.put("orderFollowUserName", orderFollowUserName);
                return this;
            }

            /**
             * 客户经理
             * @param orderReceiveUser
             * @return
             * @throws JSONException
             */
            public Builder orderReceiveUser(int orderReceiveUser) throws JSONException {
                childParams.put("orderReceiveUser", orderReceiveUser);
                return this;
            }

            /**
             * 客户经理员工
             * @param orderReceiveUserName
             * @return
             * @throws JSONException
             */
            public Builder orderReceiveUserName(String orderReceiveUserName) throws JSONException {
                childParams.put("orderReceiveUserName", orderReceiveUserName);
                return this;
            }

            /**
             * 策划经理
             * @param planUser
             * @return
             * @throws JSONException
             */
            public Builder planUser(int planUser) throws JSONException {
                // Like the other user IDs, zero or negative values are sent as given.
                childParams.put("planUser", planUser);
                return this;
            }

            /**
             * 策划经理员工
             * @param planUserName
             * @return
             * @throws JSONException
             */
            public Builder planUserName(String planUserName) throws JSONException {
                childParams.put("planUserName", planUserName);
                return this;
            }


            /**
             * 摄影公司
             * @param photographCompany
             * @return
             * @throws JSONException
             */
            public Builder photographCompany(String photographCompany) throws JSONException {
                childParams.put("photographCompany", photographCompany);
                return this;
            }


            /**
             * 仪式公司
             * @param riteCompany
             * @return
             * @throws JSONException
             */
            public Builder riteCompany(String riteCompany) throws JSONException {
                childParams.put("riteCompany", riteCompany);
                return this;
            }


            /**
             * 客户的其他需求
             * @param requirement
             * @return
             * @throws JSONException
             */
            public Builder requirement(String requirement) throws JSONException {
                childParams.put("requirement", requirement);
                return this;
            }

            /**
             * 宴会来宾
             * @param vipguestListReq
             * @return
             * @throws JSONException
             */
            public Builder vipguestListReq(ArrayList<GuestModel> vipguestListReq) throws JSONException {
                // A null list still writes an empty array under the key. The request then carries
                // [] instead of leaving the field out, and this also replaces any guest array from
                // an earlier call.
                JSONArray childParams_vipguestListReq = new JSONArray();
                if (vipguestListReq != null) {
                    for (GuestModel item : vipguestListReq) {
                        // Each guest passes through Gson into JSON text and back into a
                        // JSONObject, so field names and skipped nulls follow Gson's rules for
                        // GuestModel. A null element serializes as "null", which the JSONObject
                        // constructor rejects with JSONException.
                        childParams_vipguestListReq.put(new JSONObject(gson.toJson(item)));
                    }
                }
                childParams.put("vipguestListReq", childParams_vipguestListReq);
                return this;
            }


            /**
             * 会场预算金额
             * @param fieldBudget
             * @return
             * @throws JSONException
             */
            public Builder fieldBudget(String fieldBudget) throws JSONException {
                // Budgets are Strings while fee totals are doubles, so a budget keeps the caller's
                // exact text and goes out quoted, for example "5000".
                childParams.put("fieldBudget", fieldBudget);
                return this;
            }

            /**
             * 会场预计人数
             * @param fieldPlanPersonCount
             * @return
             * @throws JSONException
             */
            public Builder fieldPlanPersonCount(int fieldPlanPersonCount) throws JSONException {
                // Counts are ints with no lower bound check, so a negative count is sent as is.
                childParams.put("fieldPlanPersonCount", fieldPlanPersonCount);
                return this;
            }

            /**
             * 会场费
             * @param fieldFeeTotal
             * @return
             * @throws JSONException
             */
            public Builder fieldFeeTotal(double fieldFeeTotal) throws JSONException {
                // For double setters, org.json put throws JSONException on NaN or an infinite
                // value. For example, a fee computed as 0.0 / 0.0 aborts the chain at this call.
                childParams.put("fieldFeeTotal", fieldFeeTotal);
                return this;
            }

            /**
             * 会场备注
             * @param fieldRemark
             * @return
             * @throws JSONException
             */
            public Builder fieldRemark(String fieldRemark) throws JSONException {
                childParams.put("fieldRemark", fieldRemark);
                return this;
            }

            /**
             * 场次费用
             * @param placeItemListReq
             * @return
             * @throws JSONException
             */
            public Builder placeItemListReq(ArrayList<BanquetOrderDetailResModel.BanquetPlaceModel> placeItemListReq) throws JSONException {
                JSONArray childParams_placeItemListReq = new JSONArray();
                if (placeItemListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetPlaceModel item : placeItemListReq) {
                        // Uses the same Gson round trip as guests. Each place model is converted
                        // field by field with no changes.
                        childParams_placeItemListReq.put(new JSONObject(gson.toJson(item)));
                    }
                }
                // A null list gives [] here too, replacing any earlier place array.
                childParams.put("placeItemListReq", childParams_placeItemListReq);
                return this;
            }


            /**
             * 宴会预算
             * @param foodBudget
             * @return
             * @throws JSONException
             */
            public Builder foodBudget(String foodBudget) throws JSONException {
                childParams.put("foodBudget", foodBudget);
                return this;
            }

            /**
             * 餐费预计桌数
             * @param foodPlanTableCount
             * @return
             * @throws JSONException
             */
            public Builder foodPlanTableCount(int foodPlanTableCount) throws JSONException {
                // An unchecked int, like the other counts.
                childParams.put("foodPlanTableCount", foodPlanTableCount);
                return this;
            }

            /**
             * 餐饮标准
             * @param foodPriceStandard
             * @return
             * @throws JSONException
             */
            public Builder foodPriceStandard(double foodPriceStandard) throws JSONException {
                // Subject to the same NaN and infinity rule as every double setter.
                childParams.put("foodPriceStandard", foodPriceStandard);
                return this;
            }

            /**
             * 套餐费
             * @param setMenuFeeTotal
             * @return
             * @throws JSONException
             */
            public Builder setMenuFeeTotal(double setMenuFeeTotal) throws JSONException {
                childParams.put("setMenuFeeTotal", setMenuFeeTotal);
                return this;
            }

            /**
             * 酒水费
             * @param wineFeeTotal
             * @return
             * @throws JSONException
             */
            public Builder wineFeeTotal(double wineFeeTotal) throws JSONException {
                childParams.put("wineFeeTotal", wineFeeTotal);
                return this;
            }

            /**
             * 礼金费
             *
             * @param giftFeeTotal
             * @return
             * @throws JSONException
             */
            public Builder giftFeeTotal(double giftFeeTotal) throws JSONException {
                childParams.put("giftFeeTotal", giftFeeTotal);
                return this;
            }

            /**
             * 餐费总金额
             *
             * @param foodFeeTotal
             * @return
             * @throws JSONException
             */
            public Builder foodFeeTotal(double foodFeeTotal) throws JSONException {
                // The builder does no arithmetic, so this total is not derived from or checked
                // against setMenuFeeTotal, wineFeeTotal or giftFeeTotal.
                childParams.put("foodFeeTotal", foodFeeTotal);
                return this;
            }

            /**
             * 餐饮备注
             *
             * @param foodRemark
             * @return
             * @throws JSONException
             */
            public Builder foodRemark(String foodRemark) throws JSONException {
                childParams.put("foodRemark", foodRemark);
                return this;
            }

            /**
             * 预订时间
             *
             * @param bookOrderModels
             * @return
             * @throws JSONException
             */
            public Builder bookOrderModels(ArrayList<BanquetOrderDetailResModel.BanquetFoodTimeModel> bookOrderModels) throws JSONException {
                // Every element goes into this new array, so a previous food-time array is
                // replaced entirely, not merged.
                JSONArray childParams_bookOrderModels = new JSONArray();
                if (bookOrderModels != null) {
                    // The list is first round-tripped through Gson into new BanquetFoodTimeModel
                    // instances, so initSkuQty runs on copies and never changes the caller's
                    // objects. The anonymous TypeToken supplies the generic List element type,
                    // which Gson cannot recover on its own because of erasure.
                    for (BanquetOrderDetailResModel.BanquetFoodTimeModel item : (List<BanquetOrderDetailResModel.BanquetFoodTimeModel>) new Gson().fromJson(gson.toJson(bookOrderModels),new TypeToken<List<BanquetOrderDetailResModel.BanquetFoodTimeModel>>(){}.getType())) {
                        // Runs before each copy is serialized, so whatever initSkuQty sets is part
                        // of the JSON that is sent.
                        item.initSkuQty();
                        // Serialized from the adjusted copy, not from the caller's original.
                        childParams_bookOrderModels.put(new JSONObject(gson.toJson(item)));
                    }
                }
                // A null input still yields [] under this key.
                childParams.put("bookOrderModels", childParams_bookOrderModels);
                return this;
            }

            /**
             * 房间预算金额
             *
             * @param roomBudget
             * @return
             * @throws JSONException
             */
            public Builder roomBudget(String roomBudget) throws JSONException {
                childParams.put("roomBudget", roomBudget);
                return this;
            }

            /**
             * 住房数量
             *
             * @param roomNum
             * @return
             * @throws JSONException
             */
            public Builder roomNum(int roomNum) throws JSONException {
                childParams.put("roomNum", roomNum);
                return this;
            }

            /**
             * 住宿费
             *
             * @param roomFeeTotal
             * @return
             * @throws JSONException
             */
            public Builder roomFeeTotal(double roomFeeTotal) throws JSONException {
                // Like the other fee totals, NaN or an infinite value throws JSONException.
                childParams.put("roomFeeTotal", roomFeeTotal);
                return this;
            }

            /**
             * 住宿备注
             *
             * @param roomRemark
             * @return
             * @throws JSONException
             */
            public Builder roomRemark(String roomRemark) throws JSONException {
                childParams.put("roomRemark", roomRemark);
                return this;
            }

            /**
             * 是否随餐开房
             *
             * @param isOpenHotel
             * @return
             * @throws JSONException
             */
            public Builder isOpenHotel(int isOpenHotel) throws JSONException {
                // Unlike the other flags, no code meanings are listed here; the int is passed
                // through unchecked.
                childParams.put("isOpenHotel", isOpenHotel);
                return this;
            }

            /**
             * *是否改房 1是 0 否
             *
             * @param isChangeRoom
             * @return
             * @throws JSONException
             */
            public Builder isChangeRoom(int isChangeRoom) throws JSONException {
                childParams.put("isChangeRoom", isChangeRoom);
                return this;
            }


            /**
             * 需要住房的时间
             *
             * @param roomListReq
             * @return
             * @throws JSONException
             */
            public Builder roomListReq(ArrayList<BanquetOrderDetailResModel.BanquetRoomTimeModel> roomListReq) throws JSONException {
                JSONArray childParams_roomListReq = new JSONArray();
                if (roomListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetRoomTimeModel item : roomListReq) {
                        // Each stay period is built by hand instead of with Gson. Only
                        // bookStartDate, bookEndDate and the nested room array are sent, and any
                        // other field on BanquetRoomTimeModel is dropped.
                        JSONObject packageBody = new JSONObject();
                        // If a date getter returns null, put removes the key, and that period goes
                        // out without it.
                        packageBody.put("bookStartDate", item.getBookStartDate());
                        packageBody.put("bookEndDate", item.getBookEndDate());

                        // A period with no rooms still gets an empty roomListReq array and is
                        // still added. riteListReq below differs, because it drops empty periods.
                        JSONArray childArray = new JSONArray();
                        if (item.getRoomListReq() != null) {
                            for (BanquetRoomListResModel.BanquetRoomModel roomItem : item.getRoomListReq()) {
                                // The room is copied through Gson as is, including whatever count
                                // field it carries, before the next line adjusts it.
                                JSONObject roomObject =  new JSONObject(gson.toJson(roomItem));
                                // Written after the Gson copy, so it overrides any roomCount Gson
                                // produced with the entered count. For example, if Gson wrote 3
                                // and the input is 5, 5 is sent. The caller's room object is not
                                // changed.
                                roomObject.put("roomCount", roomItem.getRoomCountInput());
                                childArray.put(roomObject);
                            }
                        }
                        packageBody.put("roomListReq", childArray);
                        childParams_roomListReq.put(packageBody);
                    }
                }
                // The outer array holds one object per period, in list order.
                childParams.put("roomListReq", childParams_roomListReq);
                return this;
            }

            /**
             * 仪式预算
             *
             * @param riteBudget
             * @return
             * @throws JSONException
             */
            public Builder riteBudget(String riteBudget) throws JSONException {
                childParams.put("riteBudget", riteBudget);
                return this;
            }

            /**
             * 仪式费用
             *
             * @param riteFeeTotal
             * @return
             * @throws JSONException
             */
            public Builder riteFeeTotal(double riteFeeTotal) throws JSONException {
                childParams.put("riteFeeTotal", riteFeeTotal);
                return this;
            }

            /**
             * 仪式备注
             *
             * @param riteRemark
             * @return
             * @throws JSONException
             */
            public Builder riteRemark(String riteRemark) throws JSONException {
                childParams.put("riteRemark", riteRemark);
                return this;
            }

            /**
             * 需要商品的时间和场馆
             *
             * @param riteListReq
             * @return
             * @throws JSONException
             */
            public Builder riteListReq(ArrayList<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> riteListReq) throws JSONException {
                JSONArray childParams_riteListReq = new JSONArray();
                if (riteListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel item : riteListReq) {
                        // Like the room periods, only the two dates plus the arrays below are
                        // copied from each period.
                        JSONObject packageBody = new JSONObject();
                        packageBody.put("bookStartDate", item.getBookStartDate());
                        packageBody.put("bookEndDate", item.getBookEndDate());

                        JSONArray childArray = new JSONArray();
                        if (item.getRiteListReq() != null) {
                            for (BanquetCelebrateListResModel.Facility riteItem : item.getRiteListReq()) {
                                // A facility whose facilityID is 0 takes its id instead. This
                                // changes the caller's Facility object in place, so the new ID
                                // remains after the builder returns.
                                if(riteItem.getFacilityID() == 0){
                                    riteItem.setFacilityID(riteItem.getId());
                                }
                                // Also in place: facilityCount is overwritten with the entered
                                // count before serialization, so afterwards the caller's model
                                // shows the submitted value.
                                riteItem.setFacilityCount(riteItem.getFacilityCountInput());
                                // Serialized after both changes, so the JSON carries the adjusted
                                // ID and count.
                                childArray.put(new JSONObject(gson.toJson(riteItem)));
                            }
                        }
                        // An empty facility array is not written inside the period, so the key is
                        // absent instead of [].
                        if (childArray.length() > 0) {
                            packageBody.put("riteListReq", childArray);
                        }

                        JSONArray treeArray = new JSONArray();
                        if (item.getTreeVOList() != null) {
                            for (BanquetCelebrateListResModel.PackageTree packageTree : item.getTreeVOList()) {
                                // Package trees are copied through Gson with no changes, unlike
                                // facilities.
                                treeArray.put(new JSONObject(gson.toJson(packageTree)));
                            }
                        }
                        if (treeArray.length() > 0) {
                            // Same omission rule as facilities: no treeVOList key when there are
                            // no trees.
                            packageBody.put("treeVOList", treeArray);
                        }
                        if (childArray.length() > 0 || treeArray.length() > 0) {
                            // A period is added only if it has at least one facility or package
                            // tree. For example, a period with 0 facilities and 2 trees is sent
                            // with its dates and treeVOList only, while one with neither is
                            // dropped.
                            childParams_riteListReq.put(packageBody);
                        }
                    }
                }
                // Written even when every period was dropped or the list was null, so the key then
                // holds [].
                childParams.put("riteListReq", childParams_riteListReq);
                return this;
            }
            /**
             * 费用项目
             *
             * @param chargeItemListReq
             * @return
             * @throws JSONException
             */
            public Builder chargeItemListReq(ArrayList<BanquetOrderDetailResModel.BanquetDepositModel> chargeItemListReq) throws JSONException {
                JSONArray childParams_chargeItemListReq = new JSONArray();
                if (chargeItemListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetDepositModel item : chargeItemListReq) {
                        // Each deposit item is converted through Gson as is. A null list gives [].
                        childParams_chargeItemListReq.put(new JSONObject(gson.toJson(item)));
                    }
                }
                childParams.put("chargeItemListReq", childParams_chargeItemListReq);
                return this;
            }


            /**
             * 挂账信息对象
             *
             * @param signbillReq
             * @return
             * @throws JSONException
             */
            public Builder signbillReq(BanquetOrderDetailResModel.BanquetSignParamsModel signbillReq) throws JSONException {
                if(null != signbillReq){
                    // A null object writes nothing, so a sign-bill value set by an earlier call
                    // stays. List setters differ, because they always write an array.
                    childParams.put("signbillReq", new JSONObject(gson.toJson(signbillReq)));
                }
                return this;
            }
            /**
             * 合同信息对象
             *
             * @param contractReq
             * @return
             * @throws JSONException
             */
            public Builder contractReq(BanquetOrderDetailResModel.BanquetContractModel contractReq) throws JSONException {
                if(null != contractReq){
                    // Same null rule as signbillReq: null leaves any earlier contract object in
                    // place.
                    childParams.put("contractReq", new JSONObject(gson.toJson(contractReq)));
                }
                return this;
            }

            /**
             * 预备工作清单记录
             *
             * @param prepareListReq
             * @return
             * @throws JSONException
             */
            public Builder prepareListReq(ArrayList<BanquetOrderDetailResModel.BanquetPrepareModel> prepareListReq) throws JSONException {
                JSONArray childArray = new JSONArray();
                if (prepareListReq != null) {
                    for (BanquetOrderDetailResModel.BanquetPrepareModel item : prepareListReq) {
                        // Prepare items are converted through Gson without changes, and a null
                        // list still writes [].
                        childArray.put(new JSONObject(gson.toJson(item)));
                    }
                }
                childParams.put("prepareListReq", childArray);
                return this;
            }

            /**
             * 策划师标识
             *
             * @param plannerId
             * @return
             * @throws JSONException
             */
            public Builder plannerId(int plannerId) throws JSONException {
                // The JSON key is "plannerID", which differs in case from the method name. Keep
                // that exact spelling if this setter is changed.
                childParams.put("plannerID", plannerId);
                return this;
            }

            /**
             * 策划师姓名
             *
             * @param plannerName
             * @return
             * @throws JSONException
             */
            public Builder plannerName(String plannerName) throws JSONException {
                childParams.put("plannerName", plannerName);
                return this;
            }

            /**
             * 是否带进场   0  否  1 是
             *
             * @param isBringIntoCourt
             * @return
             * @throws JSONException
             */
            public Builder isBringIntoCourt(int isBringIntoCourt) throws JSONException {
                // An unchecked 0/1 flag; reasonForArraignment is a separate key and is not tied to
                // this value by the builder.
                childParams.put("isBringIntoCourt", isBringIntoCourt);
                return this;
            }

            /**
             * 带进场原因
             *
             * @param reasonForArraignment
             * @return
             * @throws JSONException
             */
            public Builder reasonForArraignment(String reasonForArraignment) throws JSONException {
                childParams.put("reasonForArraignment", reasonForArraignment);
                return this;
            }

            /**
             * 审核备注
             *
             * @param auditRemark
             * @return
             * @throws JSONException
             */
            public Builder auditRemark(String auditRemark) throws JSONException {
                childParams.put("auditRemark", auditRemark);
                return this;
            }

            /**
             * *是否是提交申请修改审核
             *
             * @param isNeedSalesAudit
             * @return
             * @throws JSONException
             */
            public Builder isNeedSalesAudit(int isNeedSalesAudit) throws JSONException {
                // The int is sent raw. The builder applies no audit logic of its own.
                childParams.put("isNeedSalesAudit", isNeedSalesAudit);
                return this;
            }


            /**
             * 进单情况
             *
             * @param enteringSituation
             * @return
             * @throws JSONException
             */
            public Builder enteringSituation(int enteringSituation) throws JSONException {
                childParams.put("enteringSituation", enteringSituation);
                return this;
            }

            /**
             * 跟进阶段选择
             *
             * @param followStage
             * @return
             * @throws JSONException
             */
            public Builder followStage(int followStage) throws JSONException {
                // Stage numbers are not validated here.
                childParams.put("followStage", followStage);
                return this;
            }

            /**
             * 其他意向酒店
             *
             * @param otherIntentionHotel
             * @return
             * @throws JSONException
             */
            public Builder otherIntentionHotel(String otherIntentionHotel) throws JSONException {
                childParams.put("otherIntentionHotel", otherIntentionHotel);
                return this;
            }

            /**
             * 结亲地址
             *
             * @param jieqinAddress
             * @return
             * @throws JSONException
             */
            public Builder jieqinAddress(String jieqinAddress) throws JSONException {
                childParams.put("jieqinAddress", jieqinAddress);
                return this;
            }

            /**
             * 销售标签
             *
             * @param salesLabeID
             * @return
             * @throws JSONException
             */
            public Builder salesLabeID(int salesLabeID) throws JSONException {
                // The key keeps the method's spelling "salesLabeID" exactly.
                childParams.put("salesLabeID", salesLabeID);
                return this;
            }

            /**
             * 创建单据的策划主管,修改单据是,传订单的创建者
             *
             * @param supervisorID
             * @return
             * @throws JSONException
             */
            public Builder supervisorID(int supervisorID) throws JSONException {
                // Only sets the field. Whether it holds a creator or a supervisor is up to the
                // caller, since the builder does not distinguish creating from modifying.
                childParams.put("supervisorID", supervisorID);
                return this;
            }

            public Params build() {
                // The whole childParams object becomes one JSON string here, so the form map has a
                // single "reqModel" entry and setters called afterwards do not change it. Calling
                // build() again rewrites that entry in the same map, which any Params returned
                // earlier also points to.
                params.put("reqModel", childParams.toString());
                // Passes the builder's own map, not a copy.
                return new Params(params);
            }
        }
    }
}
