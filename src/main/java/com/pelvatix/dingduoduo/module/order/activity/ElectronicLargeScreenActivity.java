/*
 * Runs a large-screen dashboard with four boards picked by a radio group: today's tables for lunch
 * or dinner, the month's table schedule grid, a food dashboard and a banquet dashboard. The table,
 * food and banquet boards are fragments added once to the same container and then shown or hidden.
 * The schedule board is an ExcelPanel in the activity itself. showBoard records the board, sets
 * visibility, computes today's date and the month's first and last days as yyyyMMdd integers, and
 * sends the matching presenter request. The table and schedule callbacks drop answers that arrive
 * after the board has changed. A second presenter handles taps on schedule cells: it either lists
 * the queued orders in a dialog or leads to opening one order's detail screen.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.pelvatix.data.model.banquet.TableBoardWrapModel;
import com.pelvatix.data.model.banquet.TableDateWrapModel;
import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.LineUpOrderListModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.rank.BanquetDashboardModel;
import com.pelvatix.data.model.rank.FoodDashboardModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.order.action.GetTableLineUpOrderAction;
import com.pelvatix.dingduoduo.module.order.adapter.MonthBoardAdapter;
import com.pelvatix.dingduoduo.module.order.dialog.BanquetLineUpOrderListDialog;
import com.pelvatix.dingduoduo.module.order.fragment.BanquetBoardFragment;
import com.pelvatix.dingduoduo.module.order.fragment.DayBoardFragment;
import com.pelvatix.dingduoduo.module.order.fragment.FoodBoardFragment;
import com.pelvatix.dingduoduo.module.order.presenter.ElectronicLargeScreenPresenter;
import com.pelvatix.dingduoduo.module.order.presenter.MonthBoardPresenter;
import com.pelvatix.dingduoduo.module.order.view.ElectronicLargeScreenView;
import com.pelvatix.dingduoduo.module.order.view.GetTableLineUpOrderView;
import com.pelvatix.dingduoduo.module.order.view.MonthBoardView;
import com.pelvatix.dingduoduo.util.EnvironmentUtil;
import com.pelvatix.dingduoduo.util.FragmentUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子大屏：桌台看板（今日午市/晚市各桌状态）、预订看板（本月各桌午晚市，点格子看订单或排队单）、餐饮看板、宴会看板（本月）。
 */
