/*
 * Contract, beyond BaseView, that supplies a Context and receives a whole memo list model, an
 * uploaded image's file with its preview URL, a deleted item, and an add signal.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.CustomerMemoListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.io.File;

public interface CustomerMemoView extends BaseView {

    Context getContext();

    void onCustomerMemoList(CustomerMemoListModel customerMemoListModel);

    void onUploadImageUrl(File file, String previewUrl);

    void onDeleteCustomerMemo(CustomerMemoListModel.ResModel item);

    void onAddCustomerMemo();

}
