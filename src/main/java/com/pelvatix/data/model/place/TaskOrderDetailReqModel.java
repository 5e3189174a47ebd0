/*
 * Data-only types describing a task order's detail: an outer response type wraps one order, and
 * the order holds meal, venue, banquet and department lists. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString for every nested class.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * The BaseResponse type argument is the nested Data class, so the payload is a Data holding a
 * single TaskOrderDetailModel.
 */
public class TaskOrderDetailReqModel extends BaseResponse<TaskOrderDetailReqModel.Data> {

    @lombok.Data
    public static class Data {
        private TaskOrderDetailModel resModel;
    }

    @lombok.Data
    public static class TaskOrderDetailModel {
        private int id;
        private String title;
        private String bookerName;
        private String meetSubject;
        private String remark;
        /**
         * Dates and times here and in the nested models are plain ints, not date objects.
         */
        private int startDate;
        private int endDate;
        private String supplementClause;//补充条款
        private int taskorderNO;
        private int userSeviceID;
        private String userSeviceMobile; //客服电话
        private String userSeviceName;

        private List<FoodDemandModel> mealOrder;//餐饮需求
        private List<PlaceDemandModel> placeOrder;//场地需求
        private List<BanquetDemandModel> banquetmenus; //宴会需求

        private List<DepartmentModel> departments;
    }

    @lombok.Data
    public static class FoodDemandModel {
        private int arriveDate;//到店日期
        private int arriveTime;//到店时间
        private List<String> tableNameList;//餐台列表
        private String peoples;//就餐人数
        /**
         * Starts as an empty string, so it is non-null until set; formatTableName has no
         * initializer and starts null.
         */
        private String formatDate  = "";//格式化日期
        private String formatTableName;//格式化餐台名称
    }

    @lombok.Data
    public static class PlaceDemandModel {
        private String peoples;
        private String subject;
        private String fieldRemark; //场地备注
        private String foodRemark; //餐饮备注
        private String roomRemark; //住宿备注
        private String requirement; //会议要求
        private String deposit; //定金

        private List<PlaceDemandItemModel> orderItems;//场地列表
        /**
         * Both format fields start empty rather than null.
         */
        private String formatDate  = "";
        private String formatPlaceName  = "";
        private int showWidth;

    }

    /**
     * Element type of PlaceDemandModel.orderItems.
     */
    @lombok.Data
    public static class PlaceDemandItemModel {
        private int arriveDate;//到店日期
        private int beginTime;//开始时刻
        private int endTime; //结束时刻
        private String fieldName;//场地名称
    }

    @lombok.Data
    public static class BanquetDemandModel {
        private String menuName;
        private String menuCount;
        private String menuDesc;
    }

    @lombok.Data
    public static class DepartmentModel {
        private String departmentName;
        private String remark; //备注
    }

}
