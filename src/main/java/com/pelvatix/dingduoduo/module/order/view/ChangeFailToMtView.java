/*
 * View contract that supplies a Context and receives the order record after it has been confirmed
 * as changed.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface ChangeFailToMtView extends BaseView {

    Context getContext();

    void onConfirmOrderChangeToMt(ResModelsRecord resModel);
}
