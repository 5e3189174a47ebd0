/*
 * An immutable pair of an Android resource id and label text, with Lombok adding getters but no
 * setters.
 */
package com.pelvatix.data.model.place;

import androidx.annotation.IdRes;

import lombok.Data;

@Data
public class BanquetGoodDaysModel {
    @IdRes private final int color;
    private final String text;

    public BanquetGoodDaysModel(int color, String text) {
        this.color = color;
        this.text = text;
    }
}
