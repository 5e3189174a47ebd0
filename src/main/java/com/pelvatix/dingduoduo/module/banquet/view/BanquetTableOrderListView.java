/*
 * Contract exposing a Context and one callback that hands over a list of banquet order models.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface BanquetTableOrderListView extends BaseView {

    Context getContext();

    void onGetBanquetOrderList(List<BanquetOrderListResModel.BanquetOrderListModel> list);
}
