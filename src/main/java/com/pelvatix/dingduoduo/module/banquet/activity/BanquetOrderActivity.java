/*
 * Loads or creates a banquet order, keeps it in DataCacheUtil, and splits its editing over seven
 * fragments, one visible at a time under a TabLayout. onCreate reads the intent flags and wires a
 * BanquetOrderPresenter together with a ModifyBanquetOrderAction. It then either builds an empty
 * order or requests the current or historical detail; that answer arrives in
 * getBanquetOrderDetail, which caches the model and rebuilds the tabs. Switching tabs and saving
 * both first make the tabs write their edits into the cached model, so the save sends the merged
 * order. Resource checks, budget edits and activity results are passed between the presenter and
 * the matching fragment.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.data.model.banquet.TableParams;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.action.ModifyBanquetOrderAction;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetCelebrateFragment;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetCustomerFragment;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetFoodFragment;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetPlaceFragment;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetPrepareFragment;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetRoomFragment;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetSignFragment;
import com.pelvatix.dingduoduo.module.banquet.listener.ModifyCustomerBudgetListener;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetOrderPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetOrderView;
import com.pelvatix.dingduoduo.module.banquet.view.ModifyBanquetOrderView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The banquet order editor: a new order (no id), an existing one (is_modify_banquet), a historical
 * one (is_detail_banquet, read only), one opened from a message (message_is_read marks its
 * messages read) or a group lead (is_group_business). The order is kept in
 * DataCacheUtil.currentBanquetOrderModel; each tab reads it when built and writes its part back
 * before saving. Results of screens the tabs open come back here and are passed on to the tabs.
 */
