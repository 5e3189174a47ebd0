/*
 * View contract that supplies a Context and receives the list of line-up (queue) orders for a
 * table screen.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.LineUpOrderListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface GetTableLineUpOrderView extends BaseView {
    Context getContext();

    void onLineUpOrderList(List<LineUpOrderListModel.LineUpOrderModel> orderModelList);
}
