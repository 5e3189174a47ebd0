/*
 * Runs the venue tab's board for one day. Choosing a calendar day stores it in mDate and asks the
 * presenter for that day's venues, time slots and orders. The results come back in steps:
 * getPlaceOrderList keeps the types and times and asks the presenter to fill the board.
 * getFilledPlaceOrderList posts to the main thread, which asks for the chosen slots to be
 * restored. getResumeSelectPlaceList trims the choices, swaps in the board and feeds the panel.
 * Tapped cells are toggled through PlaceChoiceUtil, and showChosen refreshes the counts, the
 * sorted chosen list and the panel. Next step sends the sorted choices to PlaceOrderActivity, and
 * a successful return clears them and reloads the day.
 */
package com.pelvatix.dingduoduo.module.place.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.view.scrollpanel.ScrollablePanel;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.place.activity.PlaceOrderActivity;
import com.pelvatix.dingduoduo.module.place.adapter.PlaceListPanelAdapter;
import com.pelvatix.dingduoduo.module.place.adapter.PlaceMainChosedRecyAdapter;
import com.pelvatix.dingduoduo.module.place.presenter.PlaceFragmentPresenter;
import com.pelvatix.dingduoduo.module.place.util.PlaceChoiceUtil;
import com.pelvatix.dingduoduo.module.place.view.PlaceFragmentView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Home's venue tab: the venues-by-time board of a day; the slots tapped are chosen (on any day) and the next step
 * opens the venue enquiry order with them. Venue pushes reload the day.
 */
