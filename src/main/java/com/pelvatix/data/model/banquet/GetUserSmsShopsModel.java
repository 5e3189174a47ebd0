/*
 * Response wrapper whose payload nests a user-shops object that holds a list of shop rows, each
 * with booking-user, shop and city IDs, names and an int user-right flag; Lombok generates the
 * accessors at every nested level.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Data;

public class GetUserSmsShopsModel extends BaseResponse<GetUserSmsShopsModel.DataDTO> {

    @Data
    public static class DataDTO {

        private UserShopsDTO userShops;

        @Data
        public static class UserShopsDTO {

            private List<ShopListDTO> shopList;

            @Data
            public static class ShopListDTO {

                private int bookPlatUserID;
                private int isUserRight;
                private int shopID;
                private String shopName;
                private int cityID;
                private String cityName;
            }
        }
    }
}
