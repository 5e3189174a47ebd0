/*
 * Holds a push that pairs a userID and a manageAllDesk int with a list of table-name strings. The
 * setter keeps the caller's list reference as is, so later changes to that list show through
 * getTableNames. toString prints the list through List.toString, or null when unset.
 */
package com.pelvatix.core.core.websocket.model.response;

import java.util.List;

public class ManageTableModifyPush extends BasePushData {
    private List<String> tableNames;
    private int userID;
    private int manageAllDesk;

    public void setTableNames(List<String> tableNames) {
        this.tableNames = tableNames;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setManageAllDesk(int manageAllDesk) {
        this.manageAllDesk = manageAllDesk;
    }

    public List<String> getTableNames() {
        return tableNames;
    }

    public int getUserID() {
        return userID;
    }

    public int getManageAllDesk() {
        return manageAllDesk;
    }

    @Override
    public String toString() {
        return "ManageTableModifyPush(tableNames=" + this.getTableNames() + ", userID=" + this.getUserID() + ", manageAllDesk=" + this.getManageAllDesk() + ")";
    }
}
