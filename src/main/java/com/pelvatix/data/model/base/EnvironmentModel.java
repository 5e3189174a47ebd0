/*
 * Holds one set of server endpoints (API, login, WebSocket and share base URLs) plus a
 * mini-program id. The constructor sets all five together, and each setter replaces one of them.
 * Lombok supplies the getters and toString.
 */
package com.pelvatix.data.model.base;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class EnvironmentModel {
    private String baseApiUrl;
    private String baseLoginUrl;
    private String baseWebsocketUrl;
    private String baseWechatShareUrl;

    private String wechatMiniId;

    /**
     * No argument is checked, so null or empty values are stored as given.
     */
    public EnvironmentModel(String baseApiUrl, String baseLoginUrl, String baseWebsocketUrl, String baseWechatShareUrl, String wechatMiniId) {
        this.baseApiUrl = baseApiUrl;
        this.baseLoginUrl = baseLoginUrl;
        this.baseWebsocketUrl = baseWebsocketUrl;
        this.baseWechatShareUrl = baseWechatShareUrl;
        this.wechatMiniId = wechatMiniId;
    }

    /**
     * Each setter changes only its own field, so the other endpoints keep their earlier values.
     */
    public void setBaseApiUrl(String baseApiUrl) {
        this.baseApiUrl = baseApiUrl;
    }

    public void setBaseLoginUrl(String baseLoginUrl) {
        this.baseLoginUrl = baseLoginUrl;
    }

    public void setBaseWebsocketUrl(String baseWebsocketUrl) {
        this.baseWebsocketUrl = baseWebsocketUrl;
    }

    public void setBaseWechatShareUrl(String baseWechatShareUrl) {
        this.baseWechatShareUrl = baseWechatShareUrl;
    }

    public void setWechatMiniId(String wechatMiniId) {
        this.wechatMiniId = wechatMiniId;
    }
}
