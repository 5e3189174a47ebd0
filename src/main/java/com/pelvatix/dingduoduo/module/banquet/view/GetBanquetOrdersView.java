/*
 * Callback contract through which a screen receives a list of banquet orders and exposes its
 * Context, alongside the base view operations.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface GetBanquetOrdersView extends BaseView {

    Context getContext();

    void onGetBanquetOrderList(List<BanquetOrderListResModel.BanquetOrderListModel> list);

}
