/*
 * Contract, beyond BaseView, that supplies a Context and receives customer tags, dish preferences,
 * a customer model, and classify models as a full list or a single modified one.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.order.ClassifyListResultModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface CustomerMsgView extends BaseView {


    Context getContext();

    void showCustomerTagList(List<String> items);

    /**
     * Two separate entry points: this one takes structured preference models, while the next takes
     * only plain strings.
     */
    void showCustomerDishesLike(List<CustomerMsgModel.RgjMemberDishPreferenceModel> items);

    void showCustomerDishesLikeList(List<String> items);

    void getCustomerMsg(CustomerMsgModel.CustomerModel customerModel);

    void getClassifyModelList(List<ClassifyListResultModel.ClassifyModel> items);

    void getClassifyModified(ClassifyListResultModel.ClassifyModel classifyModel);

}
