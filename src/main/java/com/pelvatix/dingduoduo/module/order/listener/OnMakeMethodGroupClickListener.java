/*
 * Callback for choosing a make method, passing the clicked view and the list of MakeMethodModel
 * choices.
 */
package com.pelvatix.dingduoduo.module.order.listener;

import android.view.View;

import com.pelvatix.data.model.order.MakeMethodListModel.MakeMethodModel;

import java.util.List;

public interface OnMakeMethodGroupClickListener {
    /**
     * 选择做法回调
     */
    void onClick(View view, List<MakeMethodModel> makeMethods);
}
