/*
 * Callback that maps an int dayType to an int default time.
 */
package com.pelvatix.dingduoduo.module.order.listener;

public interface OnAnalyzeDefaultTimeListener {
    int getDefaultTime(int dayType);
}
