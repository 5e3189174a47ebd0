/*
 * Shows the saved shop accounts, most recently used first, and switches the login to whichever
 * account the user taps. A tap stops the push socket and asks the view model for the global API
 * info for that account's environment. When that info arrives, the presenter logs in, as a group
 * or single user depending on the cached login user. Its loginSuccess callback then fetches the
 * group API info, whose arrival posts change events, restarts the socket, stamps the use time and
 * reloads the list. The isChangedUser and cacheLogin flags carry state between these callbacks,
 * and leaving is blocked until a login exists with at least one module permission.
 */
package com.pelvatix.dingduoduo.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel;
import com.pelvatix.data.model.login.ShopUserModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.util.LoginUtil;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.login.event.ShopChangeEvent;
import com.pelvatix.dingduoduo.module.message.event.ReadStatusEvent;
import com.pelvatix.dingduoduo.push.WebSocketManager;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.EnvironmentUtil;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ShopListActivity extends BaseActivity implements HasPresenter<ShopListPresenter>, LoginView {

    private static final String LOG_TAG = ShopListActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    @BindView(R.id.rv_shop_list)
    RecyclerView rvShopList;

    private ShopListPresenter mPresenter;

    /**
     * Set once a shop switch or add succeeds; when the screen is left it makes the result
     * RESULT_OK so the caller can tell the account changed.
     */
    private boolean isChangedUser = false;

    /**
     * Account currently selected or being logged in; the LoginView credential getters and
     * getEnvironment read from it, so it must be set before a login starts.
     */
    private ShopUserModel mSelectShopUserModel;

    private List<ShopUserModel> mShopUserList = new ArrayList<>();

    private ShopListRecyAdapter mAdapter;

    /**
     * True only for the retry after the add screen returns without success: the next global API
     * info then calls presenter.login directly instead of doLogin, and the flag is cleared.
     */
    private boolean cacheLogin = false;

    private DynamicApiViewModel mViewModel;

    /**
     * Order matters: the view model observers and the presenter must exist before anything can
     * trigger a login, and refreshData needs the bound views and the adapter before the item click
     * listener is attached.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        ButterKnife.bind(this);
        initViewModel();
        initPresenter();
        initView();
        initStateAndData();
        initListener();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(getViewModelStore(),
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(DynamicApiViewModel.class);
        // Fires once the global API info for the chosen environment has loaded, so login always
        // runs after the endpoints are fetched.
        mViewModel.renderApiLiveData().observe(this, renderApiLiveData -> {
            Log.i(LOG_TAG, "renderApiInfo: ");
            if (cacheLogin) {
                cacheLogin = false;
                mPresenter.login();
            } else {
                doLogin();
            }
        });
        // Group API info arriving after a successful login is the last step of the switch.
        mViewModel.renderGroupApiLiveData().observe(this, groupApiInfoModel -> dispatchSuccessResult());
    }

    private void fetchDynamicUrl() {
        mViewModel.fetchGlobalInfo(getEnvironment());
    }

    private void fetchGroupDynamicUrl() {
        mViewModel.fetchGroupInfo(getEnvironment());
    }

    private void initPresenter() {
        mPresenter = new ShopListPresenter();
        mPresenter.setView(this);
    }

    private void initView() {
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText(getStringRes(R.string.caption_add_shop));
        mAdapter = new ShopListRecyAdapter(this);
        rvShopList.setAdapter(mAdapter);
        rvShopList.setHasFixedSize(true);
        rvShopList.setItemAnimator(new DefaultItemAnimator());
        rvShopList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    private void initStateAndData() {
        refreshData();
    }

    private void doLogin() {
        // A positive group user id in the cached login bean selects the company login; zero or
        // less uses the single-account login.
        if (DataCacheUtil.getInstance().getLoginUserBean().getGroupUserID() > 0) {
            mPresenter.companyLogin();
        } else {
            mPresenter.login();
        }
    }

    private void initListener() {
        mAdapter.setOnItemClickedListener((v, position) -> {
            // Tapping the account that is already selected, compared by account id, does nothing;
            // a different account becomes the selection and starts the switch chain.
            if (mSelectShopUserModel == null ||
                    mAdapter.getItem(position).getAccountID() != mSelectShopUserModel.getAccountID()) {
                mSelectShopUserModel = mAdapter.getItem(position);
                // The socket is stopped before the fetch and restarted in dispatchSuccessResult,
                // so it only runs for a fully switched account.
                WebSocketManager.getInstance().stopWebSocket();
                //重置重连信息
                EnvironmentUtil.getInstance().resetRetryTimes();
                fetchDynamicUrl();
            }
        });
        //添加门店
        addDisposable(RxView.clicks(tvRightText).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Intent intent = new Intent(this, AddShopUserActivity.class);
                    startActivityForResult(intent, Const.JumpRequestCode.REQUEST_ADD_SHOP_USER);
                }));
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Leaving is refused while no account is logged in; with a login it also needs
                // verifyAllPermissions, and otherwise a toast explains why the screen stays open.
                if (!Config.getInstance().getIsLogin()) {
                    showToast(App.getContext().getString(R.string.dialog_please_select_account));
                } else if (verifyAllPermissions()) {
                    if (isChangedUser) {
                        setResult(RESULT_OK);
                    }
                    finishView();
                } else {
                    showToast(App.getContext().getString(R.string.dialog_no_app_permission));
                }
                break;
            case R.id.tv_right:
                // This view has no action of its own; adding a shop is handled on tvRightText in
                // initListener.
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the rules in onViewClicked; returning true consumes the key so the activity
        // stays open, and only the first key-down is checked while repeats fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!Config.getInstance().getIsLogin()) {
                showToast(App.getContext().getString(R.string.dialog_please_select_account));
                return true;
            } else if (verifyAllPermissions()) {
                if (isChangedUser) {
                    setResult(RESULT_OK);
                }
                return super.onKeyDown(keyCode, event);
            } else {
                showToast(App.getContext().getString(R.string.dialog_no_app_permission));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void updateMessageNum() {

    }

    @Override
    public ShopListPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Like the two getters below, this reads the selected account, which is set before each login
     * starts.
     */
    @Override
    public String getGroupAccount() {
        return mSelectShopUserModel.getGroupAccount();
    }

    @Override
    public String getUserAccount() {
        return mSelectShopUserModel.getUserAccount();
    }

    @Override
    public String getPassword() {
        return mSelectShopUserModel.getPassword();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void loginSuccess() {
        // The login itself has succeeded here, but the switch completes only when the group API
        // info arrives.
        fetchGroupDynamicUrl();
    }

    private void dispatchSuccessResult() {
        EventBus.getDefault().post(new ReadStatusEvent());
        EventBus.getDefault().post(new ShopChangeEvent());
        WebSocketManager.getInstance().startWebSocket();
        changeShopUser();
    }

    private void changeShopUser() {
        // Works on a copy of the stored list for the current login type, sets the selected
        // account's use time to the current millis and writes the list back, so refreshData sorts
        // that account to the top.
        List<ShopUserModel> list = new ArrayList<>();
        if (DataCacheUtil.getInstance().getLoginUserBean().getGroupUserID() > 0) {
            list.addAll(Config.getInstance().getGroupShopUserList());
        } else {
            list.addAll(Config.getInstance().getShopUserList());
        }
        for (ShopUserModel item : list) {
            if (item.getAccountID() == mSelectShopUserModel.getAccountID()) {
                item.setUseTime(System.currentTimeMillis());
            }
        }
        if (DataCacheUtil.getInstance().getLoginUserBean().getGroupUserID() > 0) {
            Config.getInstance().setGroupShopUserList(list);
        } else {
            Config.getInstance().setShopUserList(list);
        }
        isChangedUser = true;
        refreshData();
    }

    @Override
    public void onGetScreenSetting(ScreenSettingWrapModel.DataDTO model) {

    }

    private void refreshData() {
        // Rebuilds the shown list from Config: the stored current shop user becomes the selection,
        // group logins hide the add-shop action, and the title shows the account count.
        mSelectShopUserModel = Config.getInstance().getCurrentShopUser();
        mShopUserList.clear();
        if (DataCacheUtil.getInstance().getLoginUserBean().getGroupUserID() > 0) {
            tvRightText.setVisibility(View.GONE);
            mShopUserList.addAll(Config.getInstance().getGroupShopUserList());
        } else {
            mShopUserList.addAll(Config.getInstance().getShopUserList());
        }
        tvTitle.setText(String.format(getStringRes(R.string.caption_my_shop), mShopUserList.size()));
        // Sorts by use time, newest first; for example, times 100, 300 and 200 show as 300, 200,
        // 100, and equal times keep their order because Collections.sort is stable.
        Collections.sort(mShopUserList, (o1, o2) -> {
            if (o1.getUseTime() == o2.getUseTime()) {
                return 0;
            } else if (o1.getUseTime() < o2.getUseTime()) {
                return 1;
            } else {
                return -1;
            }
        });
        mAdapter.setShopUserList(mShopUserList);
    }

    @Override
    public void noAppPermission() {
        showToast(App.getContext().getString(R.string.dialog_no_app_permission));
        // Without module permissions, the current login is dropped and no item stays marked as
        // logging in.
        clearLoginStatus();
    }

    @Override
    public void loginFailed(Throwable throwable) {
        // A failure with exactly this message removes the account from the shown list only; the
        // lists stored in Config are not changed here.
        if ("该账号没有门店权限".equals(throwable.getMessage())) {
            showToast(throwable.getMessage());
            mShopUserList.remove(mSelectShopUserModel);
            mAdapter.notifyDataSetChanged();
        } else {
            // When anaylzeNetWorkError returns false, the add screen opens prefilled with the
            // failed account's credentials and error. It uses the same request code, so its result
            // comes back to onActivityResult.
            if (!LoginErrorUtil.getInstance().anaylzeNetWorkError(throwable)) {
                ErrorUtil.getInstance().hideDialog();
                Intent intent = new Intent(this, AddShopUserActivity.class);
                intent.putExtra("group_account", mSelectShopUserModel.getGroupAccount());
                intent.putExtra("user_account", mSelectShopUserModel.getUserAccount());
                intent.putExtra("password", mSelectShopUserModel.getPassword());
                intent.putExtra("jump_from", "auto_login_home_activity");
                intent.putExtra("throwable", throwable);
                startActivityForResult(intent, Const.JumpRequestCode.REQUEST_ADD_SHOP_USER);
            }
        }
    }

    @Override
    public String getEnvironment() {
        // An account with no stored environment falls back to the app's current environment
        // string.
        if (TextUtils.isEmpty(mSelectShopUserModel.getEnvironment())) {
            return EnvironmentUtil.getInstance().getCurrentEnvironmentStr();
        } else {
            return mSelectShopUserModel.getEnvironment();
        }
    }

    private void clearLoginStatus() {
        Config.getInstance().setCurrentShopUser(null);
        mSelectShopUserModel = null;
        for (ShopUserModel item : mShopUserList) {
            item.setCurrentLogining(false);
        }
        mAdapter.notifyDataSetChanged();
        LoginUtil.clearLoginStatus();
    }

    /**
     * Description 判断获取应用的权限
     *
     * @return boolean
     */
    private boolean verifyAllPermissions() {
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        if (loginUserBean != null) {
            PersonalMsgModel.ModulePermission modulePermission = loginUserBean.getModulePermission();
            if (modulePermission != null) {
                // True if any single module permission is non-zero; a missing login bean or
                // permission object also counts as permitted.
                return modulePermission.getPermissCreateOrder() != 0 || modulePermission.getPermissQueryOrder() != 0 ||
                        modulePermission.getPermissPlace() != 0 || modulePermission.getPermissGrab() != 0 ||
                        modulePermission.getPermissGrabPlaceOrder() != 0 || modulePermission.getPermissManageCustomer() != 0 ||
                        modulePermission.getPermissManageFood() != 0 || modulePermission.getPermissManagePlace() != 0 ||
                        modulePermission.getPermissMyFoodOrder() != 0 || modulePermission.getPermissMyPlaceOrder() != 0 ||
                        modulePermission.getPermissMyBonusDetail() != 0 || modulePermission.getPermissMyBonusRanking() != 0 ||
                        modulePermission.getPermissMyCustomer() != 0 || modulePermission.getPermissMyWaitDevelop() != 0;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the add-shop screen that carry the is_add_success extra are handled.
        if (resultCode == RESULT_OK && requestCode == Const.JumpRequestCode.REQUEST_ADD_SHOP_USER) {
            if (data != null && data.hasExtra("is_add_success")) {
                if (data.getBooleanExtra("is_add_success", false)) {
                    // On success, the new account is already the current shop user in Config;
                    // stamping its use time sorts it first. Only the single-user list is updated
                    // here.
                    ShopUserModel model = Config.getInstance().getCurrentShopUser();
                    List<ShopUserModel> list = Config.getInstance().getShopUserList();
                    for (ShopUserModel item : list) {
                        if (item.getAccountID() == model.getAccountID()) {
                            item.setUseTime(System.currentTimeMillis());
                        }
                    }
                    Config.getInstance().setShopUserList(list);
                    isChangedUser = true;
                    refreshData();
                } else {
                    // On failure, the API service is checked with false. If an account is
                    // selected, the global API info is fetched again with cacheLogin set, so the
                    // observer logs in through presenter.login directly.
                    mPresenter.checkApiService(false);
                    if (mSelectShopUserModel != null) {
                        cacheLogin = true;
                        fetchDynamicUrl();
                    }
                }
            }
        }
    }
}
