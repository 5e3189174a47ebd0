/*
 * Typed response for a shop's menu display settings. BaseResponse carries the envelope and DataDTO
 * the body, which holds one ResModelDTO with colours, background images, display switches and a
 * list of menu type sort entries. Lombok @Data generates accessors, equals, hashCode and toString
 * on each nested class.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Data;

/**
 * Declares no fields of its own, so it needs no Lombok annotation; all payload data sits in the
 * type argument DataDTO.
 */
public class DishMenuSettingWrapModel extends BaseResponse<DishMenuSettingWrapModel.DataDTO> {
    @Data
    public static class DataDTO {

        private ResModelDTO resModel;

        @Data
        public static class ResModelDTO {

            private String customizedOrderContent;
            private String foodAreaBackgroundColor;
            private String foodAreaBackgroundImg;
            private int foodAreaBackgroundType;
            private String foodCategoryColor;
            private String foodItemColor;
            private String foodSummationColor;
            private int groupID;
            private int id;
            private String orderContentColor;
            private int orderContentType;
            private String orderSubjectName;
            private int shopID;
            private String subjectNameColor;
            private String topBackgroundColor;
            private String topBackgroundImg;
            /**
             * These display switches are held as int, not boolean, so they keep whatever number
             * the response carries.
             */
            private int isNotShowFoodPrice;
            private int isNotShowFoodTotalPrice;
            private int showMenuItemVipPrice;
            private int topBackgroundType;
            private List<MenuTypeSortModel> menuTypeSortList;


            @Data
            public static class MenuTypeSortModel {

                private int id;
                private String menuTypeCode;
                private long menuTypeID;
                private String menuTypeName;
                private int menuTypeSort;

            }
        }
    }
}
