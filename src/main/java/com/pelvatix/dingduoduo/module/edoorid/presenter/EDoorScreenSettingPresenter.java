/*
 * Presenter for the screen setting view with no requests of its own; destroy only calls the base
 * implementation.
 */
package com.pelvatix.dingduoduo.module.edoorid.presenter;

import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EDoorScreenSettingView;

public class EDoorScreenSettingPresenter extends BasePresenter<EDoorScreenSettingView> {
    @Override
    public void destroy() {
        super.destroy();
    }
}
