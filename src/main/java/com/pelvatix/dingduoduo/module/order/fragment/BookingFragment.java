/*
 * Shows a grid of tables by meal slots for SHOW_DAYS days from the chosen date, and lets the user
 * lock free cells and pass them on for booking. Loading runs in a chain: onCreateView requests
 * areas, getAllAreaTableList picks the first area and requests the grid, and getTableOrderList
 * builds mTableOrderList and repaints. Cell clicks ask the presenter to lock or release a table.
 * The presenter answers through changeTableStatus, which updates mSelectList and the grid.
 * nextStep hands the selection to OrderTableActivity, and onResume afterwards drops it locally and
 * reloads.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.TableColorReqModel;
import com.pelvatix.data.model.order.TableOrderListReqModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.view.scrollpanel.ScrollablePanel;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.activity.OrderTableActivity;
import com.pelvatix.dingduoduo.module.order.adapter.TableDateListPanelAdapter;
import com.pelvatix.dingduoduo.module.order.listener.OnAnalyzeDefaultTimeListener;
import com.pelvatix.dingduoduo.module.order.listener.OnRequestErrorListener;
import com.pelvatix.dingduoduo.module.order.presenter.BookingFragPresenter;
import com.pelvatix.dingduoduo.module.order.view.BookingFragView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 订座列表（预订模式）：桌台 × 日期餐段的表格。点空闲格锁台，再点释放；选中的桌台都在同一餐段，
 * 下一步带着它们进入订台界面。
 */
public class BookingFragment extends BaseFragment implements HasPresenter<BookingFragPresenter>, BookingFragView {

