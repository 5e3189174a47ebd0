/*
 * Gets a list of ResModelsRecord entries, plus two argument-free methods signalling a modified
 * status and a cancelled order.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface OperateOrderView extends BaseView {

    Context getContext();

    void onOrderItemDetailList(List<ResModelsRecord> data);

    void onOrderStatusModified();

    void onCancelOrder();
}
