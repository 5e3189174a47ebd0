/*
 * Response model whose Data payload is a list of yearly entries. Each yearly entry has a statYear,
 * a tableCount and a nested list of monthly entries, each holding a statMonth and a
 * successOrderTableCount. Lombok generates getters, setters, toString, equals and hashCode, so
 * comparing two year entries also compares their whole month lists.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class OrderYearReportReqModel extends BaseResponse<OrderYearReportReqModel.Data> {

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class OrderYearReportModel {

        private int statYear;
        private int tableCount;
        private List<OrderMonthReportModel> monthList;
    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class OrderMonthReportModel {

        private int statMonth;
        private int successOrderTableCount;
    }

    @Setter
    @ToString
    @Getter
    @EqualsAndHashCode
    public static class Data {

        private List<OrderYearReportModel> resModels;
    }
}
