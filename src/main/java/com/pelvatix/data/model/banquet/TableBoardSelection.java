/*
 * Filter holding meal date, meal time type and area as int codes.
 */
package com.pelvatix.data.model.banquet;

import lombok.Data;

@Data
public class TableBoardSelection {
    private int mealDate;
    private int mealTimeTypeID;
    private int areaID;
}
