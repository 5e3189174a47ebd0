/*
 * Shows one month of banquets as a single pager page, with arrows stepping a month and two popups
 * filtering by table and by user service. moveMonth is the one reload path: it clears the cached
 * board and good days, relabels the month and fires two independent requests. Their answers land
 * in showBanquetMonthBoard and showGoodDays, which each store their result and call showBoard. The
 * page is pushed once the board exists, and again with good days attached once both have arrived,
 * whichever comes first. The place and service lists for the popups are fetched once at start.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.dialog.BanquetBoardPlacePopupWindow;
import com.pelvatix.dingduoduo.base.ui.dialog.BanquetBoardServiceUserPopupWindow;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.BanquetUtils;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetDataActivity;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetMonthBoardViewPagerAdapter;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetDataMonthPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetDataMonthView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month board of the banquet board (tab "月"): every day of a month with its lunch and dinner
 * banquets and good days, filtered by table and user service.
 */
public class BanquetDataMonthFragment extends BaseFragment implements BanquetDataMonthView {

    private final BanquetDataMonthPresenter mPresenter = new BanquetDataMonthPresenter();
    private final Calendar mMonth = Calendar.getInstance();
    /**
     * Both filters start at 0 until chosen in a popup and are sent with every month request.
     */
    private int mTableID, mUserServiceID;
    /**
     * Latest board for the current month; null means it has not arrived yet.
     */
    private BanquetDataDayModel mBoard;
    /**
     * Latest good days for the current month; null means they have not arrived yet.
     */
    private CalendarGooddaysResModel.Data mGoodDays;
    private BanquetMonthBoardViewPagerAdapter mAdapter;
    private BanquetBoardPlacePopupWindow mPlacePopup;
    private BanquetBoardServiceUserPopupWindow mUserPopup;
    private TextView tvDate, tvPlace, tvUserService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banquet_data_month, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.setView(this);
        tvDate = view.findViewById(R.id.tv_date);
        tvPlace = view.findViewById(R.id.tv_place);
        tvUserService = view.findViewById(R.id.tv_user_service);
        view.findViewById(R.id.iv_last).setOnClickListener(v -> moveMonth(-1));
        view.findViewById(R.id.iv_next).setOnClickListener(v -> moveMonth(1));
        // Picking a table closes its popup and reloads the current month with the new filter.
        mPlacePopup = new BanquetBoardPlacePopupWindow(getContext(), table -> {
            mTableID = table.getId();
            tvPlace.setText(table.getTableName());
            mPlacePopup.dismiss();
            moveMonth(0);
        });
        tvPlace.setOnClickListener(v -> mPlacePopup.showAsDropDown(tvPlace));
        // Picking a service closes its popup and reloads the current month with the new filter.
        mUserPopup = new BanquetBoardServiceUserPopupWindow(getContext(), user -> {
            mUserServiceID = user.getId();
            tvUserService.setText(user.getRealName());
            mUserPopup.dismiss();
            moveMonth(0);
        });
        tvUserService.setOnClickListener(v -> mUserPopup.showAsDropDown(tvUserService));
        mAdapter = new BanquetMonthBoardViewPagerAdapter(this);
        // The pager holds one page, the current month, whose content is handed over again on each
        // load.
        mAdapter.setDataSize(1);
        ((ViewPager) view.findViewById(R.id.vp_month)).setAdapter(mAdapter);
        mPresenter.requestBanquetPlaceList();
        mPresenter.requestStoreUserServiceList();
        moveMonth(0);
    }

    private void moveMonth(int months) {
        mMonth.add(Calendar.MONTH, months);
        // Cleared so showBoard waits for this month's board and does not pair it with the previous
        // month's good days.
        mBoard = null;
        mGoodDays = null;
        // Calendar.MONTH is zero-based: month is the 1-based value used for display and requests,
        // while updateDate receives the raw zero-based value.
        int year = mMonth.get(Calendar.YEAR), month = mMonth.get(Calendar.MONTH) + 1;
        tvDate.setText(getString(R.string.caption_banquet_year_month, year, month));
        mAdapter.updateDate(year, mMonth.get(Calendar.MONTH));
        // A yyyyMM00 base, so adding a day number gives yyyyMMdd. For month 2 of a leap year,
        // first is Y0200, and the good-day range runs from Y0201 to Y0229 because getActualMaximum
        // returns 29.
        int first = year * 10000 + month * 100;
        // The board is requested by year and month only, as yyyyMM.
        mPresenter.requestBanquetMonthData(mTableID, mUserServiceID, String.valueOf(year * 100 + month));
        mPresenter.requestGoodDays(String.valueOf(first + 1), String.valueOf(first + mMonth.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Puts the month's good days on its days, once both have come. */
    private void showBoard() {
        // Nothing is shown until the board arrives; good days that come first are only stored.
        if (mBoard == null) return;
        if (mGoodDays != null && mBoard.getData() != null && mBoard.getData().getResModels() != null
                && mGoodDays.getMergeGooddays() != null) {
            for (BanquetDataDayModel.DataDTO.ResModelsDTO day : mBoard.getData().getResModels()) {
                for (CalendarGooddaysResModel.Goodday goodday : mGoodDays.getMergeGooddays()) {
                    // Attaches the entry whose date equals the day's date; a day with no matching
                    // entry keeps whatever it already had.
                    if (goodday.getSetDate() == day.getStatDate()) day.setGoodday(goodday);
                }
            }
        }
        // Hands the board to the adapter at position 0, once when the board arrives and again if
        // good days arrive after it.
        mAdapter.addNewItem(0, mBoard);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the current month for any returned request.
        moveMonth(0);
    }

    @Override
    public android.content.Context getCContext() {
        // Supplies a context to the view interface.
        return getContext();
    }

    @Override
    public void showGoodDays(CalendarGooddaysResModel.Data data) {
        // The activity receives the settings, even null ones, before they are stored here.
        if (getActivity() instanceof BanquetDataActivity) ((BanquetDataActivity) getActivity()).setGoodDaySettings(data);
        mGoodDays = data;
        showBoard();
    }

    @Override
    public void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceList) {
        // Copied so BanquetUtils.addUserServicesAll changes this list rather than the presenter's.
        List<StoreUserServiceListModel.StoreUserServiceModel> users = new ArrayList<>(storeUserServiceList);
        BanquetUtils.addUserServicesAll(users);
        mUserPopup.setData(users);
    }

    @Override
    public void showBanquetMonthBoard(BanquetDataDayModel banquetDayDay) {
        mBoard = banquetDayDay;
        showBoard();
    }

    @Override
    public void getBanquetPlaceList(List<AreaTableModel.TableModel> tableModels) {
        // Copied so BanquetUtils.addATable changes this list rather than the presenter's.
        List<AreaTableModel.TableModel> tables = new ArrayList<>(tableModels);
        BanquetUtils.addATable(tables);
        mPlacePopup.setData(tables);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }
}
