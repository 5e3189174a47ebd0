/*
 * Carries a push of changed store setting switches as a list of setting records, with toString
 * printing the whole list.
 */
package com.pelvatix.core.core.websocket.model.response;

import com.pelvatix.data.model.base.FrontModel;

import java.util.List;

/**
 * 门店配置开关更改推送消息
 */
public class StoreSettingChangePush extends BasePushData {

    private List<FrontModel.ShopSettingRecord> settingBeans;

    public void setSettingBeans(List<FrontModel.ShopSettingRecord> settingBeans) {
        this.settingBeans = settingBeans;
    }

    public String toString() {
        return "StoreSettingChangePush(settingBeans=" + this.getSettingBeans() + ")";
    }

    public List<FrontModel.ShopSettingRecord> getSettingBeans() {
        return this.settingBeans;
    }
}
