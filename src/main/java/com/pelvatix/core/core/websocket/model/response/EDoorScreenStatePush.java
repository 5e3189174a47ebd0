/*
 * Holds a push with two ints, screenState and tableID, each with a plain setter and getter and
 * both printed by toString. Nothing here restricts the values, so 0 and negative numbers are
 * accepted as given.
 */
package com.pelvatix.core.core.websocket.model.response;

public class EDoorScreenStatePush extends BasePushData {
    private int screenState;
    private int tableID;

    public void setScreenState(int screenState) {
        this.screenState = screenState;
    }

    public void setTableID(int tableID) {
        this.tableID = tableID;
    }

    public int getScreenState() {
        return screenState;
    }

    public int getTableID() {
        return tableID;
    }

    @Override
    public String toString() {
        return "EDoorScreenStatePush(screenState=" + this.getScreenState() + ", tableID=" + this.getTableID() + ")";
    }
}
