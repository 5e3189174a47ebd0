/*
 * Shows one table's queue orders in a list, with a button to create a new queue order for that
 * table. Views are bound in onCreate. The caller opens it with show(table, list), which calls
 * super.show() first, so onCreate has run on the first show before the bound views are touched.
 * The listener set through setOnLineUpOrderListClicketListener goes both to the create button and
 * to the adapter's row clicks.
 */
package com.pelvatix.dingduoduo.module.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.data.model.order.LineUpOrderListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ScreenUtil;
import com.pelvatix.dingduoduo.module.order.adapter.LineUpOrderAdapter;
import com.pelvatix.dingduoduo.module.order.listener.OnLineUpOrderListClicketListener;

import java.util.List;

/**
 * 桌台的排队单列表，可修改某个排队单或为该桌台新建排队单
 */
public class LineUpOrderListDialog extends Dialog {
    @BindView(R.id.tv_table) TextView tvTable;
    @BindView(R.id.rv_order_list) RecyclerView rvOrderList;
    @BindView(R.id.tv_creat_line_up) TextView tvCreateLineUp;
    private LineUpOrderAdapter mLineUpOrderAdapter = new LineUpOrderAdapter();
    private OnLineUpOrderListClicketListener mListener;

    public LineUpOrderListDialog(@NonNull Context context) {
        // Uses the shared input-dialog style, which only the resources define.
        super(context, R.style.commom_input_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_line_up_order_list);
        ButterKnife.bind(this);
        // Touching outside and the back key are both disabled, so the dismiss button is the only
        // way to close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderList.setAdapter(mLineUpOrderAdapter);
    }

    @OnClick({R.id.tv_dismiss, R.id.tv_creat_line_up})
    public void onClick(View view) {
        // The dismiss button closes the dialog; the create button only notifies the listener and
        // leaves closing to it.
        switch (view.getId()) {
            case R.id.tv_dismiss:
                dismiss();
                break;
            case R.id.tv_creat_line_up:
                // With no listener set, the create button does nothing.
                if (mListener != null) {
                    mListener.onCreateLineUpClick();
                }
                break;
            default:
                break;
        }
    }

    public void show(String table, List<LineUpOrderListModel.LineUpOrderModel> lineUpOrderModels) {
        // super.show() runs onCreate on the first call, so tvTable and the list adapter exist
        // before they are filled below.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Window width is 94% of the screen width, truncated; a 1080-pixel-wide screen gives 1015.
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.94);
        getWindow().setAttributes(params);
        // Table name is wrapped in corner brackets for display.
        tvTable.setText("【" + table + "】");
        mLineUpOrderAdapter.setLineUpOrderModelList(lineUpOrderModels);
    }

    public void setOnLineUpOrderListClicketListener(OnLineUpOrderListClicketListener listener) {
        mListener = listener;
        // The adapter receives the same listener so row clicks reach the caller too; it can be set
        // before or after show.
        mLineUpOrderAdapter.setOnLineUpOrderListClicketListener(listener);
    }
}
