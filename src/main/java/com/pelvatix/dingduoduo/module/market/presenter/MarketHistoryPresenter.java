/*
 * Presenter for the market history view. It makes no requests of its own, and destroy only runs
 * the base cleanup.
 */
package com.pelvatix.dingduoduo.module.market.presenter;

import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.market.view.MarketHistoryView;

public class MarketHistoryPresenter extends BasePresenter<MarketHistoryView> {

    @Override
    public void destroy() {
        super.destroy();
    }
}
