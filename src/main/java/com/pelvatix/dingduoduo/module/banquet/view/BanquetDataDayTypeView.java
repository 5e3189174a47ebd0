/*
 * Contract exposing a Context and one callback that receives a single day's banquet data to
 * display.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface BanquetDataDayTypeView extends BaseView {

    Context getContext();

    void showDayData(BanquetDataDayModel.DataDTO dayModel);
}
