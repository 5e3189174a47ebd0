/*
 * Query parameters for a table, built either for one table slot by table, date and meal type, or
 * for a time range within a field on a date.
 */
package com.pelvatix.data.model.banquet;

import lombok.Data;

@Data
public class TableParams {

    private int beginTime;
    private int endTime;
    private int fieldID;
    private int mealDate;
    private int mealTimeTypeID;
    private int tableID;

    /**
     * Fields neither constructor sets keep the int default of 0.
     */
    public TableParams(int tableID, int mealDate, int mealTimeTypeID) {
        this.tableID = tableID;
        this.mealDate = mealDate;
        this.mealTimeTypeID = mealTimeTypeID;
    }

    public TableParams(int beginTime, int endTime, int fieldID, int mealDate) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.fieldID = fieldID;
        this.mealDate = mealDate;
    }
}
