/*
 * Shows the feedback entries for one order in a list and lets the user edit an entry or add a new
 * one. onCreate reads the order record from the intent and wires the adapter's modify callback and
 * the submit button to the presenter. It then asks the presenter for the feedback list.
 * getCustomerFeedBackResult reverses the returned entries and appends an empty model, so the last
 * row is the input row that submit reads from. A successful edit reloads the list, while a
 * successful add closes the screen only when the presenter reports a notice-only result.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.order.CustomerFeedBackListModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.adapter.OrderFeedBackDetailRecyAdapter;
import com.pelvatix.dingduoduo.module.order.presenter.OrderFeedBackPresenter;
import com.pelvatix.dingduoduo.module.order.view.OrderFeedBackView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 客户反馈：按时间先后列出本订单的反馈，最近一条可改，最后一行写新的反馈（保存）。有改动时 RESULT_OK。
 */
public class OrderFeedBackActivity extends BaseActivity implements OrderFeedBackView, HasPresenter<OrderFeedBackPresenter> {

    private OrderFeedBackPresenter mPresenter;
    private OrderFeedBackDetailRecyAdapter mAdapter;
    private ResModelsRecord mRecord;
    private RecyclerView rvFeedBack;
    /**
     * Adapter position i shows mList.get(i); after a load, the last element is the blank
     * placeholder for new input.
     */
    private final List<CustomerFeedBackListModel.CustomerFeedBackModel> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_feed_back);
        // Every presenter request below takes its IDs from this record.
        mRecord = (ResModelsRecord) getIntent().getSerializableExtra(Const.IntentDataTag.ORDER_DETAIL_ITEM);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_feed_back_title);
        rvFeedBack = findViewById(R.id.rv_feed_back);
        rvFeedBack.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderFeedBackDetailRecyAdapter(this);
        // The callback's position indexes mList, so the id sent is the id of the entry shown at
        // that row.
        mAdapter.setOnModifyFeedBackClickListener((position, content) -> mPresenter.requestModifyCustomerFeedBack(mList.get(position).getId(),
                mRecord.getBookerID(), mRecord.getMealDate(), mRecord.getMealTimeTypeID(), mRecord.getOrderID(), content));
        rvFeedBack.setAdapter(mAdapter);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());

        mPresenter = new OrderFeedBackPresenter();
        mPresenter.setView(this);
        mPresenter.requestCustomerFeedBack(mRecord.getOrderID());
    }

    /** 最后一行是新反馈的输入框。 */
    private void submit() {
        // findViewHolderForAdapterPosition returns null when the input row is not laid out, for
        // example when it is scrolled off screen; content is then empty and the hint toast is
        // shown instead of a request.
        RecyclerView.ViewHolder holder = rvFeedBack.findViewHolderForAdapterPosition(mList.size() - 1);
        String content = holder == null ? "" : ((EditText) holder.itemView.findViewById(R.id.et_feed_back_content)).getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getStringRes(R.string.hint_order_input_feed_back));
            return;
        }
        mPresenter.requestAddCustomerFeedBack(mRecord.getBookerID(), mRecord.getMealDate(), mRecord.getMealTimeTypeID(), mRecord.getOrderID(), content);
    }

    @Override
    public void getCustomerFeedBackResult(List<CustomerFeedBackListModel.CustomerFeedBackModel> data) {
        mList.clear();
        if (data != null) {
            mList.addAll(data);
            // Reverses the presenter's order, so [A, B, C] becomes [C, B, A], and then [C, B, A,
            // blank] after the next line.
            Collections.reverse(mList);
        }
        // The blank row is added even when data is null, so the input row still exists when there
        // is no feedback.
        mList.add(new CustomerFeedBackListModel.CustomerFeedBackModel());
        mAdapter.setCustomerFeedBackList(mList);
    }

    @Override
    public void getAddCustomerFeedBackResult(boolean isNoticeOnly) {
        hideLoading();
        // When isNoticeOnly is false, only the loading indicator is hidden and the screen stays
        // open.
        if (isNoticeOnly) {
            showToast(getStringRes(R.string.hint_feed_back_saved));
            setResult(RESULT_OK);
            finishView();
        }
    }

    @Override
    public void getModifyCustomerFeedBackResult() {
        showToast(getStringRes(R.string.hint_feed_back_saved));
        // RESULT_OK is set before reloading, so the caller learns of the change even if the user
        // leaves this screen later.
        setResult(RESULT_OK);
        mPresenter.requestCustomerFeedBack(mRecord.getOrderID());
    }

    @Override
    public ResModelsRecord getOrderDetailModel() {
        return mRecord;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public OrderFeedBackPresenter getPresenter() {
        return mPresenter;
    }
}