public class ElectronicLargeScreenActivity extends BaseActivity implements HasPresenter<ElectronicLargeScreenPresenter>,
        ElectronicLargeScreenView, MonthBoardView, GetTableLineUpOrderView {

    /**
     * Handles requests for all four boards. The schedule-cell taps use mMonthBoardPresenter
     * instead.
     */
    private final ElectronicLargeScreenPresenter mPresenter = new ElectronicLargeScreenPresenter();
    private final MonthBoardPresenter mMonthBoardPresenter = new MonthBoardPresenter();
    private final DayBoardFragment mDayBoardFragment = new DayBoardFragment();
    private final FoodBoardFragment mFoodBoardFragment = new FoodBoardFragment();
    private final BanquetBoardFragment mBanquetBoardFragment = new BanquetBoardFragment();
    private MonthBoardAdapter mMonthBoardAdapter;
    private BanquetLineUpOrderListDialog mLineUpOrderListDialog;
    private ExcelPanel epMonthBoard;
    private View rgMealType;
    private TextView tvSum;
    /**
     * Index of the board now shown, using showBoard's numbering; the table and schedule callbacks
     * check it.
     */
    private int mBoard;
    /**
     * 2 for lunch and 3 for dinner, following the meal radio group. Only the table board request
     * uses it.
     */
    private int mMealTimeTypeID;
    /**
     * Table name saved when a multi-order cell is tapped. onLineUpOrderList uses it later as the
     * dialog title, since that answer does not carry it.
     */
    private String mLineUpTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_large_screen);
        mPresenter.setView(this);
        mMonthBoardPresenter.setView(this);
        GetTableLineUpOrderAction lineUpAction = new GetTableLineUpOrderAction();
        lineUpAction.setView(this);
        // The line-up action reports through GetTableLineUpOrderView, so its list arrives in this
        // activity's onLineUpOrderList.
        mMonthBoardPresenter.addAction(lineUpAction);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_electronic_large_screen);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        tvSum = findViewById(R.id.tv_sum);
        rgMealType = findViewById(R.id.rg_meal_type);
        epMonthBoard = findViewById(R.id.ep_month_board);
        mMonthBoardAdapter = new MonthBoardAdapter(this);
        epMonthBoard.setAdapter(mMonthBoardAdapter);
        mMonthBoardAdapter.setOnItemClickListener(new MonthBoardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TableDateWrapModel.DataDTO.MealDateDTO dateset, AreaTableModel.TableModel tableModel,
                                    TableDateWrapModel.DataDTO.MealDateDTO.MealTypeDTO mealType) {
                // 一格有多单时看排队单，否则看这一单
                if (mealType.getOrderCount() > 1) {
                    mLineUpTable = tableModel.getTableName();
                    mMonthBoardPresenter.requestLineUpOrderList(dateset.getMealDate(), tableModel.getId(), mealType.getMealTimeTypeID());
                } else if (mealType.getOrderItemID() > 0) {
                    mMonthBoardPresenter.requestOrderItemDetail(mealType.getOrderItemID(), dateset.getMealDate(), mealType.getMealTimeTypeID());
                }
            }

            @Override
            public void onLeftTopClick(View v) {
            }
        });
        mLineUpOrderListDialog = new BanquetLineUpOrderListDialog(this);
        // commitNow adds the three fragments at once, so they exist before the show/hide
        // transaction in showBoard at the end of onCreate.
        FragmentUtil.beginWithoutRestored(getSupportFragmentManager(), R.id.fl_board)
                .add(R.id.fl_board, mDayBoardFragment)
                .add(R.id.fl_board, mFoodBoardFragment)
                .add(R.id.fl_board, mBanquetBoardFragment)
                .commitNow();
        // Reads the current time as an hour-minute number. Below 1500 (e.g. 1430) picks lunch (2);
        // 1500 or later picks dinner (3).
        mMealTimeTypeID = TimeUtil.getRealNowTimeHourMinute() < 1500 ? 2 : 3;
        ((RadioGroup) rgMealType).check(mMealTimeTypeID == 2 ? R.id.rb_lunch : R.id.rb_dinner);
        ((RadioGroup) rgMealType).setOnCheckedChangeListener((group, checkedId) -> {
            // The meal radio group is visible only on the table board, so a change here reloads
            // board 0.
            mMealTimeTypeID = checkedId == R.id.rb_lunch ? 2 : 3;
            showBoard(0);
        });
        ((RadioGroup) findViewById(R.id.rg_board)).setOnCheckedChangeListener((group, checkedId) ->
                showBoard(checkedId == R.id.rb_schedule_board ? 1 : checkedId == R.id.rb_food_board ? 2
                        : checkedId == R.id.rb_banquet_board ? 3 : 0));
        showBoard(0);
    }

    /** 0 桌台，1 预订，2 餐饮，3 宴会 */
    private void showBoard(int board) {
        mBoard = board;
        // Slot 1 is null because the schedule board is the ExcelPanel, not a fragment. The loop
        // skips it, so only fragments are shown or hidden.
        Fragment[] boards = {mDayBoardFragment, null, mFoodBoardFragment, mBanquetBoardFragment};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < boards.length; i++) {
            if (boards[i] != null) {
                if (i == board) transaction.show(boards[i]);
                else transaction.hide(boards[i]);
            }
        }
        transaction.commitNow();
        // The schedule grid is visible only on board 1, and the meal radio group only on board 0.
        epMonthBoard.setVisibility(board == 1 ? View.VISIBLE : View.GONE);
        rgMealType.setVisibility(board == 0 ? View.VISIBLE : View.GONE);
        // The summary line is cleared on every switch. Only the table and schedule callbacks set
        // it again.
        tvSum.setText("");
        // The date is a yyyyMMdd integer. today / 100 * 100 + 1 turns YYYYMMDD into YYYYMM01.
        // today / 10000 gives the year and today / 100 % 100 the month for the last-day lookup.
        // Adding that day count minus one gives YYYYMM30 for a 30-day month.
        int today = Integer.parseInt(TimeUtil.getRealNowTimeString("yyyyMMdd"));
        int monthStart = today / 100 * 100 + 1;
        int monthEnd = monthStart + TimeUtil.getMonthLastDay(today / 10000, today / 100 % 100) - 1;
        switch (board) {
            case 0:
                mPresenter.requestKanBanTableList(0, today, mMealTimeTypeID);
                break;
            case 1:
                mPresenter.requestQueryAppScheduleKanBan(monthStart, monthEnd);
                break;
            case 2:
                // The food and banquet dashboards cover the month's first day up to today, not the
                // whole month.
                mPresenter.requestFoodDashboard(String.valueOf(monthStart), String.valueOf(today), "");
                break;
            default:
                mPresenter.requestBanquetDashboard(1, String.valueOf(monthStart), String.valueOf(today), "");
                break;
        }
    }

    @Override
    public void showKanBanTableList(TableBoardWrapModel.DataDTO dataDTO) {
        // Drops a table answer that arrives after the user has switched boards.
        if (mBoard != 0) return;
        mDayBoardFragment.initData(dataDTO.getAreas());
        TableBoardWrapModel.DataDTO.SumModelDTO sum = dataDTO.getSumModel();
        if (sum != null) {
            tvSum.setText(getString(R.string.caption_large_screen_table_sum, sum.getTotal(), sum.getFree(), sum.getFood()));
        }
    }

    /** 表头是第一张桌的日期，每行是一张桌在这些日期的午晚市 */
    @Override
    public void showQueryAppScheduleKanBan(TableDateWrapModel.DataDTO dataDTO) {
        if (mBoard != 1) return;
        // A missing table list becomes empty. Each table's missing date list becomes an empty row,
        // so the row at position i always belongs to table i.
        List<AreaTableModel.TableModel> tables = dataDTO.getResModels() == null ? new ArrayList<>() : dataDTO.getResModels();
        List<List<TableDateWrapModel.DataDTO.MealDateDTO>> cells = new ArrayList<>();
        for (AreaTableModel.TableModel table : tables) {
            cells.add(table.getMealDateList() == null ? new ArrayList<>() : table.getMealDateList());
        }
        // With no tables the header row is empty; otherwise it is the first table's dates.
        mMonthBoardAdapter.setAllData(tables, cells.isEmpty() ? new ArrayList<>() : cells.get(0), cells);
        mMonthBoardAdapter.setAreaText(getStringRes(R.string.caption_large_screen_all_area));
        TableDateWrapModel.DataDTO.SumModelDTO sum = dataDTO.getSumModel();
        if (sum != null) {
            tvSum.setText(getString(R.string.caption_large_screen_schedule_sum, sum.getTotal(), sum.getTotalSetTableCountSum()));
        }
    }

    @Override
    public void onFoodDashboard(FoodDashboardModel.ResModel foodDashboard) {
        // Unlike the table and schedule callbacks, there is no board check here: the fragment
        // takes the data even while it is hidden.
        mFoodBoardFragment.initData(foodDashboard);
    }

    @Override
    public void onBanquetDashboard(BanquetDashboardModel.ResModel banquetDashboard) {
        mBanquetBoardFragment.initData(banquetDashboard);
    }

    @Override
    public void onLineUpOrderList(List<LineUpOrderListModel.LineUpOrderModel> orderModelList) {
        // Titled with the table name saved at tap time.
        mLineUpOrderListDialog.show(mLineUpTable, orderModelList);
    }

    @Override
    public void getOrderItemDetailModel(ResModelsRecord resModelsRecord) {
        // The receiving screen reads these values by the literal string keys used here.
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("jump_from", "order_table_activity");
        intent.putExtra("meal_date", resModelsRecord.getMealDate());
        intent.putExtra("meal_time_type_id", resModelsRecord.getMealTimeTypeID());
        intent.putExtra("order_item_id", resModelsRecord.getOrderItemID());
        startActivity(intent);
    }

    // 大屏用当前登录的账号，不在这里切换门店登录
    @Override
    public String getGroupAccount() {
        return "";
    }

    @Override
    public String getUserAccount() {
        return "";
    }

    @Override
    public String getPassword() {
        return "";
    }

    @Override
    public String getEnvironment() {
        // The environment is still reported, unlike the empty account fields above.
        return EnvironmentUtil.getInstance().getCurrentEnvironmentStr();
    }

    @Override
    public void loginSuccess() {
    }

    @Override
    public void noAppPermission() {
    }

    @Override
    public void updateMessageNum() {
    }

    @Override
    public void loginFailed(Throwable throwable) {
        // Login failures are handed to ErrorUtil with this activity as context; the other login
        // callbacks do nothing.
        ErrorUtil.getInstance().handle(this, throwable);
    }

    @Override
    public void onGetScreenSetting(ScreenSettingWrapModel.DataDTO model) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ElectronicLargeScreenPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // Only mMonthBoardPresenter is destroyed here; it is the presenter that getPresenter does
        // not return.
        mMonthBoardPresenter.destroy();
        super.onDestroy();
    }
}
