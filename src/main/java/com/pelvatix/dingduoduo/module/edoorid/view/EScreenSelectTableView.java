/*
 * View contract whose onActvieTableList receives active tables grouped by area;
 * EScreenSelectTablePresenter calls it after a successful load.
 */
package com.pelvatix.dingduoduo.module.edoorid.view;

import android.content.Context;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface EScreenSelectTableView extends BaseView {
    Context getContext();
    void onActvieTableList(List<AreaTableModel.AreaModel> areaModels);

}
