/*
 * An immutable pair of a meal-time icon resource id and its label; both fields are final, so
 * Lombok generates getters but no setters.
 */
package com.pelvatix.data.model.place;

import androidx.annotation.IdRes;

import lombok.Data;

@Data
public class BanquetMealTimeTypeModel {
    @IdRes private final int mealTimeTypeIcon;
    private final String mealTimeTypeText;

    public BanquetMealTimeTypeModel(int mealTimeTypeIcon, String mealTimeTypeText) {
        this.mealTimeTypeIcon = mealTimeTypeIcon;
        this.mealTimeTypeText = mealTimeTypeText;
    }
}
