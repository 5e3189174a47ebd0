/*
 * Shows an outside-channel order change: the original booking summary plus the list of requested
 * changes. The call button passes the booker's phone number to the listener. Refuse and agree pass
 * the order, the change and REFUSE_CHANGE or AGREE_CHANGE to the listener, which decides what
 * follows. Only the dismiss button closes the dialog itself. show(order, model) must be used to
 * open it, since it supplies the data the buttons send.
 */
package com.pelvatix.dingduoduo.module.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.order.OrderChangeToMtModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.adapter.OrderChangeAdapter;
import com.pelvatix.dingduoduo.module.order.listener.OnOrderChangeToMtClicketListener;
import com.pelvatix.dingduoduo.module.order.presenter.OnlineOrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 美团改单：列出客人提交的修改，可联系客人，同意或拒绝修改。
 */
public class OrderChangeToMtDialog extends Dialog {

    private TextView tvOrder;
    private final OrderChangeAdapter mAdapter = new OrderChangeAdapter();
    private ResModelsRecord mOrder;
    private OrderChangeToMtModel.OrderChangeToMtResModel mChange;
    private OnOrderChangeToMtClicketListener mListener;

    public OrderChangeToMtDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_change_to_mt);
        tvOrder = findViewById(R.id.tv_order);
        RecyclerView rvChange = findViewById(R.id.rv_order_change);
        rvChange.setLayoutManager(new LinearLayoutManager(getContext()));
        rvChange.setAdapter(mAdapter);
        findViewById(R.id.tv_call).setOnClickListener(v -> {
            // mOrder is set by show, so clicks are only possible once show has supplied it.
            if (mListener != null) mListener.onCall(mOrder.getBookerTel());
        });
        findViewById(R.id.tv_refuse).setOnClickListener(v -> {
            if (mListener != null) mListener.onClicket(mOrder, mChange, OnlineOrderPresenter.REFUSE_CHANGE);
        });
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            if (mListener != null) mListener.onClicket(mOrder, mChange, OnlineOrderPresenter.AGREE_CHANGE);
        });
        findViewById(R.id.tv_dismiss).setOnClickListener(v -> dismiss());
    }

    public void show(ResModelsRecord order, OrderChangeToMtModel model) {
        mOrder = order;
        // The whole change model is kept so the listener receives it unchanged, not just the
        // displayed list.
        mChange = model.getData().getResModel();
        // super.show() first, because tvOrder is found in onCreate, which the first show triggers.
        super.show();
        // The format arguments are booker name, phone, party size and table type name, in that
        // order.
        tvOrder.setText(getContext().getString(R.string.caption_online_order_change_origin,
                order.getBookerName(), order.getBookerTel(), order.getPeople(), order.getTableTypeName()));
        // A fresh list on each show keeps items from an earlier showing from lingering.
        List<OrderChangeToMtModel.OrderChangeModel> changes = new ArrayList<>();
        // The change list wins over the single change; if both are null the list shows empty.
        if (mChange.getOutsideChannelUpdateOrderList() != null) {
            changes.addAll(mChange.getOutsideChannelUpdateOrderList());
        } else if (mChange.getOutsideChannelUpdateOrder() != null) {
            changes.add(mChange.getOutsideChannelUpdateOrder());
        }
        mAdapter.setOrderChangeModelList(changes);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnOrderChangeToMtClicketListener(OnOrderChangeToMtClicketListener listener) {
        mListener = listener;
    }
}
