/*
 * Contract exposing a Context and one callback that receives the store staff list.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface BanquetSignView extends BaseView {

  Context getContext();

  void getStoreUserServiceList(
      List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceModels);
}
