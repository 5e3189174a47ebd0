/*
 * Maps the three swipe-refresh directions to the integer codes 0, 1 and 2, and converts a code
 * back to its direction.
 */
package com.pelvatix.dingduoduo.base.ui.view.swiperefreshlayout;

public enum SwipeRefreshLayoutDirection {
    TOP(0), BOTTOM(1), BOTH(2);
    //值的类型 0/1/2
    private int mValue;
    //私有的构造方法
    SwipeRefreshLayoutDirection(int value) {
        mValue = value;
    }

//    用于匹配，根据int值转化成对应的枚举方向，默认是both
    public static SwipeRefreshLayoutDirection getFromInt(int value) {
        for (SwipeRefreshLayoutDirection direction : SwipeRefreshLayoutDirection.values()) {
            if (direction.mValue == value) {
                return direction;
            }
        }
        // Any code outside 0–2, such as 5 or -1, matches no constant and gives BOTH.
        return BOTH;
    }
}
