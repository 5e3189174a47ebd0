/*
 * Shows one of two views of a banquet order, chosen by the order_log extra: a list of log entries,
 * or three text blocks built from the progress model. onCreate hides the view that is not used and
 * asks BanquetOrderRecordPresenter for the matching data, which comes back through showOrderLog or
 * showProgress. The helpers text and list turn null strings and lists into empty ones, so building
 * the lines needs no null checks.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.banquet.BanquetProgressWrapModel;
import com.pelvatix.data.model.banquet.FeasOrderLogWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.adapter.FeastOrderLogAdapter;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetOrderRecordPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetOrderRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banquet order's 操作日志 (extra order_log true) or its 宴会流程: follow records, preparations and
 * charge items. Opened from a row of the banquet order lists.
 */
public class BanquetOrderRecordActivity extends BaseActivity implements BanquetOrderRecordView, HasPresenter<BanquetOrderRecordPresenter> {
    /**
     * Public so callers can set it; without it the progress view is shown.
     */
    public static final String EXTRA_LOG = "order_log";

    private BanquetOrderRecordPresenter mPresenter;
    private FeastOrderLogAdapter mLogAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banquet_order_record);
        boolean log = getIntent().getBooleanExtra(EXTRA_LOG, false);
        ((TextView) findViewById(R.id.tv_title)).setText(log ? R.string.caption_banquet_operate_log : R.string.caption_banquet_process);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // With log set, the progress scroll view is hidden, otherwise the log list is; the list
        // adapter is set up either way.
        findViewById(log ? R.id.sv_progress : R.id.rv_order_log).setVisibility(View.GONE);
        RecyclerView rvLog = findViewById(R.id.rv_order_log);
        rvLog.setLayoutManager(new LinearLayoutManager(this));
        mLogAdapter = new FeastOrderLogAdapter(R.layout.item_feast_order_log);
        rvLog.setAdapter(mLogAdapter);
        mPresenter = new BanquetOrderRecordPresenter();
        mPresenter.setView(this);
        // A missing id gives 0, which is still requested.
        int id = getIntent().getIntExtra(Const.IntentDataTag.BANQUET_ORDER_ID, 0);
        if (log) {
            mPresenter.requestOrderLog(id);
        } else {
            mPresenter.requestProgress(id);
        }
    }

    @Override
    public void showOrderLog(List<FeasOrderLogWrapModel.DataDTO.LogListDTO> logList) {
        mLogAdapter.setNewData(logList);
        // The empty text follows the adapter's data after the swap, not the list that was passed
        // in.
        findViewById(R.id.tv_empty).setVisibility(mLogAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress(BanquetProgressWrapModel.DataDTO.ResModelsDTO progress) {
        // A null progress hides the whole block and shows only the empty text.
        if (progress == null) {
            findViewById(R.id.sv_progress).setVisibility(View.GONE);
            findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
            return;
        }
        ((TextView) findViewById(R.id.tv_progress_booker)).setText(getString(R.string.format_banquet_progress_booker,
                text(progress.getBookerName()), text(progress.getBookerTel()), text(progress.getCreateUser()), text(progress.getCreateTime())));
        // One list is reused for the three sections and cleared between them; each section is
        // joined with newlines, so a section with no rows becomes an empty text.
        List<String> lines = new ArrayList<>();
        for (BanquetProgressWrapModel.DataDTO.ResModelsDTO.ShopFeastFollowVOSDTO follow : list(progress.getShopFeastFollowVOS())) {
            lines.add(getString(R.string.format_banquet_progress_follow, text(follow.getCreateTime()), text(follow.getFollowUser()),
                    text(follow.getFollowMethod()), text(follow.getFollowEvent()), text(follow.getFollowContent()), text(follow.getAdviceOfLeaders())));
        }
        ((TextView) findViewById(R.id.tv_progress_follow)).setText(TextUtils.join("\n", lines));
        lines.clear();
        // One line per item per day, with the day's date repeated on each; a confirmStatus of 1
        // reads as confirmed and any other value as unconfirmed.
        for (BanquetProgressWrapModel.DataDTO.ResModelsDTO.PrepareListReqDTO day : list(progress.getPrepareListReq())) {
            for (BanquetProgressWrapModel.DataDTO.ResModelsDTO.PrepareListReqDTO.PrepareListReq prepare : list(day.getPrepareListReq())) {
                lines.add(getString(R.string.format_banquet_progress_prepare, text(day.getPrepareData()), text(prepare.getLeaderUserName()),
                        text(prepare.getRemark()), getString(prepare.getConfirmStatus() == 1 ? R.string.caption_banquet_prepare_confirmed
                                : R.string.caption_banquet_prepare_unconfirmed)));
            }
        }
        ((TextView) findViewById(R.id.tv_progress_prepare)).setText(TextUtils.join("\n", lines));
        lines.clear();
        for (BanquetProgressWrapModel.DataDTO.ResModelsDTO.ChargeItemListReqDTO charge : list(progress.getChargeItemListReq())) {
            // The amount goes through TextFormatUtil.formatDouble, while the other fields pass
            // through text.
            lines.add(getString(R.string.format_banquet_progress_charge, text(charge.getChargeName()), TextFormatUtil.formatDouble(charge.getAmount()),
                    text(charge.getPayMethod()), text(charge.getReceiveUserName()), text(charge.getRemark())));
        }
        ((TextView) findViewById(R.id.tv_progress_charge)).setText(TextUtils.join("\n", lines));
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static <T> List<T> list(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BanquetOrderRecordPresenter getPresenter() {
        return mPresenter;
    }
}
