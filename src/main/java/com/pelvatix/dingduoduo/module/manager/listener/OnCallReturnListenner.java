/*
 * Callbacks for a return-list item: start a call for it, or save feedback, a reason id and image
 * URLs.
 */
package com.pelvatix.dingduoduo.module.manager.listener;

import com.pelvatix.data.model.manage.CustomerControlReturnListModel;

public interface OnCallReturnListenner {

    void onCall(CustomerControlReturnListModel.ResModel resModel);

    void onSave(CustomerControlReturnListModel.ResModel resModel, String feedback, int reasonId, String imgUrls);
}
