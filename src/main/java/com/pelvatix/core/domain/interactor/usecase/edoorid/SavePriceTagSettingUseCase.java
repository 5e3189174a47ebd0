/*
 * Saves electronic price tag settings through the cloud repository's savePriceTagSetting. Unlike
 * the flat builders, every setter writes into one JSONObject. build() serializes that object into
 * a single map entry, reqModel, so the request carries one parameter holding the whole settings
 * object. Int setters give JSON numbers, String setters give JSON strings, and the menu list
 * becomes an array of ID objects. The response passes three Precondition checks, each able to end
 * the stream with onError.
 */
package com.pelvatix.core.domain.interactor.usecase.edoorid;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.edoorid.SavePriceTagSettingWrapModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description :饿到保存电子价签设置接口
 */

public class SavePriceTagSettingUseCase extends DingduoduoUseCase<SavePriceTagSettingWrapModel
        , SavePriceTagSettingUseCase.Params> {

    public SavePriceTagSettingUseCase(Context cxt) {
        super(cxt);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .savePriceTagSetting(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params;
            /**
             * Holds every setting until build(). The params map receives nothing from the setters
             * themselves.
             */
            private JSONObject childParams;
            private Gson gson;

            public Builder() {
                this.params = new HashMap<>();
                this.childParams = new JSONObject();
                this.gson = new Gson();
            }


            /**
             * A null or empty ID leaves the key out, so "" is never sent as an ID. The throws
             * clause comes from JSONObject.put.
             */
            public Builder appDeviceID(String appDeviceID) throws JSONException {
                if (!TextUtils.isEmpty(appDeviceID)) {
                    childParams.put("appDeviceID", appDeviceID);
                }
                return this;
            }

            /**
             * Stored as a JSON string here, whereas SaveScreenSettingUseCase stores
             * callServiceGapTime as a number. Passing null to JSONObject.put removes the key
             * instead of writing null.
             */
            public Builder callServiceGapTime(String callServiceGapTime) throws JSONException {
                childParams.put("callServiceGapTime", callServiceGapTime);
                return this;
            }

            /**
             * Int values become JSON numbers. For example, electronPriceTagDesc(1) yields
             * "electronPriceTagDesc":1.
             */
            public Builder electronPriceTagDesc(int electronPriceTagDesc) throws JSONException {
                childParams.put("electronPriceTagDesc", electronPriceTagDesc);
                return this;
            }

            public Builder electronPriceTagNameColor(String electronPriceTagNameColor) throws JSONException {
                childParams.put("electronPriceTagNameColor", electronPriceTagNameColor);
                return this;
            }

            public Builder electronPriceTagPriceColor(String electronPriceTagPriceColor) throws JSONException {
                childParams.put("electronPriceTagPriceColor", electronPriceTagPriceColor);
                return this;
            }

            public Builder imageDisplayStrategy(int imageDisplayStrategy) throws JSONException {
                childParams.put("imageDisplayStrategy", imageDisplayStrategy);
                return this;
            }

            public Builder isShowCycleImg(String isShowCycleImg) throws JSONException {
                childParams.put("isShowCycleImg", isShowCycleImg);
                return this;
            }

            public Builder isShowShopImg(String isShowShopImg) throws JSONException {
                childParams.put("isShowShopImg", isShowShopImg);
                return this;
            }

            /**
             * Each entry keeps only its menuItemID. For example, items with IDs a and b give
             * "menuItems":[{"menuItemID":a},{"menuItemID":b}]. A null or empty list writes
             * nothing, and a previously set array stays in place.
             */
            public Builder menuItems(List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> menuItems) throws JSONException {
                if (menuItems != null && !menuItems.isEmpty()) {
                    JSONArray array = new JSONArray();
                    for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel item : menuItems) {
                        JSONObject object = new JSONObject();
                        object.put("menuItemID", item.getMenuItemID());
                        array.put(object);
                    }
                    childParams.put("menuItems", array);
                }
                return this;
            }

            public Builder showState(int showState) throws JSONException {
                childParams.put("showState", showState);
                return this;
            }

            public Builder tableAreaID(int tableAreaID) throws JSONException {
                childParams.put("tableAreaID", tableAreaID);
                return this;
            }

            /**
             * Like the other String setters without an emptiness check, an empty string is sent as
             * "", while null removes the key.
             */
            public Builder tableAreaName(String tableAreaName) throws JSONException {
                childParams.put("tableAreaName", tableAreaName);
                return this;
            }

            public Builder tableID(int tableID) throws JSONException {
                childParams.put("tableID", tableID);
                return this;
            }

            public Builder tableName(String tableName) throws JSONException {
                childParams.put("tableName", tableName);
                return this;
            }

            public Builder userInfo(String userInfo) throws JSONException {
                childParams.put("userInfo", userInfo);
                return this;
            }

            public Builder refreshTime(int refreshTime) throws JSONException {
                childParams.put("refreshTime", refreshTime);
                return this;
            }

            /**
             * Setters may be called in any order. A repeated call replaces the earlier value for
             * that key.
             */
            public Builder electronPriceTagImage(String electronPriceTagImage) throws JSONException {
                childParams.put("electronPriceTagImage", electronPriceTagImage);
                return this;
            }

            /**
             * reqModel is a text snapshot taken at this moment. For example,
             * tableID(3).tableName("A2") gives reqModel = {"tableID":3,"tableName":"A2"}. Setters
             * called afterwards do not alter it. A second build() does overwrite reqModel in the
             * same map, which the earlier Params also holds.
             */
            public Params build() {
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }


        }
    }
}
