/*
 * Carries the logged-in user's profile inside the common response envelope: Data wraps one
 * LoginUserBean holding identity, shop, image and table-scope fields plus the user's right codes.
 * initModulePermission turns those codes into a ModulePermission of 0/1 flags. Until it runs,
 * modulePermission is null, so anything that reads the flags needs it called after the answer is
 * parsed and again whenever rightCodes changes.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in shop user (getPersonalMsg).
 */
public class PersonalMsgModel extends BaseResponse<PersonalMsgModel.Data> {

    /**
     * Written as lombok.Data because this nested class is itself named Data.
     */
    @lombok.Data
    public static class Data {
        private LoginUserBean loginUserBean;
    }

    @lombok.Data
    public static class LoginUserBean {
        private int id;
        private int groupID;
        private int shopID;
        private String shopName;
        private String username;
        private String realName;
        private int accountID;
        private int groupUserID;
        private int groupType;
        private int bookPlatUserID;
        private int isProtectPhone;
        private int posProvider;
        private String headImgPath;
        private String appHeadImgPath;
        private String logoImgPath;
        /**
         * 1 manages every table; otherwise only the tables named in tableNames.
         */
        private int manageAllDesk;
        private List<String> tableNames;
        private List<RightCodeModel> rightCodes;
        /**
         * Built from rightCodes by initModulePermission, not sent by the server.
         */
        private ModulePermission modulePermission;

        /**
         * Rebuilds modulePermission from rightCodes: every flag starts at 0 and the code of the
         * same name (CREATE_ORDER for permissCreateOrder, and so on) sets it to 1. Unknown codes
         * are ignored; a null rightCodes grants nothing.
         */
        public void initModulePermission() {
            // A new object is made on each call, so a code removed from rightCodes also clears its
            // flag; nothing carries over from an earlier run.
            ModulePermission p = new ModulePermission();
            if (rightCodes != null) {
                for (RightCodeModel item : rightCodes) {
                    // A null code is skipped because switching on a null String throws
                    // NullPointerException.
                    if (item.getRightCode() == null) continue;
                    // Codes match exactly and case-sensitively, so "create_order" sets nothing,
                    // and a repeated code just sets the same flag to 1 again. A flag ends at 1
                    // exactly when its code is present, whatever the code's wording.
                    // Restriction-worded codes such as UNABLE_DELETE_WINE or
                    // NOT_ALLOW_VIEW_FEAST_TABLE are therefore also 1 when present.
                    switch (item.getRightCode()) {
                        case "CREATE_ORDER": p.setPermissCreateOrder(1); break;
                        case "QUERY_ORDER": p.setPermissQueryOrder(1); break;
                        case "PLACE": p.setPermissPlace(1); break;
                        case "GRAB": p.setPermissGrab(1); break;
                        case "GRAB_PLACE_ORDER": p.setPermissGrabPlaceOrder(1); break;
                        case "MANAGE_CUSTOMER": p.setPermissManageCustomer(1); break;
                        case "MANAGE_FOOD": p.setPermissManageFood(1); break;
                        case "MANAGE_PLACE": p.setPermissManagePlace(1); break;
                        case "MANAGE_AREA": p.setPermissManageArea(1); break;
                        case "MY_FOOD_ORDER": p.setPermissMyFoodOrder(1); break;
                        case "MY_PLACE_ORDER": p.setPermissMyPlaceOrder(1); break;
                        case "MY_BONUS_DETAIL": p.setPermissMyBonusDetail(1); break;
                        case "MY_BONUS_RANKING": p.setPermissMyBonusRanking(1); break;
                        case "MY_CUSTOMER": p.setPermissMyCustomer(1); break;
                        case "MY_WAIT_DEVELOP": p.setPermissMyWaitDevelop(1); break;
                        case "ONLINE_ORDER": p.setPermissOnlinOrder(1); break;
                        case "MY_ONLINE_ORDER": p.setPermissMyOnlinOrder(1); break;
                        case "RECEIVE_BUSINESS_ORDER": p.setPermissReceiveBusinessOrder(1); break;
                        case "FIT_ORDER": p.setPermissFitOrder(1); break;
                        case "REMAIN": p.setPermissRemain(1); break;
                        case "TASK_ORDER": p.setPermissTaskOrder(1); break;
                        case "TASK_MANAGE": p.setPermissTaskManage(1); break;
                        case "SALE_TARGET": p.setPermissSaleTarget(1); break;
                        case "RANK": p.setPermissRank(1); break;
                        case "LOOK_EO_ORDER": p.setPermissLookEoOrder(1); break;
                        case "E_SCREEN_MANAGE": p.setPermissEScreenManage(1); break;
                        case "ONLY_OPERATE_MINE_ORDER": p.setPermissOnlyOperateMineOrder(1); break;
                        case "UNABLE_CREATE_BANQUET_ORDER": p.setPermissUnableCreateBanquetOrder(1); break;
                        case "UNABLE_DELETE_WINE": p.setPermissUnableDeleteWine(1); break;
                        case "NOT_ALLOW_CHANGE_CALENDAR_PATTERN": p.setPermissNotAllowChangeClalendarPattern(1); break;
                        case "NOT_ALLOW_VIEW_BOOKER_RANK": p.setPermissNotAllowViewBookerRank(1); break;
                        case "NOT_ALLOW_VIEW_FEAST_TABLE": p.setPermissNotAllowViewFeastTable(1); break;
                        // The remaining codes set fields with the permitss prefix.
                        case "ALLOW_MARKETING": p.setPermitssAllowMarketing(1); break;
                        case "ALLOW_ORDER_INVESTIGATION": p.setPermitssAllowOrderInvestigation(1); break;
                        case "ALLOW_EDIT_ADVICE_OF_LEADERS": p.setPermitssAllowEditAdviceOfLeaders(1); break;
                        case "BOOK_MENU_ITEM_SUM": p.setPermitssBookMenuItemSum(1); break;
                        case "BOOKER_CONTROL_MANAGE": p.setPermitssBookerControlManage(1); break;
                        case "FOOD_DASHBOARD": p.setPermitssFoodDashboard(1); break;
                        case "SALER_FOOD_DASHBOARD": p.setPermitssSalerFoodDashboard(1); break;
                    }
                }
            }
            // Assigned once after the loop, replacing any earlier object rather than changing it.
            modulePermission = p;
        }
    }

