/*
 * Shows a customer's service evaluations or complaints in one RecyclerView, selected by a radio
 * group. Each change sends flag "0" for the complaint button and "1" for any other. The presenter
 * answers through one of two callbacks, and each swaps in its own adapter. The customer's phone
 * from the intent is the key of every request.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.manage.CustomerEvaluationListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.adapter.CustomerComplaintAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.CustomerEvaluationAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.CustomerEvaluationPresenter;
import com.pelvatix.dingduoduo.module.manager.view.CustomerEvaluationView;

import java.util.List;

/**
 * 评价与投诉：客户的服务评价（flag 1）和投诉记录（flag 0）。
 */
public class CustomerEvaluationActivity extends BaseActivity implements HasPresenter<CustomerEvaluationPresenter>, CustomerEvaluationView {

    private CustomerEvaluationPresenter mPresenter;
    /**
     * Both adapters are created once and reused, so each switch only swaps which one the list
     * shows.
     */
    private final CustomerEvaluationAdapter mEvaluationAdapter = new CustomerEvaluationAdapter(R.layout.item_customer_evaluation);
    private final CustomerComplaintAdapter mComplaintAdapter = new CustomerComplaintAdapter(R.layout.item_customer_complaint);
    private RecyclerView mList;
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_evaluation);
        mPresenter = new CustomerEvaluationPresenter();
        mPresenter.setView(this);
        // Read once here and passed to every request.
        mPhone = getIntent().getStringExtra(Const.IntentDataTag.CUSTOMER_PHONE);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(Const.IntentDataTag.CUSTOMER_NAME));
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mList = findViewById(R.id.rv_evaluation);
        ((RadioGroup) findViewById(R.id.rg_evaluation)).setOnCheckedChangeListener((group, checkedId) ->
                mPresenter.requestCustomerEvaluationList(mPhone, checkedId == R.id.rb_complaint ? "0" : "1"));
        // The first load asks for evaluations, matching flag "1"; the radio listener only fires
        // when the checked button changes.
        mPresenter.requestCustomerEvaluationList(mPhone, "1");
    }

    @Override
    public void onCustomerEvaluationList(List<CustomerEvaluationListModel.CustomerEvaluationModel> items) {
        // Setting the adapter on each result swaps the list to evaluations; the empty view is
        // attached after the list gets its adapter, so an empty result shows the placeholder.
        mEvaluationAdapter.setNewData(items);
        mList.setAdapter(mEvaluationAdapter);
        mEvaluationAdapter.setEmptyView(R.layout.layout_empty_data, mList);
    }

    @Override
    public void onCustomerComplaintList(List<CustomerEvaluationListModel.CustomerComplaintModel> items) {
        // Same steps for complaints, so the list shows whichever answer arrived last.
        mComplaintAdapter.setNewData(items);
        mList.setAdapter(mComplaintAdapter);
        mComplaintAdapter.setEmptyView(R.layout.layout_empty_data, mList);
    }

    @Override
    public CustomerEvaluationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
