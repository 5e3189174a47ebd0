/*
 * Shows the shop's active tables, grouped by area, in a four-column grid and returns the table
 * that is tapped. onCreate wires the presenter, the adapter and the grid, and only then asks the
 * presenter for the table list. The presenter answers through onActvieTableList, which hands the
 * areas to the adapter. Area headers span a full row, while each table takes one cell. Tapping a
 * table sets RESULT_OK with the table model under EScreenActivity.TABLE_MODEL and finishes, so the
 * caller must start this screen for a result to receive the table.
 */
package com.pelvatix.dingduoduo.module.edoorid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.edoorid.adapter.ActiveAreaTableAdapter;
import com.pelvatix.dingduoduo.module.edoorid.presenter.EScreenSelectTablePresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EScreenSelectTableView;

import java.util.List;

/**
 * 选择本机所在的桌台：按区域列出桌台，点一张桌台带回设置页。
 */
public class EScreenSelectTableActivity extends BaseActivity implements HasPresenter<EScreenSelectTablePresenter>, EScreenSelectTableView {

    /**
     * Used both for the grid and for the header span. A header spans all COLUMNS, so changing the
     * value here changes both together.
     */
    private static final int COLUMNS = 4;
    private EScreenSelectTablePresenter mPresenter;
    private ActiveAreaTableAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escreen_select_table);
        mPresenter = new EScreenSelectTablePresenter();
        mPresenter.setView(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_escreen_select_table);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        // The adapter starts with no data; the areas arrive later through onActvieTableList.
        mAdapter = new ActiveAreaTableAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity item = mAdapter.getItem(position);
            // Taps on area headers do nothing. Only table rows are returned, and the cast assumes
            // their items are TableModel instances.
            if (item != null && item.getItemType() == ActiveAreaTableAdapter.TYPE_TABLE) {
                setResult(RESULT_OK, new Intent().putExtra(EScreenActivity.TABLE_MODEL, (AreaTableModel.TableModel) item));
                finishView();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, COLUMNS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // an area header takes the whole row
                return mAdapter.getItemViewType(position) == ActiveAreaTableAdapter.TYPE_AREA ? COLUMNS : 1;
            }
        });
        RecyclerView rvTable = findViewById(R.id.rv_table);
        rvTable.setLayoutManager(layoutManager);
        rvTable.setAdapter(mAdapter);
        // Requested last, so the adapter is already attached when the reply fills it.
        mPresenter.requestActiveTableList();
    }

    @Override
    public void onActvieTableList(List<AreaTableModel.AreaModel> areaModels) {
        // Receives the presenter's reply to requestActiveTableList and passes the areas straight
        // to the adapter.
        mAdapter.setNewDataM(areaModels);
    }

    @Override
    public EScreenSelectTablePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
