/*
 * Generic list click callback that gives the clicked view and its position.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import android.view.View;

public interface OnRecyItemClickListener {
    void onClick(View view, int position);
}
