/*
 * Response model for a customer-tracking list: a BaseResponse whose Data payload wraps a list of
 * ResModel rows, each adding customer, visit and follow-up fields to the inherited customer
 * information model. Lombok generates the accessors, and one hand-written getter turns the numeric
 * task type into a display label.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.EqualsAndHashCode;

public class CustomerControlTrackThreeListModel extends BaseResponse<CustomerControlTrackThreeListModel.Data> {

    @lombok.Data
    public static class Data {
        private List<ResModel> resModels;
    }
    /**
     * With callSuper = false, equals and hashCode compare only the fields declared here, so rows
     * that differ only in inherited fields count as equal.
     */
    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class ResModel extends CustomerControlInformationModel{
        //id
        private long id;
        //客户性别
        private int bookerGender;
        //信息完整度
        private int dataIntegrity;
        //客户分类
        private String rfmTypeName;
        //客户分层
        private String bookerTypeName;
        //（最近）多少天前来店
        private int recentMealDays;
        //（最近）桌台名称
        private String recentMealTableName;
        //入店桌数
        private int successOrderTableCount;
        //人均消费
        private double perPersonConsume;
        // 消费频率
        private double orderFrequency;
        //最近入店时间
        private int recentMealDate;
        //任务类型
        private int taskMsgType;
        //最近一次沟通时间
        private String lastTelephoneActionTimeStr;
        //当前负责人
        private String bookerOwnerName;
        //是否跟踪中
        private int isTrack;
        //本次沟通结果
        private String trackResult;
        //负责人建议
        private String leadersOpinions;

        /**
         * Label derived from taskMsgType; only codes 6, 7, 8 and 15 have text, e.g. 8 gives the
         * dormant-customer reminder.
         */
        public String getTaskMsgTypeStr(){
            switch (taskMsgType){
                case 6:
                    return "客户生日提前7日提醒";
                case 7:
                    return "客户纪念日提醒";
                case 8:
                    return "沉睡客户提醒";
                case 15:
                    return "客户7日以上未到店";
                // Any other code, including the int default 0 when unset, gives an empty string,
                // never null.
                default:
                    return "";

            }
        }
    }

}
