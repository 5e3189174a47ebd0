/*
 * Shows either the food or the banquet dashboard for a date range and an order taker. Both
 * presenters report back to this activity; showTab swaps the visible fragment and requests data
 * for the new tab, while a date pick or staff choice re-requests only the current tab with the
 * shared dates and mUserServiceId. The staff list is loaded once at start and fills the chooser
 * dialog.
 */
package com.pelvatix.dingduoduo.module.rank.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.rank.BanquetDashboardModel;
import com.pelvatix.data.model.rank.FoodDashboardModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.order.fragment.BanquetBoardFragment;
import com.pelvatix.dingduoduo.module.order.fragment.FoodBoardFragment;
import com.pelvatix.dingduoduo.module.rank.persenter.BanquetDashboardPersenter;
import com.pelvatix.dingduoduo.module.rank.persenter.FoodDashboardPersenter;
import com.pelvatix.dingduoduo.module.rank.util.DateRange;
import com.pelvatix.dingduoduo.module.rank.view.BanquetDashboardView;
import com.pelvatix.dingduoduo.module.rank.view.FoodDashboardView;
import com.pelvatix.dingduoduo.util.FragmentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据看板：餐饮看板和宴会看板，按日期和接单人（默认全部）。
 */
public class DashboardActivity extends BaseActivity implements FoodDashboardView, BanquetDashboardView {

    private final FoodDashboardPersenter mFoodPersenter = new FoodDashboardPersenter();
    private final BanquetDashboardPersenter mBanquetPersenter = new BanquetDashboardPersenter();
    private final FoodBoardFragment mFoodFragment = new FoodBoardFragment();
    private final BanquetBoardFragment mBanquetFragment = new BanquetBoardFragment();
    /**
     * Filled by onStoreUserServiceList; until that answer arrives the dialog offers only the
     * all-staff entry.
     */
    private final List<StoreUserServiceListModel.StoreUserServiceModel> mStaff = new ArrayList<>();
    private DateRange mDateRange;
    private TextView mStaffView;
    /** 0 food, 1 banquet */
    private int mTab;
    /** "" for all order takers */
    private String mUserServiceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_rank_dashboard);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mFoodPersenter.setView(this);
        mBanquetPersenter.setView(this);
        FragmentUtil.beginWithoutRestored(getSupportFragmentManager(), R.id.fl_dashboard)
                .add(R.id.fl_dashboard, mFoodFragment)
                .add(R.id.fl_dashboard, mBanquetFragment)
                .commitNow();
        // Built before showTab below, because showTab requests data and reads the range's start
        // and end.
        mDateRange = new DateRange(findViewById(R.id.tv_start_date), findViewById(R.id.tv_end_date), this::requestDashboard);
        mStaffView = findViewById(R.id.tv_staff);
        mStaffView.setOnClickListener(v -> chooseStaff());
        RadioGroup rgDashboard = findViewById(R.id.rg_dashboard);
        // Any Intent value other than 1 opens the food tab.
        int tab = getIntent().getIntExtra("dashboard_tab_selected_position", 0);
        // check runs before the listener is attached, so it does not fire it; showTab is called
        // directly instead.
        rgDashboard.check(tab == 1 ? R.id.rb_banquet : R.id.rb_food);
        rgDashboard.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId == R.id.rb_banquet ? 1 : 0));
        showTab(tab);
        mFoodPersenter.requestStoreUserServiceList();
    }

    private void showTab(int tab) {
        mTab = tab;
        getSupportFragmentManager().beginTransaction()
                .hide(tab == 1 ? mFoodFragment : mBanquetFragment)
                .show(tab == 1 ? mBanquetFragment : mFoodFragment)
                .commitNow();
        // Each tab switch fetches data for the tab now shown.
        requestDashboard();
    }

    private void requestDashboard() {
        if (mTab == 1) {
            mBanquetPersenter.requestBanquetDashboard(1, mDateRange.getStart(), mDateRange.getEnd(), mUserServiceId);
        } else {
            mFoodPersenter.requestFoodDashboard(mDateRange.getStart(), mDateRange.getEnd(), mUserServiceId);
        }
    }

    private void chooseStaff() {
        // Slot 0 is the all-staff entry, so dialog index which maps to mStaff.get(which - 1): with
        // three staff, names has four entries and choosing 2 picks the second staff member.
        String[] names = new String[mStaff.size() + 1];
        names[0] = getStringRes(R.string.caption_rank_all_staff);
        for (int i = 0; i < mStaff.size(); i++) {
            names[i + 1] = mStaff.get(i).getRealName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            // An empty id means all order takers; otherwise the chosen staff member's numeric id
            // as text.
            mUserServiceId = which == 0 ? "" : String.valueOf(mStaff.get(which - 1).getId());
            mStaffView.setText(names[which]);
            requestDashboard();
        }).show();
    }

    @Override
    public void onStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> list) {
        mStaff.clear();
        mStaff.addAll(list);
    }

    @Override
    public void onFoodDashboard(FoodDashboardModel.ResModel resModel) {
        mFoodFragment.initData(resModel);
    }

    @Override
    public void onBanquetDashboard(BanquetDashboardModel.ResModel resModel) {
        mBanquetFragment.initData(resModel);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Both presenters get destroy() here, each having been given this activity as its view in
        // onCreate.
        mFoodPersenter.destroy();
        mBanquetPersenter.destroy();
        super.onDestroy();
    }
}
