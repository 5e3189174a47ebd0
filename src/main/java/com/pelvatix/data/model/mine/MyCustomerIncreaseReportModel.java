/*
 * Response model for a customer growth report, read from the wrapper's payload. The payload nests
 * one entry per year, and each year entry holds monthly counts of added members and new bookers.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class MyCustomerIncreaseReportModel extends BaseResponse<MyCustomerIncreaseReportModel.Data> {
    @lombok.Data
    public static class Data {
        private List<ShopUserYearBookerStatBeans> shopUserYearBookerStatBeans;
    }
    @lombok.Data
    public static class ShopUserYearBookerStatBeans {
        private int statYear;
        private List<ShopUserMonthBookerStatBeans> shopUserMonthBookerStatBeans;
    }
    @lombok.Data
    public static class ShopUserMonthBookerStatBeans {
        private int memberAddNum;
        private int newBookerCount;
        /**
         * Month number within the statYear of the enclosing year entry.
         */
        private int statMonth;
    }
}
