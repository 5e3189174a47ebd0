/*
 * Holds the booking fields printed on a food order ticket. Lombok generates accessors, equals,
 * hashCode and toString.
 */
package com.pelvatix.dingduoduo.module.printer;

import lombok.Data;

@Data
public class FoodOrderPrintModel {
    private String tableName;
    private String bookerNameSex;
    private String bookerTel;
    private String people;
    private String userSeviceName;
    private String remark;
    private String mealDate;
}
