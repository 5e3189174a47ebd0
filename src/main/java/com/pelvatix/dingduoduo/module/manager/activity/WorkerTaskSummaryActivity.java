/*
 * Shows one staff member's task figures for a chosen date: a twelve-column chart of monthly totals
 * against finished tasks, the daily finish rates inside the date picker, and a list by task type
 * for the chosen day. Every date change and every staff pick goes through refreshData. It records
 * what is on screen in mShownYear and mShownMonth and asks the presenter only for data whose year
 * or month changed. Presenter replies arrive in the on… callbacks, which draw the chart, fill the
 * picker or replace the list. The staff list loaded at start feeds both the name label and the
 * pick dialog.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.data.model.manage.TaskMonthDaySummaryModel;
import com.pelvatix.data.model.manage.TaskYearSummaryModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.adapter.TaskTypeSummaryAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.WorkerTaskSummaryPresenter;
import com.pelvatix.dingduoduo.module.manager.view.WorkerTaskSummaryView;
import com.pelvatix.dingduoduo.module.manager.widget.YearMonthDayView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * 员工任务汇总：一名员工全年各月的任务数与完成数，所选月份每天的完成率，所选日（或整月）按任务类型的统计；
 * 点任务类型看任务明细。
 */
public class WorkerTaskSummaryActivity extends BaseActivity implements HasPresenter<WorkerTaskSummaryPresenter>, WorkerTaskSummaryView {

