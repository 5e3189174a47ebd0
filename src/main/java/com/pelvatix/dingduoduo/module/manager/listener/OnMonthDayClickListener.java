/*
 * Click callback that passes the clicked view along with an int id.
 */
package com.pelvatix.dingduoduo.module.manager.listener;

import android.view.View;

public interface OnMonthDayClickListener {

    void onClick(View view, int id);
}
