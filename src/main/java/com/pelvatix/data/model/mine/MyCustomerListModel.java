/*
 * Response model for a paged customer list. The payload pairs page metadata with a list of booker
 * entries. Each entry extends CustomerInformationModel and adds allocation, classification, RFM
 * and recent meal fields.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.util.List;

public class MyCustomerListModel extends BaseResponse<MyCustomerListModel.Data> {
    @lombok.Data
    public static class Data {
        private PageInfo pageInfo;
        private List<UserBookerBeans> userBookerBeans;
    }
    @lombok.Data
    public static class UserBookerBeans extends CustomerInformationModel {

        private int successOrderTableCount;
        private String allocationTimeStr;//分配时间
        private String bookTypeName;
        private int bookerGender;
        private int bookerTypeID;//用户分类
        private int id;
        private int labelType;
        private int recentMealDays;//上次就餐天数
        private String recentMealTableName;
        private int rfmTypeID;//rfm分类
        private String rfmTypeName;//rfm分类名称
        private int dataIntegrity;
    }
}
