/*
 * Click callback giving the clicked view and one rank entry from a sales-ranking model.
 */
package com.pelvatix.dingduoduo.module.manager.listener;

import android.view.View;

import com.pelvatix.data.model.manage.SaleYearRankModel;

public interface OnPersonSaleRankClickListener {

    void onClick(View view, SaleYearRankModel.RankModel model);
}
