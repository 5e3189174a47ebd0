/*
 * Response model pairing calendar days with level-based settings. getMergeGooddays matches each
 * Goodday's day, lunch and dinner level to the Setting with the same level and stores it on that
 * Goodday. Calling it therefore changes the parsed objects in place and returns the same list.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CalendarGooddaysResModel extends BaseResponse<CalendarGooddaysResModel.Data> {

    @lombok.Data
    public static class Data {
        private List<Goodday> gooddayList;
        private List<Setting> settingList;

        public List<Goodday> getMergeGooddays() {
            // If either list is null or empty, nothing is attached and gooddayList is returned as
            // is, which may be null.
            if(gooddayList != null && !gooddayList.isEmpty()
                && settingList != null && !settingList.isEmpty()){
                //按 level 把 settingList 中的设置关联到每个 goodday
                for (int i = 0; i < gooddayList.size(); i++) {
                    Goodday goodday = gooddayList.get(i);
                    for (int j = 0; j < settingList.size(); j++) {
                        Setting setting = settingList.get(j);
                        int nowLevel = setting.getLevel();
                        // Level 0 never matches. When several settings share a level, the last one
                        // in settingList wins, and a field with no match keeps its earlier value.
                        // For example, level=2, lunchLevel=3, dinnerLevel=0 with settings at
                        // levels 2 and 3 sets only daySetting and lunchSetting.
                        if(nowLevel != 0 && nowLevel == goodday.level){
                            goodday.setDaySetting(setting);
                        }
                        if(nowLevel != 0 && nowLevel == goodday.dinnerLevel ){
                            goodday.setDinnerSetting(setting);
                        }
                        if(nowLevel != 0 && nowLevel == goodday.lunchLevel){
                            goodday.setLunchSetting(setting);
                        }
                    }
                }
            }
            return gooddayList;
        }
    }

    @lombok.Data
    public static class Goodday implements Serializable {

        private int level;

        private int setDate;

        private int dinnerLevel;
        private String dinnerLevelName;

        private int lunchLevel;
        private String lunchLevelName;

        private Setting daySetting;
        private Setting lunchSetting;
        private Setting dinnerSetting;
    }

    @lombok.Data
    public static class Setting implements Serializable {
        // 日历颜色设置
        private String colour;

        private int groupID;

        private int id;

        private int level;

        private String levelName;

        private String salaryRate;

        private int shopID;

    }
}
