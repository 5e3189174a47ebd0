/*
 * Models a paged response of marketing activities: the payload pairs page info with a holder whose
 * list carries each activity's ID string, sharing fields, thumbnail URL and table IDs.
 */
package com.pelvatix.data.model.market;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.util.List;

public class MarketActivityListModel extends BaseResponse<MarketActivityListModel.Data> {
    // Fully qualified because the nested class Data shadows the annotation name.
    @lombok.Data
    public static class Data {
        private PageInfo pageInfo;
        private ResModel resModel;
    }

    @lombok.Data
    public static class ResModel {
        private List<MarketActivityModel> marketingActivityList;
    }

    @lombok.Data
    public static class MarketActivityModel {
        private String idStr;
        private String sharingChannel;
        /**
         * Boxed Integer is needed because generic lists cannot hold int, so entries may also be
         * null.
         */
        private List<Integer> tableIdList;
        private String thumbnailUrl;
        private String sharingTheme;
        private String sharingContent;
    }
}
