/*
 * Presenter for EScreenManageSelectView with no behaviour of its own; destroy only calls
 * BasePresenter.
 */
package com.pelvatix.dingduoduo.module.edoorid.presenter;

import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EScreenManageSelectView;

public class EScreenManageSelectPresenter extends BasePresenter<EScreenManageSelectView> {
    @Override
    public void destroy() {
        super.destroy();
    }
}
