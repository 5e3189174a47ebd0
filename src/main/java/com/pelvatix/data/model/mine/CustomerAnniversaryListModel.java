/*
 * Paged customer-anniversary response: the payload holds page info and a list of
 * CustomerAnniversaryModel. That model extends CustomerInformationModel with booking, RFM and
 * recent-meal fields, plus a nested list of AnniversaryModel entries. The inherited anniversary
 * flag is not kept in step automatically, so initIsHaveAnniversary has to be called after
 * anniversaryList is filled.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.io.Serializable;
import java.util.List;

public class CustomerAnniversaryListModel extends BaseResponse<CustomerAnniversaryListModel.Data> {

    @lombok.Data
    public static class Data {

        private PageInfo pageInfo;
        private List<CustomerAnniversaryModel> resModels;
    }

    @lombok.Data
    public static class AnniversaryModel implements Serializable {
        private int anniversaryDate;
        private int anniversaryFlag;//是否已经过
        private String anniversaryTypeName;
        private String relations;
        private String contactName;
        private String contactNumber;
    }

    @lombok.Data
    public static class CustomerAnniversaryModel extends CustomerInformationModel {

        private int successOrderTableCount;//订单使用牌台数
        private String allocationTimeStr;//最近分配时间
        private String bookTypeName;//预定来源
        private int bookerGender;
        private int bookerTypeID;//预订人类型
        private int id;
        private int labelType;//标签类型
        private int recentMealDays;//最近一次来餐时间与系统时间间隔天数
        private String recentMealTableName;
        private int rfmTypeID;
        private String rfmTypeName;
        private int birthdayFlag;
        private List<AnniversaryModel> anniversaryList;
        private int dataIntegrity;//数据完整度

        /**
         * Sets the inherited flag to 1 when anniversaryList has at least one entry, and to 0 when
         * it is null or empty; for example, two anniversaries give 1. The flag is computed only at
         * call time, so it goes stale if the list changes afterwards.
         */
        public void initIsHaveAnniversary() {
            super.setIsHaveAnniversary(anniversaryList != null && !anniversaryList.isEmpty() ? 1 : 0);
        }
    }
}
