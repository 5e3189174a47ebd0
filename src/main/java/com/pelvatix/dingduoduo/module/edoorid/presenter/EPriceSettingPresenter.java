/*
 * Presenter for the price setting view with no requests of its own; destroy only calls the base
 * implementation.
 */
package com.pelvatix.dingduoduo.module.edoorid.presenter;

import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EPriceSettingView;

public class EPriceSettingPresenter extends BasePresenter<EPriceSettingView> {
    @Override
    public void destroy() {
        super.destroy();
    }
}
