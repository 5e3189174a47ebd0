/*
 * Callback that receives the banquet report rows, plus an Android Context.
 */
package com.pelvatix.dingduoduo.module.rank.view;

import android.content.Context;

import com.pelvatix.data.model.rank.BanquetReportListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

/**
 * @desc:宴会报表
 */

public interface BanquetReportView extends BaseView {
    void onBanquetReportList(List<BanquetReportListModel.BanquetReportModel> list);
    Context getContext();
}
