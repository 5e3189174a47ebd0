/*
 * Callback receiving a chosen date as separate year, month and day ints.
 */
package com.pelvatix.dingduoduo.module.manager.listener;

public interface OnDateChangeListener {

    void onChange(int year, int month, int day);
}
