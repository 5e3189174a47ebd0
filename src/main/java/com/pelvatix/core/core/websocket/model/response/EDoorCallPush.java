/*
 * Holds a push whose only own field is an int tableID, with a plain setter, getter and toString,
 * and no range check.
 */
package com.pelvatix.core.core.websocket.model.response;

public class EDoorCallPush extends BasePushData {
    private int tableID;

    public void setTableID(int tableID) {
        this.tableID = tableID;
    }

    public int getTableID() {
        return tableID;
    }


    @Override
    public String toString() {
        return "EDoorCallPush(tableID=" + this.getTableID() + ")";
    }
}
