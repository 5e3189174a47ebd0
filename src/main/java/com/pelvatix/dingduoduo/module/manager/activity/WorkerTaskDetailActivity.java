/*
 * Lists one worker's tasks of one type for a day or a whole month, with paging and actions on each
 * task. onCreate turns the intent's year, month and day into a start and end date, then request()
 * asks the presenter for page mPageNo. onTaskList merges pages and sets mHasMore from the page
 * info, and the scroll listener loads the next page at the bottom. Confirm and execute clicks go
 * to the presenter, whose callbacks either mark the task confirmed in place or reload from page 1.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.manage.TaskListModel;
import com.pelvatix.data.model.manage.TaskModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.adapter.TaskDetailAdapter;
import com.pelvatix.dingduoduo.module.manager.listener.OnTaskClickListener;
import com.pelvatix.dingduoduo.module.manager.presenter.WorkerTaskDetailPresenter;
import com.pelvatix.dingduoduo.module.manager.view.WorkerTaskDetailView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务明细：一名员工某日（或整月）某类任务的列表；执行人本人可确认和填写执行结果。
 */
public class WorkerTaskDetailActivity extends BaseActivity implements HasPresenter<WorkerTaskDetailPresenter>, WorkerTaskDetailView, OnTaskClickListener {

    private WorkerTaskDetailPresenter mPresenter;
    private final TaskDetailAdapter mAdapter = new TaskDetailAdapter();
    private final List<TaskModel> mTasks = new ArrayList<>();
    private int mUserId;
    private int mTaskType;
    private int mStart;
    private int mEnd;
    /**
     * Page to request next; onTaskList clears the list when it is 1.
     */
    private int mPageNo = 1;
    private boolean mHasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_task_detail);
        mPresenter = new WorkerTaskDetailPresenter();
        mPresenter.setView(this);
        mUserId = getIntent().getIntExtra(Const.IntentDataTag.USER_ID, 0);
        mTaskType = getIntent().getIntExtra(Const.IntentDataTag.TASK_TYPE, 0);
        int year = getIntent().getIntExtra(Const.IntentDataTag.YEAR, 0);
        int month = getIntent().getIntExtra(Const.IntentDataTag.MONTH, 0);
        int day = getIntent().getIntExtra(Const.IntentDataTag.DAY, 0);
        // Day 0 means the whole month, with bounds from TimeUtil; otherwise one yyyyMMdd day, e.g.
        // year Y, month 3, day 7 gives Y*10000 + 307.
        mStart = day == 0 ? TimeUtil.getSummaryStartDate(year, month) : year * 10000 + month * 100 + day;
        // For a single day start and end are the same value.
        mEnd = day == 0 ? TimeUtil.getSummaryEndDate(year, month) : mStart;
        ((TextView) findViewById(R.id.tv_title)).setText(new TaskModel().getTaskTypeStr(mTaskType));
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mAdapter.setType(2);
        mAdapter.setOnTaskClickListener(this);
        RecyclerView rvTask = findViewById(R.id.rv_task);
        rvTask.setAdapter(mAdapter);
        rvTask.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mHasMore && !recyclerView.canScrollVertically(1)) {
                    // Cleared before requesting so further scroll events cannot request the same
                    // page again.
                    mHasMore = false;
                    mPageNo++;
                    request();
                }
            }
        });
        request();
    }

    private void request() {
        mPresenter.requestWorkerTaskList(mUserId, mStart, mEnd, -1, mTaskType, mPageNo);
    }

    @Override
    public void onTaskList(TaskListModel model) {
        if (mPageNo == 1) mTasks.clear();
        if (model.getData().getResModels() != null) mTasks.addAll(model.getData().getResModels());
        // More pages exist while pageNo is below pageCount, e.g. page 2 of 3; missing page info
        // means no more.
        mHasMore = model.getData().getPageInfo() != null && model.getData().getPageInfo().getPageNo() < model.getData().getPageInfo().getPageCount();
        // The no-more footer shows only when the list has items and no further page exists.
        mAdapter.setIsShowNoMoreData(!mHasMore && !mTasks.isEmpty());
        mAdapter.setTaskModelList(mTasks);
        mAdapter.notifyDataSetChanged();
        findViewById(R.id.tv_empty).setVisibility(mTasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConfirmTask(TaskModel model) {
        // Marks the task confirmed locally with status 1 instead of reloading the list.
        model.setTaskStatus(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onExecuteTask(TaskModel model) {
        mPageNo = 1;
        // Reloads from page 1 after an execution so the changed task is shown fresh; any pages
        // loaded beyond the first are dropped.
        request();
    }

    @Override
    public void onDeleteClick(TaskModel taskModel) {
    }

    @Override
    public void onConfirmClick(TaskModel taskModel) {
        mPresenter.requestConfirmTask(taskModel);
    }

    @Override
    public void onExecuteClick(TaskModel taskModel) {
        // Reuses HomeTaskActivity's execute dialog; the entered content and status go to
        // requestExecuteTask.
        HomeTaskActivity.showExecuteDialog(this, taskModel, (task, content, status) -> mPresenter.requestExecuteTask(task, content, status));
    }

    @Override
    public WorkerTaskDetailPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