public class PlaceFragment extends BaseFragment implements PlaceFragmentView, HasPresenter<PlaceFragmentPresenter>,
        CalendarView.OnCalendarSelectListener {
    TextView tvToday;
    TextView tvYearAndMonth;
    TextView tvNextStep;
    CalendarLayout cldLayout;
    CalendarView calendarView;
    TextView tvDate;
    LinearLayout llDateContainer;
    ScrollablePanel spPlaceList;
    LinearLayout llBottom;
    LinearLayout llAlreadyChosePlaceList;
    TextView tvAlreadyChoseNum;
    TextView tvPlaceTypeName;
    TextView tvPlaceOrderTime;
    TextView tvAlreadyChoseListNum;
    RecyclerView rvChosedPlaceList;
    Button btnNextStep;
    TextView tvEmpty;

    private Unbinder unbinder;
    private PlaceFragmentPresenter mPresenter;
    private PlaceListPanelAdapter mPanelAdapter;
    private PlaceMainChosedRecyAdapter mChosedAdapter;
    /**
     * Bound to the main looper so posted work touches views on the UI thread; its pending posts
     * are removed in onDestroyView before unbinding.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** The day shown, yyyyMMdd. */
    private String mDate;
    private List<PlaceOrderListModel.PlaceTypeModel> mPlaceTypeList = new ArrayList<>();
    private List<PlaceOrderListModel.PlaceTimeModel> mPlaceTimeList = new ArrayList<>();
    /**
     * The board's cells, one inner list per venue row; replaced whole by each loaded day.
     */
    private List<List<PlaceOrderListModel.PlaceOrderModel>> mPlaceOrderList = new ArrayList<>();
    /**
     * Chosen slots across all days; it survives day changes and is trimmed only to what a reload
     * restores.
     */
    private List<PlaceOrderListModel.PlaceOrderModel> mChosePlaceOrderList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_place, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new PlaceFragmentPresenter();
        mPresenter.setView(this);
        mPanelAdapter = new PlaceListPanelAdapter(getContext());
        // The panel reports its own row and column; onCellClicked maps them onto mPlaceOrderList.
        mPanelAdapter.setOnItemClickedListener((v, row, column) -> onCellClicked(row, column));
        spPlaceList.setPanelAdapter(mPanelAdapter);
        mChosedAdapter = new PlaceMainChosedRecyAdapter(getContext());
        // Removing a chosen slot also frees its cell when that day is on the board, then redraws
        // the counts and panel.
        mChosedAdapter.setOnClearClickListener((v, position) -> {
            PlaceChoiceUtil.unchoose(mPlaceOrderList, mChosePlaceOrderList, mChosedAdapter.getItem(position));
            showChosen();
        });
        // Tapping a chosen slot moves the calendar to that slot's arrival day, read from its
        // yyyyMMdd int.
        mChosedAdapter.setOnItemClickedListener((v, position) -> {
            String date = String.valueOf(mChosedAdapter.getItem(position).getArriveDate());
            calendarView.scrollToCalendar(TimeUtil.getYearByString(date), TimeUtil.getMonthByString(date), TimeUtil.getDayByString(date));
        });
        rvChosedPlaceList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvChosedPlaceList.setAdapter(mChosedAdapter);
        // Days from today up to the last day of the same month two years on; the end day comes
        // from TimeUtil so short months are handled.
        calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay(),
                calendarView.getCurYear() + 2, calendarView.getCurMonth(),
                TimeUtil.getMonthLastDay(calendarView.getCurYear() + 2, calendarView.getCurMonth()));
        calendarView.setBeforeTodayCanUse(false);
        calendarView.setOnCalendarSelectListener(this);
        // Sets the counts to zero and hides the chosen list before any day has loaded.
        showChosen();
        calendarView.scrollToCurrent();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                calendarView.scrollToCurrent();
                break;
            case R.id.tv_year_and_month:
                // Toggles the month calendar open or closed.
                cldLayout.setVisibility(cldLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_next_step:
            case R.id.btn_next_step:
                // With nothing chosen only a hint is shown and no screen opens.
                if (mChosePlaceOrderList.isEmpty()) {
                    showToast(getStringRes(R.string.hint_place_select_empty));
                    return;
                }
                Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
                intent.putExtra(Const.IntentDataTag.JUMP_FROM, Const.IntentDataTag.PLACE_CREATE_ORDER);
                // The presenter's sorted choices are wrapped in a new ArrayList for the extra;
                // success is handled in onActivityResult.
                intent.putExtra(Const.IntentDataTag.SELECT_PLACE_LIST, new ArrayList<>(mPresenter.sortChosedPlaceOrderList(mChosePlaceOrderList)));
                startActivityForResult(intent, Const.JumpRequestCode.REQUEST_CREATE_PLACE_ORDER);
                break;
            case R.id.iv_clear_all_select:
                // Frees every chosen slot's cell on the shown board as well as emptying the list.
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
        // mDate is set before the request so getDate and the later callbacks refer to this day.
        mDate = calendar.toString();
        tvYearAndMonth.setText(getString(R.string.caption_place_year_month, calendar.getYear(), calendar.getMonth()));
        tvDate.setText(TimeUtil.getBanquetFoodFormatTime(mDate));
        // Only a user tap closes the calendar; a selection made in code leaves it as it is.
        if (isClick) {
            cldLayout.setVisibility(View.GONE);
        }
        mPresenter.requestPlaceOrderList(mDate);
    }

    /** A free or booked slot is chosen or unchosen; a slot that has begun today or a closed venue is not. */
    private void onCellClicked(int row, int column) {
        // The panel's row index runs two ahead and its column index one ahead of the board, so
        // panel cell (2, 1) is mPlaceOrderList[0][0].
        int hint = PlaceChoiceUtil.toggle(mPlaceOrderList, mChosePlaceOrderList, mPlaceOrderList.get(row - 2).get(column - 1), mDate,
                mPanelAdapter.getIsCanOccupied(row, column));
        // A non-zero result is a refusal hint's string id; the choices are unchanged, so nothing
        // is redrawn.
        if (hint != 0) {
            showToast(getStringRes(hint));
            return;
        }
        showChosen();
    }

    private void showChosen() {
        // Skips when the views are not bound, as after onDestroyView's unbind.
        if (spPlaceList == null) {
            return;
        }
        int count = mChosePlaceOrderList.size();
        tvAlreadyChoseNum.setText(getString(R.string.caption_place_selected_num, count));
        tvAlreadyChoseListNum.setText(getString(R.string.caption_place_selected_list_num, count));
        llAlreadyChosePlaceList.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mChosedAdapter.setChosedPlaceOrderList(mPresenter.sortChosedPlaceOrderList(mChosePlaceOrderList));
        // Redraws the whole panel so cells marked chosen or freed show their new state.
        spPlaceList.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful order from the create request clears the choices and reloads the
        // board; a cancel keeps them.
        if (requestCode == Const.JumpRequestCode.REQUEST_CREATE_PLACE_ORDER && resultCode == Activity.RESULT_OK) {
            mChosePlaceOrderList.clear();
            showChosen();
            mPresenter.requestPlaceOrderList(mDate);
        }
    }

    @Override
    public void requestNetworkError(Throwable e) {
        // The retry action reloads the day currently shown.
        LoginErrorUtil.getInstance().handle(getContext(), e, (dialog, which) -> {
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
        // No venue types shows the empty text, but the board is still filled from the empty lists.
        tvEmpty.setVisibility(placeTypeModels.isEmpty() ? View.VISIBLE : View.GONE);
        mPlaceTimeList = placeTimeModel;
        mPlaceTypeList = placeTypeModels;
        // A null order list becomes empty so the presenter fills a board of only the venue-by-time
        // grid.
        mPresenter.executeFilledDataPlaceOrderList(mPresenter.getInitPlaceOrderAllList(placeTypeModels, placeTimeModel),
                placeOrderList == null ? new ArrayList<>() : placeOrderList);
    }

    /** On the presenter's thread: a copy of the chosen slots is taken on the main thread and marked next. */
    @Override
    public void getFilledPlaceOrderList(List<List<PlaceOrderListModel.PlaceOrderModel>> placeOrderList) {
        // A copy of the choices is passed, so later main-thread changes to mChosePlaceOrderList do
        // not reach the presenter's work.
        mHandler.post(() -> mPresenter.executeResumeSelectPlaceList(placeOrderList, new ArrayList<>(mChosePlaceOrderList)));
    }

    @Override
    public void getResumeSelectPlaceList(List<List<PlaceOrderListModel.PlaceOrderModel>> totalList, List<PlaceOrderListModel.PlaceOrderModel> resumeList) {
        // Types, times and day are read now, at the time of this call, and the posted update uses
        // those values.
        List<PlaceOrderListModel.PlaceTypeModel> types = mPlaceTypeList;
        List<PlaceOrderListModel.PlaceTimeModel> times = mPlaceTimeList;
        String date = mDate;
        mHandler.post(() -> {
            // The board may arrive after the view is gone; then nothing is applied.
            if (getView() == null) return;
            // Keeps only chosen slots that appear in resumeList; any others are dropped from the
            // choices.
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
    public PlaceFragmentPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending posts are dropped first so none runs against destroyed presenter or unbound
        // views.
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.destroy();
        unbinder.unbind();
    }
}
