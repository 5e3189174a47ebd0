/*
 * Pairs a meal time with a selection flag; Lombok names that flag's accessors isSelected() and
 * setSelected().
 */
package com.pelvatix.data.model.place;

import lombok.Data;

/**
 * 就餐时段
 */

@Data
public class MealTimeModel {

    private int mealTime;

    private boolean isSelected;
}