    /**
     * 表格显示的天数，从选中日期起算
     */
    private static final int SHOW_DAYS = 3;

    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.view_reserve)
    View viewReserve;
    @BindView(R.id.view_arrive)
    View viewArrive;
    @BindView(R.id.view_clean)
    View viewClean;
    @BindView(R.id.view_occupy)
    View viewOccupy;
    @BindView(R.id.view_lock)
    View viewLock;
    @BindView(R.id.view_query)
    View viewQuery;
    @BindView(R.id.view_remain)
    View viewRemain;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.sp_table_list)
    ScrollablePanel spTableList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    Unbinder unbinder;

    private BookingFragPresenter mPresenter;
    private TableDateListPanelAdapter mAdapter;
    private OnRequestErrorListener mOnRequestErrorListener;
    private OnAnalyzeDefaultTimeListener mOnAnalyzeDefaultTimeListener;

    /**
     * Date as a yyyyMMdd number; 0 when no argument was given.
     */
    private int mMealDate;
    private int mStartDate;
    /**
     * Inclusive last day of the range, SHOW_DAYS - 1 days after mStartDate; it equals mMealDate if
     * parsing fails.
     */
    private int mEndDate;
    private List<AreaTableModel.AreaModel> mAreaList = new ArrayList<>();
    /**
     * Stays 0 until the area list arrives, so grid requests made earlier send area 0.
     */
    private int mAreaID;
    /**
     * Grid cells indexed by table row, then date-slot column, without the header rows and column
     * the panel adds.
     */
    private List<List<TableOrderListReqModel.TableOrderModel>> mTableOrderList;
    /**
     * Cells this screen has locked; the gray check keeps them all in one meal slot, so the first
     * entry stands for the whole list.
     */
    private final ArrayList<TableOrderListReqModel.TableOrderModel> mSelectList = new ArrayList<>();

    public static BookingFragment newInstance(int mealDate) {
        BookingFragment fragment = new BookingFragment();
        Bundle args = new Bundle();
        args.putInt("meal_date", mealDate);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnRequestErrorListener(OnRequestErrorListener listener) {
        mOnRequestErrorListener = listener;
    }

    public void setOnAnalyzeDefaultTimeListener(OnAnalyzeDefaultTimeListener listener) {
        mOnAnalyzeDefaultTimeListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Missing arguments give 0; calculateDateRange then leaves both range ends at 0.
        mMealDate = getArguments() == null ? 0 : getArguments().getInt("meal_date");
        calculateDateRange();
        mPresenter = new BookingFragPresenter();
        mPresenter.setView(this);
        mAdapter = new TableDateListPanelAdapter(getContext());
        mAdapter.setOnItemClickedListener((v, row, column) -> onCellClicked(row, column));
        spTableList.setPanelAdapter(mAdapter);
        btnNextStep.setOnClickListener(v -> nextStep());
        // No selection yet, so this disables the button and shows the plain caption.
        refreshNextStep();
        requestAllAreaList();
        return view;
    }

    public void requestAllAreaList() {
        if (mPresenter != null) {
            mPresenter.requestTableAreaListData();
        }
    }

    public void requestTableOrderList() {
        requestTableOrderList(false);
    }

    /**
     * isSetTimer: 定时刷新时不显示加载框
     */
    public void requestTableOrderList(boolean isSetTimer) {
        if (mPresenter != null) {
            // The loading indicator is shown unless the call comes from a timer refresh.
            mPresenter.requestTableOrderListData(mAreaID, mStartDate, mEndDate, 1, !isSetTimer, false);
        }
    }

    /**
     * 日期变化时先释放已选的桌台，再按新日期加载
     */
    public void refreshMealDate(int mealDate) {
        mMealDate = mealDate;
        calculateDateRange();
        // Releasing first keeps locks from the old date from outliving the switch.
        clearSelectTableAndStatus();
        requestTableOrderList();
    }

    public void clearSelectTableAndStatus() {
        if (!mSelectList.isEmpty() && mPresenter != null) {
            TableOrderListReqModel.TableOrderModel first = mSelectList.get(0);
            // A copy is sent because mSelectList is cleared right after; date and slot come from
            // the first entry, since all share one slot.
            mPresenter.requestReleaseTableList(String.valueOf(first.getMealDate()), first.getMealTimeTypeID(), new ArrayList<>(mSelectList));
        }
        mSelectList.clear();
        if (mTableOrderList != null && mPresenter != null) {
            // Lets the presenter re-mark the current grid against the now-empty selection.
            mPresenter.resumeSelectTableOrder(mTableOrderList, mSelectList);
        }
        refreshNextStep();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                showAreaDialog();
                break;
            case R.id.tv_refresh:
                // Disabled until the presenter re-enables it through setRefreshStatus or
                // setSwipeRefreshLoadedState, which blocks repeat taps while loading.
                tvRefresh.setEnabled(false);
                mPresenter.requestTableOrderListData(mAreaID, mStartDate, mEndDate, 1, true, true);
                break;
            default:
                break;
        }
    }

    private void showAreaDialog() {
        // With no areas yet, a tap only re-requests them; the user taps again once they have
        // loaded.
        if (mAreaList.isEmpty()) {
            requestAllAreaList();
            return;
        }
        String[] names = new String[mAreaList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mAreaList.get(i).getAreaName();
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.caption_booking_choose_area)
                .setItems(names, (dialog, which) -> {
                    AreaTableModel.AreaModel area = mAreaList.get(which);
                    mAreaID = area.getId();
                    tvArea.setText(area.getAreaName());
                    requestTableOrderList();
                })
                .show();
    }

    /**
     * 空闲、翻台、完结、查台的格子锁台；自己锁住的格子再点释放；置灰的格子不在已选餐段内
     */
    private void onCellClicked(int row, int column) {
        // The panel adds two header rows and one table-name column, hence the offsets; row 2,
        // column 1 maps to mTableOrderList.get(0).get(0). The column's upper end is not checked
        // here.
        if (mTableOrderList == null || row < 2 || column < 1 || row - 2 >= mTableOrderList.size()) {
            return;
        }
        TableOrderListReqModel.TableOrderModel cell = mTableOrderList.get(row - 2).get(column - 1);
        // Cells marked as bottom-occupied ignore taps without a hint.
        if (cell.isBottomOccupy()) {
            return;
        }
        // Gray cells lie outside the meal slot of the current selection, so locking them would mix
        // slots.
        if (cell.isGray()) {
            showToast(getStringRes(R.string.hint_booking_same_meal_time));
            return;
        }
        switch (cell.getStatus()) {
            // Free, cancelled, turned-over, completed and enquiry cells can all be locked.
            case Const.TableStatus.STATUS_EMPTY:
            case Const.TableStatus.STATUS_CANCEL:
            case Const.TableStatus.STATUS_OVERTURN:
            case Const.TableStatus.STATUS_COMPLETE:
            case Const.TableStatus.STATUS_QUERY:
                mPresenter.requestLockTable(cell, cell.getMealDate(), cell.getMealTimeTypeID());
                break;
            case Const.TableStatus.STATUS_OCCUPY:
                // An occupied cell is released only if isOccupied holds or it is in this screen's
                // selection; otherwise it shows as occupied by someone else.
                if (cell.isOccupied() || mPresenter.isContainsInSelectList(cell, mSelectList)) {
                    mPresenter.requestReleaseTable(cell, cell.getMealDate(), cell.getMealTimeTypeID());
                } else {
                    showToast(getStringRes(R.string.hint_booking_table_occupied));
                }
                break;
            default:
                showToast(getStringRes(R.string.hint_booking_table_booked));
                break;
        }
    }

    private void nextStep() {
        if (mSelectList.isEmpty()) {
            showToast(getStringRes(R.string.hint_booking_choose_table));
            return;
        }
        // Date, slot and default time come from the first selected cell, valid for all because
        // they share one slot.
        TableOrderListReqModel.TableOrderModel first = mSelectList.get(0);
        String date = String.valueOf(first.getMealDate());
        startActivity(new Intent(getActivity(), OrderTableActivity.class)
                .putExtra(Const.IntentDataTag.EXTRA_DATE, date)
                .putExtra(Const.IntentDataTag.EXTRA_MEALTIMETYPEID, first.getMealTimeTypeID())
                .putExtra(Const.IntentDataTag.EXTRA_DEFAULT_MEALTIME, String.valueOf(first.getDefaultTime()))
                .putExtra(Const.IntentDataTag.EXTRA_WEEK, TimeUtil.getWeekDay(date, "yyyyMMdd"))
                .putExtra(Const.IntentDataTag.SELECT_TABLE_LIST, new ArrayList<>(mSelectList)));
        // Marks that the next onResume should drop the selection without releasing it.
        mHandedOn = true;
    }

    /** True while the chosen tables are with the reservation screen, which books them or frees them when left. */
    private boolean mHandedOn;

    @Override
    public void onResume() {
        super.onResume();
        // The flag is false on the first resume, so only a return from the reservation screen
        // clears and reloads. No release is sent, so locks now held by that screen stay untouched.
        if (mHandedOn) {
            mHandedOn = false;
            mSelectList.clear();
            refreshNextStep();
            requestTableOrderList();
        }
    }

    private void refreshNextStep() {
        // Null before onCreateView binds views and after onDestroyView unbinds them.
        if (btnNextStep == null) {
            return;
        }
        btnNextStep.setEnabled(!mSelectList.isEmpty());
        // With three tables chosen the caption becomes caption_booking_next_step_count formatted
        // with 3.
        btnNextStep.setText(mSelectList.isEmpty() ? getStringRes(R.string.caption_booking_next_step)
                : String.format(getStringRes(R.string.caption_booking_next_step_count), mSelectList.size()));
    }

    private void calculateDateRange() {
        mStartDate = mMealDate;
        mEndDate = mMealDate;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(String.valueOf(mMealDate)));
            // Adding SHOW_DAYS - 1 = 2 days gives a three-day inclusive range, and Calendar
            // carries a month or year end into the next one.
            calendar.add(Calendar.DAY_OF_MONTH, SHOW_DAYS - 1);
            mEndDate = Integer.parseInt(format.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void setLegendColors(TableColorReqModel.TableColorModel colors) {
        setColor(viewEmpty, colors.getFree(), Const.colorEmpty);
        setColor(viewReserve, colors.getBooked(), Const.colorReserve);
        setColor(viewArrive, colors.getCustomerArrived(), Const.colorArrive);
        setColor(viewClean, colors.getSuccess(), Const.colorClean);
        setColor(viewOccupy, colors.getTakeup(), Const.colorOccupy);
        setColor(viewLock, colors.getLock(), Const.colorLock);
        setColor(viewQuery, colors.getEnquiry(), Const.colorQuery);
        setColor(viewRemain, colors.getReserve(), Const.colorRemain);
    }

    private void setColor(View view, String color, String defaultColor) {
        try {
            // A missing or malformed color from the server throws a RuntimeException, and the
            // local default is used instead.
            view.setBackgroundColor(Color.parseColor(color));
        } catch (RuntimeException e) {
            view.setBackgroundColor(Color.parseColor(defaultColor));
        }
    }

    @Override
    public int getStartDate() {
        return mStartDate;
    }

    @Override
    public int getEndDate() {
        return mEndDate;
    }

    @Override
    public void getAllAreaTableList(List<AreaTableModel.AreaModel> areas) {
        mAreaList = areas;
        // The first area becomes current on load. An empty list keeps the previous mAreaID but
        // still requests the grid.
        if (!areas.isEmpty()) {
            mAreaID = areas.get(0).getId();
            tvArea.setText(areas.get(0).getAreaName());
        }
        requestTableOrderList();
    }

    @Override
    public void getTableOrderList(List<TableOrderListReqModel.MealDateModel> mealDates, List<AreaTableModel.TableModel> tables,
                                  List<TableOrderListReqModel.TableOrderModel> tableOrderModels,
                                  TableColorReqModel.TableColorModel tableColors, PageInfo pageInfo) {
        // The presenter's reduced meal-date list feeds both header rows and the grid below.
        List<TableOrderListReqModel.MealDateModel> mealDateList = mPresenter.getOnlyMealDateList(mealDates);
        if (mOnAnalyzeDefaultTimeListener != null) {
            for (TableOrderListReqModel.MealDateModel mealDate : mealDateList) {
                // A default time of 0 counts as unset and is filled from the listener by meal-slot
                // type; without a listener it stays 0.
                if (mealDate.getDefaultTime() == 0) {
                    mealDate.setDefaultTime(mOnAnalyzeDefaultTimeListener.getDefaultTime(mealDate.getMealTimeTypeID()));
                }
            }
        }
        // The selection is checked against the freshly loaded tables before the grid is built from
        // them.
        mPresenter.analyzeSelectTableIsContains(tables, mSelectList);
        mTableOrderList = mPresenter.getInitAllTableOrderList(mealDateList, tables, tableOrderModels);
        setLegendColors(tableColors);
        mAdapter.setTableColor(tableColors);
        mAdapter.setMealDateList(mealDateList);
        mAdapter.setMealDateTypeList(mealDateList);
        mAdapter.setTableList(tables);
        mAdapter.setTableOrderList(mTableOrderList);
        // 只剩两行占位时没有桌台
        boolean isEmpty = tables.size() <= 2 || mealDateList.isEmpty();
        tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        spTableList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // Re-marks selected cells in the new grid, so a reload keeps the user's locks visible.
        mPresenter.resumeSelectTableOrder(mTableOrderList, mSelectList);
    }

    /**
     * 锁台(state 0)成功且为占用时加入已选，释放(state 1)后移出
     */
    @Override
    public void changeTableStatus(List<TableOrderListReqModel.TableOrderModel> tableOrderModels,
                                  TableOrderListReqModel.TableOrderModel tableOrderModel, int state) {
        for (TableOrderListReqModel.TableOrderModel model : tableOrderModels) {
            // Only entries for the table that was locked or released matter.
            if (model.getTableID() != tableOrderModel.getTableID()) {
                continue;
            }
            // A lock counts only if the server reports the table occupied; the containment check
            // prevents duplicate entries.
            if (state == 0 && model.getStatus() == Const.TableStatus.STATUS_OCCUPY) {
                if (!mPresenter.isContainsInSelectList(tableOrderModel, mSelectList)) {
                    mSelectList.add(tableOrderModel);
                }
            } else if (state == 1) {
                mPresenter.removeTableInSelectList(tableOrderModel, mSelectList);
            }
        }
        // Repaints the grid with the returned statuses and the updated selection.
        mPresenter.changeTableOrderStatus(mTableOrderList, tableOrderModels, mSelectList);
    }

    @Override
    public void changeTableStatus(List<TableOrderListReqModel.TableOrderModel> tableOrderModels) {
        mPresenter.changeTableOrderStatus(mTableOrderList, tableOrderModels, mSelectList);
    }

    @Override
    public void notifyDataSetChanged() {
        // Skipped once views are unbound, so late network replies after onDestroyView do nothing.
        if (spTableList != null) {
            spTableList.notifyDataSetChanged();
            refreshNextStep();
        }
    }

    @Override
    public void setRefreshStatus(boolean isRefresh) {
        tvRefresh.setEnabled(isRefresh);
    }

    @Override
    public void setSwipeRefreshLoadedState() {
        tvRefresh.setEnabled(true);
    }

    @Override
    public void requestNetworkError(Throwable throwable) {
        if (mOnRequestErrorListener != null) {
            mOnRequestErrorListener.requestNetworkError(throwable);
        }
    }

    @Override
    public BookingFragPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the null checks in refreshNextStep and
        // notifyDataSetChanged depend on.
        unbinder.unbind();
    }
}
