/*
 * Sends a change to a normal order's pre-ordered dishes to the cloud repository. Callers fill a
 * Params.Builder, whose setters gather order fields and a nested dish list into one JSON object.
 * build() turns that object into the single form value updateOrderMenuItem, adds clientID and
 * wraps the map in Params. buildUseCaseObservable hands that map to modifyNormalOrderPreDishes and
 * passes each response through Precondition.checkSuccess and then checkMessageSuccess. Setters may
 * be called in any order, but only what was set before build() ends up in the serialized string.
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

/**
 * 修改普通订单桌台预点菜。
 */
public class ModifyNormalOrderPreDishesUseCase extends DingduoduoUseCase<CommonModel, ModifyNormalOrderPreDishesUseCase.Params> {

    public ModifyNormalOrderPreDishesUseCase(Context context) {
        super(context);
    }

    /**
     * The map is passed on unchanged, and the two checks run in a fixed order on each emitted
     * response. If either check throws inside map, RxJava delivers it as onError, so the
     * subscriber gets no result for that response.
     */
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().modifyNormalOrderPreDishes(params.mParamsMap)
                .map(Precondition::checkSuccess).map(Precondition::checkMessageSuccess);
    }

    /**
     * Holds the form map for the repository call. The constructor keeps the given map reference
     * itself, not a copy.
     */
    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        /**
         * Top-level form values live in params, while every order field goes into childObjParams.
         * childObjParams only reaches params when build() serializes it, so nothing set here is
         * sent until then.
         */
        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            private JSONObject childObjParams = new JSONObject();

            /**
             * Setting the same key twice replaces the earlier value, so the last call wins.
             * JSONException is declared because the org.json put methods declare it.
             */
            public Builder mealDate(int mealDate) throws JSONException {
                childObjParams.put("mealDate",mealDate);
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
                childObjParams.put("mealTimeTypeID",mealTimeTypeID);
                return this;
            }

            /**
             * In org.json, putting a null value removes the key, so a null remark leaves
             * menuRemark out of the JSON instead of sending null.
             */
            public Builder menuRemark(String menuRemark) throws JSONException {
                childObjParams.put("menuRemark",menuRemark);
                return this;
            }

            public Builder menuSource(int menuSource) throws JSONException {
                childObjParams.put("menuSource",menuSource);
                return this;
            }

            public Builder orderID(int orderID) throws JSONException {
                childObjParams.put("orderID",orderID);
                return this;
            }

            /**
             * Rebuilds the whole dish array on each call and replaces any earlier
             * orderMenuItemList. A null list still sends an empty array, so the key is always
             * present after this call.
             */
            public Builder orderMenuItemList(ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> orderMenuItemModels) throws JSONException {
                JSONArray orderMenuItemArray = new JSONArray();
                if(orderMenuItemModels != null){
                    for(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel model : orderMenuItemModels){
                        JSONObject objParams = new JSONObject();
                        // The wire key skuID is filled from the model's getId, while skuIDStr
                        // comes from its own getter.
                        objParams.put("skuID",model.getId());
                        objParams.put("skuQty",model.getSkuQty());
                        objParams.put("skuIDStr",model.getSkuIDStr());
                        objParams.put("skuPrice",model.getSkuPrice());
                        objParams.put("skuUnit",model.getSkuUnit());
                        objParams.put("menuItemName",model.getMenuItemName());
                        objParams.put("menuTypeName",model.getMenuTypeName());
                        objParams.put("sortKey",model.getSortKey());
                        objParams.put("unitKey",model.getUnitKey());
                        objParams.put("unitCode",model.getUnitCode());
                        objParams.put("isSetFood",model.getIsSetFood());
                        objParams.put("foodKey",model.getFoodKey());
                        objParams.put("estimatePrice",model.getEstimatePrice());
                        objParams.put("menuRemark",model.getMenuRemark());
                        objParams.put("menuItemID",model.getMenuItemID());
                        objParams.put("menuItemIDStr",model.getMenuItemIDStr());
                        objParams.put("selectedMakingMethod",model.getSelectedMakingMethod());

                        objParams.put("addPriceType",model.getAddPriceType());
                        objParams.put("addPriceValue",model.getAddPriceValue());
                        // The wire key addPriceTotalValue takes its value from
                        // getAddPriceValueSum. The set-food child items below use the same
                        // mapping.
                        objParams.put("addPriceTotalValue",model.getAddPriceValueSum());
                        objParams.put("assistUnit",model.getAssistUnit());
                        objParams.put("assistNumber",model.getAssistNumber());

                        objParams.put("isNotFollowAmount",model.getIsNotFollowAmount());
                        objParams.put("isRaiseByQty",model.getIsRaiseByQty());
                        objParams.put("isRequired",model.getIsRequired());
                        objParams.put("limitedQty",model.getLimitedQty());
                        objParams.put("vipPrice",model.getVipPrice());
                        objParams.put("vipAmount",model.getVipAmount());
                        // Only isSetFood values 1, 2 and 3 get skuAmount and setFoodList. Any
                        // other value sends the dish without either key. For example, a quantity
                        // of 2 at a price of 30 sends skuAmount 60.
                        if(model.getIsSetFood() == 1 || model.getIsSetFood() == 2 || model.getIsSetFood() == 3){
                            objParams.put("skuAmount",model.getSkuQty() * model.getSkuPrice());

                            // A null set-food list becomes an empty setFoodList array rather than
                            // a missing key.
                            JSONArray setFoodListArray = new JSONArray();
                            if(model.getSetFoodList() != null){
                                for(PreOrderDishesClassifyResModel.DishesPackageClassifyModel childClassmodel : model.getSetFoodList()){
                                    JSONObject objChildClassObjParams = new JSONObject();
                                    objChildClassObjParams.put("matchGroupName",childClassmodel.getMatchGroupName());
                                    objChildClassObjParams.put("chooseCount",childClassmodel.getChooseCount());
                                    objChildClassObjParams.put("isChoosed",childClassmodel.getIsChoosed());
                                    objChildClassObjParams.put("maxChooseCount",childClassmodel.getMaxChooseCount());
                                    objChildClassObjParams.put("minChooseCount",childClassmodel.getMinChooseCount());

                                    JSONArray itemsArray = new JSONArray();
                                    // A group with null items still sends an empty items array.
                                    if(childClassmodel.getItems() != null){
                                        for(PreOrderDishesClassifyResModel.DishesPackageDetailModel childDetailModel : childClassmodel.getItems()){
                                            // A child item's sent quantity falls back to skuQty
                                            // when skuQtyMore is exactly 0.0. With skuQtyMore 0.0
                                            // and skuQty 1, the code sends 1. With skuQtyMore 2.5,
                                            // it sends 2.5 whatever skuQty is.
                                            double skuQtyMore = 0.0;
                                            if(childDetailModel.getSkuQtyMore() == 0.0){
                                                skuQtyMore = childDetailModel.getSkuQty();
                                            }else{
                                                skuQtyMore = childDetailModel.getSkuQtyMore();
                                            }
                                            JSONObject objChildDetailObjParams = new JSONObject();
                                            objChildDetailObjParams.put("addPrice",childDetailModel.getAddPrice());
                                            objChildDetailObjParams.put("isSelected",childDetailModel.getIsSelected());
                                            objChildDetailObjParams.put("menuTypeID",childDetailModel.getMenuTypeID());
                                            objChildDetailObjParams.put("menuTypeIDStr",childDetailModel.getMenuTypeIDStr());

                                            objChildDetailObjParams.put("menuItemName",childDetailModel.getMenuItemName());
                                            objChildDetailObjParams.put("number",childDetailModel.getNumber());
                                            objChildDetailObjParams.put("skuIDStr",childDetailModel.getSkuIDStr());
                                            objChildDetailObjParams.put("skuPrice",childDetailModel.getSkuPrice());
                                            // The quantity sent here is the one chosen above, not
                                            // the raw getSkuQty value.
                                            objChildDetailObjParams.put("skuQty",skuQtyMore);
                                            objChildDetailObjParams.put("skuUnit",childDetailModel.getSkuUnit());
                                            objChildDetailObjParams.put("unitCode",childDetailModel.getUnitCode());
                                            objChildDetailObjParams.put("unitKey",childDetailModel.getUnitKey());
                                            objChildDetailObjParams.put("foodKey",childDetailModel.getFoodKey());
                                            objChildDetailObjParams.put("menuRemark",childDetailModel.getMenuRemark());
                                            objChildDetailObjParams.put("menuItemID",childDetailModel.getMenuItemID());
                                            objChildDetailObjParams.put("menuItemIDStr",childDetailModel.getMenuItemIDStr());
                                            objChildDetailObjParams.put("selectedMakingMethod",childDetailModel.getSelectedMakingMethod());
                                            objChildDetailObjParams.put("addPriceType",childDetailModel.getAddPriceType());
                                            objChildDetailObjParams.put("addPriceValue",childDetailModel.getAddPriceValue());
                                            objChildDetailObjParams.put("addPriceTotalValue",childDetailModel.getAddPriceValueSum());
                                            objChildDetailObjParams.put("assistUnit",childDetailModel.getAssistUnit());
                                            objChildDetailObjParams.put("assistNumber",childDetailModel.getAssistNumber());
                                            objChildDetailObjParams.put("isNotFollowAmount",childDetailModel.getIsNotFollowAmount());
                                            objChildDetailObjParams.put("isRaiseByQty",childDetailModel.getIsRaiseByQty());
                                            objChildDetailObjParams.put("isRequired",childDetailModel.getIsRequired());
                                            objChildDetailObjParams.put("limitedQty",childDetailModel.getLimitedQty());
                                            itemsArray.put(objChildDetailObjParams);
                                        }
                                    }
                                    objChildClassObjParams.put("items",itemsArray);
                                    setFoodListArray.put(objChildClassObjParams);
                                }
                            }
                            objParams.put("setFoodList",setFoodListArray);
                        }
                        orderMenuItemArray.put(objParams);
                    }
                }

                childObjParams.put("orderMenuItemList",orderMenuItemArray);
                return this;
            }

            /**
             * Serializes childObjParams at the moment of the call and reads clientID from the
             * DataUtil singleton at the same time. Every build() call writes into the same params
             * map, so Params objects from one Builder share that map. Their updateOrderMenuItem
             * reflects the latest build.
             */
            public Params build(){
                params.put("updateOrderMenuItem",childObjParams.toString());
                params.put("clientID", DataUtil.getInstance().getClientID());
                return new Params(params);
            }
        }
    }
}
