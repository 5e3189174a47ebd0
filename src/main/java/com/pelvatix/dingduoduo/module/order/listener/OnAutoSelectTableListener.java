/*
 * Single callback with no arguments or result, fired for automatic table selection.
 */
package com.pelvatix.dingduoduo.module.order.listener;

public interface OnAutoSelectTableListener {
    void onAutoSelectTable();
}
