/*
 * Saves the screen display settings for a table or device through the cloud repository's
 * saveScreenSetting. Each setter writes one field into a shared JSONObject. build() puts that
 * object's text into the map as the single entry reqModel, and buildUseCaseObservable sends it and
 * runs the three Precondition checks. Int setters produce JSON numbers, while String setters
 * produce JSON strings or, when given null, remove the key.
 */
package com.pelvatix.core.domain.interactor.usecase.edoorid;

import android.text.TextUtils;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.edoorid.SaveScreenSettingWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description :饿到app保存饿到屏设置接口
 */

public class SaveScreenSettingUseCase extends DingduoduoUseCase<SaveScreenSettingWrapModel, SaveScreenSettingUseCase.Params> {

    public SaveScreenSettingUseCase(Context cxt) {
        super(cxt);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .saveScreenSetting(params.mParamsMap)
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
             * Collects all fields until build(). The params map gets only reqModel.
             */
            private JSONObject childParams;

            public Builder() {
                this.params = new HashMap<>();
                this.childParams = new JSONObject();
            }

            /**
             * The ID key is left out for null or "". Every other String setter except
             * backgroundImg writes "" as it is.
             */
            public Builder appDeviceID(String appDeviceID) throws JSONException {
                if (!TextUtils.isEmpty(appDeviceID)) {
                    childParams.put("appDeviceID", appDeviceID);
                }
                return this;
            }

            /**
             * Stored as a JSON number, unlike the String version in SavePriceTagSettingUseCase.
             */
            public Builder callServiceGapTime(int callServiceGapTime) throws JSONException {
                childParams.put("callServiceGapTime", callServiceGapTime);
                return this;
            }

            /**
             * Flags are sent as the int given. No range or 0/1 check is made here.
             */
            public Builder isAllowCallWaiter(int isAllowCallWaiter) throws JSONException {
                childParams.put("isAllowCallWaiter", isAllowCallWaiter);
                return this;
            }

            public Builder isShowExclusiveServiceTell(int isShowExclusiveServiceTell) throws JSONException {
                childParams.put("isShowExclusiveServiceTell", isShowExclusiveServiceTell);
                return this;
            }

            public Builder isShowPrivateCustomImg(int isShowPrivateCustomImg) throws JSONException {
                childParams.put("isShowPrivateCustomImg", isShowPrivateCustomImg);
                return this;
            }

            public Builder isShowPrivateCustomVideo(int isShowPrivateCustomVideo) throws JSONException {
                childParams.put("isShowPrivateCustomVideo", isShowPrivateCustomVideo);
                return this;
            }

            public Builder isShowPrivateCustomWelcomeMessage(int isShowPrivateCustomWelcomeMessage) throws JSONException {
                childParams.put("isShowPrivateCustomWelcomeMessage", isShowPrivateCustomWelcomeMessage);
                return this;
            }

            public Builder isShowReserveMessage(int isShowReserveMessage) throws JSONException {
                childParams.put("isShowReserveMessage", isShowReserveMessage);
                return this;
            }

            public Builder notShowTableName(int notShowTableName) throws JSONException {
                childParams.put("notShowTableName", notShowTableName);
                return this;
            }

            public Builder imageDisplayStrategy(int imageDisplayStrategy) throws JSONException {
                childParams.put("imageDisplayStrategy", imageDisplayStrategy);
                return this;
            }

            public Builder privateCustomColor(String privateCustomColor) throws JSONException {
                childParams.put("privateCustomColor", privateCustomColor);
                return this;
            }

            public Builder refreshTime(int refreshTime) throws JSONException {
                childParams.put("refreshTime", refreshTime);
                return this;
            }

            /**
             * The JSON key is reserveFeelTime, not the method's name. QueryScreenUseCase sends the
             * same value under reserveSenseTime.
             */
            public Builder reserveSenseTime(int reserveSenseTime) throws JSONException {
                childParams.put("reserveFeelTime", reserveSenseTime);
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

            /**
             * Skipped for null or "", so an empty value leaves any earlier background image in
             * childParams unchanged rather than clearing it.
             */
            public Builder backgroundImg(String backgroundImg) throws JSONException {
                if (!TextUtils.isEmpty(backgroundImg)) {
                    childParams.put("backgroundImg", backgroundImg);
                }
                return this;
            }

            /**
             * Turns the fields set so far into text. For example,
             * tableID(7).showState(1).reserveSenseTime(30) gives reqModel =
             * {"tableID":7,"showState":1,"reserveFeelTime":30}. Later setter calls are not
             * reflected unless build() runs again, which rewrites reqModel in the shared map.
             */
            public Params build() {
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }
        }
    }
}
