package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.banquet.BanquetProgressWrapModel;
import com.pelvatix.data.model.banquet.FeasOrderLogWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

/**
 * A banquet order's operation log (操作日志) or its progress (宴会流程).
 */
public interface BanquetOrderRecordView extends BaseView {
    Context getContext();

    void showOrderLog(List<FeasOrderLogWrapModel.DataDTO.LogListDTO> logList);

    /** The progress is null when the order has none. */
    void showProgress(BanquetProgressWrapModel.DataDTO.ResModelsDTO progress);
}
