/*
 * Shows the state of every table for one day and one meal in a three-column grid grouped under
 * area headers, and lets a tap lock or unlock a table. moveDay and the meal radio group both call
 * refresh, which asks the presenter for the board of the current area, date and meal.
 * showKanBanTableList feeds the areas to the popup and the adapter and reapplies the area filter.
 * Lock and unlock go through action objects registered on the presenter; their success callbacks
 * show a message and refresh, so the grid is reloaded after each change. Choosing an area only
 * filters the data already loaded.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.model.banquet.TableBoardWrapModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.adapter.AreaAdapter;
import com.pelvatix.dingduoduo.module.banquet.popup.TableAreaPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetDataTablePresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetDataTableView;
import com.pelvatix.dingduoduo.module.order.action.LockTableAction;
import com.pelvatix.dingduoduo.module.order.action.UnLockTableAction;
import com.pelvatix.dingduoduo.module.order.view.LockTableView;
import com.pelvatix.dingduoduo.module.order.view.UnLockTableView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Table board of the banquet board (tab "桌台"): every table's state in one meal of a day, by area.
 * A free table is locked on tap, a locked one (1000) unlocked.
 */
public class BanquetDataTableFragment extends BaseFragment implements BanquetDataTableView, LockTableView, UnLockTableView {

    private final BanquetDataTablePresenter mPresenter = new BanquetDataTablePresenter();
    private final Calendar mDay = Calendar.getInstance();
    /**
     * Starts at 2, the id the radio group sends for any button other than rb_dinner, which sends
     * 3.
     */
    private int mMealTimeTypeID = 2;
    /**
     * Stays 0 until an area is picked; it is used both for the local filter and in each request.
     */
    private int mAreaID;
    private AreaAdapter mAdapter;
    private TableAreaPopupWindow mAreaPopup;
    private TextView tvDate, tvArea, tvSum;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banquet_data_table, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.setView(this);
        // Each action is given this fragment as its view and added to the presenter, so lock and
        // unlock results come back through the LockTableView and UnLockTableView callbacks below.
        LockTableAction lock = new LockTableAction();
        lock.setView(this);
        mPresenter.addAction(lock);
        UnLockTableAction unLock = new UnLockTableAction();
        unLock.setView(this);
        mPresenter.addAction(unLock);
        tvDate = view.findViewById(R.id.tv_date);
        tvArea = view.findViewById(R.id.tv_area);
        tvSum = view.findViewById(R.id.tv_sum);
        view.findViewById(R.id.iv_last).setOnClickListener(v -> moveDay(-1));
        view.findViewById(R.id.iv_next).setOnClickListener(v -> moveDay(1));
        ((RadioGroup) view.findViewById(R.id.rg_meal_type)).setOnCheckedChangeListener((group, id) -> {
            mMealTimeTypeID = id == R.id.rb_dinner ? 3 : 2;
            refresh();
        });
        mAreaPopup = new TableAreaPopupWindow(getContext(), area -> {
            mAreaID = area.getId();
            tvArea.setText(area.getAreaName());
            mAreaPopup.dismiss();
            // No request is made here; the adapter filters the areas already loaded.
            mAdapter.filterTableDataByAreaID(mAreaID);
        });
        tvArea.setOnClickListener(v -> mAreaPopup.showAsDropDown(tvArea));
        RecyclerView rvTable = view.findViewById(R.id.rv_table);
        mAdapter = new AreaAdapter(new ArrayList<>());
        // Area headers take all three spans so each starts a new row, while tables take one span,
        // three to a row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mAdapter.getItem(position) instanceof AreaTableModel.AreaModel ? 3 : 1;
            }
        });
        rvTable.setLayoutManager(manager);
        rvTable.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            MultiItemEntity item = mAdapter.getItem(position);
            // Header taps are ignored; only table items act.
            if (item instanceof AreaTableModel.TableModel) onTableClicked((AreaTableModel.TableModel) item);
        });
        moveDay(0);
    }

    private void onTableClicked(AreaTableModel.TableModel table) {
        // Empty, cancelled, overturned and completed tables are locked, and occupied or locked
        // ones are unlocked. Any other status only shows a not-free message.
        switch (table.getStatus()) {
            case Const.TableStatus.STATUS_EMPTY:
            case Const.TableStatus.STATUS_CANCEL:
            case Const.TableStatus.STATUS_OVERTURN:
            case Const.TableStatus.STATUS_COMPLETE:
                mPresenter.lockTable(mealDate(), mMealTimeTypeID, table);
                break;
            case Const.TableStatus.STATUS_OCCUPY:
            case Const.TableStatus.STATUS_LOCK:
                mPresenter.unLockTable(mealDate(), mMealTimeTypeID, table, false);
                break;
            default:
                showToast(getString(R.string.caption_banquet_table_not_free));
                break;
        }
    }

    /**
     * Packs mDay as a yyyyMMdd integer; MONTH is zero-based, so year Y, month index 11, day 31
     * gives Y*10000 + 1231.
     */
    private int mealDate() {
        return mDay.get(Calendar.YEAR) * 10000 + (mDay.get(Calendar.MONTH) + 1) * 100 + mDay.get(Calendar.DAY_OF_MONTH);
    }

    private void moveDay(int days) {
        mDay.add(Calendar.DAY_OF_MONTH, days);
        tvDate.setText(String.format("%1$tY-%1$tm-%1$td", mDay));
        refresh();
    }

    private void refresh() {
        // Area, date and meal all come from fields, so a change to any of them only needs a
        // refresh.
        mPresenter.requestKanBanTableList(mAreaID, mealDate(), mMealTimeTypeID);
    }

    @Override
    public void showKanBanTableList(TableBoardWrapModel.DataDTO board) {
        // Copied so the added entry does not alter the model's list; a null area list yields just
        // the added entry.
        List<AreaTableModel.AreaModel> areas = board.getAreas() != null ? new ArrayList<>(board.getAreas()) : new ArrayList<>();
        // An all-areas entry with an empty table list is put first, so the popup always offers it.
        AreaTableModel.AreaModel all = new AreaTableModel.AreaModel(getString(R.string.caption_banquet_all_area));
        all.setTableBeans(new ArrayList<>());
        areas.add(0, all);
        mAreaPopup.setData(areas);
        mAdapter.setAreaModelList(areas);
        // Reapplied so the chosen area stays in force after each reload.
        mAdapter.filterTableDataByAreaID(mAreaID);
        // The sum line keeps its old text when the board carries no totals.
        if (board.getSumModel() != null) {
            tvSum.setText(getString(R.string.caption_banquet_table_sum, board.getSumModel().getTotal(), board.getSumModel().getFree()));
        }
    }

    /**
     * Empty callback required by the view interface; nothing needs to happen when the request
     * finishes.
     */
    @Override
    public void onFinish() {
    }

    @Override
    public void onLockTableSuccess(AreaTableModel.TableModel tModel, List<ModifyOrderStatusModel.TableStatusEntity> array) {
        showToast(getString(R.string.caption_banquet_table_locked, tModel.getTableName()));
        // Reloads the board so the locked table shows its new status.
        refresh();
    }

    @Override
    public void onLockFinish() {
    }

    @Override
    public void onUnLockFinish() {
    }

    @Override
    public void unLockTableSuccess(AreaTableModel.TableModel selectedTable, List<ModifyOrderStatusModel.TableStatusEntity> list) {
        showToast(getString(R.string.caption_banquet_table_unlocked, selectedTable.getTableName()));
        // Reloads the board so the unlocked table shows its new status.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }
}
