/*
 * Callbacks that RankPersenter drives.
 */
package com.pelvatix.dingduoduo.module.rank.view;

import android.content.Context;

import com.pelvatix.data.model.rank.BookerRankListModel;
import com.pelvatix.data.model.rank.SalesRankListModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

/**
 * @desc:销售排行
 */

public interface RankView extends BaseView {
    /**
     * rankType is the value passed to requestSalesRank for this response.
     */
    void onSalesRank(int rankType, List<SalesRankListModel.SalesRankModel> salesRankModels);
    void onBookerRank(List<BookerRankListModel.BookerRankModel> bookerRankModels);
    /**
     * RankPersenter passes this Context to ErrorUtil when a request fails.
     */
    Context getContext();
}
