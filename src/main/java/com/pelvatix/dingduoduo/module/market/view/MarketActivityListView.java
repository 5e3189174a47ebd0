/*
 * Defines the callback contract through which a screen receives one whole MarketActivityListModel
 * response and exposes its Android context.
 */
package com.pelvatix.dingduoduo.module.market.view;

import android.content.Context;

import com.pelvatix.data.model.market.MarketActivityListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface MarketActivityListView extends BaseView {


    void onMarketActivityList(MarketActivityListModel marketingActivityListForMarketingModels);
    Context getContext();
}
