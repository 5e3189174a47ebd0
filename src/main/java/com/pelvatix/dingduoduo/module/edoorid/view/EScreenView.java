/*
 * View contract driven by EScreenPresenter: it receives the default settings data and one
 * no-argument callback for each successful save, screen or price tag.
 */
package com.pelvatix.dingduoduo.module.edoorid.view;

import android.content.Context;

import com.pelvatix.data.model.edoorid.EScreenDefaultSettingModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface EScreenView extends BaseView {
    Context getContext();

    void showDefaultSetting(EScreenDefaultSettingModel.DataDTO dataDTO);

    void showSaveScreenSetting();

    void showSavePriceTagSetting();
}
