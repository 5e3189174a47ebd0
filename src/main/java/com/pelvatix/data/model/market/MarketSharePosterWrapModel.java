/*
 * Holds the share-poster payload of a response: poster URLs, share text and theme, a share URL and
 * an int poster status. The payload is Serializable.
 */
package com.pelvatix.data.model.market;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;

import lombok.Data;

public class MarketSharePosterWrapModel extends BaseResponse<MarketSharePosterWrapModel.DataDTO> {

    @Data
    public static class DataDTO implements Serializable {

        private String posterUrl;

        private String activityPosterUrl;

        private String sharingContent;

        private String sharingTheme;

        private String shareUrl;

        private int posterUrlStatus;

    }
}
