/*
 * Response whose payload lists the shop-user accounts a company login returns, each with account
 * and group ids, admin flag, names, city and right codes.
 */
package com.pelvatix.data.model.login;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.mine.PersonalMsgModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class CompanyLoginModel extends BaseResponse<CompanyLoginModel.Data> {
    @Getter
    @Setter
    @ToString
    public static class CompanyShopUserModel {
        private int accountID;
        private String groupUserName;
        private int groupUserID;//组用户id
        private int isAdmin;//是否管理员
        private String shopName;
        private String username;
        private String realName;
        private String cityName;
        /**
         * Same right-code type that ShopUserModel turns into module permission flags.
         */
        private List<PersonalMsgModel.RightCodeModel> rightCodes;
    }

    @Getter
    @Setter
    @ToString
    public static class Data {
        /**
         * Lombok adds accessors but no default, so the list stays null until set.
         */
        private List<CompanyShopUserModel> resModels;
    }
}
