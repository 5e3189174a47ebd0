/*
 * Stores one saved shop-user account: ids, credentials, display names, environment, use time and
 * right codes. Calling initGroupModulePermission after rightCodes is filled turns those codes into
 * the 0/1 flags of the nested permission object, so the flags reflect only the last call.
 */
package com.pelvatix.data.model.login;

import com.pelvatix.data.model.mine.PersonalMsgModel;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ShopUserModel implements Serializable {
    /**
     * Every flag starts at 0 and only initGroupModulePermission raises it to 1; Serializable so it
     * can be stored with the outer account.
     */
    @Data
    public static class GroupModulePermission implements Serializable {
    /**********************集团预定管理**********************/
        /**
         * 集团预定管理 访问 1有权限 0无权限，默认值0
         */
        private int permissGroupFeastVisit = 0;
        /**
         * 集团预定管理 预跟进 1有权限 0无权限，默认值0
         */
        private int permissGroupFeastPredict = 0;
        /**
         * 集团预定管理 一键审核 1有权限 0无权限，默认值0
         */
        private int permissGroupFeastCheck = 0;
    /******************************************************/

/**********************数字化标牌**********************/
    /**
     * 数字化标牌 访问 1有权限 0无权限，默认值0
     */
    private int permissDigitalSignage = 0;
    /******************************************************/
    }

    private int groupID;//用户组ID
    private int shopID;//用户店铺ID
    private int userID;//用户id
    private int accountID;//账户id
    private String groupAccount;//组账户
    private String userAccount;//用户账户
    private String password;//密码
    private String userName;
    private String shopName;//显示店铺名称
    private boolean isCurrentLogining;//是否是上次登录/当前登录 的数据
    private long useTime;//账号使用时间
    private String environment;//当前环境

    private List<PersonalMsgModel.RightCodeModel> rightCodes;//权限列表
    /**
     * Null until initGroupModulePermission runs with a non-null rightCodes.
     */
    private GroupModulePermission groupModulePermission;

    private String cityName;

    public void initGroupModulePermission() {
        // With no code list, the existing permission object, possibly null, is left as it was.
        if (rightCodes != null) {
            // A fresh object resets every flag to 0, so codes dropped since the last call no
            // longer grant access.
            groupModulePermission = new GroupModulePermission();
            for (PersonalMsgModel.RightCodeModel item : rightCodes) {
                // Unlisted codes have no effect and repeats set the same flag again; for example
                // DIGITAL_SIGNAGE plus an unknown code gives permissDigitalSignage 1 and the three
                // feast flags 0.
                switch (item.getRightCode()) {
                    case "DIGITAL_SIGNAGE":
                        groupModulePermission.setPermissDigitalSignage(1);
                        break;
                    case "GROUP_FEAST_VISIT2":
                        groupModulePermission.setPermissGroupFeastVisit(1);
                        break;
                    case "GROUP_FEAST_PREDICT2":
                        groupModulePermission.setPermissGroupFeastPredict(1);
                        break;
                    case "GROUP_FEAST_EXAMINE_APP":
                        groupModulePermission.setPermissGroupFeastCheck(1);
                        break;
                }
            }
        }
    }
}
