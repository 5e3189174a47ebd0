/*
 * Typed response for a customer-count report: BaseResponse is parameterised with the nested Data
 * class, which holds a booker total and two lists of beans, one per booker type and one per member
 * group.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class ManageCustomerNumReportModel extends BaseResponse<ManageCustomerNumReportModel.Data> {

    @lombok.Data
    public static class Data {
        private int bookerTotal;
        private List<BookerReportBeans> bookerReportBeans;
        private List<ShopUserBookersBeans> shopUserBookersBeans;
    }

    @lombok.Data
    public static class BookerReportBeans {
        private int bookerCount;
        private float bookerRate;
        private int typeID;
    }

    @lombok.Data
    public static class ShopUserBookersBeans {
        private int groupType;
        private int memberCount;
    }

}
