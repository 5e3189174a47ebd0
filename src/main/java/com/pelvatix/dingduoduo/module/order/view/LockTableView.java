/*
 * Declares the results of a table lock: a success method that gets a table model and a list of
 * table status entries, and a finish method.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface LockTableView extends BaseView {
    Context getContext();

    void onLockTableSuccess(AreaTableModel.TableModel tModel, List<ModifyOrderStatusModel.TableStatusEntity> array);

    /**
     * Takes no arguments, so it passes no data; the table and its statuses arrive only through
     * onLockTableSuccess.
     */
    void onLockFinish();
}
