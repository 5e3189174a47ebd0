/*
 * Defines the contract for a screen that is given two lists in separate callbacks, marketing
 * activity groups and activity areas, and that exposes its context for the caller to use.
 */
package com.pelvatix.dingduoduo.module.market.view;

import android.content.Context;

import com.pelvatix.data.model.market.ActivityAreaWrapModel;
import com.pelvatix.data.model.market.MarketActivityWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface MarketView extends BaseView {

    void showListMarketingActivityForMarketing(List<MarketActivityWrapModel.DataDTO.ResModelsDTO> resModelsDTOS);

    void showListActivityArea(List<ActivityAreaWrapModel.DataDTO.ResModelsDTO> resModelsDTOS);

    Context getContext();
}
