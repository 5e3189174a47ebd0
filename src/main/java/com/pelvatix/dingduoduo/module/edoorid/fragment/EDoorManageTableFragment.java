/*
 * Shows areas and their tables in a horizontal 13-span grid and lets the user toggle a table's
 * screen state. onCreateView binds views, creates the presenter, builds the grid, then requests
 * the state list. showScreenStateList flattens areas into groups of one area cell plus three table
 * cells. After a successful update, showUpdateScreenState requests the list again. Clicking a
 * table cell opens a confirm dialog that requests the opposite state. testData and
 * createAreaModels build ten areas of ten tables each for local display.
 */
package com.pelvatix.dingduoduo.module.edoorid.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.edoorid.adapter.EDoorTableAdapter;
import com.pelvatix.dingduoduo.module.edoorid.dialog.EDoorScreenOperateTipsDialog;
import com.pelvatix.dingduoduo.module.edoorid.presenter.EDoorManageTablePresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EDoorManageTableView;

import java.util.ArrayList;
import java.util.List;

public class EDoorManageTableFragment extends BaseFragment implements HasPresenter<EDoorManageTablePresenter>, EDoorManageTableView {
    private Unbinder unbinder;
    @BindView(R.id.rv_table)
    RecyclerView rvTable;

    private EDoorTableAdapter mAreaTableAdapter;
    private EDoorManageTablePresenter mPresenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_e_door_manage_table, container, false);
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        initView();
        refreshData();
        return view;
    }

    /**
     * Depends on mPresenter having been created by initPresenter.
     */
    private void refreshData() {
        mPresenter.requestScreenStateList();
    }

    private void initView() {
        initRecyclerView();
    }

    private void testData() {
        List<AreaTableModel.AreaModel> areaModels = createAreaModels();
        List<MultiItemEntity> areaTables = transformAreaTables(areaModels);
        mAreaTableAdapter.setNewData(areaTables);
    }

    private List<AreaTableModel.AreaModel> createAreaModels() {
        List<AreaTableModel.AreaModel> areaModels = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            AreaTableModel.AreaModel model = new AreaTableModel.AreaModel();
            areaModels.add(model);
            model.setId(i + 1);
            model.setAreaName("区域" + (i + 1));
            ArrayList<AreaTableModel.TableModel> tableBeans = new ArrayList<>();
            model.setTableBeans(tableBeans);
            for (int j = 0; j < 10; j++) {
                AreaTableModel.TableModel tableModel = new AreaTableModel.TableModel();
                tableBeans.add(tableModel);
                // Ids are j + 1 + i * 100, so area index 1 gets tables 101 to 110.
                int tableId = j + 1 + i * 100;
                tableModel.setId(tableId);
                tableModel.setTableName("桌台" + tableId);
            }
        }
        return areaModels;
    }

    private void initRecyclerView() {
        // Each item group spans 1 + 4 + 4 + 4 = 13, so one area cell and three table cells fill
        // exactly one column of the horizontal grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 13);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0, 4, 8 and so on are the area cells, because transformAreaTables
                // always emits groups of four.
                if (position % 4 == 0) {
                    return 1;
                } else {
                    return 4;
                }
            }
        });
        mAreaTableAdapter = new EDoorTableAdapter(null);
        mAreaTableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity item = mAreaTableAdapter.getItem(position);
                // only table cells (item type 2) can be operated
                if (item.getItemType() != 2) {
                    return;
                }
                // The cast assumes every item of type 2 is a TableModel.
                AreaTableModel.TableModel tableModel = (AreaTableModel.TableModel) item;
                int state = tableModel.getScreenState();
                int tableID = tableModel.getTableID();
                new EDoorScreenOperateTipsDialog(requireContext(), new EDoorScreenOperateTipsDialog.OnOperateListener() {
                    @Override
                    public void onConfirm() {
                        // State and table id are captured before the dialog opens. State 0
                        // requests 1; any other state requests 0.
                        if (state == 0) {
                            mPresenter.requestUpdateScreenState(1, tableID);
                        } else {
                            mPresenter.requestUpdateScreenState(0, tableID);
                        }
                    }
                }).show(state);
            }
        });
        rvTable.setLayoutManager(gridLayoutManager);
        rvTable.setAdapter(mAreaTableAdapter);
    }

    private List<MultiItemEntity> transformAreaTables(List<AreaTableModel.AreaModel> areaModels) {
        // Null or empty input yields null, which setNewData receives as-is.
        if (areaModels == null || areaModels.isEmpty()) {
            return null;
        }
        List<MultiItemEntity> entities = new ArrayList<>();
        for (int i = 0; i < areaModels.size(); i++) {
            AreaTableModel.AreaModel areaModel = areaModels.get(i);
            entities.add(areaModel);
            List<AreaTableModel.TableModel> tableBeans = areaModel.getTableBeans();
            int allCount = tableBeans.size();
            // rowCount is the number of table rows rounded up; for example, 10 tables give 3 + 1 =
            // 4 rows.
            int rowCount = allCount / 3 + (allCount % 3 == 0 ? 0 : 1);
            for (int j = 0; j < rowCount; j++) {
                // Rows after the first start with a blank AreaModel, so every group stays at four
                // items and keeps the span lookup aligned.
                if (j != 0) {
                    entities.add(new AreaTableModel.AreaModel());
                }
                for (int k = 0; k < 3; k++) {
                    // Tables are filled down each column first. With 10 tables and 4 rows, row 0
                    // takes indexes 0, 4, 8, row 1 takes 1, 5, 9, and rows 2 and 3 get a blank
                    // TableModel in their third slot (indexes 10 and 11).
                    int index = rowCount * k + j;
                    if (index < allCount) {
                        entities.add(tableBeans.get(index));
                    } else {
                        entities.add(new AreaTableModel.TableModel());
                    }
                }
            }
        }
        return entities;
    }

    private void initPresenter() {
        if (mPresenter == null)
            mPresenter = new EDoorManageTablePresenter();
        mPresenter.setView(this);
    }

    @Override
    public EDoorManageTablePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void showScreenStateList(List<AreaTableModel.AreaModel> areaModels) {
        List<MultiItemEntity> areaTables = transformAreaTables(areaModels);
        mAreaTableAdapter.setNewData(areaTables);
    }

    @Override
    public void showUpdateScreenState() {
        showToast("操作成功");
        // Reloads the whole list so the changed table shows its new state.
        refreshData();
    }
}
