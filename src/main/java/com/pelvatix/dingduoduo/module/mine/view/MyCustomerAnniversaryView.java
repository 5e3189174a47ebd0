/*
 * Contract for the customer anniversary list: supplies a Context and receives paged anniversary
 * entries.
 */
package com.pelvatix.dingduoduo.module.mine.view;

import android.content.Context;

import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.mine.CustomerAnniversaryListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface MyCustomerAnniversaryView extends BaseView {
    Context getContext();

    /**
     * PageInfo comes first here, the reverse of the list-then-PageInfo order used by
     * getPosOrderList.
     */
    void onCustomerAnniversaryList(PageInfo temp, List<CustomerAnniversaryListModel.CustomerAnniversaryModel> tempcustomerList);

}
