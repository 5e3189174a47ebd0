/*
 * Shows a month calendar and a board of venue slots for the picked day, and lets the user add or
 * drop slots while a list of the chosen ones stays below. Picking a day asks the presenter for
 * that day's orders. getPlaceOrderList passes them back to be filled into the grid.
 * getFilledPlaceOrderList and then getResumeSelectPlaceList each post to the main thread, first to
 * mark the chosen slots and then to drop the stale ones and load the panel. mChosePlaceOrderList
 * is shared by the cell taps, the clear buttons and these callbacks, and showChosen redraws
 * counts, list and panel after each change.
 */
package com.pelvatix.dingduoduo.module.place.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.pelvatix.data.model.place.PlaceOrderListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.view.scrollpanel.ScrollablePanel;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.place.adapter.PlaceListPanelAdapter;
import com.pelvatix.dingduoduo.module.place.adapter.PlaceMainChosedRecyAdapter;
import com.pelvatix.dingduoduo.module.place.presenter.ChangePlacePresenter;
import com.pelvatix.dingduoduo.module.place.util.PlaceChoiceUtil;
import com.pelvatix.dingduoduo.module.place.view.PlaceFragmentView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes the venues chosen for a banquet or a venue order on the venue board: it opens on the first day of the chosen
 * slots (extra select_place_list); the order's own occupied slots (select_place_order_id) stay choosable. The next
 * step hands the chosen slots back as select_place_list.
 */
