package com.haibin.calendarview;

/**
 * One level of the auspicious-day legend: its name and its colour.
 */
public class GradeModel {
    private final String name;
    private final int color;

    public GradeModel(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }
}
