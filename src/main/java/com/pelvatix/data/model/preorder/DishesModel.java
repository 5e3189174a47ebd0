/*
 * Summary totals for the dishes on one order, held as a plain Lombok data object with no logic of
 * its own.
 */
package com.pelvatix.data.model.preorder;

import lombok.Data;

@Data
public class DishesModel {
    /**
     * 已点菜数量（菜品类型，非具体份数）
     */
    private int dishesDetailTypeSum;
    /**
     * 当前订单菜品总份数
     */
    private double dishesDetailAllSum;
    /**
     * 已点菜品价格合计
     */
    private double dishesDetailAllPriceSum;
    /**
     * 预估菜品价格合计
     */
    private double dishesDetailAllEstimatePriceSum;
    /**
     * 会员优惠价
     */
    private double vipAmount;
}
