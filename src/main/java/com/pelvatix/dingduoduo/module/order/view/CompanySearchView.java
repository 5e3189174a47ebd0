/*
 * View contract that receives the agreement-unit companies found by a search and supplies a
 * Context.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.CompanyWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface CompanySearchView extends BaseView {
    void showListAgreementUnit(List<CompanyWrapModel.DataDTO.ResModelsDTO> resModels);

    Context getContext();
}
