/*
 * Presenter for SaleSummaryView with no requests or state of its own; only inherited behaviour
 * applies.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.manager.view.SaleSummaryView;

public class SaleSummaryPresenter extends BasePresenter<SaleSummaryView> {

    public SaleSummaryPresenter() {
    }


}
