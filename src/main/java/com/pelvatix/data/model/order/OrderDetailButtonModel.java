/*
 * Holds one order-detail button: an id, label text, a drawable as an int, and a visibility flag.
 */
package com.pelvatix.data.model.order;

@lombok.Data
public class OrderDetailButtonModel {

    private int id;

    private String text;

    private int drawable;

    private boolean isShow;

    public OrderDetailButtonModel(int id, String text, int drawable, boolean isShow) {
        this.id = id;
        this.text = text;
        this.drawable = drawable;
        this.isShow = isShow;
    }
}
