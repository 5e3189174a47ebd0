/*
 * Lets the user pick tables for an online order. The selection list is seeded from the incoming
 * "table_model_list" extra, and an OrderTableListFragment reports picks through onTableSelected
 * and reads current picks through getSelectTableList. The activity result is rewritten after every
 * change, so the left button and confirm, which both just call finishView, return the same list.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.order.fragment.OrderTableListFragment;
import com.pelvatix.dingduoduo.module.order.listener.OnTableSelectedListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 为线上订单选桌：桌台表里锁定一张桌（换桌时先释放之前锁定的），选中的桌台随结果 table_model_list 交回。
 */
public class SelectTableActivity extends BaseActivity implements OnTableSelectedListener {

    /**
     * Handed to the fragment by reference through getSelectTableList, so the fragment sees every
     * change without a callback. Entries keep selection order, and a table selected again moves to
     * the end.
     */
    private final List<AreaTableModel.TableModel> mSelectTableList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_table);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_online_order_select_table);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> finishView());
        // Unchecked cast of the extra; when the extra is absent the list stays empty.
        List<AreaTableModel.TableModel> selected = (List<AreaTableModel.TableModel>) getIntent().getSerializableExtra("table_model_list");
        if (selected != null) {
            mSelectTableList.addAll(selected);
        }
        // A result is set before any tap, so finishing right away still returns the incoming
        // selection.
        returnSelection();
        // Meal date and meal time type fall back to 0 when the extras are missing.
        OrderTableListFragment fragment = OrderTableListFragment.newInstance(
                getIntent().getIntExtra("meal_date", 0),
                getIntent().getIntExtra("meal_time_type_id", 0),
                "online_order_activity");
        fragment.setOnTableSelectedListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_table_list, fragment).commit();
    }

    /** 桌台一锁定或释放就把当前选择作为结果，返回键离开时线上订单界面也拿到实际锁着的桌台 */
    private void returnSelection() {
        // Copies into a new ArrayList, so later edits to mSelectTableList do not alter the list
        // already placed in the result Intent.
        setResult(RESULT_OK, new Intent().putExtra("table_model_list", (Serializable) new ArrayList<>(mSelectTableList)));
    }

    @Override
    public List<AreaTableModel.TableModel> getSelectTableList() {
        return mSelectTableList;
    }

    @Override
    public void onTableSelected(boolean isSelect, AreaTableModel.TableModel table, int tableType, int areaType) {
        // Removing first keeps a table from appearing twice. For example, selecting A twice leaves
        // [A], and deselecting A removes it. Matching uses TableModel equals.
        mSelectTableList.remove(table);
        if (isSelect) {
            mSelectTableList.add(table);
        }
        returnSelection();
    }

    @Override
    public void onLineUpSelected() {
    }
}
