package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.place.BanquetEoOrderResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

/**
 * The EO sheet: the order's sheet, and a department's preparation confirmed.
 */
public interface BanquetEoOrderView extends BaseView {

    Context getContext();

    void showEoOrderDetail(BanquetEoOrderResModel.EoOrderModel order);

    void onPrepareConfirmed();
}
