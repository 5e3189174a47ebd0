/*
 * When the saved config requires it, runs a two-stage login and then builds the tabs; otherwise
 * the tabs come up at once. Stage one, fetchGlobalInfo, fires renderApiLiveData, which logs in
 * through LoginPresenter. loginSuccess then runs stage two, fetchGroupInfo, whose
 * renderGroupApiLiveData starts the web socket, builds the tabs, fetches the message count and
 * opens any pending push message. showTab fills mTabFragments lazily and tracks mCurrentFragment.
 * EventBus events and activity results rebuild the tabs, refresh counts, show the call window or
 * play a voice prompt.
 */
package com.pelvatix.dingduoduo.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel;
import com.pelvatix.data.model.jpush.BaseXinGePushModel;
import com.pelvatix.data.model.login.ShopUserModel;
import com.pelvatix.data.model.message.MessageListResModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.util.LoginUtil;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetOrderActivity;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetFragment;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetOrderFragment;
import com.pelvatix.dingduoduo.module.grab.fragment.GrabFragment;
import com.pelvatix.dingduoduo.module.login.DynamicApiViewModel;
import com.pelvatix.dingduoduo.module.login.LoginPresenter;
import com.pelvatix.dingduoduo.module.login.LoginView;
import com.pelvatix.dingduoduo.module.login.event.ShopChangeEvent;
import com.pelvatix.dingduoduo.module.manager.activity.CustomerMsgActivity;
import com.pelvatix.dingduoduo.module.manager.activity.HomeTaskActivity;
import com.pelvatix.dingduoduo.module.manager.fragment.ManagerFragment;
import com.pelvatix.dingduoduo.module.market.fragment.MarketFragment;
import com.pelvatix.dingduoduo.module.message.event.ReadStatusEvent;
import com.pelvatix.dingduoduo.module.message.event.VoiceEvent;
import com.pelvatix.dingduoduo.module.mine.fragment.MineFragment;
import com.pelvatix.dingduoduo.module.mine.window.CallWindow;
import com.pelvatix.dingduoduo.module.order.activity.OrderDetailActivity;
import com.pelvatix.dingduoduo.module.order.event.CallInEvent;
import com.pelvatix.dingduoduo.module.order.fragment.OrderFragment;
import com.pelvatix.dingduoduo.module.place.fragment.PlaceFragment;
import com.pelvatix.dingduoduo.module.rank.fragment.ReportFragment;
import com.pelvatix.dingduoduo.push.WebSocketManager;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.EnvironmentUtil;
import com.pelvatix.dingduoduo.util.FileUtil;
import com.pelvatix.dingduoduo.util.FragmentUtil;
import com.pelvatix.dingduoduo.util.VoiceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab host after login. Tabs are shown per the user's module permissions; a tab's fragment is
 * made on its first selection and kept, hidden, until the shop changes. When Config asks for it
 * (new process, notification without cached data) the saved account logs in again first, through
 * the router like every login.
 */
public class HomeActivity extends BaseActivity implements HasPresenter<LoginPresenter>, LoginView {

