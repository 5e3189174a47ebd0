/*
 * Callback fired with the URL of a clicked image.
 */
package com.pelvatix.dingduoduo.module.manager.listener;

public interface OnImageClickListener {
    void onClick(String url);
}
