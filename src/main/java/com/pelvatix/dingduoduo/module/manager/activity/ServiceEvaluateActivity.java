/*
 * Records a follow-up visit for the order passed as the RETURN_MODEL extra: three ratings, an
 * optional complaint with severity and handler, and leader advice, above a history fragment for
 * the same order. onCreate also loads the staff list used by the handler picker. commit sends
 * everything through addServiceEvaluate; the addServiceEbaluate callback then calls
 * updateCheckTime, and only a successful onUpdateCheckTime toasts, sets RESULT_OK and finishes.
 * Saving is therefore two presenter calls in a fixed order, and a failed second step leaves the
 * screen open.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvatix.data.model.manage.CustomerControlReturnListModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.fragment.HistoryServiceEvaluateFragment;
import com.pelvatix.dingduoduo.module.manager.presenter.ServiceEvaluatePresenter;
import com.pelvatix.dingduoduo.module.manager.view.ServiceEvaluateView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.FragmentUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 回访记录：餐后回访时记录客人对服务、菜品、环境的评价，或投诉及其处理；下方是该客人以往的评价。
 * 保存后把回访标为已做，以 RESULT_OK 返回。
 */
public class ServiceEvaluateActivity extends BaseActivity implements HasPresenter<ServiceEvaluatePresenter>, ServiceEvaluateView {

    private ServiceEvaluatePresenter mPresenter;
    /**
     * Order being followed up; its fields feed the heading, the history fragment and every
     * argument of the save.
     */
    private CustomerControlReturnListModel.ResModel mOrder;
    private final List<StoreUserServiceListModel.StoreUserServiceModel> mUsers = new ArrayList<>();
    /**
     * Staff member chosen as complaint handler; until one is picked the save sends id 0 and an
     * empty name.
     */
    private StoreUserServiceListModel.StoreUserServiceModel mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_evaluate);
        mPresenter = new ServiceEvaluatePresenter();
        mPresenter.setView(this);
        mOrder = (CustomerControlReturnListModel.ResModel) getIntent().getSerializableExtra(Const.IntentDataTag.RETURN_MODEL);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_customer_return_record);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_order)).setText(getString(R.string.caption_manage_investigate_order,
                mOrder.getLinkTableName() == null || mOrder.getLinkTableName().isEmpty() ? "" : mOrder.getLinkTableName().get(0), mOrder.getBookerName(), mOrder.getBookerTel()));
        CheckBox complaint = findViewById(R.id.cb_complaint);
        // The complaint block is visible only while the box is checked.
        complaint.setOnCheckedChangeListener((b, checked) -> findViewById(R.id.ll_complaint).setVisibility(checked ? TextView.VISIBLE : TextView.GONE));
        findViewById(R.id.tv_handler).setOnClickListener(v -> pickHandler());
        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
        HistoryServiceEvaluateFragment history = new HistoryServiceEvaluateFragment();
        history.setResModel(mOrder);
        FragmentUtil.beginWithoutRestored(getSupportFragmentManager(), R.id.fl_history_container)
                .add(R.id.fl_history_container, history).commit();
        mPresenter.requestStoreUserServiceList();
    }

    private void pickHandler() {
        // Does nothing until the staff list has arrived.
        if (mUsers.isEmpty()) return;
        String[] names = new String[mUsers.size()];
        for (int i = 0; i < names.length; i++) names[i] = mUsers.get(i).getRealName();
        new AlertDialog.Builder(this).setItems(names, (d, which) -> {
            mHandler = mUsers.get(which);
            ((TextView) findViewById(R.id.tv_handler)).setText(names[which]);
        }).show();
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private String rating(int group) {
        int checked = ((RadioGroup) findViewById(group)).getCheckedRadioButtonId();
        // -1 is RadioGroup's value for no selection, which sends an empty rating; otherwise the
        // checked button's text is sent.
        return checked == -1 ? "" : ((TextView) findViewById(checked)).getText().toString();
    }

    private void commit() {
        boolean isComplaint = ((CheckBox) findViewById(R.id.cb_complaint)).isChecked();
        // A complaint needs text; without it the save stops with a hint and nothing is sent.
        if (isComplaint && TextUtils.isEmpty(text(R.id.et_complaint))) {
            showToast(getString(R.string.caption_manage_complaint_hint));
            return;
        }
        RadioGroup level = findViewById(R.id.rg_severity_level);
        // High maps to 3, middle to 2, anything else including no selection to 1; it is sent only
        // for a complaint, otherwise 0.
        int severity = level.getCheckedRadioButtonId() == R.id.rb_level_high ? 3 : level.getCheckedRadioButtonId() == R.id.rb_level_middle ? 2 : 1;
        // Today as eight digits in yyyyMMdd order parsed to an int; passed twice in the call
        // below.
        int today = Integer.parseInt(TimeUtil.getRealNowTimeString("yyyyMMdd"));
        PersonalMsgModel.LoginUserBean me = DataCacheUtil.getInstance().getLoginUserBean();
        // Complaint text and processing result are sent only when the complaint box is checked;
        // leader advice is always sent.
        mPresenter.addServiceEvaluate(mOrder.getBookerName(), mOrder.getBookerTel(), rating(R.id.rg_service), rating(R.id.rg_environment),
                rating(R.id.rg_dish), isComplaint ? 1 : 0, isComplaint ? text(R.id.et_complaint) : "",
                isComplaint ? text(R.id.et_processing_result) : "", isComplaint ? severity : 0, today,
                mHandler == null ? 0 : mHandler.getId(), mHandler == null ? "" : mHandler.getRealName(), today, me.getId(), me.getRealName(),
                mOrder.getTableItemModels(), mOrder.getOrderID(), mOrder.getBeDiscountAmount(), mOrder.getAmount(), mOrder.getSetTableCount(),
                mOrder.getUserSeviceID(), mOrder.getUserSeviceName(), text(R.id.et_leader_advice));
    }

    @Override
    public void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> items) {
        // Replaces any earlier list so the picker shows only the latest staff.
        mUsers.clear();
        mUsers.addAll(items);
    }

    @Override
    public void addServiceEbaluate() {
        // Second save step, run only after the evaluation is added; passes the fixed values 2 and
        // 2 with the order id and meal date.
        mPresenter.updateCheckTime(2, 2, mOrder.getId(), mOrder.getMealDate());
    }

    @Override
    public void onUpdateCheckTime(boolean isSucceed) {
        // On failure the screen stays open with the input intact.
        if (!isSucceed) return;
        showToast(getString(R.string.caption_manage_saved));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public ServiceEvaluatePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