public class ChangePlaceActivity extends BaseActivity implements PlaceFragmentView, HasPresenter<ChangePlacePresenter>,
        CalendarView.OnCalendarSelectListener {
    TextView tvToday;
    TextView tvYearAndMonth;
    TextView tvNextStep;
    CalendarLayout cldLayout;
    CalendarView calendarView;
    TextView tvDate;
    View viewWaitConfirm;
    TextView tvWaitConfirm;
    ScrollablePanel spPlaceList;
    LinearLayout llBottom;
    LinearLayout llAlreadyChosePlaceList;
    TextView tvAlreadyChoseNum;
    TextView tvPlaceTypeName;
    TextView tvPlaceOrderTime;
    TextView tvAlreadyChoseListNum;
    RecyclerView rvChosedPlaceList;
    Button btnNextStep;

    private Unbinder unbinder;
    private ChangePlacePresenter mPresenter;
    private PlaceListPanelAdapter mPanelAdapter;
    private PlaceMainChosedRecyAdapter mChosedAdapter;
    /**
     * Callbacks that arrive on the presenter's thread post through this handler, so the chosen
     * list and the views are touched only on the main thread; onDestroy clears it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mDate;
    /**
     * Types, times and slot grid of the day last loaded. mPlaceOrderList holds one inner list per
     * slot row of the panel and is replaced whole by each load.
     */
    private List<PlaceOrderListModel.PlaceTypeModel> mPlaceTypeList = new ArrayList<>();
    private List<PlaceOrderListModel.PlaceTimeModel> mPlaceTimeList = new ArrayList<>();
    private List<List<PlaceOrderListModel.PlaceOrderModel>> mPlaceOrderList = new ArrayList<>();
    /**
     * Chosen slots across all days, kept while the user moves between dates; the presenter also
     * reads it through getChosePlaceOrderList.
     */
    private List<PlaceOrderListModel.PlaceOrderModel> mChosePlaceOrderList = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_place);
        unbinder = ButterKnife.bind(this);
        mPresenter = new ChangePlacePresenter();
        mPresenter.setView(this);
        Intent intent = getIntent();
        if (intent.hasExtra(Const.IntentDataTag.SELECT_PLACE_LIST)) {
            // Copied into a list of its own, so adding and removing slots works on a mutable
            // ArrayList.
            mChosePlaceOrderList = new ArrayList<>((List<PlaceOrderListModel.PlaceOrderModel>) intent.getSerializableExtra(Const.IntentDataTag.SELECT_PLACE_LIST));
        }
        tvNextStep.setVisibility(View.GONE);
        mPanelAdapter = new PlaceListPanelAdapter(this);
        mPanelAdapter.setIsChange(true);
        // The order id (0 when the extra is absent) lets the panel treat that order's own occupied
        // cells as choosable.
        mPanelAdapter.setSelectOrderId(intent.getIntExtra(Const.IntentDataTag.SELECT_PLACE_ORDER_ID, 0));
        mPanelAdapter.setOnItemClickedListener((v, row, column) -> onCellClicked(row, column));
        spPlaceList.setPanelAdapter(mPanelAdapter);
        mChosedAdapter = new PlaceMainChosedRecyAdapter(this);
        // The chosen list takes its banquet form only when the caller's jump_from is the banquet
        // venue tab.
        mChosedAdapter.setIsBanquet(Const.IntentDataTag.BANQUET_PLACE_FRAGMENT.equals(intent.getStringExtra(Const.IntentDataTag.JUMP_FROM)));
        mChosedAdapter.setOnClearClickListener((v, position) -> {
            // Removes that one slot from the choices and from the grid's marks, then redraws.
            PlaceChoiceUtil.unchoose(mPlaceOrderList, mChosePlaceOrderList, mChosedAdapter.getItem(position));
            showChosen();
        });
        // Tapping a chosen slot moves the calendar to that slot's arrival day.
        mChosedAdapter.setOnItemClickedListener((v, position) -> scrollTo(String.valueOf(mChosedAdapter.getItem(position).getArriveDate())));
        rvChosedPlaceList.setLayoutManager(new LinearLayoutManager(this));
        rvChosedPlaceList.setAdapter(mChosedAdapter);
        // Days from today up to the last day of the same month two years on can be picked;
        // setBeforeTodayCanUse(false) disables earlier days.
        calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay(),
                calendarView.getCurYear() + 2, calendarView.getCurMonth(),
                TimeUtil.getMonthLastDay(calendarView.getCurYear() + 2, calendarView.getCurMonth()));
        calendarView.setBeforeTodayCanUse(false);
        calendarView.setOnCalendarSelectListener(this);
        showChosen();
        // Dates are compared as yyyyMMdd numbers, where a larger number is a later day. The board
        // opens on the earliest chosen day, or on today if that day has passed or nothing is
        // chosen.
        int today = Integer.parseInt(TimeUtil.getRealNowTimeString("yyyyMMdd"));
        scrollTo(String.valueOf(mChosePlaceOrderList.isEmpty() ? today : Math.max(today, mPresenter.getSelectPlaceListMinDate(mChosePlaceOrderList))));
    }

    private void scrollTo(String date) {
        calendarView.scrollToCalendar(TimeUtil.getYearByString(date), TimeUtil.getMonthByString(date), TimeUtil.getDayByString(date));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                calendarView.scrollToCurrent();
                break;
            case R.id.tv_year_and_month:
                cldLayout.setVisibility(cldLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_next_step:
                Intent data = new Intent();
                // The sorted list is wrapped in an ArrayList so it can go into the result as a
                // Serializable extra.
                data.putExtra(Const.IntentDataTag.SELECT_PLACE_LIST, new ArrayList<>(mPresenter.sortChosedPlaceOrderList(mChosePlaceOrderList)));
                setResult(RESULT_OK, data);
                finishView();
                break;
            case R.id.iv_clear_all_select:
                // Clears every choice on all days, not just the shown one, and redraws.
                PlaceChoiceUtil.unchooseAll(mPlaceOrderList, mChosePlaceOrderList);
                showChosen();
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Kept for the panel, for getDate and for the retry after a network error.
        mDate = calendar.toString();
        tvYearAndMonth.setText(getString(R.string.caption_place_year_month, calendar.getYear(), calendar.getMonth()));
        tvDate.setText(TimeUtil.getBanquetFoodFormatTime(mDate));
        // A tap closes the expanded month view; a selection not made by a tap leaves it as it is.
        if (isClick) {
            cldLayout.setVisibility(View.GONE);
        }
        mPresenter.requestPlaceOrderList(mDate);
    }

    /** As on the venue tab, except that the order's own occupied slots can be chosen. */
    private void onCellClicked(int row, int column) {
        // Cell (row, column) maps to mPlaceOrderList.get(row - 2).get(column - 1), so row 2,
        // column 1 is the first slot of the first grid row. A nonzero result is a string resource
        // giving why the slot can't be toggled; it is shown as a toast and nothing is redrawn.
        int hint = PlaceChoiceUtil.toggle(mPlaceOrderList, mChosePlaceOrderList, mPlaceOrderList.get(row - 2).get(column - 1), mDate,
                mPanelAdapter.getIsCanOccupied(row, column));
        if (hint != 0) {
            showToast(getStringRes(hint));
            return;
        }
        showChosen();
    }

    private void showChosen() {
        // Both count captions and the chosen list's visibility follow the same size; the panel is
        // redrawn so its cells show the current choices.
        int count = mChosePlaceOrderList.size();
        tvAlreadyChoseNum.setText(getString(R.string.caption_place_selected_num, count));
        tvAlreadyChoseListNum.setText(getString(R.string.caption_place_selected_list_num, count));
        llAlreadyChosePlaceList.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mChosedAdapter.setChosedPlaceOrderList(mPresenter.sortChosedPlaceOrderList(mChosePlaceOrderList));
        spPlaceList.notifyDataSetChanged();
    }

    @Override
    public void requestNetworkError(Throwable e) {
        // The retry reloads the same day that failed.
        LoginErrorUtil.getInstance().handle(this, e, (dialog, which) -> {
            LoginErrorUtil.getInstance().setRetrying();
            mPresenter.requestPlaceOrderList(mDate);
        });
    }

    @Override
    public String getDate() {
        return mDate;
    }

    @Override
    public List<PlaceOrderListModel.PlaceTimeModel> getPlaceTimeList() {
        return mPlaceTimeList;
    }

    @Override
    public void getPlaceOrderList(List<PlaceOrderListModel.PlaceOrderModel> placeOrderList, List<PlaceOrderListModel.PlaceTypeModel> placeTypeModels,
                                  List<PlaceOrderListModel.PlaceTimeModel> placeTimeModel) {
        mPlaceTypeList = placeTypeModels;
        mPlaceTimeList = placeTimeModel;
        // A null order list becomes empty, so the presenter still builds the full grid from the
        // types and times.
        mPresenter.executeFilledDataPlaceOrderList(mPresenter.getInitPlaceOrderAllList(placeTypeModels, placeTimeModel),
                placeOrderList == null ? new ArrayList<>() : placeOrderList);
    }

    /** On the presenter's thread: a copy of the chosen slots is taken on the main thread and marked next. */
    @Override
    public void getFilledPlaceOrderList(List<List<PlaceOrderListModel.PlaceOrderModel>> placeOrderList) {
        mHandler.post(() -> mPresenter.executeResumeSelectPlaceList(placeOrderList, new ArrayList<>(mChosePlaceOrderList)));
    }

    @Override
    public void getResumeSelectPlaceList(List<List<PlaceOrderListModel.PlaceOrderModel>> totalList, List<PlaceOrderListModel.PlaceOrderModel> resumeList) {
        // These are read when the result arrives, not when the posted block runs. A newer load
        // that replaces them in between therefore does not change what this block puts on the
        // panel.
        List<PlaceOrderListModel.PlaceTypeModel> types = mPlaceTypeList;
        List<PlaceOrderListModel.PlaceTimeModel> times = mPlaceTimeList;
        String date = mDate;
        mHandler.post(() -> {
            // A block posted after onDestroy has cleared the handler would still run, so it stops
            // once the activity is destroyed.
            if (isDestroyed()) return;
            // Chosen slots missing from the list the presenter returned are dropped before the
            // panel is loaded.
            mChosePlaceOrderList.retainAll(resumeList);
            mPlaceOrderList = totalList;
            mPanelAdapter.setPlaceTypeModelList(types);
            mPanelAdapter.setPlaceTimeModelList(times);
            mPanelAdapter.setArriveDate(date);
            mPanelAdapter.setPlaceOrderList(totalList);
            showChosen();
        });
    }

    @Override
    public void getChosePlaceOrderListChanged(List<PlaceOrderListModel.PlaceOrderModel> placeOrderList) {
        showChosen();
    }

    @Override
    public List<PlaceOrderListModel.PlaceOrderModel> getChosePlaceOrderList() {
        return mChosePlaceOrderList;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ChangePlacePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // Pending posts go first, so none of them runs against unbound views or a destroyed
        // presenter.
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.destroy();
        unbinder.unbind();
        super.onDestroy();
    }
}
