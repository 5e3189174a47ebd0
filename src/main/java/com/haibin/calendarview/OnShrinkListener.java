package com.haibin.calendarview;

/**
 * @Description: 缩小或展开月份监听
 * @PackageName: com.haibin.calendarview
 */
public interface OnShrinkListener {
    void isShrink(boolean isShrink);
}
