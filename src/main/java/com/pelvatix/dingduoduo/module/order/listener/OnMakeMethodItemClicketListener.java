/*
 * Checked-state callback that passes the CompoundButton, its new checked flag and the
 * MakeMethodModel it belongs to.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import android.widget.CompoundButton;

import com.pelvatix.data.model.order.MakeMethodListModel.MakeMethodModel;

public interface OnMakeMethodItemClicketListener {
    void onClick(CompoundButton buttonView, boolean isChecked, MakeMethodModel model);
}
