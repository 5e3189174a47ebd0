/*
 * Callbacks that receive edited budget-form values as raw strings for the place, rooms, food
 * tables, celebration and banquet theme, plus one query.
 */
package com.pelvatix.dingduoduo.module.banquet.listener;

public interface ModifyCustomerBudgetListener {
    void onPlaceAttendanceModified(String count);

    void onPlaceBudgetModified(String budget);

    /**
     * A query rather than a notification: the implementer reports whether a place is currently
     * chosen.
     */
    boolean isSelectedPlace();

    void onRoomNumsModified(String nums);

    void onRoomBudgetModified(String budget);

    void onFoodTableNumsModified(String nums);

    void onFoodBudgetModified(String budget);

    void onCelebrateBudgetModified(String budget);

    void onPlaceBanquetThemeModified(String name);
}
