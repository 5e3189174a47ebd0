/*
 * Callback contract over BaseView for a wine screen, receiving a QR code result, customer details,
 * two kinds of wine list, notice that a take-wine code was sent, and a deleted wine entry.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.WineListModel;
import com.pelvatix.data.model.order.WinesQrCodeModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface WineMessageView extends BaseView {

    Context getContext();

    void onWinesQrCode(WinesQrCodeModel res, boolean isRefresh);

    /**
     * Despite the getter-style name this returns nothing; it is a callback that hands over
     * customer details.
     */
    void getCustomerMsg(CustomerMsgModel.CustomerModel res);

    void onWineList(String url, List<WineListModel.WineModel> list, String collectionTypeDesc);

    void onTakeWineList(List<WineListModel.WineModel> list);

    void onSendTakeWineCodeSuccess();

    void onDeleteWine(WineListModel.WineModel wineModel);

}
