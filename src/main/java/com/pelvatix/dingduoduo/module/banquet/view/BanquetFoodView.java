/*
 * Contract exposing a Context and refreshShopSetting, which receives a list of shop setting
 * records to show.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface BanquetFoodView extends BaseView {

  Context getContext();

  /**
   * 更新单据设置
   *
   * @param dataList
   */
  void refreshShopSetting(List<FrontModel.ShopSettingRecord> dataList);
}
