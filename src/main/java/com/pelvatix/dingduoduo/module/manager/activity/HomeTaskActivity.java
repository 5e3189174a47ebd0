/*
 * Shows a paged list of tasks for the day or month picked in a date strip, in one of three views
 * chosen by a radio group: the signed-in user's tasks, tasks they created, or one worker's tasks,
 * filtered by task type and status. Any filter change goes through refreshData, which goes back to
 * page 1. requestTasks then builds a yyyyMMdd start/end range and calls one of three presenter
 * list requests. onTaskList merges each reply and decides whether another page exists; scrolling
 * to the bottom asks for it. A separate finish-rate request fills the date strip's progress for
 * the shown month. Confirm, delete and execute go through the presenter, whose callbacks patch or
 * reload the list.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.data.model.manage.TaskListModel;
import com.pelvatix.data.model.manage.TaskModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.adapter.TaskDetailAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.TaskTypeStatusAdapter;
import com.pelvatix.dingduoduo.module.manager.listener.OnModifyTaskResultListener;
import com.pelvatix.dingduoduo.module.manager.listener.OnTaskClickListener;
import com.pelvatix.dingduoduo.module.manager.listener.OnTaskTypeStatusClickListener;
import com.pelvatix.dingduoduo.module.manager.presenter.HomeTaskPresenter;
import com.pelvatix.dingduoduo.module.manager.view.HomeTaskView;
import com.pelvatix.dingduoduo.module.manager.widget.YearMonthDayView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务：我的任务、我创建的任务和员工的任务，按日期、类型、状态筛选；确认、执行、删除；创建任务。
 * 从任务消息进入时（task_id）把消息标为已读。
 */
public class HomeTaskActivity extends BaseActivity implements HasPresenter<HomeTaskPresenter>, HomeTaskView, OnTaskClickListener {

