/*
 * Models a market-activity response whose payload lists marketing areas, each holding its own
 * activities. Lombok @Data generates the accessors, equals, hashCode and toString for the payload
 * and each nested class. Each activity reports its marketing area ID as its multi-item view type,
 * so an adapter can choose a layout per area.
 */
package com.pelvatix.data.model.market;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Data;

public class MarketActivityWrapModel extends BaseResponse<MarketActivityWrapModel.DataDTO> {

    @Data
    public static class DataDTO {

        private List<ResModelsDTO> resModels;

        @Data
        public static class ResModelsDTO {
            private int groupID;
            private List<MarketingActivityListDTO> marketingActivityList;
            private int marketingAreaID;
            private String marketingAreaName;
            private int shopID;

            @Data
            public static class MarketingActivityListDTO implements MultiItemEntity {

                private String activityName;
                private String backgroundColor;
                private int endDate;
                private int groupID;
                private long id;
                private String imageUrl;
                private String sharingChannel;
                private int shopID;
                private int startDate;
                private String sharingTheme;
                private String sharingContent;
                private String thumbnailUrl;
                private String marketingActivityLink;
                private long marketingAreaID;
                private String posterUrl;

                @Override
                public int getItemType() {
                    // The cast keeps only the low 32 bits of the long ID. Activities that share an
                    // area ID therefore share a view type. For example, area 3 yields view type 3.
                    return (int) marketingAreaID;
                }

            }
        }
    }
}
