/*
 * Shows one day of banquets split by meal type, with arrows stepping a day at a time and a popup
 * choosing a user service filter. The day, the meal tab and the service live in mDay, mMealIndex
 * and mUserServiceID. A change to any of them rebuilds the child page through showMealType, which
 * hands all three to a fresh BanquetDataDayTypeFragment that loads its own data. A day change also
 * asks the presenter for the day's good-day settings, which are answered in showGoodDays. The
 * service list for the popup is fetched once at start.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.dialog.BanquetBoardServiceUserPopupWindow;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.BanquetUtils;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetDataActivity;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetDataDayPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetDataDayView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Day board of the banquet board (tab "日"): one day's tables by meal type (all, lunch, dinner),
 * filtered by user service, with the day's good-day level. The meal lists are
 * BanquetDataDayTypeFragment pages.
 */
public class BanquetDataDayFragment extends BaseFragment implements BanquetDataDayView {

    /**
     * Meal time type ids indexed by tab position, so this array must keep the order and length of
     * the tab names added below: position 0 passes 0 (every meal), position 1 passes 2 and
     * position 2 passes 3.
     */
    private static final long[] MEAL_TYPES = {0, 2, 3};
    private final BanquetDataDayPresenter mPresenter = new BanquetDataDayPresenter();
    private final Calendar mDay = Calendar.getInstance();
    /**
     * Stays 0 until a service is picked in the popup; it is passed to every child page.
     */
    private int mUserServiceID;
    /**
     * Starts at 0 to match the first tab. TabLayout selects that tab as it is added, before the
     * listener below is attached, so no callback fires for it.
     */
    private int mMealIndex;
    private TextView tvDate, tvGoodDay, tvUserService;
    private BanquetBoardServiceUserPopupWindow mUserPopup;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banquet_data_day, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.setView(this);
        tvDate = view.findViewById(R.id.tv_date);
        tvGoodDay = view.findViewById(R.id.tv_good_day);
        tvUserService = view.findViewById(R.id.tv_user_service);
        view.findViewById(R.id.iv_last).setOnClickListener(v -> moveDay(-1));
        view.findViewById(R.id.iv_next).setOnClickListener(v -> moveDay(1));
        // Picking a service closes the popup and rebuilds the page with the new filter, keeping
        // the same day and meal tab.
        mUserPopup = new BanquetBoardServiceUserPopupWindow(getContext(), user -> {
            mUserServiceID = user.getId();
            tvUserService.setText(user.getRealName());
            mUserPopup.dismiss();
            showMealType();
        });
        tvUserService.setOnClickListener(v -> mUserPopup.showAsDropDown(tvUserService));
        TabLayout tlMealType = view.findViewById(R.id.tl_meal_type);
        for (String name : new String[]{"全部", "午餐", "晚餐"}) {
            tlMealType.addTab(tlMealType.newTab().setText(name));
        }
        tlMealType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mMealIndex = tab.getPosition();
                showMealType();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mPresenter.requestStoreUserServiceList();
        // Loads today without moving, which needs tvDate and tvGoodDay to have been found above.
        moveDay(0);
    }

    /**
     * Formats mDay as yyyyMMdd; this string is sent to the presenter, passed to the child page and
     * compared with good-day dates.
     */
    private String statDate() {
        return String.format("%1$tY%1$tm%1$td", mDay);
    }

    private void moveDay(int days) {
        mDay.add(Calendar.DAY_OF_MONTH, days);
        tvDate.setText(String.format("%1$tY-%1$tm-%1$td", mDay));
        // Cleared first so the previous day's level does not stay on screen when the new day has
        // none.
        tvGoodDay.setText("");
        // The same start and end date asks for this single day only.
        mPresenter.requestGoodDays(statDate(), statDate());
        // The child page is rebuilt for the new date while the good-day request is still pending;
        // the two do not wait for each other.
        showMealType();
    }

    private void showMealType() {
        // A new child replaces the old one each time instead of updating it. Committing now
        // performs the swap at once and still proceeds if the state has already been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_day_container,
                BanquetDataDayTypeFragment.newInstance(MEAL_TYPES[mMealIndex], statDate(), mUserServiceID)).commitNowAllowingStateLoss();
    }

    @Override
    public void showGoodDays(CalendarGooddaysResModel.Data data) {
        // The activity receives the settings, even null ones, before any null check here.
        if (getActivity() instanceof BanquetDataActivity) ((BanquetDataActivity) getActivity()).setGoodDaySettings(data);
        List<CalendarGooddaysResModel.Goodday> days = data == null ? null : data.getMergeGooddays();
        if (days == null) return;
        for (CalendarGooddaysResModel.Goodday day : days) {
            // Dates are compared as text against the yyyyMMdd string; if several entries match,
            // the last one's level name is what stays shown.
            if (String.valueOf(day.getSetDate()).equals(statDate()) && day.getDaySetting() != null) {
                tvGoodDay.setText(day.getDaySetting().getLevelName());
            }
        }
    }

    @Override
    public void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceList) {
        // Copied so BanquetUtils.addUserServicesAll changes this list rather than the one the
        // presenter passed in.
        List<StoreUserServiceListModel.StoreUserServiceModel> users = new ArrayList<>(storeUserServiceList);
        BanquetUtils.addUserServicesAll(users);
        mUserPopup.setData(users);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }
}
