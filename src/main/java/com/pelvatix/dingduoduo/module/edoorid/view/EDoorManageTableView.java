/*
 * View contract that receives screen states grouped by table area and a no-argument
 * showUpdateScreenState callback, besides supplying a Context.
 */
package com.pelvatix.dingduoduo.module.edoorid.view;

import android.content.Context;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface EDoorManageTableView extends BaseView {
    Context getContext();

    void showScreenStateList(List<AreaTableModel.AreaModel> areaModels);

    void showUpdateScreenState();

}
