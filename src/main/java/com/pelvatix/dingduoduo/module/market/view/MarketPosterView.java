/*
 * Defines the contract through which a screen receives a share poster's data object and exposes
 * its Android context.
 */
package com.pelvatix.dingduoduo.module.market.view;

import android.content.Context;

import com.pelvatix.data.model.market.MarketSharePosterWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface MarketPosterView extends BaseView {


  void showQueryMarketingSharePoster(MarketSharePosterWrapModel.DataDTO data);

    Context getContext();
}
