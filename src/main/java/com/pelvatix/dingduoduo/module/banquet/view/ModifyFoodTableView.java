/*
 * Callback contract for a food table edit screen, which receives shop setting records and a signal
 * that the table list was released.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface ModifyFoodTableView extends BaseView {
    Context getContext();

    void refreshShopSetting(List<FrontModel.ShopSettingRecord> data);

    void getTableListReleased();
}
