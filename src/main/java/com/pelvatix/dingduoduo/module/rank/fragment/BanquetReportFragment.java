/*
 * Fetches a banquet report for the chosen date range and date flag and shows it in a list. Any
 * date pick or change of flag calls initData, which re-requests with the current values;
 * dateExtras copies the same flag and dates into the Intent for the detail screen (a row, plus its
 * banquet type) and the analysis screen, so those screens query the same period.
 */
package com.pelvatix.dingduoduo.module.rank.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.rank.BanquetReportListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.rank.activity.BanquetDataAnalysisActivity;
import com.pelvatix.dingduoduo.module.rank.activity.BanquetReportDetailActivity;
import com.pelvatix.dingduoduo.module.rank.adapter.BanquetReportAdapter;
import com.pelvatix.dingduoduo.module.rank.persenter.BanquetReportPersenter;
import com.pelvatix.dingduoduo.module.rank.util.DateRange;
import com.pelvatix.dingduoduo.module.rank.view.BanquetReportView;

import java.util.List;

/**
 * 宴会报表：按宴会类型统计订单、成交和撤单；日期按宴会日期或下单日期。点一行看这类宴会的订单，"数据分析"看图表。
 */
public class BanquetReportFragment extends BaseFragment implements HasPresenter<BanquetReportPersenter>, BanquetReportView {

    private BanquetReportPersenter mPersenter;
    private BanquetReportAdapter mAdapter;
    private DateRange mDateRange;
    private TextView mEmpty;
    /** 1 banquet date, 2 order date */
    private int mQueryDateFlag = 1;

    public static BanquetReportFragment getInstance() {
        return new BanquetReportFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banquet_report, container, false);
        mPersenter = new BanquetReportPersenter();
        mPersenter.setView(this);
        mEmpty = view.findViewById(R.id.tv_empty);
        // initData is the range's change listener, so every date pick reloads the report.
        mDateRange = new DateRange(view.findViewById(R.id.tv_start_date), view.findViewById(R.id.tv_end_date), this::initData);
        ((RadioGroup) view.findViewById(R.id.rg_date_flag)).setOnCheckedChangeListener((group, checkedId) -> {
            // The create-date button gives flag 2; any other checked button gives 1.
            mQueryDateFlag = checkedId == R.id.rb_by_create_date ? 2 : 1;
            initData();
        });
        mAdapter = new BanquetReportAdapter();
        // The row's banquet type goes along as well, so the detail screen lists only that type's
        // orders and titles itself from it.
        mAdapter.setOnBanquetReportClickListener((v, model) -> startActivity(dateExtras(new Intent(getContext(), BanquetReportDetailActivity.class))
                .putExtra("banquet_type", model.getBanquetType())));
        ((RecyclerView) view.findViewById(R.id.rv_report)).setAdapter(mAdapter);
        view.findViewById(R.id.tv_analysis).setOnClickListener(v -> startActivity(dateExtras(new Intent(getContext(), BanquetDataAnalysisActivity.class))));
        initData();
        return view;
    }

    private Intent dateExtras(Intent intent) {
        // BanquetReportDetailActivity and BanquetDataAnalysisActivity read these same keys back;
        // renaming one here without renaming it there leaves those screens with flag 1 and null
        // dates.
        return intent.putExtra("banquet_query_date_flag", mQueryDateFlag)
                .putExtra("banquet_start_date", mDateRange.getStart())
                .putExtra("banquet_end_date", mDateRange.getEnd());
    }

    public void initData() {
        // initData is public and may run before onCreateView has built the date range, in which
        // case it does nothing.
        if (mDateRange != null) {
            mPersenter.requestBanquetReportList(mQueryDateFlag, mDateRange.getStart(), mDateRange.getEnd());
        }
    }

    @Override
    public void onBanquetReportList(List<BanquetReportListModel.BanquetReportModel> list) {
        mAdapter.setReportModelList(list);
        // A null or empty answer shows the empty hint; the adapter still gets the list as given.
        mEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public BanquetReportPersenter getPresenter() {
        return mPersenter;
    }

    @Override
    public Context getContext() {
        // Fragment's own getContext, which is null while the fragment is not attached.
        return super.getContext();
    }
}
