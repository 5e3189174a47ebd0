/*
 * Reads the report dates and date flag from its Intent, fires three presenter requests with the
 * same arguments, and routes each answer to its own fragment: order, table or source analysis. The
 * three fragments share one container and a radio group switches which one is visible, so each
 * keeps its data while hidden.
 */
package com.pelvatix.dingduoduo.module.rank.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvatix.data.model.rank.OrderAnalysisModel;
import com.pelvatix.data.model.rank.SourceAnalysisModel;
import com.pelvatix.data.model.rank.TableAnalysisModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.rank.fragment.OrderAnalysisFragment;
import com.pelvatix.dingduoduo.module.rank.fragment.SourceAnalysisFragment;
import com.pelvatix.dingduoduo.module.rank.fragment.TableAnalysisFragment;
import com.pelvatix.dingduoduo.module.rank.persenter.BanquetDataAnalysisPersenter;
import com.pelvatix.dingduoduo.module.rank.view.BanquetDataAnalysisView;
import com.pelvatix.dingduoduo.util.FragmentUtil;

import java.util.List;

/**
 * 宴会数据分析：报表日期内按接单人的订单、桌数和客源占比。
 */
public class BanquetDataAnalysisActivity extends BaseActivity implements HasPresenter<BanquetDataAnalysisPersenter>, BanquetDataAnalysisView {

    private BanquetDataAnalysisPersenter mPersenter;
    /**
     * Created with the activity and never reassigned, so the presenter callbacks reach the same
     * instances that the transaction below adds.
     */
    private final OrderAnalysisFragment mOrderFragment = new OrderAnalysisFragment();
    private final TableAnalysisFragment mTableFragment = new TableAnalysisFragment();
    private final SourceAnalysisFragment mSourceFragment = new SourceAnalysisFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banquet_data_analysis);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_rank_data_analysis);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        // All three are added to one container with table and source hidden, so the order analysis
        // shows first; commitNow applies this before the requests below go out.
        FragmentUtil.beginWithoutRestored(getSupportFragmentManager(), R.id.fl_analysis)
                .add(R.id.fl_analysis, mOrderFragment)
                .add(R.id.fl_analysis, mTableFragment).hide(mTableFragment)
                .add(R.id.fl_analysis, mSourceFragment).hide(mSourceFragment)
                .commitNow();
        ((RadioGroup) findViewById(R.id.rg_analysis)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the table or source button falls back to the order
            // fragment.
            Fragment shown = checkedId == R.id.rb_table ? mTableFragment : checkedId == R.id.rb_source ? mSourceFragment : mOrderFragment;
            // Hiding all three before showing the chosen one leaves exactly one visible whatever
            // was shown before; commitAllowingStateLoss lets the switch go through even after the
            // state has been saved.
            getSupportFragmentManager().beginTransaction().hide(mOrderFragment).hide(mTableFragment).hide(mSourceFragment)
                    .show(shown).commitAllowingStateLoss();
        });

        mPersenter = new BanquetDataAnalysisPersenter();
        mPersenter.setView(this);
        String start = getIntent().getStringExtra("banquet_start_date");
        String end = getIntent().getStringExtra("banquet_end_date");
        // Defaults to 1 when the Intent does not carry the flag.
        int dateFlag = getIntent().getIntExtra("banquet_query_date_flag", 1);
        // The three requests are sent one after another without waiting, so their answers may
        // arrive in any order; each callback touches only its own fragment.
        mPersenter.requestOrderAnalysis(start, end, dateFlag);
        mPersenter.requestTableAnalysis(start, end, dateFlag);
        mPersenter.requestSouceAnalysis(start, end, dateFlag);
    }

    @Override
    public void onOrderAnalysis(List<OrderAnalysisModel.ResModel> resModelList) {
        mOrderFragment.refreshData(resModelList);
    }

    @Override
    public void onTableAnalysis(List<TableAnalysisModel.ResModel> resModelList) {
        mTableFragment.refreshData(resModelList);
    }

    @Override
    public void onSouceAnalysis(List<SourceAnalysisModel.ResModel> resModelList) {
        mSourceFragment.refreshData(resModelList);
    }

    @Override
    public BanquetDataAnalysisPersenter getPresenter() {
        return mPersenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
