package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * Response wrapper; its data holds the rows of resModels.
 */
public class CustomerControlTrackOneListModel extends BaseResponse<CustomerControlTrackOneListModel.Data> {

    @lombok.Data
    public static class Data {
        private List<ResModel> resModels;
    }
    /**
     * equals and hashCode compare only the fields declared here, ignoring those inherited from
     * CustomerControlInformationModel.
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
        //距宴会天数
        private int banquetTime;
        //就餐形式
        private int eatType;
        //是否跟踪中
        private int isTrack;
        //餐厅/餐区/桌台
        private String feastTableAndPlaceItem;
        //宴会类型
        private String banquetType;
        //水牌
        private String waterLabel;
        //水台是否到店
        private int waterLabelIsArrived;
        //水台是否点单
        private int waterLabelIsDo;
        //功能需求
        private String requirement;
        //下次宴会日期(距离)
        private int nextBanquetTime;
        //提醒天数
        private int remindDay;
        //最近一次沟通时间
        private String lastTelephoneActionTimeStr;
        //当前负责人
        private String userSeviceName;
        //客户分类
        private String rfmTypeName;
        //本次沟通结果
        private String trackResult;
        //负责人建议
        private String leadersOpinions;

        //宴会类型为逗号分隔时取第二段
        public String getBanquetTypeStr(){
            // A null banquetType gives null. Only the second segment is returned, e.g. "1,Wedding"
            // gives "Wedding" and "a,b,c" gives "b".
            if (banquetType != null && banquetType.contains(",")){
                return banquetType.split(",", -1)[1];
            }
            return banquetType;
        }
    }

}
