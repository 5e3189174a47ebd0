/*
 * Loads the shop's staff through the presenter when the screen opens, and onExcutorList stores
 * them. The user picks a date, kept as a yyyyMMdd integer, and any number of executors in a
 * multi-choice dialog. commit checks the form and sends comma-joined ids with the name, content,
 * date and notify ways. On success the presenter calls onCreateTask, which returns RESULT_OK and
 * closes the screen.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.manager.presenter.CreateTaskPresenter;
import com.pelvatix.dingduoduo.module.manager.view.CreateTaskView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建任务：任务名称、内容、执行日期、执行人（按姓名首字母分组，可多选）和通知方式。
 */
public class CreateTaskActivity extends BaseActivity implements HasPresenter<CreateTaskPresenter>, CreateTaskView {

    private CreateTaskPresenter mPresenter;
    /**
     * mWorkers holds every staff member from the presenter; mChosen is the confirmed subset,
     * matched with contains and so with the model's equals.
     */
    private final List<StoreUserServiceListModel.StoreUserServiceModel> mWorkers = new ArrayList<>();
    private final List<StoreUserServiceListModel.StoreUserServiceModel> mChosen = new ArrayList<>();
    private TextView mTvExecutor;
    private TextView mTvDate;
    /**
     * Holds the date as one integer, year*10000 + month*100 + day; it starts at today and is what
     * commit sends.
     */
    private int mDate = Integer.parseInt(TimeUtil.getRealNowTimeString("yyyyMMdd"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task);
        mPresenter = new CreateTaskPresenter();
        mPresenter.setView(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_manage_create_task);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mTvExecutor = findViewById(R.id.tv_executor);
        mTvExecutor.setOnClickListener(v -> pickExecutors());
        mTvDate = findViewById(R.id.tv_execute_date);
        showDate();
        mTvDate.setOnClickListener(v -> new DatePickerDialog(this, (p, y, m, d) -> {
            // The picker's month index is zero-based, so 1 is added: a month index of 2 and day 5
            // add 2*100+100+5 = 305 to year*10000.
            mDate = y * 10000 + (m + 1) * 100 + d;
            showDate();
        }, mDate / 10000, mDate / 100 % 100 - 1, mDate % 100).show());
        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
        mPresenter.requestExcutorList();
    }

    private void showDate() {
        mTvDate.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(mDate), "yyyyMMdd", "yyyy-MM-dd"));
    }

    /** Staff grouped by the first letter of their names, several may be chosen. */
    private void pickExecutors() {
        // Staff are flattened group by group in the presenter's letter order; the dialog's index
        // is an index into this list.
        List<StoreUserServiceListModel.StoreUserServiceModel> sorted = new ArrayList<>();
        for (String letter : mPresenter.getUserServiceFirstLetterList(mWorkers)) {
            sorted.addAll(mPresenter.getUserServiceListByFirstLetter(letter, mWorkers));
        }
        String[] names = new String[sorted.size()];
        boolean[] checked = new boolean[sorted.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = sorted.get(i).getFirstLetter() + "  " + sorted.get(i).getRealName();
            // Pre-ticks people chosen earlier so reopening the dialog shows the last confirmed
            // choice.
            checked[i] = mChosen.contains(sorted.get(i));
        }
        // Ticks only change the local array; mChosen is rebuilt on confirm, so closing the dialog
        // any other way keeps the earlier choice.
        new AlertDialog.Builder(this).setTitle(R.string.caption_manage_task_executor)
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.caption_manage_confirm, (d, w) -> {
                    // The choice is rebuilt in sorted order, and the shown names are joined with
                    // "、" and no leading separator.
                    mChosen.clear();
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i < checked.length; i++) {
                        if (!checked[i]) continue;
                        mChosen.add(sorted.get(i));
                        text.append(text.length() == 0 ? "" : "、").append(sorted.get(i).getRealName());
                    }
                    mTvExecutor.setText(text);
                }).show();
    }

    private void commit() {
        String name = ((EditText) findViewById(R.id.et_task_name)).getText().toString().trim();
        String content = ((EditText) findViewById(R.id.et_task_content)).getText().toString().trim();
        // The name and at least one executor are required; empty content is allowed.
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.caption_manage_task_name_hint));
            return;
        }
        if (mChosen.isEmpty()) {
            showToast(getString(R.string.caption_manage_task_executor_hint));
            return;
        }
        // Ids are joined with "," in the order they were chosen, for example "3,8".
        StringBuilder ids = new StringBuilder();
        for (StoreUserServiceListModel.StoreUserServiceModel user : mChosen) {
            ids.append(ids.length() == 0 ? "" : ",").append(user.getId());
        }
        // The first way is always sent; the SMS box adds a second, giving "1,2".
        StringBuilder ways = new StringBuilder("1");
        if (((CheckBox) findViewById(R.id.cb_send_sms)).isChecked()) ways.append(",2");
        mPresenter.requestCreateTask(ids.toString(), content, String.valueOf(mDate), name, ways.toString());
    }

    @Override
    public void onExcutorList(List<StoreUserServiceListModel.StoreUserServiceModel> items) {
        mWorkers.clear();
        // A null list is treated as empty, which leaves the executor dialog with no entries.
        if (items != null) mWorkers.addAll(items);
    }

    @Override
    public void onCreateTask() {
        showToast(getString(R.string.caption_manage_create_task_done));
        // RESULT_OK tells the calling screen that a task was created.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public CreateTaskPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
