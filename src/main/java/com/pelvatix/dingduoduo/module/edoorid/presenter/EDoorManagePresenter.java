/*
 * Presenter for its view with no requests of its own; destroy only delegates to the base
 * presenter.
 */
package com.pelvatix.dingduoduo.module.edoorid.presenter;

import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EDoorManageView;

public class EDoorManagePresenter extends BasePresenter<EDoorManageView> {
    @Override
    public void destroy() {
        super.destroy();
    }
}