    /**
     * Created in onCreate and given this view before any request is sent.
     */
    private WorkerTaskSummaryPresenter mPresenter;
    private final TaskTypeSummaryAdapter mSummaryAdapter = new TaskTypeSummaryAdapter(true);
    /**
     * Candidates for the pick dialog, refilled by onExcutorList; while it is empty, tapping the
     * name does nothing.
     */
    private final List<StoreUserServiceListModel.StoreUserServiceModel> mWorkers = new ArrayList<>();
    private YearMonthDayView mYmdv;
    private RecyclerView mRvSummary;
    private TextView mTvUser;
    /**
     * Whose figures are shown: taken from the intent, else the logged-in user's id, and replaced
     * when a staff member is picked.
     */
    private int mUserId;
    /**
     * Year and month whose chart and finish rates were last requested; both start at 0, so the
     * first refreshData requests everything, and setting the year back to 0 forces a full reload
     * again.
     */
    private int mShownYear;
    private int mShownMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_task_summary);
        mPresenter = new WorkerTaskSummaryPresenter();
        mPresenter.setView(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_manage_worker_task);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mUserId = getIntent().getIntExtra(Const.IntentDataTag.USER_ID, DataCacheUtil.getInstance().getLoginUserBean().getId());
        mTvUser = findViewById(R.id.tv_user);
        mTvUser.setOnClickListener(v -> pickWorker());
        mYmdv = findViewById(R.id.ymdv_date);
        mYmdv.setIsShowAllMonth(true);
        mYmdv.setIsShowProgress(true);
        // Year and month come from the intent when given, else from the current real time; the day
        // starts at 0.
        mYmdv.setYear(getIntent().getIntExtra(Const.IntentDataTag.YEAR, TimeUtil.getRealNowTimeYear()));
        mYmdv.setMonth(getIntent().getIntExtra(Const.IntentDataTag.MONTH, TimeUtil.getRealNowTimeMonth()));
        mYmdv.setDay(0);
        mYmdv.setOnDateChangeListener((year, month, day) -> refreshData());
        mRvSummary = findViewById(R.id.rv_task_summary);
        // Opens the detail screen for the tapped task type with the same user and the picker's
        // current year, month and day, so the details match the figures the list was built from.
        mSummaryAdapter.setOnTaskTypeSummaryClickListener((v, model) -> {
            Intent intent = new Intent(this, WorkerTaskDetailActivity.class);
            intent.putExtra(Const.IntentDataTag.USER_ID, mUserId);
            intent.putExtra(Const.IntentDataTag.TASK_TYPE, model.getTaskType());
            intent.putExtra(Const.IntentDataTag.YEAR, mYmdv.getYear());
            intent.putExtra(Const.IntentDataTag.MONTH, mYmdv.getMonth());
            intent.putExtra(Const.IntentDataTag.DAY, mYmdv.getDay());
            startActivity(intent);
        });
        // The staff list and the first data load are requested together; the name label is filled
        // only when the staff list arrives.
        mPresenter.requestExcutorList();
        refreshData();
    }

    /**
     * The year summary is requested only when the year changes, the finish rates when the year or
     * month changes, and the day summary every time. Example: moving from day 5 to day 6 of the
     * same month sends only the day summary request; going from month 3 to month 4 also reloads
     * the finish rates; changing the year sends all three.
     */
    private void refreshData() {
        int year = mYmdv.getYear();
        int month = mYmdv.getMonth();
        if (year != mShownYear) mPresenter.requestTaskYearSummary(mUserId, year);
        if (year != mShownYear || month != mShownMonth) mPresenter.requestTaskFinishRateList(mUserId, year, month);
        // Recorded when the requests are sent, not when replies arrive, so a second change within
        // the same month does not repeat the chart or rate request.
        mShownYear = year;
        mShownMonth = month;
        mPresenter.requestTaskMonthDaySummary(mUserId, year, month, mYmdv.getDay());
    }

    private void pickWorker() {
        if (mWorkers.isEmpty()) return;
        String[] names = new String[mWorkers.size()];
        for (int i = 0; i < names.length; i++) names[i] = mWorkers.get(i).getRealName();
        // A pick sets the new user and label, then zeroes mShownYear so refreshData reloads the
        // chart and finish rates for the new person instead of keeping the previous person's.
        new AlertDialog.Builder(this).setItems(names, (d, which) -> {
            mUserId = mWorkers.get(which).getId();
            mTvUser.setText(names[which]);
            mShownYear = 0;
            refreshData();
        }).show();
    }

    @Override
    public void onTaskYearSummary(List<TaskYearSummaryModel.TaskMonthSummaryModel> items) {
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axis = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            float all = 0, finished = 0;
            for (TaskYearSummaryModel.TaskMonthSummaryModel m : items) {
                if (m.getStatMonth() == i + 1) {
                    all = m.getSumTaskCount();
                    finished = m.getFinishedTaskCount();
                }
            }
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue(all, getColorRes(R.color.grayCC)));
            values.add(new SubcolumnValue(finished, getColorRes(R.color.theme_text_accent)));
            columns.add(new Column(values).setHasLabels(true));
            axis.add(new AxisValue(i).setLabel(String.valueOf(i + 1)));
        }
        ColumnChartData data = new ColumnChartData(columns);
        data.setAxisXBottom(new Axis(axis));
        ColumnChartView chart = findViewById(R.id.ccv_month_task);
        chart.setZoomEnabled(false);
        chart.setColumnChartData(data);
    }

    @Override
    public void onTaskMonthDaySummary(List<TaskMonthDaySummaryModel.TaskDaySummaryModel> items) {
        // A null reply becomes an empty list, so the previous day's rows are cleared rather than
        // kept.
        mSummaryAdapter.setTaskDaySummaryModelList(items == null ? new ArrayList<>() : items);
        mRvSummary.setAdapter(mSummaryAdapter);
    }

    @Override
    public void onTaskFinishRateList(List<TaskFinishRateListModel.TaskFinishRateModel> items) {
        // Same null-to-empty handling; the current day is then set again on the picker once the
        // new rate list is in place.
        mYmdv.setTaskFinishRateModelList(items == null ? new ArrayList<>() : items);
        mYmdv.setDay(mYmdv.getDay());
    }

    @Override
    public void onExcutorList(List<StoreUserServiceListModel.StoreUserServiceModel> items) {
        // Cleared first so each reply replaces the whole candidate list; a null reply leaves it
        // empty.
        mWorkers.clear();
        if (items == null) return;
        mWorkers.addAll(items);
        for (StoreUserServiceListModel.StoreUserServiceModel user : items) {
            // The label shows the name whose id matches the current user; if none matches, the
            // label keeps its previous text.
            if (user.getId() == mUserId) mTvUser.setText(user.getRealName());
        }
    }

    @Override
    public WorkerTaskSummaryPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
