/*
 * Response model for a paged customer list: the generic base response carries a Data payload with
 * paging info and a list of customer rows, each extending the shared customer information model
 * with booking, spending, meal and assignment figures.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.mine.CustomerInformationModel;

import java.util.List;

public class ManageCustomeListModel extends BaseResponse<ManageCustomeListModel.Data> {

    /**
     * Lombok generates accessors, equals, hashCode and toString for the fields declared here;
     * inherited fields are left out of equals and hashCode by default.
     */
    @lombok.Data
    public static class UserBookerBeans extends CustomerInformationModel {
        private int successOrderTableCount;
        private String bookTypeName;
        private int bookerGender;
        private int bookerTypeID;
        private int id;
        private int labelType;
        private double perPersonConsume;
        private int recentMealDays;
        private double recentMealAmount;
        private String recentMealTableName;
        private String recentUserServiceName;
        private int rfmTypeID;
        private String rfmTypeName;
        private double orderFrequency;
        private String allocationTimeStr;
        private long allotTime;
        private int userSeviceID;
        private int dataIntegrity;

    }

    @lombok.Data
    public static class Data {
        private PageInfo pageInfo;
        private List<UserBookerBeans> userBookerBeans;

    }
}
