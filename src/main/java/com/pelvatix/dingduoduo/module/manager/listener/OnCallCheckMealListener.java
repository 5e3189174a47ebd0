/*
 * Callbacks for a patrol-list item: start a call for it, or save feedback, a reason id and image
 * URLs.
 */
package com.pelvatix.dingduoduo.module.manager.listener;

import com.pelvatix.data.model.manage.CustomerControlPatrolListModel;

public interface OnCallCheckMealListener {

    void onCall(CustomerControlPatrolListModel.ResModel resModel);

    void onSave(CustomerControlPatrolListModel.ResModel resModel, String feedback, int reasonId, String imgUrls);
}
