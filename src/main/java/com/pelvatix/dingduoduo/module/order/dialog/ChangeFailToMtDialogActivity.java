/*
 * Lets the user pick another free table after an order change failed because the original table is
 * taken. The launching intent supplies the order, the pending change, the free tables and an
 * occupancy message. The free tables are grouped by area ID into area models. Both grids use this
 * activity as their click listener: an area click selects that area in both adapters, and a table
 * click records mSelectTable. Confirm wraps the change and the one chosen table into a request and
 * asks the presenter to agree it. onConfirmOrderChangeToMt then returns the updated order as an OK
 * result and closes.
 */
package com.pelvatix.dingduoduo.module.order.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.OrderChangeToMtModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.order.adapter.FreeAreaTableAdapter;
import com.pelvatix.dingduoduo.module.order.listener.OnFreeAreaTableClicketListener;
import com.pelvatix.dingduoduo.module.order.presenter.ChangeFailToMtPresenter;
import com.pelvatix.dingduoduo.module.order.presenter.OnlineOrderPresenter;
import com.pelvatix.dingduoduo.module.order.view.ChangeFailToMtView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 美团改单失败（原桌台被占用）：从该餐段的空桌中按区域选一张桌，再次同意改单；成功后把更新过的订单交回线上订单界面。
 */
public class ChangeFailToMtDialogActivity extends BaseActivity implements HasPresenter<ChangeFailToMtPresenter>,
        ChangeFailToMtView, OnFreeAreaTableClicketListener {

    private final ChangeFailToMtPresenter mPresenter = new ChangeFailToMtPresenter();
    /**
     * The same adapter class serves both grids; this one stays in area mode and lists the grouped
     * areas.
     */
    private final FreeAreaTableAdapter mAreaAdapter = new FreeAreaTableAdapter();
    /**
     * Switched into table mode in onCreate; it is never given a table list of its own, only the
     * selected area.
     */
    private final FreeAreaTableAdapter mTableAdapter = new FreeAreaTableAdapter();
    private ResModelsRecord mOrder;
    private OrderChangeToMtModel.OrderChangeModel mChange;
    /**
     * Null until a table is clicked, and confirm refuses to send while it is null. Switching area
     * does not reset it, so an earlier choice stays until another table is clicked.
     */
    private AreaTableModel.TableModel mSelectTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_fail_to_mt);
        mPresenter.setView(this);
        mOrder = (ResModelsRecord) getIntent().getSerializableExtra("online_order_item");
        mChange = (OrderChangeToMtModel.OrderChangeModel) getIntent().getSerializableExtra("order_change_model");
        // Unchecked cast of the serialized extra; a missing list is treated as empty by the loop
        // below.
        List<AreaTableModel.TableModel> freeTables = (List<AreaTableModel.TableModel>) getIntent().getSerializableExtra("free_table_list");
        ((TextView) findViewById(R.id.tv_occupy_message)).setText(getIntent().getStringExtra("table_occupy_message"));

        // 空桌按区域归组，先选区域再选桌台
        List<AreaTableModel.AreaModel> areas = new ArrayList<>();
        // Linear grouping keeps areas in order of first appearance; for example, tables with area
        // IDs 3, 5, 3 give area 3 holding two tables, then area 5 holding one.
        for (AreaTableModel.TableModel table : freeTables == null ? Collections.<AreaTableModel.TableModel>emptyList() : freeTables) {
            AreaTableModel.AreaModel area = null;
            for (AreaTableModel.AreaModel a : areas) {
                if (a.getId() == table.getAreaID()) area = a;
            }
            // An area model is created only when no existing one has this ID, so each area ID
            // appears once in the list.
            if (area == null) {
                // The area's name is taken from the first free table seen in that area.
                area = new AreaTableModel.AreaModel(table.getAreaName());
                area.setId(table.getAreaID());
                area.setTableBeans(new ArrayList<>());
                areas.add(area);
            }
            area.getTableBeans().add(table);
        }
        mAreaAdapter.setAreaModelList(areas);
        mAreaAdapter.setOnFreeAreaTableClicketListener(this);
        mTableAdapter.setIsTableMode(true);
        mTableAdapter.setOnFreeAreaTableClicketListener(this);
        RecyclerView rvArea = findViewById(R.id.rv_free_area);
        rvArea.setLayoutManager(new GridLayoutManager(this, 4));
        rvArea.setAdapter(mAreaAdapter);
        RecyclerView rvTable = findViewById(R.id.rv_free_table);
        rvTable.setLayoutManager(new GridLayoutManager(this, 4));
        rvTable.setAdapter(mTableAdapter);
        // Preselecting the first area fills the table grid at once; with no free tables both grids
        // stay empty and confirm only shows the select-table hint.
        if (!areas.isEmpty()) {
            onAreaClicket(areas.get(0));
        }

        findViewById(R.id.tv_cancel).setOnClickListener(v -> finishView());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mSelectTable == null) {
                showToast(getStringRes(R.string.hint_online_order_select_table));
                return;
            }
            OrderChangeToMtModel.OrderChangeToMtResModel change = new OrderChangeToMtModel.OrderChangeToMtResModel();
            change.setOutsideChannelUpdateOrder(mChange);
            // Only the single selected table is sent with the change.
            change.setTableItemModels(Collections.singletonList(mSelectTable));
            // The result arrives through onConfirmOrderChangeToMt; nothing here closes the screen.
            mPresenter.requestConfirmOrderChangeToMt(mOrder, change, OnlineOrderPresenter.AGREE_CHANGE);
        });
    }

    @Override
    public void onAreaClicket(AreaTableModel.AreaModel model) {
        // Both adapters get the same area and are redrawn, so the area grid marks it and the table
        // grid works from that area's table list.
        mAreaAdapter.setSelectArea(model);
        mAreaAdapter.notifyDataSetChanged();
        mTableAdapter.setSelectArea(model);
        mTableAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTableClicket(AreaTableModel.TableModel model) {
        mSelectTable = model;
        mTableAdapter.setSelectTable(model);
        mTableAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirmOrderChangeToMt(ResModelsRecord resModel) {
        showToast(getStringRes(R.string.hint_online_order_operate_success));
        // The updated order goes back under the same "online_order_item" key the order arrived
        // with.
        setResult(RESULT_OK, new Intent().putExtra("online_order_item", resModel));
        finishView();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ChangeFailToMtPresenter getPresenter() {
        return mPresenter;
    }
}
