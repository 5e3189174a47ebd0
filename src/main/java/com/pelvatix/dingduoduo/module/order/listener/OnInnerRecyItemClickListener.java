/*
 * Click callback for nested lists that gives the clicked view, the outer and inner positions, and
 * the TableModel.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import android.view.View;

import com.pelvatix.data.model.order.AreaTableModel;

public interface OnInnerRecyItemClickListener {
    void onClick(View view, int outerPosition, int innerPosition,
        AreaTableModel.TableModel model);
}
