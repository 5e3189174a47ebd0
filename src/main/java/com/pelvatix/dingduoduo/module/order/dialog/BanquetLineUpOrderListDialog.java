/*
 * Shows a list of orders for one table that the user cannot cancel. The list adapter exists from
 * construction, so the click listener can be set before show. show(table, orders) then sizes the
 * window, writes the table caption and hands the orders to the adapter.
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

public class BanquetLineUpOrderListDialog extends Dialog {
    @BindView(R.id.tv_table) TextView tvTable;
    @BindView(R.id.rv_order_list) RecyclerView rvOrderList;
    @BindView(R.id.tv_creat_line_up) TextView tvCreateLineUp;
    @BindView(R.id.v_line) View vLine;
    private LineUpOrderAdapter mLineUpOrderAdapter = new LineUpOrderAdapter();

    public BanquetLineUpOrderListDialog(@NonNull Context context) {
        super(context, R.style.commom_input_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_line_up_order_list);
        ButterKnife.bind(this);
        // Neither a tap outside nor the back key closes the dialog; only the dismiss view does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        mLineUpOrderAdapter.setFrom(1);
        // The create action and its divider are hidden in this dialog.
        tvCreateLineUp.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderList.setAdapter(mLineUpOrderAdapter);
    }

    @OnClick(R.id.tv_dismiss)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dismiss:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void show(String table, List<LineUpOrderListModel.LineUpOrderModel> lineUpOrderModels) {
        // super.show() comes first because the first show runs onCreate, which binds tvTable;
        // setting the text before that would hit a null view.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 94% of the screen width, truncated: a 1080-pixel screen gives 1015.
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.94);
        getWindow().setAttributes(params);
        tvTable.setText("【" + table + "】");
        mLineUpOrderAdapter.setLineUpOrderModelList(lineUpOrderModels);
    }

    /**
     * This passes straight through to the adapter, which is created with the dialog, so it can be
     * called before or after show.
     */
    public void setOnLineUpOrderListClickListener(OnLineUpOrderListClicketListener onLineUpOrderListClickListener) {
        mLineUpOrderAdapter.setOnLineUpOrderListClicketListener(onLineUpOrderListClickListener);
    }
}
