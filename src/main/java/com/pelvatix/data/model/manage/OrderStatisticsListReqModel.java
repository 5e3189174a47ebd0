/*
 * Response model whose Data payload carries one page of OrderStatisticsModel rows, a PageInfo and
 * a hasNextPage flag. Each row holds an amount, the meal date and time as ints, an order type, a
 * people count, a userServiceName string and a list of table names. Lombok supplies getters,
 * setters, toString, equals and hashCode.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class OrderStatisticsListReqModel extends BaseResponse<OrderStatisticsListReqModel.Data> {

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class OrderStatisticsModel {

        private double amount;
        private int mealDate;
        private int mealTime;
        private int orderType;
        private int people;
        private String userServiceName;
        private List<String> tableNameList;

    }

    @Setter
    @ToString
    @Getter
    @EqualsAndHashCode
    public static class Data {
        private boolean hasNextPage;
        private PageInfo pageInfo;
        private List<OrderStatisticsModel> resModels;
    }
}
