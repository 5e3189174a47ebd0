/*
 * Callbacks for modify and delete clicks, each given the view and its list position.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import android.view.View;

public interface OnAnniversaryClickListener {
    void onModifyClick(View view,int position);
    void onDeleteClick(View view,int position);
}
