/*
 * Sends an edit of a reserved order's pre-ordered dishes to the cloud repository and passes the
 * reply through two precondition checks. Callers fill a Params.Builder. The scalar setters and
 * orderMenuItemList all write into one nested JSON object, and build() serializes that object as a
 * single string under "updateOrderMenuItem" next to a client ID, so the request map holds only two
 * form fields. Setters must run before build(), because serialization happens there. The finished
 * Params is then handed to the use case, whose observable reads its map directly.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.data.util.DataUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyReserveOrderPreDishesUseCase extends DingduoduoUseCase<CommonModel, ModifyReserveOrderPreDishesUseCase.Params> {

    public ModifyReserveOrderPreDishesUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The reply passes through checkSuccess and then checkMessageSuccess, in that order,
        // before reaching subscribers.
        return mRepositoryFactory.getCloudRepository().modifyReserveOrderPreDishes(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess);
    }

    public static final class Params {
        /**
         * Read directly by buildUseCaseObservable, which can reach this private field because
         * Params is nested in the use case. The constructor only assigns the reference, so this is
         * the same map instance the builder filled.
         */
        private Map<String, String> mParamsMap;

        /**
         * Public, so a caller can pass any map; doing so skips build() and with it the
         * "updateOrderMenuItem" and "clientID" entries, unless the caller adds them.
         */
        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            /**
             * Top-level form fields sent with the request; entries are added only in build().
             * Because the built Params keeps this same map, a second build() call overwrites both
             * keys in a Params already handed out.
             */
            private Map<String, String> params = new HashMap<>();
            /**
             * Collects every setter's value in one JSON object. Putting a key again replaces its
             * earlier value, so the last call of any setter wins.
             */
            private JSONObject childObjParams = new JSONObject();

            /**
             * Stored as a JSON number inside the nested object, not as a top-level string field.
             */
            public Builder mealDate(int mealDate) throws JSONException {
                childObjParams.put("mealDate", mealDate);
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
                childObjParams.put("mealTimeTypeID", mealTimeTypeID);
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

            public Builder orderID(int orderID) throws JSONException {
                childObjParams.put("orderID", orderID);
                return this;
            }

            /**
             * Converts each dish into a JSON object and stores the whole array under
             * "orderMenuItemList". A null list still writes an empty array, so the server receives
             * "orderMenuItemList": [] rather than a missing key. Calling this twice replaces the
             * first array. If any value passed to put is a non-finite double, JSONObject.put
             * throws JSONException and the whole list is abandoned.
             */
            public Builder orderMenuItemList(ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> orderMenuItemList) throws JSONException {
                JSONArray itemArrayParams = new JSONArray();
                if (orderMenuItemList != null) {
                    for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel OrderMenuItem : orderMenuItemList) {
                        JSONObject childStoreObjParams = new JSONObject();
                        childStoreObjParams.put("skuID", OrderMenuItem.getId());
                        childStoreObjParams.put("skuQty", OrderMenuItem.getSkuQty());
                        childStoreObjParams.put("skuIDStr", OrderMenuItem.getSkuIDStr());
                        childStoreObjParams.put("skuPrice", OrderMenuItem.getSkuPrice());
                        childStoreObjParams.put("skuUnit", OrderMenuItem.getSkuUnit());
                        childStoreObjParams.put("menuItemName", OrderMenuItem.getMenuItemName());
                        childStoreObjParams.put("menuTypeName", OrderMenuItem.getMenuTypeName());
                        childStoreObjParams.put("sortKey", OrderMenuItem.getSortKey());
                        childStoreObjParams.put("unitKey", OrderMenuItem.getUnitKey());
                        childStoreObjParams.put("unitCode", OrderMenuItem.getUnitCode());
                        childStoreObjParams.put("isSetFood", OrderMenuItem.getIsSetFood());
                        childStoreObjParams.put("foodKey", OrderMenuItem.getFoodKey());
                        childStoreObjParams.put("estimatePrice", OrderMenuItem.getEstimatePrice());
                        childStoreObjParams.put("menuRemark", OrderMenuItem.getMenuRemark());
                        childStoreObjParams.put("menuItemID", OrderMenuItem.getMenuItemID());
                        childStoreObjParams.put("menuItemIDStr", OrderMenuItem.getMenuItemIDStr());
                        childStoreObjParams.put("selectedMakingMethod", OrderMenuItem.getSelectedMakingMethod());
                        childStoreObjParams.put("addPriceType", OrderMenuItem.getAddPriceType());
                        childStoreObjParams.put("addPriceValue", OrderMenuItem.getAddPriceValue());
                        // The key "addPriceTotalValue" is filled from getAddPriceValueSum, so the
                        // wire name differs from the getter name; search by key when tracing this
                        // field.
                        childStoreObjParams.put("addPriceTotalValue", OrderMenuItem.getAddPriceValueSum());
                        childStoreObjParams.put("assistUnit", OrderMenuItem.getAssistUnit());
                        childStoreObjParams.put("assistNumber", OrderMenuItem.getAssistNumber());
                        childStoreObjParams.put("isNotFollowAmount", OrderMenuItem.getIsNotFollowAmount());
                        childStoreObjParams.put("isRaiseByQty", OrderMenuItem.getIsRaiseByQty());
                        childStoreObjParams.put("isRequired", OrderMenuItem.getIsRequired());
                        childStoreObjParams.put("limitedQty", OrderMenuItem.getLimitedQty());
                        childStoreObjParams.put("vipPrice", OrderMenuItem.getVipPrice());
                        childStoreObjParams.put("vipAmount", OrderMenuItem.getVipAmount());
                        // Only dishes whose isSetFood is 1, 2 or 3 get "skuAmount" and
                        // "setFoodList"; any other value, such as 0, sends neither key.
                        // getIsSetFood is called up to three times here, so it must return the
                        // same value each time.
                        if (OrderMenuItem.getIsSetFood() == 1 || OrderMenuItem.getIsSetFood() == 2 || OrderMenuItem.getIsSetFood() == 3) {
                            // The amount is quantity times unit price, without add-price or VIP
                            // values. For example, skuQty 2 and skuPrice 15 give skuAmount 30.
                            childStoreObjParams.put("skuAmount", OrderMenuItem.getSkuQty() * OrderMenuItem.getSkuPrice());
                            JSONArray setArrayParams = new JSONArray();
                            // A null group list still produces "setFoodList": [] for a set dish,
                            // so the key is always present on set dishes.
                            if (OrderMenuItem.getSetFoodList() != null) {
                                // Each group becomes one object holding its name, its chosen count
                                // and its min/max choice limits, plus an "items" array of its
                                // members.
                                for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel setModel : OrderMenuItem.getSetFoodList()) {
                                    JSONObject setObjParams = new JSONObject();
                                    setObjParams.put("matchGroupName", setModel.getMatchGroupName());
                                    setObjParams.put("chooseCount", setModel.getChooseCount());
                                    setObjParams.put("isChoosed", setModel.getIsChoosed());
                                    setObjParams.put("maxChooseCount", setModel.getMaxChooseCount());
                                    setObjParams.put("minChooseCount", setModel.getMinChooseCount());
                                    JSONArray itemsArrayParams = new JSONArray();
                                    // Null items give an empty "items" array, the same result as a
                                    // group with no members.
                                    if (setModel.getItems() != null) {
                                        for (PreOrderDishesClassifyResModel.DishesPackageDetailModel packageDetail : setModel.getItems()
                                                ) {
                                            // A non-zero skuQtyMore overrides skuQty. With
                                            // skuQtyMore 0 and skuQty 1 the entry sends 1, while
                                            // skuQtyMore 2 sends 2. The comparison is exact, so
                                            // only a value equal to 0.0 falls back.
                                            double skuQty = packageDetail.getSkuQtyMore() == 0D ? packageDetail.getSkuQty() : packageDetail.getSkuQtyMore();
                                            JSONObject itemsObjParams = new JSONObject();
                                            // Member items carry the same add-price, unit and
                                            // making-method keys as top-level dishes, but no VIP
                                            // price, VIP amount or nested set list.
                                            itemsObjParams.put("addPrice", packageDetail.getAddPrice());
                                            itemsObjParams.put("isSelected", packageDetail.getIsSelected());
                                            itemsObjParams.put("menuTypeID", packageDetail.getMenuTypeID());
                                            itemsObjParams.put("menuTypeIDStr", packageDetail.getMenuTypeIDStr());
                                            itemsObjParams.put("menuItemName", packageDetail.getMenuItemName());
                                            itemsObjParams.put("number", packageDetail.getNumber());
                                            itemsObjParams.put("skuIDStr", packageDetail.getSkuIDStr());
                                            itemsObjParams.put("skuPrice", packageDetail.getSkuPrice());
                                            itemsObjParams.put("skuQty", skuQty);
                                            itemsObjParams.put("skuUnit", packageDetail.getSkuUnit());
                                            itemsObjParams.put("unitCode", packageDetail.getUnitCode());
                                            itemsObjParams.put("unitKey", packageDetail.getUnitKey());
                                            itemsObjParams.put("foodKey", packageDetail.getFoodKey());
                                            itemsObjParams.put("menuRemark", packageDetail.getMenuRemark());
                                            itemsObjParams.put("menuItemID", packageDetail.getMenuItemID());
                                            itemsObjParams.put("menuItemIDStr", packageDetail.getMenuItemIDStr());
                                            itemsObjParams.put("selectedMakingMethod", packageDetail.getSelectedMakingMethod());
                                            itemsObjParams.put("addPriceType", packageDetail.getAddPriceType());
                                            itemsObjParams.put("addPriceValue", packageDetail.getAddPriceValue());
                                            itemsObjParams.put("addPriceTotalValue", packageDetail.getAddPriceValueSum());
                                            itemsObjParams.put("assistUnit", packageDetail.getAssistUnit());
                                            itemsObjParams.put("assistNumber", packageDetail.getAssistNumber());
                                            itemsObjParams.put("isNotFollowAmount", packageDetail.getIsNotFollowAmount());
                                            itemsObjParams.put("isRaiseByQty", packageDetail.getIsRaiseByQty());
                                            itemsObjParams.put("isRequired", packageDetail.getIsRequired());
                                            itemsObjParams.put("limitedQty", packageDetail.getLimitedQty());
                                            itemsArrayParams.put(itemsObjParams);
                                        }
                                    }
                                    setObjParams.put("items", itemsArrayParams);
                                    setArrayParams.put(setObjParams);
                                }
                            }
                            childStoreObjParams.put("setFoodList", setArrayParams);
                        }
                        itemArrayParams.put(childStoreObjParams);
                    }
                }
                // The array is fully built before it is stored, so an exception partway through
                // leaves any earlier "orderMenuItemList" value in place.
                childObjParams.put("orderMenuItemList", itemArrayParams);
                return this;
            }

            /**
             * Serializes the nested object at this moment, so setters called afterwards do not
             * reach the string already stored. With no setters called, the request sends "{}". The
             * client ID is read from the DataUtil singleton each time build() runs.
             */
            public Params build() {
                params.put("updateOrderMenuItem", childObjParams.toString());
                params.put("clientID", DataUtil.getInstance().getClientID());
                return new Params(params);
            }
        }

    }
}
