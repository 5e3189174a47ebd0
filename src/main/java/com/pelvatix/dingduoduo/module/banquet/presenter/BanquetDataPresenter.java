/*
 * Adds no members to BasePresenter; it only ties that base to BanquetDataView.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetDataView;

public class BanquetDataPresenter extends BasePresenter<BanquetDataView> {



}