    private HomeTaskPresenter mPresenter;
    private final TaskDetailAdapter mAdapter = new TaskDetailAdapter();
    private final TaskTypeStatusAdapter mFilterAdapter = new TaskTypeStatusAdapter();
    /**
     * Holds every page loaded so far; it is cleared only when a page-1 reply arrives, so old rows
     * stay visible until new ones replace them.
     */
    private final List<TaskModel> mTasks = new ArrayList<>();
    /**
     * Filled by onExcutorList; its order matches the names shown by pickWorker, so the dialog
     * index maps straight back to a worker.
     */
    private final List<StoreUserServiceListModel.StoreUserServiceModel> mWorkers = new ArrayList<>();
    private YearMonthDayView mYmdv;
    private RecyclerView mRvFilter;
    private TextView mTvWorker;
    /** 0 my tasks, 1 created by me, 2 a worker's tasks (as TaskDetailAdapter.setType) */
    private int mType;
    /**
     * Starts as the signed-in user's id and is only changed by pickWorker; it is used for the list
     * and finish rate in the worker view (mType 2).
     */
    private int mWorkerId;
    /**
     * Sent with the "my" and worker list requests only; the created-by-me request takes no type.
     */
    private int mTaskType;
    /**
     * Starts at -1 until a status is chosen in the filter list, and is sent as-is with all three
     * list requests.
     */
    private int mTaskStatus = -1;
    private int mPageNo = 1;
    /**
     * True when the last reply's pageNo is below its pageCount; a missing pageInfo counts as no
     * more pages.
     */
    private boolean mHasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_task);
        mPresenter = new HomeTaskPresenter();
        mPresenter.setView(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_manage_my_task);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        TextView right = findViewById(R.id.tv_right);
        right.setText(R.string.caption_manage_create_task);
        right.setOnClickListener(v -> startActivityForResult(new Intent(this, CreateTaskActivity.class),
                Const.JumpRequestCode.REQUEST_CREATE_TASK));
        mWorkerId = DataCacheUtil.getInstance().getLoginUserBean().getId();

        mYmdv = findViewById(R.id.ymdv_date);
        mYmdv.setIsShowAllMonth(true);
        mYmdv.setIsShowProgress(true);
        // Day 0 selects the whole month: requestTasks then asks for the month's summary range
        // rather than one date.
        mYmdv.setDay(0);
        mYmdv.setOnDateChangeListener((year, month, day) -> {
            // The month key is year*100+month, so a change of day alone keeps the key and skips
            // the finish-rate request, while the task list is reloaded on every change.
            if (year * 100 + month != mShownMonth) requestFinishRate();
            refreshData();
        });

        mAdapter.setOnTaskClickListener(this);
        RecyclerView rvTask = findViewById(R.id.rv_task);
        rvTask.setAdapter(mAdapter);
        rvTask.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom edge; mHasMore is cleared before
                // the request so further scroll callbacks before the reply send no second request.
                if (mHasMore && !recyclerView.canScrollVertically(1)) {
                    mHasMore = false;
                    mPageNo++;
                    requestTasks();
                }
            }
        });

        mRvFilter = findViewById(R.id.rv_task_type);
        mRvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnTaskTypeStatusClickListener(new OnTaskTypeStatusClickListener() {
            @Override
            public void onClickType(String id, String content) {
                // Filter ids arrive as strings and are parsed to the int sent with the list;
                // picking one also hides the dropdown and reloads from page 1.
                mTaskType = Integer.parseInt(id);
                ((TextView) findViewById(R.id.tv_task_type)).setText(content);
                mRvFilter.setVisibility(View.GONE);
                refreshData();
            }

            @Override
            public void onClickStatus(String id, String content) {
                mTaskStatus = Integer.parseInt(id);
                ((TextView) findViewById(R.id.tv_task_status)).setText(content);
                mRvFilter.setVisibility(View.GONE);
                refreshData();
            }
        });
        // The current selection is passed so the dropdown can mark it.
        findViewById(R.id.tv_task_type).setOnClickListener(v -> showFilter(true, String.valueOf(mTaskType)));
        findViewById(R.id.tv_task_status).setOnClickListener(v -> showFilter(false, String.valueOf(mTaskStatus)));

        mTvWorker = findViewById(R.id.tv_worker);
        mTvWorker.setOnClickListener(v -> pickWorker());
        ((RadioGroup) findViewById(R.id.rg_task)).setOnCheckedChangeListener((group, checkedId) -> {
            // rb_my_create gives 1, rb_worker_task gives 2, any other checked id gives 0; the type
            // header is hidden in view 1 because that request has no type.
            mType = checkedId == R.id.rb_my_create ? 1 : checkedId == R.id.rb_worker_task ? 2 : 0;
            mTvWorker.setVisibility(mType == 2 ? View.VISIBLE : View.GONE);
            findViewById(R.id.tv_task_type).setVisibility(mType == 1 ? View.GONE : View.VISIBLE);
            // The finish rate depends on whose tasks are shown, so it is re-requested on every
            // view change.
            requestFinishRate();
            refreshData();
        });

        // A task id comes with an entry from a task message; 0, the default when the extra is
        // absent, skips marking the message read.
        int taskId = getIntent().getIntExtra(Const.IntentDataTag.TASK_ID, 0);
        if (taskId != 0) {
            mPresenter.modifyMessageStatus(taskId);
        }
        // Loads the worker list that pickWorker offers; until it arrives, tapping the worker field
        // does nothing.
        mPresenter.requestExcutorList();
        requestFinishRate();
        refreshData();
    }

    /**
     * Month key (year*100+month) of the last finish-rate request, compared by the date listener.
     */
    private int mShownMonth;

    private void requestFinishRate() {
        mShownMonth = mYmdv.getYear() * 100 + mYmdv.getMonth();
        // In the worker view the rate is for the picked worker, otherwise for the signed-in user.
        mPresenter.requestTaskFinishRateList(mType == 2 ? mWorkerId : DataCacheUtil.getInstance().getLoginUserBean().getId(),
                mYmdv.getYear(), mYmdv.getMonth());
    }

    private void showFilter(boolean type, String selected) {
        // Tapping the header whose list is already open closes it; tapping the other header swaps
        // the content and keeps the list open.
        boolean same = mRvFilter.getVisibility() == View.VISIBLE && mFilterAdapter.getIsType() == type;
        mFilterAdapter.setIsType(type);
        mFilterAdapter.setSelectId(selected);
        mFilterAdapter.notifyDataSetChanged();
        mRvFilter.setVisibility(same ? View.GONE : View.VISIBLE);
    }

    private void pickWorker() {
        if (mWorkers.isEmpty()) return;
        String[] names = new String[mWorkers.size()];
        for (int i = 0; i < names.length; i++) names[i] = mWorkers.get(i).getRealName();
        new AlertDialog.Builder(this).setItems(names, (d, which) -> {
            mWorkerId = mWorkers.get(which).getId();
            mTvWorker.setText(names[which]);
            requestFinishRate();
            refreshData();
        }).show();
    }

    private void refreshData() {
        // Only the page resets here; mTasks is cleared later, in onTaskList, when the page-1 reply
        // comes back.
        mPageNo = 1;
        requestTasks();
    }

    private void requestTasks() {
        int year = mYmdv.getYear();
        int month = mYmdv.getMonth();
        int day = mYmdv.getDay();
        // Example: day 0 uses TimeUtil's summary start and end for the month; day 9 of month 3
        // gives year*10000+309, and end equals start, a one-day range.
        int start = day == 0 ? TimeUtil.getSummaryStartDate(year, month) : year * 10000 + month * 100 + day;
        int end = day == 0 ? TimeUtil.getSummaryEndDate(year, month) : start;
        if (mType == 0) {
            mPresenter.requestMyTaskList(start, end, mTaskStatus, mTaskType, mPageNo);
        } else if (mType == 1) {
            mPresenter.requestMyCreateTaskList(start, end, mTaskStatus, mPageNo);
        } else {
            mPresenter.requestWorkerTaskList(mWorkerId, start, end, mTaskStatus, mTaskType, mPageNo);
        }
    }

    @Override
    public void onTaskList(TaskListModel model) {
        // The page number at reply time decides whether this reply replaces or extends the list.
        if (mPageNo == 1) mTasks.clear();
        if (model.getData().getResModels() != null) mTasks.addAll(model.getData().getResModels());
        mHasMore = model.getData().getPageInfo() != null && model.getData().getPageInfo().getPageNo() < model.getData().getPageInfo().getPageCount();
        mAdapter.setType(mType);
        // The "no more data" footer shows only under a non-empty list with no further page.
        mAdapter.setIsShowNoMoreData(!mHasMore && !mTasks.isEmpty());
        mAdapter.setTaskModelList(mTasks);
        mAdapter.notifyDataSetChanged();
        findViewById(R.id.tv_empty).setVisibility(mTasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConfirmTask(TaskModel model) {
        // After a successful confirm the status is set to 1 locally and the rows redrawn, without
        // a reload.
        model.setTaskStatus(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteTask(TaskModel model) {
        // Removes the given model by equals; the empty view is rechecked since this may remove the
        // last row.
        mTasks.remove(model);
        mAdapter.notifyDataSetChanged();
        findViewById(R.id.tv_empty).setVisibility(mTasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onExecuteTask(TaskModel model) {
        // Executing changes a task's status, so both the list and the month's finish rates are
        // reloaded.
        refreshData();
        requestFinishRate();
    }

    @Override
    public void onExcutorList(List<StoreUserServiceListModel.StoreUserServiceModel> items) {
        mWorkers.clear();
        // A null reply leaves the worker list empty, which keeps pickWorker a no-op.
        if (items != null) mWorkers.addAll(items);
    }

    @Override
    public void onTaskFinishRateList(List<TaskFinishRateListModel.TaskFinishRateModel> items) {
        mYmdv.setTaskFinishRateModelList(items == null ? new ArrayList<>() : items);
        mYmdv.setDay(mYmdv.getDay());
    }

    @Override
    public void onDeleteClick(TaskModel taskModel) {
        // Deletion only runs after the confirm button; cancel does nothing.
        new AlertDialog.Builder(this).setMessage(R.string.caption_manage_delete_task_confirm)
                .setPositiveButton(R.string.caption_manage_confirm, (d, w) -> mPresenter.requestDeleteTask(taskModel))
                .setNegativeButton(R.string.caption_manage_cancel, null).show();
    }

    @Override
    public void onConfirmClick(TaskModel taskModel) {
        mPresenter.requestConfirmTask(taskModel);
    }

    @Override
    public void onExecuteClick(TaskModel taskModel) {
        showExecuteDialog(this, taskModel, (task, content, status) -> mPresenter.requestExecuteTask(task, content, status));
    }

    /** The execute form: the result text and whether the task was carried out (2) or not (3). */
    static void showExecuteDialog(Context context, TaskModel task, OnModifyTaskResultListener listener) {
        // The form is prefilled from the task: status 3 preselects "fail", any other status
        // preselects "success"; confirm hands the listener the trimmed text and 3 for fail or 2
        // otherwise.
        View form = View.inflate(context, R.layout.dialog_task_execute, null);
        EditText content = form.findViewById(R.id.et_execute_content);
        content.setText(task.getTaskExecuteContent());
        RadioGroup status = form.findViewById(R.id.rg_execute_status);
        status.check(task.getTaskStatus() == 3 ? R.id.rb_execute_fail : R.id.rb_execute_success);
        new AlertDialog.Builder(context).setTitle(task.getTaskName()).setView(form)
                .setPositiveButton(R.string.caption_manage_confirm, (d, w) -> listener.onClick(task, content.getText().toString().trim(),
                        status.getCheckedRadioButtonId() == R.id.rb_execute_fail ? 3 : 2))
                .setNegativeButton(R.string.caption_manage_cancel, null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the create screen reloads the list.
        if (requestCode == Const.JumpRequestCode.REQUEST_CREATE_TASK && resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public HomeTaskPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
