/*
 * Queries what a screen should show, given a device, a table and display options. Most Builder
 * setters store plain decimal strings. Two settings objects are turned into JSON text first: the
 * price tag setting as a hand-built object holding only menu item IDs, and the screen setting via
 * Gson as a whole DTO. build() hands the same map to Params, and buildUseCaseObservable sends it
 * through queryScreen and the three Precondition checks.
 */
package com.pelvatix.core.domain.interactor.usecase.edoorid;

import com.google.gson.Gson;
import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.edoorid.QueryScreenWrapModel;
import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description :饿到app查询饿到屏显示接口
 */

public class QueryScreenUseCase extends DingduoduoUseCase<QueryScreenWrapModel, QueryScreenUseCase.Params> {

    public QueryScreenUseCase(Context cxt) {
        super(cxt);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .queryScreen(params.mParamsMap)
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
             * Used only by screenSetting to turn the DTO into a JSON string.
             */
            private Gson gson;

            public Builder() {
                this.params = new HashMap<>();
                this.gson = new Gson();
            }

            public Builder appDeviceID(String appDeviceID) {
                params.put("appDeviceID", appDeviceID);
                return this;
            }

            /**
             * Sends only the menu item IDs under electronScreenPriceTag, not the rest of the
             * setting. For example, items with IDs a and b produce
             * {"menuItem":[{"menuItemID":a},{"menuItemID":b}]}. A null setting leaves the key
             * untouched.
             */
            public Builder priceTagSetting(ScreenSettingWrapModel.DataDTO.PriceTagSettingDTO priceTagSetting) {
                if (priceTagSetting != null) {
                    JSONObject jsonObject = new JSONObject();
                    List<ScreenSettingWrapModel.DataDTO.PriceTagSettingDTO.MenuItemDTO> menuItem = priceTagSetting.getMenuItem();
                    // With a null or empty menu list, nothing is written. The request then has no
                    // electronScreenPriceTag at all, rather than an empty array.
                    if (menuItem != null && !menuItem.isEmpty()) {
                        JSONArray jsonArray = new JSONArray();
                        try {
                            for (ScreenSettingWrapModel.DataDTO.PriceTagSettingDTO.MenuItemDTO item : menuItem) {
                                JSONObject itemObj = new JSONObject();
                                itemObj.put("menuItemID", item.getMenuItemID());
                                jsonArray.put(itemObj);
                            }
                            jsonObject.put("menuItem", jsonArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        params.put("electronScreenPriceTag", jsonObject.toString());
                    }
                }
                return this;
            }

            public Builder screenSetting(ScreenSettingWrapModel.DataDTO.ScreenSettingDTO screenSetting) {
                if (screenSetting != null) {
                    // Gson writes the whole DTO as one JSON string and by default leaves out its
                    // null fields. A null DTO leaves the electronScreenSetting key absent.
                    params.put("electronScreenSetting", gson.toJson(screenSetting));
                }
                return this;
            }

            public Builder imageDisplayStrategy(int imageDisplayStrategy) {
                params.put("imageDisplayStrategy", String.valueOf(imageDisplayStrategy));
                return this;
            }

            public Builder tableID(int tableID) {
                params.put("tableID", String.valueOf(tableID));
                return this;
            }

            public Builder type(int type) {
                params.put("type", String.valueOf(type));
                return this;
            }

            public Builder isPreview(int isPreview) {
                params.put("isPreview", String.valueOf(isPreview));
                return this;
            }

            /**
             * Sent at top level under reserveSenseTime. SaveScreenSettingUseCase instead sends the
             * same value inside reqModel under reserveFeelTime.
             */
            public Builder reserveSenseTime(int reserveSenseTime) {
                params.put("reserveSenseTime", String.valueOf(reserveSenseTime));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
