/*
 * Serializable task record with public fields plus Lombok-generated accessors, and a helper that
 * maps task type codes to display labels.
 */
package com.pelvatix.data.model.manage;

import java.io.Serializable;

@lombok.Data
public class TaskModel implements Serializable {
    public String createTime;
    public int id;
    public String taskContent;
    public int taskCreateDate;
    public String taskCreateDateStr;
    public String taskCreateUser;
    public String taskExecuteContent;
    public String taskExecuteTimeStr;
    public String taskExecuteUserName;
    public int taskExecuteUserID;
    public String taskName;
    public int taskStatus;
    public int taskType;

    /**
     * Switches on the given type argument, not the taskType field, so callers pass taskType
     * explicitly; for example getTaskTypeStr(7) returns the label under case 7.
     */
    public String getTaskTypeStr(int type) {
        // Starts empty, so any code outside 1 to 10, such as 0 or 11, matches no case and returns
        // "".
        String typeStr = "";
        switch (type) {
            case 1:
                typeStr = "商机跟进流程";
                break;
            case 2:
                typeStr = "宴会跟进流程";
                break;
            case 3:
                typeStr = "每日新客提醒";
                break;
            case 4:
                typeStr = "生日提醒";
                break;
            case 5:
                typeStr = "纪念日提醒";
                break;
            case 6:
                typeStr = "沉睡客户提醒";
                break;
            case 7:
                typeStr = "餐前核餐";
                break;
            case 8:
                typeStr = "餐后回访";
                break;
            case 9:
                typeStr = "临时任务";
                break;
            case 10:
                typeStr = "二次商机跟踪";
                break;
        }
        return typeStr;
    }
}
