/*
 * Contract, beyond BaseView, that supplies a Context and receives four customer filter lists plus
 * one page of customer data.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.ManageCustomeListModel;
import com.pelvatix.data.model.manage.ManageCustomerFilterModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface ManageCustomerListView extends BaseView {


    Context getContext();

    /**
     * The four filter methods share one element type, ManageCustomerFilterModel, so they differ
     * only in which method is called.
     */
    void getCustomerClassifyList(List<ManageCustomerFilterModel> items);

    void getCustomerInChannelList(List<ManageCustomerFilterModel> items);

    void getCustomerOutChannelList(List<ManageCustomerFilterModel> items);

    void getCustomerInOtherChannelList(List<ManageCustomerFilterModel> items);

    void getManageCustomerList(ManageCustomeListModel.Data data);


}
