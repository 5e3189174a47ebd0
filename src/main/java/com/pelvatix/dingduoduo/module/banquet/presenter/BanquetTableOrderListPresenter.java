/*
 * Presenter for the banquet table-order list view that adds no behaviour of its own; destroy only
 * defers to the base class.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetTableOrderListView;

public class BanquetTableOrderListPresenter extends BasePresenter<BanquetTableOrderListView> {

    @Override
    public void destroy() {
        super.destroy();
    }
}
