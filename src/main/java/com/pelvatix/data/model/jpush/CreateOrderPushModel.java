/*
 * Carries an order's id, meal date, meal-time type and status.
 */
package com.pelvatix.data.model.jpush;

import lombok.Data;

@Data
public class CreateOrderPushModel {
    private int id;
    private int mealDate;
    private int mealTimeTypeID;
    private int orderStatus;
}
