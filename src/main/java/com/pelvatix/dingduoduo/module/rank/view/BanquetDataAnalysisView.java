/*
 * Callbacks that deliver three banquet analysis result lists (by order, by table and by source),
 * each as a list of its own ResModel type.
 */
package com.pelvatix.dingduoduo.module.rank.view;

import android.content.Context;

import com.pelvatix.data.model.rank.OrderAnalysisModel;
import com.pelvatix.data.model.rank.SourceAnalysisModel;
import com.pelvatix.data.model.rank.TableAnalysisModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

/**
 * @desc:宴会报表
 */

public interface BanquetDataAnalysisView extends BaseView {
    void onOrderAnalysis(List<OrderAnalysisModel.ResModel> resModelList);
    void onTableAnalysis(List<TableAnalysisModel.ResModel> resModelList);
    void onSouceAnalysis(List<SourceAnalysisModel.ResModel> resModelList);
    /**
     * Returns the Android Context for whoever drives these callbacks.
     */
    Context getContext();
}
