/*
 * Chooses the tables for a banquet's meal periods, keyed by a yyyyMMdd date and a meal time type
 * id, and returns the period list as SELECT_TABLE_TIME_LIST. OrderTableListFragment shows the
 * table board and calls back onTableSelected, isCanAddTable and getSelectTableList. The presenter
 * turns those callbacks into additions and removals in mSelectTableTimeList. A new date from the
 * picker or a new meal type from the radio group updates mDate, mMealTimeTypeID and mMealTime,
 * then reloadTables makes the fragment fetch the board again. The confirm button returns the list
 * as it stands, with no further checks.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.TimePickerView;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.listener.GetIsCanAddListener;
import com.pelvatix.dingduoduo.module.banquet.presenter.ModifyFoodTablePresenter;
import com.pelvatix.dingduoduo.module.banquet.view.ModifyFoodTableView;
import com.pelvatix.dingduoduo.module.order.fragment.OrderTableListFragment;
import com.pelvatix.dingduoduo.module.order.listener.GetActDataListener;
import com.pelvatix.dingduoduo.module.order.listener.OnTableSelectedListener;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Picks the tables of a banquet's meal periods: a date and a meal time type choose the period, the
 * table board (OrderTableListFragment) locks a tapped free table and releases a tapped locked one,
 * and each change goes into the periods list, which is handed back as select_table_time_list.
 */
