/*
 * Callback contract over BaseView for unlocking seats: the implementer receives the unlocked table
 * with its list of table status entries, and a separate signal that the flow has finished.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

/**
 * 解锁座位
 */
public interface UnLockTableView extends BaseView {

    Context getContext();

    void onUnLockFinish();

    void unLockTableSuccess(AreaTableModel.TableModel selectedTable, List<ModifyOrderStatusModel.TableStatusEntity> list);


}
