/*
 * Version-check response built on BaseTfzResponse, whose Data wraps an AppInfo with the version
 * number, update notes, download URL and release date.
 */
package com.pelvatix.data.model.base;

import com.pelvatix.data.entity.BaseTfzResponse;

import java.io.Serializable;

import lombok.NoArgsConstructor;

public class CheckVisionModel extends BaseTfzResponse<CheckVisionModel.Data> {


    @NoArgsConstructor
    @lombok.Data
    public static class Data {
        private AppInfo properties;
    }

    @NoArgsConstructor
    @lombok.Data
    public static class AppInfo implements Serializable {
        private String versionNo;
        private String updateRemark;
        private String downloadUrl;
        /**
         * Held as an int, not a boolean.
         */
        private int isMustUpdate;
        private String releaseDate;
    }
}
