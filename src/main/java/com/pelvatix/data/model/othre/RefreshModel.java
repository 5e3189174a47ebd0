/*
 * Holds a time interval and its display text, both fixed at construction because only getters are
 * exposed.
 */
package com.pelvatix.data.model.othre;

public class RefreshModel {

    private long timeInterval;

    private String timeStr;

    public RefreshModel(long timeInterval, String timeStr) {
        this.timeInterval = timeInterval;
        this.timeStr = timeStr;
    }


    public long getTimeInterval() {
        return timeInterval;
    }

    public String getTimeStr() {
        return timeStr;
    }
}
