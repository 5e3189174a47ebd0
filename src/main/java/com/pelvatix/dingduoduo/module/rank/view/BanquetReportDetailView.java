/*
 * Callback for a screen showing banquet order rows, one page at a time.
 */
package com.pelvatix.dingduoduo.module.rank.view;

import android.content.Context;

import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

/**
 * @desc:宴会报表明细
 */

public interface BanquetReportDetailView extends BaseView {
    /**
     * The rows arrive together with the PageInfo that describes the page they came from.
     */
    void onBanquetList(List<BanquetOrderListResModel.BanquetOrderListModel> list, PageInfo pageInfo);
    Context getContext();
}
