/*
 * Callbacks reporting a chosen type or status as an id string plus its content text.
 */
package com.pelvatix.dingduoduo.module.manager.listener;

public interface OnTaskTypeStatusClickListener {

    void onClickType(String id, String content);

    void onClickStatus(String id, String content);
}
