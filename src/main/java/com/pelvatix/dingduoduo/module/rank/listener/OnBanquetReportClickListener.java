/*
 * Callback interface that receives the clicked view together with the banquet report item it
 * belongs to.
 */
package com.pelvatix.dingduoduo.module.rank.listener;

import android.view.View;

import com.pelvatix.data.model.rank.BanquetReportListModel;

public interface OnBanquetReportClickListener {
    void onClick(View view, BanquetReportListModel.BanquetReportModel banquetReportModel);
}