public class ModifyFoodTableActivity extends BaseActivity implements ModifyFoodTableView, HasPresenter<ModifyFoodTablePresenter>,
        OnTableSelectedListener, GetActDataListener, GetIsCanAddListener, TimePickerView.OnTimeSelectListener {

    private ModifyFoodTablePresenter mPresenter;
    private OrderTableListFragment mTableFragment;
    private TextView tvDate, tvSelectTables;
    private TimePickerView mDatePicker;

    /**
     * The shown date as a yyyyMMdd number, such as the value that TimeUtil parses with that
     * pattern.
     */
    private int mDate;
    private int mMealTimeTypeID;
    /**
     * The meal time stored on a newly added table; it comes from the caller at first and is
     * recomputed by DataCacheUtil whenever the date or meal type changes.
     */
    private int mMealTime;
    private ArrayList<BanquetOrderDetailResModel.BanquetFoodTimeModel> mSelectTableTimeList;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_food_table);
        Intent intent = getIntent();
        String date = intent.getStringExtra(Const.IntentDataTag.EXTRA_DATE);
        // An empty date or "0" falls back to today.
        mDate = TextUtils.isEmpty(date) || "0".equals(date)
                ? Integer.parseInt(TimeUtil.getRealNowTimeString("yyyyMMdd")) : Integer.parseInt(date);
        mMealTimeTypeID = intent.getIntExtra(Const.IntentDataTag.EXTRA_MEALTIMETYPEID, 0);
        String mealTime = intent.getStringExtra(Const.IntentDataTag.EXTRA_DEFAULT_MEALTIME);
        mMealTime = TextUtils.isEmpty(mealTime) ? 0 : Integer.parseInt(mealTime);
        mSelectTableTimeList = (ArrayList<BanquetOrderDetailResModel.BanquetFoodTimeModel>)
                intent.getSerializableExtra(Const.IntentDataTag.SELECT_TABLE_TIME_LIST);
        if (mSelectTableTimeList == null) {
            mSelectTableTimeList = new ArrayList<>();
        }

        mPresenter = new ModifyFoodTablePresenter();
        mPresenter.setView(this);

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_banquet_select_table);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(Const.IntentDataTag.SELECT_TABLE_TIME_LIST, mSelectTableTimeList));
            finish();
        });
        tvDate = findViewById(R.id.tv_date);
        tvSelectTables = findViewById(R.id.tv_select_tables);
        tvDate.setOnClickListener(v -> {
            // mDatePicker is read only when the date is tapped, by which time it has been built
            // below.
            mDatePicker.setDate(TimeUtil.getCalendarByLongDateFormater(mDate, "yyyyMMdd"));
            mDatePicker.show();
        });
        mDatePicker = new TimePickerView.Builder(this, this)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .build();
        initMealTypes();

        mTableFragment = OrderTableListFragment.newInstance(mDate, mMealTimeTypeID, Const.IntentDataTag.ORDER_TABLE_ACT);
        mTableFragment.setOnTableSelectedListener(this);
        mTableFragment.setGetActDataListener(this);
        mTableFragment.setGetIsCanAddListener(this);
        // commitNow adds the fragment at once, so it is attached before reloadTables can call
        // refreshMealDateAndType or requestTableAreaListData on it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_table_container, mTableFragment).commitNow();
        refreshTexts();
    }

    private void initMealTypes() {
        RadioGroup rgMealType = findViewById(R.id.rg_meal_type);
        List<FrontModel.MealtimeType> types = DataCacheUtil.getInstance().getFrontModel().getMealtimeTypes();
        if (types != null) {
            for (FrontModel.MealtimeType type : types) {
                RadioButton rb = new RadioButton(this);
                // Each button needs its own view id for RadioGroup to track the checked one; the
                // tag carries the meal time type id that the change listener reads back.
                rb.setId(View.generateViewId());
                rb.setTag(type.getMealtimeTypeID());
                rb.setText(type.getMealTimeTypeName());
                rgMealType.addView(rb);
                if (type.getMealtimeTypeID() == mMealTimeTypeID) {
                    // The matching type is checked before the listener is attached, so startup
                    // does not trigger a reload.
                    rb.setChecked(true);
                }
            }
        }
        rgMealType.setOnCheckedChangeListener((group, checkedId) -> {
            mMealTimeTypeID = (int) group.findViewById(checkedId).getTag();
            mMealTime = DataCacheUtil.getInstance().getDefaultMealTime(mDate, mMealTimeTypeID);
            reloadTables();
        });
    }

    private void reloadTables() {
        // The fragment first takes the new date and type, then requests the table areas for them;
        // the summary line is redrawn last.
        mTableFragment.refreshMealDateAndType(mDate, mMealTimeTypeID);
        mTableFragment.requestTableAreaListData(mDate, mMealTimeTypeID);
        refreshTexts();
    }

    private void refreshTexts() {
        tvDate.setText(TimeUtil.getBanquetFoodFormatTime(String.valueOf(mDate)));
        StringBuilder sb = new StringBuilder();
        for (AreaTableModel.TableModel table : getSelectTableList()) {
            // Names are joined with "、" and no separator comes before the first one.
            sb.append(sb.length() == 0 ? "" : "、").append(table.getTableName());
        }
        tvSelectTables.setText(getString(R.string.caption_banquet_selected_tables, sb.toString()));
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        mDate = Integer.parseInt(TimeUtil.getStringByDate(date, "yyyyMMdd"));
        mMealTime = DataCacheUtil.getInstance().getDefaultMealTime(mDate, mMealTimeTypeID);
        reloadTables();
    }

    /** The tables already chosen for the shown date and meal time type. */
    @Override
    public List<AreaTableModel.TableModel> getSelectTableList() {
        return mPresenter.getNewTimeSelectTableList(mDate, mMealTimeTypeID, mSelectTableTimeList);
    }

    @Override
    public void onTableSelected(boolean isSelect, AreaTableModel.TableModel table, int tableType, int areaType) {
        if (isSelect) {
            // Only an addition needs the meal time, which goes into the new entry; a removal finds
            // the entry by date, type and table alone.
            mPresenter.addTable(mDate, mMealTimeTypeID, mMealTime, table, mSelectTableTimeList);
        } else {
            mPresenter.removeTable(mDate, mMealTimeTypeID, table, mSelectTableTimeList);
        }
        refreshTexts();
    }

    @Override
    public void onLineUpSelected() {
    }

    @Override
    public boolean isCanAddTable(AreaTableModel.TableModel tableModel) {
        // The presenter reports whether the table is already in the list for this date and type; a
        // table that is already there can't be added again.
        return !mPresenter.isTableContainsInOrder(mDate, mMealTimeTypeID, tableModel, mSelectTableTimeList);
    }

    /** A changed shop setting (such as the banquet areas) shows the tables again. */
    @Override
    public void refreshShopSetting(List<FrontModel.ShopSettingRecord> data) {
        reloadTables();
    }

    @Override
    public void getTableListReleased() {
        reloadTables();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ModifyFoodTablePresenter getPresenter() {
        return mPresenter;
    }
}
