/*
 * View contract for adding wine: it supplies a Context and receives the list of wine models that
 * were added.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.WineListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface AddWineView extends BaseView {
    Context getContext();

    void onAddWineList(List<WineListModel.WineModel> wineModelList);
}
