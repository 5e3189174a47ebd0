/*
 * Presenter for the promotion history view. It makes no requests of its own, and destroy only runs
 * the base cleanup.
 */
package com.pelvatix.dingduoduo.module.market.presenter;

import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.market.view.PromotionHistoryView;

public class PromotionHistoryPresenter extends BasePresenter<PromotionHistoryView> {

    @Override
    public void destroy() {
        super.destroy();
    }
}
