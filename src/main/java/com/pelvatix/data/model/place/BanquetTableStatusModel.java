/*
 * Immutable table status: the Lombok constructor takes the color, color text and status text in
 * declared order, and because the fields are final only getters are generated.
 */
package com.pelvatix.data.model.place;

import androidx.annotation.IdRes;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 餐桌状态
 */

@AllArgsConstructor
@Data
public class BanquetTableStatusModel {

    @IdRes
    private final int statusColor;

    private final String statusColorText;

    private final String statusText;
}
