/*
 * Table style option with a selection flag; Lombok supplies accessors, an empty constructor and an
 * all-field constructor.
 */
package com.pelvatix.data.model.place;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TableStyleModel {
    private String tableStyle;
    private boolean isSelected;
}
