/*
 * Response model carrying one int flag, isShowAppletOrderAddress, in its config.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

public class AppletConfigModel extends BaseResponse<AppletConfigModel.Config> {

    @lombok.Data
    public static class Config {
        private int isShowAppletOrderAddress;
    }
}
