/*
 * Mutable pair of a color int and a mealDate int; both stay 0 until their setters are called.
 */
package com.haibin.calendarview;

/**
 * @Description: 每个月餐别颜色类
 */
public class SpecialDayColorModel {
    private int color;
    private int mealDate;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getMealDate() {
        return mealDate;
    }

    public void setMealDate(int mealDate) {
        this.mealDate = mealDate;
    }
}
