/*
 * Presenter for the price tag view that adds no requests; destroy just delegates to the base
 * presenter.
 */
package com.pelvatix.dingduoduo.module.edoorid.presenter;

import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EPriceTagView;

public class EPriceTagPresenter extends BasePresenter<EPriceTagView> {
    @Override
    public void destroy() {
        super.destroy();
    }
}
