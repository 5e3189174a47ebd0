/*
 * Builds the request for creating a normal order and sends it to the cloud repository as an RxJava
 * stream. A caller fills a Params.Builder with chained setters. Most of them write into one nested
 * JSONObject, the list setters turn model objects into JSON arrays, and requestID alone goes into
 * the outer string map. build serializes the nested object into that map under reqModel and wraps
 * the map in Params. buildUseCaseObservable then passes the map to createNormalOrder and runs the
 * reply through three Precondition checks in a fixed order before emitting it.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import android.text.TextUtils;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.CreateOrderModel;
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
 * The type arguments set the result type to CreateOrderModel and the input to the nested Params.
 * mRepositoryFactory is read below but not declared in this class, so it comes from the base use
 * case.
 */
public class CreateNormalOrderUseCase extends DingduoduoUseCase<CreateOrderModel, CreateNormalOrderUseCase.Params> {

    /**
     * Hands the context to the base use case; this class sets up no state of its own.
     */
    public CreateNormalOrderUseCase(Context context) {
        super(context);
    }

    /**
     * Builds the stream from the Params map alone. The checks run as map steps in order: success,
     * then message success, then non-null data. If one of them throws, RxJava turns the exception
     * into an onError signal, so the later checks and the downstream onNext are skipped.
     */
    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The repository receives the map itself; this method neither reads nor changes its
        // entries.
        return mRepositoryFactory.getCloudRepository()
                .createNormalOrder(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    /**
     * The constructor is public, so a caller may also pass a hand-made map. It stores the caller's
     * map reference without copying, so any later change made through that map is what the
     * repository sees.
     */
    public static final class Params {

        /**
         * When built by Builder, this map holds at most two entries, requestID and reqModel.
         * reqModel carries the whole nested order as one JSON string.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Keeps two levels: params is the outer form map, and childObjParams is the nested order
         * body. Every setter returns this, so calls chain, and setting a key again replaces the
         * earlier value. Call build last: it copies childObjParams into a string at that moment,
         * so setters called later change only the builder. requestID is the exception, because it
         * still writes into the map that the returned Params shares.
         */
        public static class Builder {
            private Map<String, String> params;
            /**
             * Collects every order field except requestID; none of it leaves the builder until
             * build turns it into text.
             */
            private JSONObject childObjParams;

            /**
             * Both containers start empty, so a field that is never set is left out of the request
             * rather than sent as null or zero.
             */
            public Builder() {
                params = new HashMap<>();
                childObjParams = new JSONObject();
            }

            /**
             * With an int value, org.json's put only rejects a null key, and the key here is a
             * literal. The checked exception must still be caught or declared, though this call
             * does not raise it.
             */
            public Builder queueType(int queueType) throws JSONException {
                childObjParams.put("queueType", queueType);
                return this;
            }

            /**
             * On Android's org.json, putting a null String removes the key. Passing null therefore
             * clears any earlier value and leaves the field out, while an empty string is still
             * sent as given. The other plain String setters below follow the same rule.
             */
            public Builder banquetTypeName(String banquetTypeName) throws JSONException {
                childObjParams.put("banquetTypeName", banquetTypeName);
                return this;
            }

            /**
             * 订台数量
             */
            public Builder bookTableCount(int bookTableCount) throws JSONException {
                childObjParams.put("bookTableCount", bookTableCount);
                return this;
            }

            /**
             * 顾客性别
             */
            public Builder bookerGender(int bookerGender) throws JSONException {
                childObjParams.put("bookerGender", bookerGender);
                return this;
            }

            /**
             * 顾客姓名
             */
            public Builder bookerName(String bookerName) throws JSONException {
                childObjParams.put("bookerName", bookerName);
                return this;
            }

            /**
             * 手机号码
             */
            public Builder bookerTel(String bookerTel) throws JSONException {
                // The number is sent exactly as given, with no format check here; the country code
                // travels separately through intTelCode.
                childObjParams.put("bookerTel", bookerTel);
                return this;
            }


            /**
             * 客户级别(会员级别的名称)
             */
            public Builder cardLevelName(String cardLevelName) throws JSONException {
                // TextUtils.isEmpty is true for both null and "", so either one skips the put and
                // leaves any earlier cardLevelName in place instead of clearing it. bookerName, by
                // contrast, would send "" as given.
                if (!TextUtils.isEmpty(cardLevelName)) {
                    childObjParams.put("cardLevelName", cardLevelName);
                }
                return this;
            }

            /**
             * 卡号
             */
            public Builder cardNO(String cardNO) throws JSONException {
                // Same rule as cardLevelName: an empty or null card number is skipped, so a value
                // from a previous call survives.
                if (!TextUtils.isEmpty(cardNO)) {
                    childObjParams.put("cardNO", cardNO);
                }
                return this;
            }

            /**
             * 寿辰
             */
            public Builder birthday(int birthday) throws JSONException {
                // Stored as a plain int with no date conversion here, so the caller chooses its
                // encoding; birthdayFlag is a separate key and is not derived from it.
                childObjParams.put("birthday", birthday);
                return this;
            }

            /**
             * 生日标记
             */
            public Builder birthdayFlag(int birthdayFlag) throws JSONException {
                childObjParams.put("birthdayFlag", birthdayFlag);
                return this;
            }

            /**
             * 纪念日集合
             */
            public Builder bookerAnniversaryModels(List<CustomerMsgModel.AnniversaryModel> bookerAnniversaryModels) throws JSONException {
                // Always writes the key. A null or empty list yields an empty JSON array, so
                // passing null sends [] rather than omitting the field or keeping an earlier list.
                JSONArray array = new JSONArray();
                if (bookerAnniversaryModels != null) {
                // Copies ten getters per entry into a new object, in list order. A getter that
                // returns null leaves its key out of that entry, because org.json's put removes
                // the mapping for a null value.
                for (final CustomerMsgModel.AnniversaryModel bookerAnniversaryModel : bookerAnniversaryModels) {
                    JSONObject obj = new JSONObject();
                    obj.put("anniversaryDate", bookerAnniversaryModel.getAnniversaryDate());
                    obj.put("anniversaryFlag", bookerAnniversaryModel.getAnniversaryFlag());
                    obj.put("anniversaryTypeID", bookerAnniversaryModel.getAnniversaryTypeID());
                    obj.put("anniversaryTypeName", bookerAnniversaryModel.getAnniversaryTypeName());
                    obj.put("bookerID", bookerAnniversaryModel.getBookerID());
                    obj.put("relations", bookerAnniversaryModel.getRelations());
                    obj.put("relationsID", bookerAnniversaryModel.getRelationsID());
                    obj.put("contactName", bookerAnniversaryModel.getContactName());
                    obj.put("contactNumber", bookerAnniversaryModel.getContactNumber());
                    obj.put("contactRemarks", bookerAnniversaryModel.getContactRemarks());
                    array.put(obj);
                }
                }


                childObjParams.put("bookerAnniversaryModels", array);
                return this;
            }

            /**
             * 顾客备注
             */
            public Builder bookerRemark(String bookerRemark) throws JSONException {
                childObjParams.put("bookerRemark", bookerRemark);
                return this;
            }

            /**
             * 标签对象
             */
            public Builder bookerTags(List<CustomerMsgModel.BookerTagsModel> bookerTags) throws JSONException {
                // Same pattern as the anniversaries, with only tagName and tagType per entry; null
                // or empty input still writes an empty bookerTags array.
                JSONArray array = new JSONArray();
                if (bookerTags != null) {
                    for (final CustomerMsgModel.BookerTagsModel bookerTag : bookerTags) {
                        JSONObject obj = new JSONObject();
                        obj.put("tagName", bookerTag.getTagName());
                        obj.put("tagType", bookerTag.getTagType());
                        array.put(obj);
                    }
                }
                childObjParams.put("bookerTags", array);
                return this;
            }

            public Builder versionNo(String versionNo) throws JSONException {
                childObjParams.put("versionNo", versionNo);
                return this;
            }

            public Builder isSendSms(int isSendSms) throws JSONException {
                childObjParams.put("isSendSms", isSendSms);
                return this;
            }

            /**
             * 就餐日期
             */
            public Builder mealDate(int mealDate) throws JSONException {
                childObjParams.put("mealDate", mealDate);
                return this;
            }

            /**
             * 就餐时间
             */
            public Builder mealTime(int mealTime) throws JSONException {
                childObjParams.put("mealTime", mealTime);
                return this;
            }

            /**
             * 餐段ID
             */
            public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
                childObjParams.put("mealTimeTypeID", mealTimeTypeID);
                return this;
            }

            /**
             * 订单类型
             */
            public Builder orderType(int orderType) throws JSONException {
                childObjParams.put("orderType", orderType);
                return this;
            }

            /**
             * 需求
             */
            public Builder requirement(String requirement) throws JSONException {
                childObjParams.put("requirement", requirement);
                return this;
            }

            /**
             * 短信发送功能
             */
            public Builder isSendSmsWithTableID(int isSendSmsWithTableID) throws JSONException {
                // A separate key from isSendSms; the two are written independently, and nothing
                // here makes one depend on the other.
                childObjParams.put("isSendSmsWithTableID", isSendSmsWithTableID);
                return this;
            }

            /**
             * 短信推送微信
             */
            public Builder isSendWx(int isSendWx) throws JSONException {
                childObjParams.put("isSendWx", isSendWx);
                return this;
            }

            /**
             * 临时号码
             */
            public Builder temporaryNumber(String temporaryNumber) throws JSONException {
                childObjParams.put("temporaryNumber", temporaryNumber);
                return this;
            }

            /**
             * 服务人员关联uuid
             */
            public Builder userSeviceID(String userSeviceID) throws JSONException {
                // The keys for the service person are spelled userSevice..., while the two shop
                // keys below are spelled userService.... Each key is sent exactly as written, so
                // the two spellings must not be unified on this side alone.
                childObjParams.put("userSeviceID", userSeviceID);
                return this;
            }

            /**
             * 服务人员姓名
             */
            public Builder userSeviceName(String userSeviceName) throws JSONException {
                childObjParams.put("userSeviceName", userSeviceName);
                return this;
            }

            /**
             * 服务人员手机号
             */
            public Builder userSeviceMobile(String userSeviceMobile) throws JSONException {
                childObjParams.put("userSeviceMobile", userSeviceMobile);
                return this;
            }

            /**
             * 服务人员工种
             */
            public Builder userSevicePosition(String userSevicePosition) throws JSONException {
                childObjParams.put("userSevicePosition", userSevicePosition);
                return this;
            }

            /**
             * 服务人员所属门店id
             */
            public Builder userServiceShopID(int userServiceShopID) throws JSONException {
                childObjParams.put("userServiceShopID", userServiceShopID);
                return this;
            }

            /**
             * 服务人员所属门店name
             */
            public Builder userServiceShopName(String userServiceShopName) throws JSONException {
                childObjParams.put("userServiceShopName", userServiceShopName);
                return this;
            }

            /**
             * 是否参与活动
             */
            public Builder isPromotion(int isPromotion) throws JSONException {
                childObjParams.put("isPromotion", isPromotion);
                return this;
            }

            /**
             * 订单是否为服务人员被代理人创建
             */
            public Builder orderSeviceUserIsAgent(int orderSeviceUserIsAgent) throws JSONException {
                childObjParams.put("orderSeviceUserIsAgent", orderSeviceUserIsAgent);
                return this;
            }

            /**
             * 是否重要
             */
            public Builder isImportant(boolean isImportant) throws JSONException {
                // Turns the boolean into 1 or 0 so the field travels as an int like the other flag
                // setters; true gives 1.
                childObjParams.put("isImportant", isImportant ? 1 : 0);
                return this;
            }

            /**
             * 预估桌数
             */
            public Builder setTableCount(int setTableCount) throws JSONException {
                childObjParams.put("setTableCount", setTableCount);
                return this;
            }

            /**
             * 桌位标准
             */
            public Builder priceStandard(int priceStandard) throws JSONException {
                childObjParams.put("priceStandard", priceStandard);
                return this;
            }

            /**
             * 计价单位
             */
            public Builder priceStandardType(int priceStandardType) throws JSONException {
                childObjParams.put("priceStandardType", priceStandardType);
                return this;
            }

            /**
             * 跟进人
             */
            public Builder orderFollowUser(int orderFollowUser) throws JSONException {
                childObjParams.put("orderFollowUser", orderFollowUser);
                return this;
            }

            /**
             * 定金收取人
             */
            public Builder orderReceiveUser(int orderReceiveUser) throws JSONException {
                childObjParams.put("orderReceiveUser", orderReceiveUser);
                return this;
            }

            /**
             * 单位名称
             */
            public Builder bookerCompany(String bookerCompany) throws JSONException {
                childObjParams.put("bookerCompany", bookerCompany);
                return this;
            }

            /**
             * 车牌号
             */
            public Builder licensePlate(String licensePlate) throws JSONException {
                childObjParams.put("licensePlate", licensePlate);
                return this;
            }

            /**
             * 水牌号
             */
            public Builder waterLabel(String waterLabel) throws JSONException {
                childObjParams.put("waterLabel", waterLabel);
                return this;
            }

            /**
             * 定金金额
             */
            public Builder deposit(double deposit) throws JSONException {
                // org.json's put with a double throws JSONException for NaN or infinity, so a bad
                // amount fails here before build. Finite values such as 0 or 150.5 are stored as
                // doubles.
                childObjParams.put("deposit", deposit);
                return this;
            }

            /**
             * 支付方式
             */
            public Builder payWay(int payWay) throws JSONException {
                childObjParams.put("payWay", payWay);
                return this;
            }

            /**
             * 收据编号
             */
            public Builder receiptCode(String receiptCode) throws JSONException {
                childObjParams.put("receiptCode", receiptCode);
                return this;
            }

            /**
             * 收款人
             */
            public Builder receiveUserID(int receiveUserID) throws JSONException {
                childObjParams.put("receiveUserID", receiveUserID);
                return this;
            }

            /**
             * 入账日期
             */
            public Builder receiveDate(int receiveDate) throws JSONException {
                childObjParams.put("receiveDate", receiveDate);
                return this;
            }

            /**
             * 定金备注
             */
            public Builder depositRemark(String depositRemark) throws JSONException {
                childObjParams.put("depositRemark", depositRemark);
                return this;
            }

            /**
             * 商品备注
             */
            public Builder menuRemark(String menuRemark) throws JSONException {
                childObjParams.put("menuRemark", menuRemark);
                return this;
            }

            /**
             * 订单来源
             */
            public Builder menuSource(int menuSource) throws JSONException {
                childObjParams.put("menuSource", menuSource);
                return this;
            }

            /**
             * 订台明细
             */
            public Builder tableItemModels(List<AreaTableModel.TableModel> tableItemModels) throws JSONException {
                // Renames fields on the way out: the model's getId becomes tableID and
                // getPeopleMax becomes people, so the people value sent is whatever getPeopleMax
                // returns. A null list sends an empty array.
                JSONArray array = new JSONArray();
                if (tableItemModels != null) {
                    for (final AreaTableModel.TableModel tableItemModel : tableItemModels) {
                        JSONObject obj = new JSONObject();
                        obj.put("areaID", tableItemModel.getAreaID());
                        obj.put("areaName", tableItemModel.getAreaName());
                        obj.put("people", tableItemModel.getPeopleMax());
                        obj.put("tableID", tableItemModel.getId());
                        obj.put("tableName", tableItemModel.getTableName());
                        array.put(obj);
                    }
                }
                childObjParams.put("tableItemModels", array);
                return this;
            }

            /**
             * 标签
             */
            public Builder tagModels(List<StorelabelListModel.StoreLabelModel> tagModels) throws JSONException {
                // Sends id, labelType and name for each label, and null or empty input gives an
                // empty tagModels array. This is separate from bookerTags, which uses its own key
                // and other fields.
                JSONArray array = new JSONArray();
                if (tagModels != null) {
                    for (final StorelabelListModel.StoreLabelModel tagModel : tagModels) {
                        JSONObject obj = new JSONObject();
                        obj.put("id", tagModel.getId());
                        obj.put("labelType", tagModel.getLabelType());
                        obj.put("name", tagModel.getName());
                        array.put(obj);
                    }
                }
                childObjParams.put("tagModels", array);
                return this;
            }

            /**
             * 商品明细
             */
            public Builder orderMenuItems(List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> orderMenuItems) throws JSONException {
                // The array is stored under orderMenuItemList, not under this method's name. Each
                // item's getId is sent as skuID and getAddPriceValueSum as addPriceTotalValue; the
                // other keys match their getters.
                JSONArray array = new JSONArray();
                if (orderMenuItems != null) {
                    for (final PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel orderMenuItem : orderMenuItems) {
                        JSONObject obj = new JSONObject();
                        obj.put("skuID", orderMenuItem.getId());
                        obj.put("skuQty", orderMenuItem.getSkuQty());
                        obj.put("skuIDStr", orderMenuItem.getSkuIDStr());
                        obj.put("skuPrice", orderMenuItem.getSkuPrice());
                        obj.put("skuUnit", orderMenuItem.getSkuUnit());
                        obj.put("menuItemName", orderMenuItem.getMenuItemName());
                        obj.put("menuTypeName", orderMenuItem.getMenuTypeName());
                        obj.put("sortKey", orderMenuItem.getSortKey());
                        obj.put("unitKey", orderMenuItem.getUnitKey());
                        obj.put("unitCode", orderMenuItem.getUnitCode());
                        obj.put("isSetFood", orderMenuItem.getIsSetFood());
                        obj.put("foodKey", orderMenuItem.getFoodKey());
                        obj.put("estimatePrice", orderMenuItem.getEstimatePrice());
                        obj.put("menuRemark", orderMenuItem.getMenuRemark());
                        obj.put("menuItemID", orderMenuItem.getMenuItemID());
                        obj.put("menuItemIDStr", orderMenuItem.getMenuItemIDStr());
                        obj.put("selectedMakingMethod",orderMenuItem.getSelectedMakingMethod());
                        obj.put("addPriceType",orderMenuItem.getAddPriceType());
                        obj.put("addPriceValue",orderMenuItem.getAddPriceValue());
                        obj.put("addPriceTotalValue",orderMenuItem.getAddPriceValueSum());
                        obj.put("assistUnit",orderMenuItem.getAssistUnit());
                        obj.put("assistNumber",orderMenuItem.getAssistNumber());
                        obj.put("isNotFollowAmount",orderMenuItem.getIsNotFollowAmount());
                        obj.put("isRaiseByQty",orderMenuItem.getIsRaiseByQty());
                        obj.put("isRequired",orderMenuItem.getIsRequired());
                        obj.put("limitedQty",orderMenuItem.getLimitedQty());
                        obj.put("vipPrice",orderMenuItem.getVipPrice());
                        obj.put("vipAmount",orderMenuItem.getVipAmount());
                        // Only isSetFood values 1, 2 or 3 add skuAmount and setFoodList. Any other
                        // value, such as 0, sends the item without either key.
                        if (orderMenuItem.getIsSetFood() == 1 || orderMenuItem.getIsSetFood() == 2 || orderMenuItem.getIsSetFood() == 3) {
                            // skuAmount is computed here rather than read from the model: quantity
                            // 3 at price 20 gives 60.
                            obj.put("skuAmount",orderMenuItem.getSkuQty() * orderMenuItem.getSkuPrice());
                            JSONArray setGroup = new JSONArray();
                            // A null setFoodList still produces an empty setFoodList array for
                            // these item kinds, since the array is attached after this block
                            // either way.
                            if (orderMenuItem.getSetFoodList() != null) {
                                for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel dishesPackageClassifyModel : orderMenuItem.getSetFoodList()) {
                                    JSONObject group = new JSONObject();
                                    group.put("matchGroupName", dishesPackageClassifyModel.getMatchGroupName());
                                    group.put("chooseCount", dishesPackageClassifyModel.getChooseCount());
                                    group.put("isChoosed", dishesPackageClassifyModel.getIsChoosed());
                                    group.put("maxChooseCount", dishesPackageClassifyModel.getMaxChooseCount());
                                    group.put("minChooseCount", dishesPackageClassifyModel.getMinChooseCount());
                                    JSONArray groupItems = new JSONArray();
                                    // A group whose items are null gets an empty items array, so
                                    // every group object carries the items key.
                                    if (dishesPackageClassifyModel.getItems() != null) {
                                        for (PreOrderDishesClassifyResModel.DishesPackageDetailModel dishesPackageDetailModel : dishesPackageClassifyModel.getItems()) {
                                            double skuQtyMore;
                                            // A skuQtyMore of exactly 0 falls back to the
                                            // sub-item's skuQty. For example, skuQtyMore 0 with
                                            // skuQty 2 sends 2, while skuQtyMore 3 sends 3
                                            // whatever skuQty holds. Only the chosen value is
                                            // sent, under the skuQty key.
                                            if (dishesPackageDetailModel.getSkuQtyMore() == 0) {
                                                skuQtyMore = dishesPackageDetailModel.getSkuQty();
                                            } else {
                                                skuQtyMore = dishesPackageDetailModel.getSkuQtyMore();
                                            }
                                            JSONObject groupItem = new JSONObject();
                                            // Each sub-item carries fields parallel to the
                                            // top-level item and again maps getAddPriceValueSum to
                                            // addPriceTotalValue. Unlike the top level, it sends
                                            // no skuID, sortKey, menuTypeName, estimatePrice,
                                            // isSetFood, vipPrice, vipAmount or skuAmount.
                                            groupItem.put("addPrice", dishesPackageDetailModel.getAddPrice());
                                            groupItem.put("isSelected", dishesPackageDetailModel.getIsSelected());
                                            groupItem.put("menuTypeID", dishesPackageDetailModel.getMenuTypeID());
                                            groupItem.put("menuTypeIDStr", dishesPackageDetailModel.getMenuTypeIDStr());
                                            groupItem.put("menuItemName", dishesPackageDetailModel.getMenuItemName());
                                            groupItem.put("number", dishesPackageDetailModel.getNumber());
                                            groupItem.put("skuIDStr", dishesPackageDetailModel.getSkuIDStr());
                                            groupItem.put("skuPrice", dishesPackageDetailModel.getSkuPrice());
                                            groupItem.put("skuQty", skuQtyMore);
                                            groupItem.put("skuUnit", dishesPackageDetailModel.getSkuUnit());
                                            groupItem.put("unitCode", dishesPackageDetailModel.getUnitCode());
                                            groupItem.put("unitKey", dishesPackageDetailModel.getUnitKey());
                                            groupItem.put("foodKey", dishesPackageDetailModel.getFoodKey());
                                            groupItem.put("menuRemark", dishesPackageDetailModel.getMenuRemark());
                                            groupItem.put("menuItemID", dishesPackageDetailModel.getMenuItemID());
                                            groupItem.put("menuItemIDStr", dishesPackageDetailModel.getMenuItemIDStr());
                                            groupItem.put("selectedMakingMethod",dishesPackageDetailModel.getSelectedMakingMethod());
                                            groupItem.put("addPriceType",dishesPackageDetailModel.getAddPriceType());
                                            groupItem.put("addPriceValue",dishesPackageDetailModel.getAddPriceValue());
                                            groupItem.put("addPriceTotalValue",dishesPackageDetailModel.getAddPriceValueSum());
                                            groupItem.put("assistUnit",dishesPackageDetailModel.getAssistUnit());
                                            groupItem.put("assistNumber",dishesPackageDetailModel.getAssistNumber());
                                            groupItem.put("isNotFollowAmount",dishesPackageDetailModel.getIsNotFollowAmount());
                                            groupItem.put("isRaiseByQty",dishesPackageDetailModel.getIsRaiseByQty());
                                            groupItem.put("isRequired",dishesPackageDetailModel.getIsRequired());
                                            groupItem.put("limitedQty",dishesPackageDetailModel.getLimitedQty());
                                            groupItems.put(groupItem);
                                        }
                                    }
                                    group.put("items", groupItems);
                                    setGroup.put(group);
                                }
                            }
                            // Attached after every group is built. For items of kind 1, 2 or 3 the
                            // key is present even when the source list was null.
                            obj.put("setFoodList", setGroup);
                        }
                        array.put(obj);
                    }
                }
                childObjParams.put("orderMenuItemList", array);
                return this;
            }

            /**
             * 国际手机号码电话国际区号
             */
            public Builder intTelCode(String intTelCode) throws JSONException {
                // Kept as its own key beside bookerTel; nothing here joins the code and the
                // number.
                childObjParams.put("intTelCode", intTelCode);
                return this;
            }

            /**
             * 海外顾客短信发送方式
             */
            public Builder internationalSms(int internationalSms) throws JSONException {
                childObjParams.put("internationalSms", internationalSms);
                return this;
            }

            /**
             * 儿童人数
             */
            public Builder childrenNum(int childrenNum) throws JSONException {
                childObjParams.put("childrenNum", childrenNum);
                return this;
            }

            /**
             * Goes into the outer map, not into reqModel, and is the only setter without a throws
             * clause. Calling it after build changes the map that the returned Params already
             * holds.
             */
            public Builder requestID(String requestID) {
                params.put("requestID", requestID);
                return this;
            }

            /**
             * Serializes childObjParams at this moment with toString, so reqModel is a fixed JSON
             * string. For example, after bookTableCount(2) alone it holds an object whose only key
             * is bookTableCount, with value 2. Calling build twice overwrites reqModel in the same
             * map, and both Params objects share that map.
             */
            public Params build() {
                params.put("reqModel", childObjParams.toString());
                return new Params(params);
            }

        }

    }
}
