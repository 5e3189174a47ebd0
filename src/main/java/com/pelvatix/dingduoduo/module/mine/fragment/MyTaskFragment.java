/*
 * Shows one user's task statistics: a yearly column chart of tasks per month, a strip of the
 * chosen month's days with their finish rates, and a list of per-type counts for the chosen day or
 * month. The fragment keeps the selected year, month and day in fields and hands them, with the
 * cached login user's id, to the presenter. Results come back through the MyTaskView callbacks,
 * which fill the chart and the adapters. Changing the year reloads everything, changing the month
 * reloads the day strip and the type list, and tapping a day reloads only the type list.
 */
package com.pelvatix.dingduoduo.module.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.data.model.manage.TaskMonthDaySummaryModel;
import com.pelvatix.data.model.manage.TaskYearSummaryModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.manager.adapter.MonthAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.MonthDayAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.TaskTypeSummaryAdapter;
import com.pelvatix.dingduoduo.module.mine.presenter.MyTaskPresenter;
import com.pelvatix.dingduoduo.module.mine.view.MyTaskView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * 我的任务：一年各月的任务数和完成数，所选月份每天的完成率，和所选日（或整月）按任务类型的统计。
 */
public class MyTaskFragment extends BaseFragment implements HasPresenter<MyTaskPresenter>, MyTaskView {

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.rv_month)
    RecyclerView rvMonth;
    @BindView(R.id.ccv_month_task)
    ColumnChartView ccvMonthTask;
    @BindView(R.id.rv_task_summary)
    RecyclerView rvTaskSummary;
    @BindView(R.id.rv_month_day)
    RecyclerView rvMonthDay;

    private Unbinder unbinder;
    private MyTaskPresenter mPresenter;
    private MonthDayAdapter mMonthDayAdapter;
    private TaskTypeSummaryAdapter mTaskTypeSummaryAdapter;
    /**
     * Year and month start at the current real time; months are 1-based, so they can be passed to
     * the presenter and used as chart indexes minus one.
     */
    private int mYear = TimeUtil.getRealNowTimeYear();
    private int mMonth = TimeUtil.getRealNowTimeMonth();
    /** 0 the whole month */
    private int mDay;

    /**
     * The presenter's view must be set before refreshData() at the end, because that method sends
     * the first requests.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_task, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new MyTaskPresenter();
        mPresenter.setView(this);

        MonthAdapter monthAdapter = new MonthAdapter();
        monthAdapter.setMonth(mMonth);
        // Choosing a month resets the day to 0, so the type list covers the whole new month and no
        // day from the old month stays selected.
        monthAdapter.setOnMonthClickListener((v, month) -> {
            mMonth = month;
            monthAdapter.setMonth(month);
            mDay = 0;
            requestMonth();
        });
        rvMonth.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvMonth.setAdapter(monthAdapter);
        // Months are 1-based and list positions 0-based, so month 5 scrolls to position 4.
        rvMonth.scrollToPosition(mMonth - 1);

        mMonthDayAdapter = new MonthDayAdapter();
        // A day tap asks only for that day's type summary; the finish-rate list for the month is
        // already loaded and stays as it is.
        mMonthDayAdapter.setOnMonthDayClickListener((v, day) -> {
            mDay = day;
            mMonthDayAdapter.setSelectedPosition(day);
            mPresenter.requestTaskMonthDaySummary(userId(), mYear, mMonth, day);
        });
        rvMonthDay.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvMonthDay.setAdapter(mMonthDayAdapter);

        // The layout manager is set here, but the adapter is attached only when the first summary
        // arrives in onTaskMonthDaySummary.
        mTaskTypeSummaryAdapter = new TaskTypeSummaryAdapter(false);
        rvTaskSummary.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshData();
        return view;
    }

    /**
     * Reads the id from the cached login user on every request rather than storing it.
     */
    private int userId() {
        return DataCacheUtil.getInstance().getLoginUserBean().getId();
    }

    /**
     * Public so that callers can reload the page; it relabels the year and requests the year chart
     * and the selected month's data.
     */
    public void refreshData() {
        tvYear.setText(getString(R.string.caption_mine_year, mYear));
        mPresenter.requestTaskYearSummary(userId(), mYear);
        requestMonth();
    }

    /**
     * Both requests use the current mDay, so after a month or year change (mDay set to 0) the type
     * list shows the whole month.
     */
    private void requestMonth() {
        mPresenter.requestTaskFinishRateList(userId(), mYear, mMonth);
        mPresenter.requestTaskMonthDaySummary(userId(), mYear, mMonth, mDay);
    }

    @OnClick({R.id.iv_pre_year, R.id.iv_next_year})
    public void onClick(View view) {
        // no years after the current one
        if (view.getId() == R.id.iv_pre_year || mYear < TimeUtil.getRealNowTimeYear()) {
            // The previous-year arrow always moves back; the next-year arrow only works while
            // mYear is before the current year, so from the current year it does nothing, and from
            // one year earlier it moves to the current year.
            mYear += view.getId() == R.id.iv_pre_year ? -1 : 1;
            mDay = 0;
            refreshData();
        }
    }

    /**
     * Builds two 12-slot arrays: grey columns for all tasks and accent columns for finished ones.
     */
    @Override
    public void onTaskYearSummary(List<TaskYearSummaryModel.TaskMonthSummaryModel> taskMonthList) {
        float[] all = new float[12];
        float[] finished = new float[12];
        for (TaskYearSummaryModel.TaskMonthSummaryModel month : taskMonthList) {
            // Months missing from the list stay at 0, and a month outside 1..12 is skipped; month
            // 3, for example, fills index 2.
            if (month.getStatMonth() >= 1 && month.getStatMonth() <= 12) {
                all[month.getStatMonth() - 1] = month.getSumTaskCount();
                finished[month.getStatMonth() - 1] = month.getFinishedTaskCount();
            }
        }
        ccvMonthTask.setColumnChartData(MineFragment.monthColumns(
                new int[]{getColorRes(R.color.grayCC), getColorRes(R.color.theme_text_accent)}, all, finished));
    }

    @Override
    public void onTaskMonthDaySummary(List<TaskMonthDaySummaryModel.TaskDaySummaryModel> taskDayList) {
        mTaskTypeSummaryAdapter.setTaskDaySummaryModelList(taskDayList);
        // the adapter does not announce new data; setting it again redraws the list
        rvTaskSummary.setAdapter(mTaskTypeSummaryAdapter);
    }

    @Override
    public void onTaskFinishRateList(List<TaskFinishRateListModel.TaskFinishRateModel> finishList) {
        mMonthDayAdapter.setTaskFinishRateModelList(finishList);
        // Selects the stored day again after a new list, so the highlight matches the day whose
        // summary is shown; 0 stands for the whole month.
        mMonthDayAdapter.setSelectedPosition(mDay);
    }

    @Override
    public MyTaskPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super releases the ButterKnife view references once the view is gone.
        unbinder.unbind();
    }
}
