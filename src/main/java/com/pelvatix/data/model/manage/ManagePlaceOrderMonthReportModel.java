/*
 * Monthly place-order report response whose payload reuses the day statistics bean from the food
 * order month report.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class ManagePlaceOrderMonthReportModel extends BaseResponse<ManagePlaceOrderMonthReportModel.Data>{

    @lombok.Data
    public static class Data{
        private List<ManageFoodOrderMonthReportModel.ShopOrderDayStatBeans> PlaceOrderDayStatBeans;
    }

}
