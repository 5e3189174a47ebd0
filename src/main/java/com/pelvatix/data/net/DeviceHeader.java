/*
 * Holds the device values that RestClient copies into the uid, version, platform, sdk, screen and
 * device request headers. RestClient's buildDeviceHeader fills it once per client, and any field
 * left null is simply not sent.
 */
package com.pelvatix.data.net;

import lombok.Getter;

/**
 * 设备信息请求头
 */
@Getter
public class DeviceHeader {
    private String uid;
    private String version;
    private String platform;
    private String sdk;
    private String screen;
    private String device;

    public static class Builder {
        /**
         * build returns this one instance rather than a copy, so a Builder should not be reused to
         * make a second, different header.
         */
        private final DeviceHeader mHeader = new DeviceHeader();

        public Builder uid(String uid) {
            mHeader.uid = uid;
            return this;
        }

        public Builder version(String version) {
            mHeader.version = version;
            return this;
        }

        public Builder platform(String platform) {
            mHeader.platform = platform;
            return this;
        }

        public Builder sdk(String sdk) {
            mHeader.sdk = sdk;
            return this;
        }

        public Builder screen(String screen) {
            mHeader.screen = screen;
            return this;
        }

        public Builder device(String device) {
            mHeader.device = device;
            return this;
        }

        public DeviceHeader build() {
            return mHeader;
        }
    }
}