    /**
     * ButterKnife.bind in onCreate fills these views, and initTabs reads them, so binding must
     * happen before any tab setup.
     */
    @BindView(R.id.rb_order)
    RadioButton rbOrder;
    @BindView(R.id.rb_place)
    RadioButton rbPlace;
    @BindView(R.id.rb_grab_order)
    RadioButton rbGrabOrder;
    @BindView(R.id.rb_banquet)
    RadioButton rbBanquet;
    @BindView(R.id.rb_banquet_order)
    RadioButton rbBanquetOrder;
    @BindView(R.id.rb_rank)
    RadioButton rbRank;
    @BindView(R.id.rb_manager)
    RadioButton rbManager;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rb_market)
    RadioButton rbMarket;
    @BindView(R.id.main_fragment_tab_rg)
    RadioGroup mainFragmentTabRg;

    private LoginPresenter mPresenter;
    private DynamicApiViewModel mViewModel;

    /**
     * Tab fragments keyed by their radio button id. initTabs empties it so that the next selection
     * builds fresh fragments.
     */
    private final SparseArray<Fragment> mTabFragments = new SparseArray<>();

    /**
     * The fragment now shown, passed to FragmentUtil.switchFragment as the one being left; it is
     * null right after initTabs.
     */
    private Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Registered before any event can be handled and unregistered in onDestroy; the four
        // subscribers run on the main thread.
        EventBus.getDefault().register(this);
        mPresenter = new LoginPresenter("home_activity");
        mPresenter.setView(this);
        mViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(DynamicApiViewModel.class);
        // Both observers use this activity as lifecycle owner, so they deliver only while it is at
        // least started. The first-stage result triggers a login with the saved account's group,
        // user and password.
        mViewModel.renderApiLiveData().observe(this, value -> mPresenter.login(true, getGroupAccount(), getUserAccount(), getPassword()));
        // Second stage, reached after loginSuccess. It does the same setup as the no-login branch
        // below, plus starting the web socket.
        mViewModel.renderGroupApiLiveData().observe(this, value -> {
            WebSocketManager.getInstance().startWebSocket();
            initTabs();
            mPresenter.getMessageNum();
            openPushMessage();
        });
        // Set before initTabs, so that checking a tab there also goes through showTab.
        mainFragmentTabRg.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        // Both branches end in initTabs, the message count and openPushMessage; the login branch
        // gets there asynchronously.
        if (Config.getInstance().getIsNeedLogin()) {
            mViewModel.fetchGlobalInfo(getEnvironment());
        } else {
            initTabs();
            mPresenter.getMessageNum();
            openPushMessage();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that openPushMessage reads this intent's extras.
        setIntent(intent);
        // is_refresh asks for the tabs to be rebuilt, which drops the cached tab fragments.
        if (intent.getBooleanExtra("is_refresh", false)) {
            initTabs();
        }
        openPushMessage();
    }

    /**
     * An opened JPush notification (its extras JSON; msgData is the message): the message's
     * target opens as in the message list, and the target marks an unread message read.
     */
    private void openPushMessage() {
        String data = getIntent().getStringExtra(Const.IntentDataTag.JPUSH_MESSAGE_DATA);
        // Removed right after reading, so a later call from onNewIntent or the login chain does
        // not open the same message again.
        getIntent().removeExtra(Const.IntentDataTag.JPUSH_MESSAGE_DATA);
        MessageListResModel.Message message;
        try {
            BaseXinGePushModel push = TextUtils.isEmpty(data) ? null : new Gson().fromJson(data, BaseXinGePushModel.class);
            message = push == null ? null : new Gson().fromJson(push.getMsgData(), MessageListResModel.Message.class);
        } catch (JsonParseException e) {
            return;
        }
        // Only a message whose toDetail is 1 opens a screen.
        if (message == null || message.getToDetail() != 1) {
            return;
        }
        boolean isRead = message.getIsRead() == 1;
        Intent intent;
        // orderType picks the target: 0 order detail, 1 banquet order, 2 customer, 3 task list.
        // Any other value opens nothing.
        switch (message.getOrderType()) {
            case 0:
                intent = new Intent(this, OrderDetailActivity.class)
                        .putExtra(Const.IntentDataTag.JUMP_FROM, Const.IntentDataTag.ORDER_DETAIL_ACT)
                        .putExtra(Const.IntentDataTag.ORDER_ID, message.getOrderID())
                        .putExtra(Const.IntentDataTag.MESSAGE_IS_READ, isRead);
                break;
            case 1:
                intent = new Intent(this, BanquetOrderActivity.class)
                        .putExtra(Const.IntentDataTag.BANQUET_IS_SHOW_FOLLOW_LIST, true)
                        .putExtra(Const.IntentDataTag.IS_MODIFY_BANQUET, true)
                        .putExtra(Const.IntentDataTag.BANQUET_ORDER_ID, message.getOrderID())
                        .putExtra(Const.IntentDataTag.MESSAGE_IS_READ, isRead);
                break;
            case 2:
                intent = new Intent(this, CustomerMsgActivity.class)
                        .putExtra(Const.IntentDataTag.CUSTOMER_ID, message.getOrderID())
                        .putExtra(Const.IntentDataTag.MESSAGE_IS_READ, isRead);
                break;
            case 3:
                intent = new Intent(this, HomeTaskActivity.class);
                // The task screen gets the task id only for an unread message.
                if (!isRead) {
                    intent.putExtra(Const.IntentDataTag.TASK_ID, message.getOrderID());
                }
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Shows the tabs the user may use and drops the fragments of the former shop; the checked tab
     * stays when still shown, else the order tab is checked.
     */
    private void initTabs() {
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        PersonalMsgModel.ModulePermission p = loginUserBean == null ? null : loginUserBean.getModulePermission();
        // A missing cached user or missing permissions show every tab. Because all short-circuits
        // each check, p is never read when it is null.
        boolean all = p == null;
        setTabVisible(rbPlace, all || p.getPermissPlace() == 1);
        // The banquet tab uses the place permission, the same as the place tab.
        setTabVisible(rbBanquet, all || p.getPermissPlace() == 1);
        setTabVisible(rbBanquetOrder, all || p.getPermissMyPlaceOrder() == 1);
        // The grab tab shows when any of three permissions is granted; the manager tab below shows
        // when any of five is granted.
        setTabVisible(rbGrabOrder, all || p.getPermissGrab() == 1 || p.getPermissGrabPlaceOrder() == 1
                || p.getPermissTaskOrder() == 1);
        setTabVisible(rbManager, all || p.getPermissManageCustomer() == 1 || p.getPermissManageFood() == 1
                || p.getPermissManagePlace() == 1 || p.getPermissTaskManage() == 1 || p.getPermissSaleTarget() == 1);
        setTabVisible(rbMarket, all || p.getPermitssAllowMarketing() == 1);

        // Every tab's fragment sits in fl_home_container, the ones a restore put back included.
        FragmentUtil.beginWithoutRestored(getSupportFragmentManager(), R.id.fl_home_container).commitAllowingStateLoss();
        // The cached fragments are dropped along with the container cleared above, so showTab
        // builds new ones.
        mTabFragments.clear();
        mCurrentFragment = null;

        View checked = findViewById(mainFragmentTabRg.getCheckedRadioButtonId());
        // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById then finds
        // no view. In that case, or when the new permissions hid the checked tab, the order tab is
        // used. For example, a checked manager tab that lost all five manager permissions falls
        // back to the order tab.
        int tabId = checked != null && checked.getVisibility() == View.VISIBLE ? checked.getId() : R.id.rb_order;
        mainFragmentTabRg.check(tabId);
        // Called directly because check() fires no change when the id was already checked, and the
        // cache was just emptied.
        showTab(tabId);
    }

    private void setTabVisible(RadioButton tab, boolean isVisible) {
        tab.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showTab(int tabId) {
        Fragment fragment = mTabFragments.get(tabId);
        // On the tab's first selection, the fragment is built and cached. An id that
        // createTabFragment does not know leaves the current fragment shown.
        if (fragment == null) {
            fragment = createTabFragment(tabId);
            if (fragment == null) {
                return;
            }
            mTabFragments.put(tabId, fragment);
        }
        // The switch away from the previous fragment happens before the new one is recorded as
        // current.
        FragmentUtil.switchFragment(getSupportFragmentManager(), R.id.fl_home_container, mCurrentFragment, fragment);
        mCurrentFragment = fragment;
    }

    /**
     * The content of a tab. Each part joins its tab's fragment here once the fragment builds;
     * until then the tab has no content.
     */
    private Fragment createTabFragment(int tabId) {
        if (tabId == R.id.rb_order) return OrderFragment.newInstance();
        if (tabId == R.id.rb_rank) return ReportFragment.getInstance();
        if (tabId == R.id.rb_market) return new MarketFragment();
        if (tabId == R.id.rb_mine) return new MineFragment();
        if (tabId == R.id.rb_manager) return ManagerFragment.newInstance();
        if (tabId == R.id.rb_grab_order) return GrabFragment.newInstance();
        if (tabId == R.id.rb_banquet) return new BanquetFragment();
        if (tabId == R.id.rb_banquet_order) return BanquetOrderFragment.newInstance();
        if (tabId == R.id.rb_place) return new PlaceFragment();
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 116 shop list, 113 personal page, 158 large screen: the shop or the user changed.
        if (resultCode == RESULT_OK && (requestCode == Const.JumpRequestCode.REQUEST_SHOP_USER_LIST || requestCode == Const.JumpRequestCode.REQUEST_CHANGE_AVATOR || requestCode == Const.JumpRequestCode.REQUEST_ELECTRONIC_LARGE_SCREEN)) {
            // The shop or user changed, so the tabs are rebuilt under the new permissions and the
            // message count is fetched again.
            initTabs();
            mPresenter.getMessageNum();
        }
        // 120: a grab order was quoted or a venue order changed
        if (resultCode == RESULT_OK && requestCode == Const.JumpRequestCode.REQUEST_GRAB_ORDER_OPERATE && mTabFragments.get(R.id.rb_grab_order) != null) {
            ((GrabFragment) mTabFragments.get(R.id.rb_grab_order)).refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadStatusEvent event) {
        // A change in read status alters the unread count.
        mPresenter.getMessageNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShopChangeEvent event) {
        // A shop switch rebuilds the tabs under the new shop's permissions.
        initTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CallInEvent event) {
        // Shows the call window with the incoming phone number.
        CallWindow.getInstance().show(event.getPhone());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VoiceEvent event) {
        int rawId;
        // Types 2 to 11 each map to one sound; any other type plays nothing.
        switch (event.getType()) {
            case 2:
                rawId = R.raw.voice_new_order;
                break;
            case 3:
                rawId = R.raw.voice_refund;
                break;
            case 4:
                rawId = R.raw.voice_mt_agree;
                break;
            case 5:
                rawId = R.raw.voice_cancel_order;
                break;
            case 6:
                rawId = R.raw.voice_message;
                break;
            case 7:
                rawId = R.raw.voice_task;
                break;
            case 8:
                rawId = R.raw.voice_apply_refund;
                break;
            case 9:
                rawId = R.raw.voice_wait_pay;
                break;
            case 10:
                rawId = R.raw.voice_new_business;
                break;
            case 11:
                rawId = R.raw.voice_pay;
                break;
            default:
                return;
        }
        // The chosen raw resource is played through VoiceUtil, using its file description.
        VoiceUtil.getInstance().startPay(FileUtil.getRawFileDescription(rawId));
    }

    @Override
    public void loginSuccess() {
        // Stage one succeeded. Stage two loads the group info, whose result arrives through
        // renderGroupApiLiveData.
        mViewModel.fetchGroupInfo(getEnvironment());
    }

    @Override
    public void noAppPermission() {
        showToast(getStringRes(R.string.dialog_no_app_permission));
        // The toast is shown first, then the user without app permission is logged out.
        LoginUtil.logoutNoPermission(this);
    }

    /**
     * A network error stays here with the retry dialog; any other error goes back to the login
     * screen, which shows it.
     */
    @Override
    public void loginFailed(Throwable throwable) {
        if (!LoginErrorUtil.getInstance().anaylzeNetWorkError(throwable)) {
            LoginUtil.loginBack(this, throwable);
            // The activity finishes after handing the error to the login screen.
            finish();
        }
    }

    @Override
    public void updateMessageNum() {
        // The app icon badge follows the cached message count.
        JPushInterface.setBadgeNumber(this, DataCacheUtil.getInstance().getMessageNum());
        // the message badges of the order and banquet tabs
        if (mTabFragments.get(R.id.rb_order) != null) ((OrderFragment) mTabFragments.get(R.id.rb_order)).initMessageNum();
        // Tabs never opened have no fragment yet and are skipped.
        if (mTabFragments.get(R.id.rb_banquet) != null) ((BanquetFragment) mTabFragments.get(R.id.rb_banquet)).initMessageNum();
    }

    @Override
    public String getGroupAccount() {
        // Reads the current shop user from Config, which must be set at this point; the user
        // account and password getters below rely on the same.
        return Config.getInstance().getCurrentShopUser().getGroupAccount();
    }

    @Override
    public String getUserAccount() {
        return Config.getInstance().getCurrentShopUser().getUserAccount();
    }

    @Override
    public String getPassword() {
        return Config.getInstance().getCurrentShopUser().getPassword();
    }

    @Override
    public String getEnvironment() {
        ShopUserModel user = Config.getInstance().getCurrentShopUser();
        // An empty environment on the saved user falls back to the app's current environment.
        return TextUtils.isEmpty(user.getEnvironment()) ? EnvironmentUtil.getInstance().getCurrentEnvironmentStr() : user.getEnvironment();
    }

    @Override
    public LoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onGetScreenSetting(ScreenSettingWrapModel.DataDTO model) {
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so no event reaches the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
