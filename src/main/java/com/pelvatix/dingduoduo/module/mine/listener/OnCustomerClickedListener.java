/*
 * Callbacks for call, SMS and general clicks on the customer item at a given position.
 */
package com.pelvatix.dingduoduo.module.mine.listener;

import android.view.View;

public interface OnCustomerClickedListener {
    void onCallClick(View view,int position);
    void onSmsClick(View view, int position);
    void onClick(View view,int position);
}
