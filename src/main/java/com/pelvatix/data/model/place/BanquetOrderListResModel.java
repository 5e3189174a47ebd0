/*
 * Response model for one page of banquet orders: BaseResponse carries Data, which holds the order
 * rows and their PageInfo. Each order row nests food rows, place rows, charge items and dish or
 * wine summaries as Serializable types whose accessors and equality come from Lombok's @Data.
 * Three hand-written methods on the order row derive display values from those fields: a table or
 * venue name for the banquet date, a followed flag and a banquet type label. The methods only read
 * fields, so they can be called in any order once the response is deserialized.
 */
package com.pelvatix.data.model.place;

import android.text.TextUtils;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BanquetOrderListResModel extends BaseResponse<BanquetOrderListResModel.Data> {
    @lombok.Data
    public static class Data {
        private List<BanquetOrderListModel> resModels;
        private PageInfo pageInfo;
    }

    /**
     * One order row; the nested types declared in this file for its lists and summaries also
     * implement Serializable.
     */
    @lombok.Data
    public static class BanquetOrderListModel implements Serializable {
        private String fieldName;
        private int id;
        private int orderStatus;
        private int isGroupOrder;
        private String bookerName;
        private String bookerTel;
        private String bookerCompany;
        private int auditStatus;
        private int banquetTime;
        private String subject;
        private String banquetType;
        private List<BanquetFoodModel> foodListReq;
        private List<BanquetPlaceModel> placeListReq;
        private List<ChargeModel> chargeItemListReq;
        private int eatType;
        private int userSeviceID;
        private String userSeviceName;
        private int orderReceiveUser;
        private String orderReceiveUserName;
        private int orderFollowUser;
        private String orderFollowUserName;
        private String waterLabel;
        private int waterLabelIsArrived;
        private int waterLabelIsDo;
        private String requirement;
        private String auditRemark;
        private int lastVisitStatus;
        private BanquetPicDishesModel appOneRowImgFoodVOList; //菜品图片列表
        private BanquetPicDishesModel appOneRowImgWineVOList; //酒水图片列表
        private ArrayList<BanquetOrderListFoodModel> appOneRowFoodVOList;  //菜品文字列表
        private ArrayList<BanquetOrderListFoodModel> appOneRowWineVOList;  //酒水单文字列表
        private String createTime;
        private int cancelOrderType;
        private int isApplyCancelOrder; //是否申请撤销订单：1：申请，0：未申请
        private int groupCheck;
        private int mealDate;
        private int bookerGender;//联系人性别,0男1女
        private int bookerID;//预定人用户ID
        private int bookerTypeID;//预定人身份ID
        private String bookerTypeName;//预定人身份名称
        private int clientType;
        private int foodPlanTableCount;//排菜表数量
        private double foodPriceStandard;//每桌价格标准
        private int isBubble; //1是 0否
        private int isHaveOrderPersonalize; //是否个性化跟单
        private int mealTimeTypeID;
        private String optUserFirstLetter; //联系人姓名称汉字缩写
        private String userServiceNameFirstLetter;//销售服务汉字缩写
        private String recentlyFollowDateStr; //最近一次跟进时间
        private long followDate; //记录跟进的具体数据
        private String followDateStr; //略写跟进记录
        private List<String> followContentList;//跟进记录
        private boolean isFollowed;
        private long shopID;
        private String shopName; //门店名称
        private int isBringIntoCourt;
        private int isNeedSalesAudit; //售前部门审核标志： 0 否  1：是
        private int isPermitPayDeposit; //是否允许交订金标志 0:否   1 是
        private int totalNumberOfTablesSum;  //总桌数
        private int totalSetTableCountSum;  //总预留桌
        private String fieldBudget; //场地预算
        private String foodBudget; //餐饮预算
        private double fieldFeeTotal;//场地费用
        private double foodFeeTotal;//餐饮费用
        private double totalAmount; //合计
        private int planUser;
        private String planUserName;
        private int plannerID;
        private String plannerName;
        private int supervisorID;
        private String supervisorName;
        private BanquetOrderDetailResModel.BanquetContractModel signReq;
        private String bookerSource; //客户来源
        private String underTake;
        private String enterShop;
        private String receiveUserNameStr; //接单人
        private int enteringSituation; //0初始状态 1已进店

        private int followStage; //1 AB类待跟进2 AB类已跟进3 C类待跟进4 C类已跟进5 无意向6 未进店7 已进店8 待跟进9 已跟进
        /**
         * Date key that getTableName compares by int equality against each food row's mealDate and
         * each place row's arriveDate; rows for other dates are ignored.
         */
        private int banquetDateReq;


        private boolean isHidePhone; //是否屏蔽手机号

        /**
         * Prefers a table from the food rows and falls back to a venue from the place rows. For
         * example, two food rows on banquetDateReq with mealTimeTypeID 2 and 1 pick the row with
         * 1, and its linkTableNames "A1,A2" yields "A1".
         */
        public String getTableName() {
            String tableName = "";
            // 先取宴会日最早餐段的第一个桌位
            if (foodListReq != null) {
                BanquetFoodModel earliestFood = null;
                for (BanquetFoodModel food : foodListReq) {
                    if (food.getMealDate() == banquetDateReq) {
                        // The strict less-than keeps the first row met when two rows share the
                        // lowest mealTimeTypeID.
                        if (earliestFood == null || food.getMealTimeTypeID() < earliestFood.getMealTimeTypeID()) {
                            earliestFood = food;
                        }
                    }
                }
                if (earliestFood != null && !TextUtils.isEmpty(earliestFood.getLinkTableNames())) {
                    String tableNames = earliestFood.getLinkTableNames();
                    // Only the first comma-separated name is kept; a value such as ",A2" gives an
                    // empty first token, which sends control to the place fallback below.
                    tableName = tableNames.split(",")[0];
                }
            }
            // 找不到桌位取场地
            if (TextUtils.isEmpty(tableName)) {
                if (placeListReq != null) {
                    BanquetPlaceModel earliestPlace = null;
                    for (BanquetPlaceModel place : placeListReq) {
                        if (place.getArriveDate() == banquetDateReq) {
                            // Earliest venue by beginTime, with the first row kept on ties, as in
                            // the food search.
                            if (earliestPlace == null || place.getBeginTime() < earliestPlace.getBeginTime()) {
                                earliestPlace = place;
                            }
                        }
                    }
                    if (earliestPlace != null) {
                        // A matching place whose fieldName is null leaves the result as the empty
                        // string.
                        if (earliestPlace.getFieldName() != null) {
                            tableName = earliestPlace.getFieldName();
                        }
                    }
                }
            }
            // Empty string rather than null when neither source yields a name.
            return tableName;
        }

        /**
         * Because this method is written by hand, Lombok does not generate an isFollowed getter,
         * so the answer comes only from followContentList. It returns true at the first non-empty
         * entry; a null list, an empty list or entries that are all null or empty give false.
         */
        public boolean isFollowed() {
            if (getFollowContentList() != null) {
                for (String content : getFollowContentList()) {
                    if (!TextUtils.isEmpty(content)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Returns the second comma-separated part, so "A,B,C" gives "B". The limit of -1 keeps
         * trailing empty parts, so "A," gives "" and index 1 always exists. A value without a
         * comma is returned whole, and null becomes "".
         */
        public String getBanquetTypeStr() {
            if (banquetType == null) {
                return "";
            } else if (banquetType.contains(",")) {
                String banquetType = this.banquetType.split(",", -1)[1];
                return banquetType;
            } else {
                return banquetType;
            }
        }

    }

    /**
     * One meal row; getTableName reads mealDate, mealTimeTypeID and linkTableNames, a
     * comma-separated list of table names.
     */
    @lombok.Data
    public static class BanquetFoodModel implements Serializable {
        private String linkTableNames;
        private int mealDate;
        private int mealTime;
        private int mealTimeTypeID;
        private List<BanquetTableModel> itemList;
    }

    /**
     * One venue booking, used by getTableName only when the food rows give no table; arriveDate is
     * matched against the order's banquet date and beginTime orders the candidates.
     */
    @lombok.Data
    public static class BanquetPlaceModel implements Serializable {
        private String fieldName;
        private int fieldID;
        private int arriveDate;
        private int beginTime;
    }

    @lombok.Data
    public static class BanquetTableModel implements Serializable {
        private String tableName;
        private int setTableCount;
        private int priceStandard;
    }

    //宴会接口的图片列表的数据结构
    @lombok.Data
    public static class BanquetPicDishesModel implements Serializable {
        private double priceStandard;//菜品单独价格
        private List<BanquetOrderDetailResModel.PicturePackageModel> imgVOList; //图片列表
    }

    //订单列表接口的菜品提示信息
    @lombok.Data
    public static class BanquetOrderListFoodModel implements Serializable {
        private String menuItemName;
        private String skuUnit;
        private double skuPrice;
        private double skuQty;
    }


    @lombok.Data
    public static class ChargeModel implements Serializable {
        private String chargeName; //自定义费用名称
        private double amount; //自定义费用金额
    }
}
