/*
 * Defines the contract for a screen that is handed a flat list of marketing activity entries
 * nested inside MarketActivityWrapModel, and that exposes its context.
 */
package com.pelvatix.dingduoduo.module.market.view;

import android.content.Context;

import com.pelvatix.data.model.market.MarketActivityWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface MarketHistoryListView extends BaseView {

    void showListActivitiesHaveJoined(List<MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO> listDTOS);

    Context getContext();
}
