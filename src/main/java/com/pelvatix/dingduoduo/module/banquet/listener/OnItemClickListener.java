/*
 * Click callback for list items that passes the clicked view together with its position.
 */
package com.pelvatix.dingduoduo.module.banquet.listener;

import android.view.View;

public interface OnItemClickListener {
    void onClick(View item, int position);
}
