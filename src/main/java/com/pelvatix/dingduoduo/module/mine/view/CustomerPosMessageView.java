/*
 * Receives POS-related results for a customer: whether a POS shop is bound, a page of POS orders
 * with paging info, and customer details. It has neither getContext nor an untreated-order
 * callback.
 */
package com.pelvatix.dingduoduo.module.mine.view;

import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.mine.PosOrderListResModel;
import com.pelvatix.data.model.mine.PosShopMessageResModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface CustomerPosMessageView extends BaseView {

    void getIsBindPosShop(PosShopMessageResModel.PosShopMessageModel posShopMessageModel);

    void getPosOrderList(List<PosOrderListResModel.PosOrderModel> orderList, PageInfo pageInfo);

    void getCustomerMsg(CustomerMsgModel.CustomerModel customerModel);
}
