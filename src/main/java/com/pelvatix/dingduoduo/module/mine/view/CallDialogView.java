/*
 * Callbacks a presenter uses to return results to the call dialog screen: untreated orders,
 * whether a POS shop is bound, and customer details; getContext supplies an Android Context.
 */
package com.pelvatix.dingduoduo.module.mine.view;

import android.content.Context;

import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.mine.PosOrderListResModel;
import com.pelvatix.data.model.mine.PosShopMessageResModel;
import com.pelvatix.data.model.mine.UntreatedOrderListResModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface CallDialogView extends BaseView {
    void getUntreatedOrderList(List<UntreatedOrderListResModel.UntreatedOrderModel> orderList);

    void getIsBindPosShop(PosShopMessageResModel.PosShopMessageModel posShopMessageModel);

    /**
     * Delivers one page of POS orders, with the list first and its PageInfo second.
     */
    void getPosOrderList(List<PosOrderListResModel.PosOrderModel> orderList, PageInfo pageInfo);

    void getCustomerMsg(CustomerMsgModel.CustomerModel customerModel);

    Context getContext();
}
