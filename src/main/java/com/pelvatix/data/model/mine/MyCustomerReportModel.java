/*
 * Response model for a customer RFM summary. The payload holds one bean with the total booker
 * count, and a count and a rate for each of the active, sleeping and lost booker groups.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

public class MyCustomerReportModel extends BaseResponse<MyCustomerReportModel.Data> {
    @lombok.Data
    public static class Data {
        private ShopUserRfmBookerBean shopUserRfmBookerBean;
    }
    @lombok.Data
    public static class ShopUserRfmBookerBean {
        private int activeBookerCount;
        private double activeBookerRate;
        private int loseBookerCount;
        private double loseBookerRate;
        private int myBookerCount;
        private int sleepBookerCount;
        private double sleepBookerRate;
    }
}
