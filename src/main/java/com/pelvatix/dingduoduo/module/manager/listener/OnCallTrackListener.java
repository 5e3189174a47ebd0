/*
 * Callbacks to call a user's phone, or save a dated record for them.
 */
package com.pelvatix.dingduoduo.module.manager.listener;

public interface OnCallTrackListener {

    void onCall(long userId, String phone);

    void onSave(long userId, String recordDate, String recordDetail);
}
