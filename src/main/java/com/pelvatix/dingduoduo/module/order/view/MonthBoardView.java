/*
 * Adds to BaseView a Context getter and one method that receives a single ResModelsRecord.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface MonthBoardView extends BaseView {

    Context getContext();

    void getOrderItemDetailModel(ResModelsRecord resModelsRecord);
}
