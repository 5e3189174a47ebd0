/*
 * Presenter for the poster preview view. It makes no requests of its own, and destroy only runs
 * the base cleanup.
 */
package com.pelvatix.dingduoduo.module.market.presenter;

import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.market.view.MarketPosterPreviewView;

public class MarketPosterPresenter extends BasePresenter<MarketPosterPreviewView> {

    @Override
    public void destroy() {
        super.destroy();
    }
}
