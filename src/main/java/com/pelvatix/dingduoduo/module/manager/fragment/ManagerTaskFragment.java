/*
 * Shows a manager one month's task summary for a chosen year and month, either per task type or
 * per worker, with a completion pie chart and counters. onCreateView binds the views and creates
 * the presenter, then initView sets the year bounds, the month strip, the two pie slices, both
 * adapters and the radio group, and ends with a first refreshData. Year arrows, month taps and the
 * radio group each change mYear, mMonth or mType and then call refreshData. refreshData checks
 * task permission and asks the presenter for the matching summary. The answer arrives in
 * onTaskMonthSummary or onWorkerMonthSummary, which update the same slices and counters and swap
 * the list adapter.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.data.model.manage.TaskMonthSummaryModel;
import com.pelvatix.data.model.manage.WorkerMonthSummaryModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.manager.activity.WorkerTaskSummaryActivity;
import com.pelvatix.dingduoduo.module.manager.adapter.MonthAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.TaskTypeSummaryAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.WorkerTaskSummaryAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.ManagerTaskPresenter;
import com.pelvatix.dingduoduo.module.manager.view.ManagerTaskView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class ManagerTaskFragment extends BaseFragment implements HasPresenter<ManagerTaskPresenter>, ManagerTaskView {

    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    @BindView(R.id.tv_year)
    TextView tvYear;//年

    @BindView(R.id.rv_month)
    RecyclerView rvMonth;

    @BindView(R.id.rg_type)
    RadioGroup rgType;

    @BindView(R.id.pcv_finish_percent)
    PieChartView pcvFinishPercent;

    @BindView(R.id.tv_finish_percent)
    TextView tvFinishPercent;

    @BindView(R.id.tv_task_number_value)
    TextView tvTaskNumberValue;

    @BindView(R.id.tv_confirm_number_value)
    TextView tvConfirmNumberValue;

    @BindView(R.id.tv_finish_number_value)
    TextView tvFinishiNumberValue;

    @BindView(R.id.tv_success_number_value)
    TextView tvSuccessNumberValue;

    @BindView(R.id.tv_fail_number_value)
    TextView tvFailNumberValue;

    @BindView(R.id.rv_task_or_worker)
    RecyclerView rvTaskOrWorker;

    @BindView(R.id.ll_task_list_title)
    LinearLayout llTaskListTitle;

    private ManagerTaskPresenter mPresenter;
    private Unbinder mUnbinder;
    /**
     * Year and month currently shown. Both are sent with every request and passed to the worker
     * detail screen.
     */
    private int mYear;
    /**
     * Limits the year arrows may reach, fixed once in initView from the real current year.
     */
    private int mMaxYear;
    private int mMinYear;
    private int mMonth;

    /**
     * Both adapters last as long as the view. Each results callback puts its own adapter on the
     * shared list.
     */
    private TaskTypeSummaryAdapter mTaskTypeSummaryAdapter;
    private WorkerTaskSummaryAdapter mWorkerTaskSummaryAdapter;
    /**
     * 0 selects the per-task-type summary and 1 the per-worker one. It stays 0 until the radio
     * group changes, so the first request is the task summary.
     */
    private int mType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_manager_task, container, false);
        // Binding comes first because initView uses bound views. The presenter is created before
        // initView because initView ends with refreshData, which calls mPresenter.
        mUnbinder = ButterKnife.bind(this, rootView);
        initPresenter();
        initView();
        return rootView;
    }

    private void initView() {
        mYear = TimeUtil.getRealNowTimeYear();
        // Example: in 2024 mMinYear is 2023 and mMaxYear is 2026. In 2021, mYear - 1 is 2020,
        // which is not above 2020, so mMinYear becomes 2021.
        mMinYear = mYear - 1 > 2020 ? mYear - 1 : 2021;//最多能看前一年（不早于2021年）、当前年、以及后两年
        mMaxYear = mYear + 2;
        tvYear.setText(String.valueOf(mYear));

        mMonth = TimeUtil.getRealNowTimeMonth();
        MonthAdapter monthAdapter = new MonthAdapter();
        // Tapping a month keeps the year and type and reloads.
        monthAdapter.setOnMonthClickListener((view, month) -> {
            mMonth = month;
            refreshData();
        });
        monthAdapter.setMonth(mMonth);
        rvMonth.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvMonth.setAdapter(monthAdapter);
        // Months count from 1 and positions from 0, so month 3 brings position 2 into view.
        rvMonth.scrollToPosition(mMonth - 1);

        // The callbacks fetch the slices by index, so this order must hold: slice 0 is the
        // completed share and slice 1 is the rest. The start values 0 and 1 draw an all-remainder
        // ring until data arrives.
        List<SliceValue> sliceValues = new ArrayList<>();
        sliceValues.add(new SliceValue(0, pcvFinishPercent.getContext().getResources().getColor(R.color.green_a9)));
        sliceValues.add(new SliceValue(1, pcvFinishPercent.getContext().getResources().getColor(R.color.theme_text_pie)));
        PieChartData pieChartData = new PieChartData(sliceValues)
                .setHasCenterCircle(true)
                .setCenterCircleScale(0.90f)
                .setSlicesSpacing(0);
        pcvFinishPercent.setPieChartData(pieChartData);
        pcvFinishPercent.setChartRotationEnabled(false);
        pcvFinishPercent.setTouchAdditional(0);

        rvTaskOrWorker.setLayoutManager(new LinearLayoutManager(getContext()));
        mTaskTypeSummaryAdapter = new TaskTypeSummaryAdapter(false);
        mWorkerTaskSummaryAdapter = new WorkerTaskSummaryAdapter();
        // The year and month are read when the tap happens, so the detail screen gets whatever
        // period is shown at that moment.
        mWorkerTaskSummaryAdapter.setOnWorkerTaskSummaryClickListener((view, workerSummaryModel) -> {
            Intent intent = new Intent(getContext(), WorkerTaskSummaryActivity.class);
            intent.putExtra("user_id", workerSummaryModel.getShopUserID());
            intent.putExtra("year", mYear);
            intent.putExtra("month", mMonth);
            startActivity(intent);
        });

        // Switching type also toggles the task-list header, which is visible only for the
        // per-task-type list.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_task:
                    mType = 0;
                    llTaskListTitle.setVisibility(View.VISIBLE);
                    refreshData();
                    break;

                case R.id.rb_worker:
                    mType = 1;
                    llTaskListTitle.setVisibility(View.GONE);
                    refreshData();
                    break;
            }
        });

        // The first load uses the current year, the current month and type 0.
        refreshData();
    }

    private void initPresenter() {
        mPresenter = new ManagerTaskPresenter();
        mPresenter.setView(this);
    }

    @Override
    public ManagerTaskPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Both arrows reach this one method, which tells them apart by view id.
     */
    @OnClick({R.id.iv_pre_year, R.id.iv_next_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pre_year:
                // The prefix decrement changes mYear before it is displayed and requested. At a
                // bound the tap does nothing and no reload happens.
                if (mYear > mMinYear) {
                    tvYear.setText(String.valueOf(--mYear));
                    refreshData();
                }
                break;

            case R.id.iv_next_year:
                if (mYear < mMaxYear) {
                    tvYear.setText(String.valueOf(++mYear));
                    refreshData();
                }
                break;
        }
    }

    public void refreshData() {
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        // The content is shown when no user is cached, when there is no permission object, or when
        // the task-management flag is non-zero. Only an explicit 0 hides everything, shows a toast
        // and skips the request.
        if (loginUserBean == null || loginUserBean.getModulePermission() == null || loginUserBean.getModulePermission().getPermissTaskManage()!=0 ) {
            llParent.setVisibility(View.VISIBLE);
        } else {
            llParent.setVisibility(View.GONE);
            showToast("该账号无任务管理权限");
            return;
        }
        if (mType == 1) {
            mPresenter.requestWorkerMonthSummary(mYear, mMonth);
        } else {
            mPresenter.requestTaskMonthSummary(mYear, mMonth);
        }
    }

    @Override
    public void onTaskMonthSummary(TaskMonthSummaryModel taskMonthSummaryModel) {
        TaskMonthSummaryModel.MonthSummaryModel model = taskMonthSummaryModel.getData().getSumModel();
        // The existing slices get new targets, so startDataAnimation moves from the current values
        // to the new ones. The two targets always sum to 100: a rate of 75 gives 75 and 25.
        List<SliceValue> sliceValues = pcvFinishPercent.getPieChartData().getValues();
        sliceValues.get(0).setTarget(model.getSumCompletionRate());
        sliceValues.get(1).setTarget(100 - model.getSumCompletionRate());
        pcvFinishPercent.startDataAnimation();
        tvFinishPercent.setText(model.getSumCompletionRateStr());
        tvTaskNumberValue.setText(String.valueOf(model.getSumAllTaskCount()));
        tvConfirmNumberValue.setText(String.valueOf(model.getSumConfirmedTaskCount()));
        tvFinishiNumberValue.setText(String.valueOf(model.getSumFinishedTaskCount()));
        tvSuccessNumberValue.setText(String.valueOf(model.getSumSuccessTaskCount()));
        tvFailNumberValue.setText(String.valueOf(model.getSumFailTaskCount()));
        // The adapter is set after its data, replacing whichever adapter the other mode left on
        // the list.
        mTaskTypeSummaryAdapter.setTaskDaySummaryModelList(taskMonthSummaryModel.getData().getResModels());
        rvTaskOrWorker.setAdapter(mTaskTypeSummaryAdapter);
    }

    @Override
    public void onWorkerMonthSummary(WorkerMonthSummaryModel workerMonthSummaryModel) {
        // The worker summary reuses the task summary's model class but reads a different set of
        // getters from it.
        TaskMonthSummaryModel.MonthSummaryModel model = workerMonthSummaryModel.getData().getSumModel();
        List<SliceValue> sliceValues = pcvFinishPercent.getPieChartData().getValues();
        sliceValues.get(0).setTarget(model.getCompletionRate());
        sliceValues.get(1).setTarget(100 - model.getCompletionRate());
        pcvFinishPercent.startDataAnimation();
        tvFinishPercent.setText(model.getCompletionRateStr());
        tvTaskNumberValue.setText(String.valueOf(model.getSumTaskCount()));
        tvConfirmNumberValue.setText(String.valueOf(model.getConfirmedTaskCount()));
        tvFinishiNumberValue.setText(String.valueOf(model.getFinishedTaskCount()));
        tvSuccessNumberValue.setText(String.valueOf(model.getSuccessTaskCount()));
        tvFailNumberValue.setText(String.valueOf(model.getFailTaskCount()));
        mWorkerTaskSummaryAdapter.setWorkerSummaryModelList(workerMonthSummaryModel.getData().getResModels());
        rvTaskOrWorker.setAdapter(mWorkerTaskSummaryAdapter);
    }
}
