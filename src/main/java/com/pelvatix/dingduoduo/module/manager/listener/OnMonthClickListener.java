/*
 * Click callback passing the clicked view and an int id.
 */
package com.pelvatix.dingduoduo.module.manager.listener;

import android.view.View;

public interface OnMonthClickListener {
    void onClick(View view, int id);
}