    /**
     * Module flags of the user: 1 has the right, 0 has not.
     */
    @lombok.Data
    public static class ModulePermission {
        /**
         * Every flag defaults to 0. initModulePermission writes 1 through the Lombok setter of
         * each flag whose code is present.
         */
        private int permissCreateOrder;
        private int permissQueryOrder;
        private int permissPlace;
        private int permissGrab;
        private int permissGrabPlaceOrder;
        private int permissManageCustomer;
        private int permissManageFood;
        private int permissManagePlace;
        private int permissManageArea;
        private int permissMyFoodOrder;
        private int permissMyPlaceOrder;
        private int permissMyBonusDetail;
        private int permissMyBonusRanking;
        private int permissMyCustomer;
        private int permissMyWaitDevelop;
        private int permissOnlinOrder;
        private int permissMyOnlinOrder;
        private int permissReceiveBusinessOrder;
        private int permissFitOrder;
        private int permissRemain;
        private int permissTaskOrder;
        private int permissTaskManage;
        private int permissSaleTarget;
        private int permissRank;
        private int permissLookEoOrder;
        private int permissEScreenManage;
        private int permissOnlyOperateMineOrder;
        private int permissUnableCreateBanquetOrder;
        private int permissUnableDeleteWine;
        private int permissNotAllowChangeClalendarPattern;
        private int permissNotAllowViewBookerRank;
        private int permissNotAllowViewFeastTable;
        private int permitssAllowMarketing;
        private int permitssAllowOrderInvestigation;
        private int permitssAllowEditAdviceOfLeaders;
        private int permitssBookMenuItemSum;
        private int permitssBookerControlManage;
        private int permitssFoodDashboard;
        private int permitssSalerFoodDashboard;
    }

    /**
     * One right of a user or group user, by its code.
     */
    @lombok.Data
    public static class RightCodeModel implements Serializable {
        /**
         * initModulePermission compares this as an exact string and ignores a null value.
         */
        private String rightCode;
    }
}
