/*
 * Models a response whose payload carries two lists for a customer: complaint records and service
 * evaluations. Each record in either list embeds the same banquet booking summary, and Lombok
 * generates the accessors for every nested class.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * The generic argument makes the nested Data class the payload type of the BaseResponse.
 */
public class CustomerEvaluationListModel extends BaseResponse<CustomerEvaluationListModel.Data> {

    /**
     * @Field: resModels : 顾客投诉记录
     * serviceComment : 顾客评价列表
     */
    @lombok.Data
    public static class Data {
        private List<CustomerComplaintModel> resModels;
        private List<CustomerEvaluationModel> serviceComment;
    }

    @lombok.Data
    public static class CustomerComplaintModel {
        /**
         * The booking summary appears in both complaint and evaluation records, so they describe
         * bookings the same way.
         */
        private BaseInfo baseInfo;
        private String commentDate;                 // 评论时间
        private String complaints;                  // 投诉内容
        private String processingDate;              // 处理时间
        private String processingResult;            // 处理结果
        private String processingUserName;          // 处理人
        /**
         * Only 1, 2 and 3 have labels in getSeverityLevelStr; an unset field stays 0.
         */
        private int severityLevel;                  // 投诉严重度：1 一般：2 严重：  3 非常严重：
        private String serviceComment;              // 服务评价
        private String environmentComment;          // 环境评价
        private String menuItemComment;             // 菜单及菜品评价
        private int isComplaint;                    // 是否投诉
        private String leadersOpinions;             // 领导意见

        /**
         * Maps the numeric severity to its label through the switch: 1 gives "一般", 2 gives "严重"
         * and 3 gives "非常严重". Any other value, including the default 0, matches no case and
         * returns the empty string rather than null.
         */
        public String getSeverityLevelStr() {
            String severityLevelStr = "";
            switch (severityLevel) {
                case 1:
                    severityLevelStr = "一般";
                    break;
                case 2:
                    severityLevelStr = "严重";
                    break;
                case 3:
                    severityLevelStr = "非常严重";
                    break;
            }
            return severityLevelStr;
        }
    }

    @lombok.Data
    public static class CustomerEvaluationModel {
        /**
         * This is the same booking summary type used by complaint records.
         */
        private BaseInfo baseInfo;
        private String evaluationTime;                  // 评价时间
        private String regionalAttendant;               // 区域跟进人
        private String serviceEvaluationContent;        // 服务评价
        private String serviceRating;                   // 服务评级
    }

    /**
     * @Field: amount : 宴会各项收费总额
     * beDiscountAmount : 当前优惠金额
     * bookerName : 预订人
     * bookerTel : 预订人电话
     * mealLocation : 开餐地点
     * setTableCount : 桌数
     * money : 已付定金
     * banquetTypeName : 宴会类型名称
     */
    @lombok.Data
    public static class BaseInfo {
        /**
         * The monetary values in this class are held as double.
         */
        private double amount;
        private double beDiscountAmount;
        private String bookerName;
        private String bookerTel;
        private String mealLocation;
        private int setTableCount;
        private double money;
        private String banquetTypeName;
    }
}