public class BanquetOrderActivity extends BaseActivity implements BanquetOrderView, ModifyBanquetOrderView,
        HasPresenter<BanquetOrderPresenter>, ModifyCustomerBudgetListener {

    /**
     * Tags which resource check an answer to showIsResourceExits belongs to; any flag other than
     * FLAG_TABLE shows the venue tip.
     */
    private static final int FLAG_TABLE = 1;
    private static final int FLAG_PLACE = 2;

    /** 1: the shop does not let the menu of an opportunity be changed (shop setting). */
    public int mNoPermissionModifyOpportunityFood;
    /** 1: the banquet date does not follow the meal dates of a modified order. */
    public int mNoPermissionModifyOpportunityDate;

    private BanquetOrderPresenter mPresenter;
    private ModifyBanquetOrderAction mModifyAction;
    private TextView tvResourceTips;
    private TabLayout tlBanquet;

    /**
     * 0 means a new order: it picks the title, skips the detail request, and is also sent with
     * each resource check.
     */
    private int mOrderId;
    /**
     * Read once from the intent; mIsHistory hides saving and makes every tab read only, while
     * mIsModify is passed only to the food and place tabs.
     */
    private boolean mIsModify, mIsHistory, mIsGroupBusiness;
    /**
     * Tabs in display order; an index here equals the TabLayout position, which showTab relies on
     * to pick the fragment to show.
     */
    private final List<Fragment> mTabs = new ArrayList<>();
    private BanquetCustomerFragment mCustomerFragment;
    private BanquetFoodFragment mFoodFragment;
    private BanquetPlaceFragment mPlaceFragment;
    private BanquetRoomFragment mRoomFragment;
    private BanquetCelebrateFragment mCelebrateFragment;
    private BanquetPrepareFragment mPrepareFragment;
    private BanquetSignFragment mSignFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banquet_order);
        Intent intent = getIntent();
        // A missing extra gives 0, which takes the new-order path below.
        mOrderId = intent.getIntExtra(Const.IntentDataTag.BANQUET_ORDER_ID, 0);
        mIsModify = intent.getBooleanExtra(Const.IntentDataTag.IS_MODIFY_BANQUET, false);
        mIsHistory = intent.getBooleanExtra(Const.IntentDataTag.IS_HISTORY_BANQUET, false);
        mIsGroupBusiness = intent.getBooleanExtra(Const.IntentDataTag.IS_GROUP_BUSINESS, false);
        tvResourceTips = findViewById(R.id.tv_resource_tips);
        tlBanquet = findViewById(R.id.tl_banquet);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> saveOrder());
        findViewById(R.id.tv_save).setVisibility(mIsHistory ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText(mIsHistory ? R.string.caption_banquet_order_detail
                : mOrderId != 0 ? R.string.caption_banquet_order_modify : R.string.caption_banquet_order_new);
        // Comes from the shop's front settings, read on every creation of the activity.
        mNoPermissionModifyOpportunityFood = DataCacheUtil.getInstance().getFrontModel().getIsNotModFeastMenu();

        mPresenter = new BanquetOrderPresenter();
        mPresenter.setView(this);
        mModifyAction = new ModifyBanquetOrderAction();
        mModifyAction.setView(this);
        // The action reports back to this activity as its ModifyBanquetOrderView and is registered
        // with the presenter.
        mPresenter.addAction(mModifyAction);

        if (mOrderId == 0) {
            // A new order makes no request: an empty model goes through the same callback a loaded
            // order uses, so the tabs are built at once.
            getBanquetOrderDetail(new BanquetOrderDetailResModel.BanquetOrderDetailModel());
        } else if (mIsHistory) {
            mPresenter.requestHisBanquetOrderDetail(mOrderId);
        } else {
            // FROM defaults to 0, and the shop id defaults to the logged-in user's shop.
            mPresenter.requestBanquetOrderDetail(mOrderId, intent.getIntExtra(Const.IntentDataTag.FROM, 0),
                    intent.getIntExtra(Const.IntentDataTag.SHOP_ID, DataCacheUtil.getInstance().getLoginUserBean().getShopID()));
            // Messages are marked read only when the extra is present and false; without the extra
            // the default of true keeps the request from being sent.
            if (intent.hasExtra(Const.IntentDataTag.MESSAGE_IS_READ)
                    && !intent.getBooleanExtra(Const.IntentDataTag.MESSAGE_IS_READ, true)) {
                mPresenter.modifyMessageStatus(mOrderId);
            }
        }
    }

    /** The meal time type of the order's first period, 0 when it has none. */
    public int getMealTimeTypeID() {
        BanquetOrderDetailResModel.BanquetOrderDetailModel model = DataCacheUtil.getInstance().getCurrentBanquetOrderModel();
        if (model != null && model.getBookOrderModels() != null && !model.getBookOrderModels().isEmpty()) {
            return model.getBookOrderModels().get(0).getMealTimeTypeID();
        }
        return 0;
    }

    /** Asks whether the tables of the periods are still free for this order. */
    public void requestTableExitResources(ArrayList<BanquetOrderDetailResModel.BanquetFoodTimeModel> timeList) {
        List<TableParams> params = new ArrayList<>();
        if (timeList != null) {
            for (BanquetOrderDetailResModel.BanquetFoodTimeModel time : timeList) {
                if (time.getTableItemModels() == null) continue;
                for (AreaTableModel.TableModel table : time.getTableItemModels()) {
                    // One entry per table per period; a table whose tableID is 0 falls back to its
                    // id, so tableID 0 and id 17 send 17. Periods without tables are skipped.
                    params.add(new TableParams(table.getTableID() != 0 ? table.getTableID() : table.getId(),
                            time.getMealDate(), time.getMealTimeTypeID()));
                }
            }
        }
        // Sent even when the list is empty, for example when timeList is null.
        mPresenter.getLockTableByResourceAllocationUseCase(FLAG_TABLE, params, mOrderId);
    }

    /** Asks whether the booked venues are still free for this order. */
    public void requestPlaceExitResources(ArrayList<BanquetOrderDetailResModel.BanquetPlaceModel> placeList) {
        List<TableParams> params = new ArrayList<>();
        if (placeList != null) {
            for (BanquetOrderDetailResModel.BanquetPlaceModel place : placeList) {
                // One entry per venue, carrying its begin and end time, field id and arrive date.
                params.add(new TableParams(place.getBeginTime(), place.getEndTime(), place.getFieldID(), place.getArriveDate()));
            }
        }
        mPresenter.getLockTableByResourceAllocationUseCase(FLAG_PLACE, params, mOrderId);
    }

    /** The customer tab asks for the booker's earlier banquets once a full phone number is in. */
    public void requestBanquetOrderListByPhone(String bookerTel) {
        mPresenter.requestBanquetOrderListByPhone(bookerTel);
    }

    @Override
    public void getBanquetOrderDetail(BanquetOrderDetailResModel.BanquetOrderDetailModel data) {
        // The model must be cached before initTabs, because each tab reads the cached order when
        // it is built.
        DataCacheUtil.getInstance().setCurrentBanquetOrderModel(data);
        initTabs();
    }

    /**
     * Can run more than once: it removes the earlier fragments, tabs and listeners first, so a
     * second detail answer does not stack duplicate tabs or duplicate showTab calls.
     */
    private void initTabs() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment f : mTabs) ft.remove(f);
        mTabs.clear();
        tlBanquet.removeAllTabs();
        tlBanquet.clearOnTabSelectedListeners();
        boolean canModify = !mIsHistory;
        mCustomerFragment = BanquetCustomerFragment.newInstance(canModify);
        mFoodFragment = BanquetFoodFragment.newInstance(mIsModify, canModify);
        mPlaceFragment = BanquetPlaceFragment.newInstance(mIsModify, canModify);
        mRoomFragment = BanquetRoomFragment.newInstance(canModify);
        mCelebrateFragment = BanquetCelebrateFragment.newInstance(canModify);
        mPrepareFragment = BanquetPrepareFragment.newInstance(canModify);
        mSignFragment = BanquetSignFragment.newInstance(canModify);
        addTab(ft, mCustomerFragment, R.string.caption_banquet_tab_customer);
        addTab(ft, mFoodFragment, R.string.caption_banquet_tab_food);
        addTab(ft, mPlaceFragment, R.string.caption_banquet_tab_place);
        addTab(ft, mRoomFragment, R.string.caption_banquet_tab_room);
        addTab(ft, mCelebrateFragment, R.string.caption_banquet_tab_celebrate);
        addTab(ft, mPrepareFragment, R.string.caption_banquet_tab_prepare);
        addTab(ft, mSignFragment, R.string.caption_banquet_tab_sign);
        // Committed right away so the fragments are attached before showTab hides them; allowing
        // state loss lets this run when the answer arrives after the state has been saved.
        ft.commitNowAllowingStateLoss();
        tlBanquet.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The tabs were added unselected and the listener was attached afterwards, so the first
        // fragment has to be shown explicitly.
        showTab(0);
    }

    private void addTab(FragmentTransaction ft, Fragment fragment, int title) {
        mTabs.add(fragment);
        ft.add(R.id.fl_banquet_container, fragment);
        // false keeps adding a tab from selecting it.
        tlBanquet.addTab(tlBanquet.newTab().setText(title), false);
    }

    private void showTab(int position) {
        // The write-back runs before the switch, so edits on the tab being left reach the cached
        // model.
        writeBackTabs();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTabs.size(); i++) {
            if (i == position) ft.show(mTabs.get(i));
            else ft.hide(mTabs.get(i));
        }
        ft.commitNowAllowingStateLoss();
    }

    /** Every tab writes its part back into the cached order. */
    private void writeBackTabs() {
        // Skips until the food tab has a view; the other tabs are created and added in the same
        // transaction, so only this one is checked.
        if (mFoodFragment == null || mFoodFragment.getView() == null) return;
        mFoodFragment.refreshFoodParams();
        mPlaceFragment.refreshPlaceParams();
        mRoomFragment.refreshRoomParams();
        mCelebrateFragment.refreshCelebrateParams();
        mPrepareFragment.refreshPrepareParams();
        mSignFragment.refreshSignParams();
    }

    /**
     * Saves the order: a group lead through the group save, an opportunity (lead, follow-up or
     * lost) through the business save, any other order through ModifyBanquetOrderAction.
     */
    private void saveOrder() {
        // No save is made before the tabs exist or while the place tab rejects its input; the
        // check runs before the write-back.
        if (mFoodFragment == null || !mPlaceFragment.verifyParams()) return;
        writeBackTabs();
        BanquetOrderDetailResModel.BanquetOrderDetailModel model = DataCacheUtil.getInstance().getCurrentBanquetOrderModel();
        // The group flag wins over any status; otherwise the four opportunity statuses go to the
        // business save and every other status goes through the modify action.
        int status = model.getOrderStatus();
        if (mIsGroupBusiness) {
            mPresenter.createOrModifyGroupBusinessOrder(model);
        } else if (status == Const.BanquetOrderStatus.STATUS_WAIT_RECERVE || status == Const.BanquetOrderStatus.STATUS_LOSE_BUSINESS
                || status == Const.BanquetOrderStatus.STATUS_BUSINESS || status == Const.BanquetOrderStatus.STATUS_WAIT_FOLLOW) {
            mPresenter.modifyBusinessOrder(model);
        } else {
            mModifyAction.modifyBanquetOrder(model);
        }
    }

    @Override
    public void showIsResourceExits(int flag, int whetherToGray) {
        // A whetherToGray of 1 shows the tip and any other value hides it; the text is set in both
        // cases.
        tvResourceTips.setVisibility(whetherToGray == 1 ? View.VISIBLE : View.GONE);
        tvResourceTips.setText(flag == FLAG_TABLE ? R.string.tips_banquet_table_occupied : R.string.tips_banquet_place_occupied);
    }

    @Override
    public void showPermitPayDeposit() {
    }

    @Override
    public void modifyFinished() {
        showToast(getString(R.string.tips_banquet_save_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showModStatus() {
    }

    @Override
    public void onBanquetOrderList(List<BanquetOrderListResModel.BanquetOrderListModel> orderList) {
        // The list can arrive after the customer tab's view is gone, and it is dropped then.
        if (mCustomerFragment != null && mCustomerFragment.getView() != null) {
            mCustomerFragment.showBookerBanquets(orderList);
        }
    }

    @Override
    public void onPlaceAttendanceModified(String count) {
        mPlaceFragment.modifyPlaceAttendance(count);
    }

    @Override
    public void onPlaceBudgetModified(String budget) {
        mPlaceFragment.modifyPlaceBudget(budget);
    }

    @Override
    public boolean isSelectedPlace() {
        return mPlaceFragment.isSelectedPlace();
    }

    @Override
    public void onRoomNumsModified(String nums) {
        mRoomFragment.modifyRoomNums(nums);
    }

    @Override
    public void onRoomBudgetModified(String budget) {
        mRoomFragment.modifyRoomBudget(budget);
    }

    @Override
    public void onFoodTableNumsModified(String nums) {
        mFoodFragment.modifyFoodTableNums(nums);
    }

    @Override
    public void onFoodBudgetModified(String budget) {
        mFoodFragment.modifyFoodBudget(budget);
    }

    @Override
    public void onCelebrateBudgetModified(String budget) {
        mCelebrateFragment.modifyCelebrateBudget(budget);
    }

    @Override
    public void onPlaceBanquetThemeModified(String name) {
        mPlaceFragment.modifyBanquetTheme(name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to all seven tabs whatever its request code, because the screens the
        // tabs open report back to this activity.
        for (Fragment f : mTabs) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BanquetOrderPresenter getPresenter() {
        return mPresenter;
    }
}
