/*
 * Flow runs through two LiveData observers: a tap checks the form, stops the socket and asks the
 * view model for global API info; its result calls doLogin, the presenter answers through
 * loginSuccess, that asks for group API info, and the second result opens Home. The cacheLogin
 * flag is the only state shared between the error-retry dialog and the first observer, and it
 * decides whether login shows a loading indicator. Views must be bound and the observers
 * registered before any fetch, which the order of steps in onCreate ensures.
 */
package com.pelvatix.dingduoduo.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel;
import com.pelvatix.data.model.login.ShopUserModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.BuildConfig;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.view.EditView;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.home.HomeActivity;
import com.pelvatix.dingduoduo.push.WebSocketManager;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.EnvironmentUtil;

/**
 * Login screen (launcher). With a saved login it goes straight to Home, which logs in again.
 * Otherwise: validate, fetch the global API info, log in (shop or group account), fetch the group
 * API info, start the socket and open Home.
 */
public class UserLoginActivity extends BaseActivity implements HasPresenter<LoginPresenter>, LoginView {

    private static final String LOG_TAG = UserLoginActivity.class.getSimpleName();
    /**
     * Bound by ButterKnife.bind in onCreate and cleared again by the binding's unbind, so these
     * fields are null outside that span.
     */
    @BindView(R.id.et_company)
    EditView etCompany;
    @BindView(R.id.et_account)
    EditView etAccount;
    @BindView(R.id.et_password)
    EditView etPassword;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.rg_env)
    RadioGroup rgEnv;
    @BindView(R.id.cb_group_login)
    CheckBox cbGroupLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Created with the tag "user_login_activity"; because this activity is its view, loginSuccess,
     * noAppPermission and loginFailed are called back here.
     */
    private LoginPresenter mPresenter;
    /**
     * Scoped to this activity's ViewModelStore through the application factory; its two LiveData
     * streams carry the results that move the login chain forward.
     */
    private DynamicApiViewModel mViewModel;

    /**
     * Set by the network-error retry after a failed automatic login: the next global-info result
     * logs in through login(false).
     */
    private boolean cacheLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any "jump_from" extra disables the shortcut, so a screen that sends the user back here
        // always gets the form. The early return skips setContentView and binding, so no view
        // field is set on that path.
        if (!getIntent().hasExtra("jump_from") && Config.getInstance().getIsLogin() && App.isDingduoduoConfigReady()) {
            Config.getInstance().setIsNeedLogin(true);
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }
        // Binding must come before the init steps, since every one of them touches bound views;
        // the view model comes first so its observers exist before a fetch can start.
        setContentView(R.layout.activity_user_login);
        ButterKnife.bind(this);
        initViewModel();
        initPresenter();
        initView();
        initStateAndData();
        initListener();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(DynamicApiViewModel.class);
        // The flag is inverted: a tap leaves cacheLogin false, giving doLogin(true); the
        // network-error retry sets it true, giving doLogin(false), that is login(false) unless the
        // group box is checked.
        mViewModel.renderApiLiveData().observe(this, value -> {
            Log.i(LOG_TAG, "renderApiInfo: ");
            doLogin(!cacheLogin);
        });
        // The group info result is the last step, so it hands over to dispatchSuccessResult.
        mViewModel.renderGroupApiLiveData().observe(this, value -> dispatchSuccessResult());
    }

    private void initPresenter() {
        mPresenter = new LoginPresenter("user_login_activity");
        mPresenter.setView(this);
    }

    private void initView() {
        etCompany.setHintText(getStringRes(R.string.caption_input_company)).setMaxLength(50);
        etAccount.setEditType(3).setHintText(getStringRes(R.string.caption_input_account)).setMaxLength(50);
        etPassword.setEditType(2).setHintText(getStringRes(R.string.caption_input_password)).setMaxLength(50);
        // In a non-mixed build the group is hidden but initListener still checks the button for
        // the stored environment, so getEnvironment keeps returning that environment.
        rgEnv.setVisibility(BuildConfig.IS_MIX_ENVIRONMENT ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the form with the last account (the group user after a group login, as the shop list
     * tells them apart), then shows why an automatic login failed when Home sent us back with it.
     */
    private void initStateAndData() {
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        // A positive group user id marks a group login; with no saved bean the shop user is used.
        boolean isGroupUser = loginUserBean != null && loginUserBean.getGroupUserID() > 0;
        ShopUserModel lastUser = isGroupUser ? Config.getInstance().getCurrentGroupUser() : Config.getInstance().getCurrentShopUser();
        if (lastUser != null) {
            // TextUtils.isEmpty is true for both null and "", so each missing value shows as an
            // empty field.
            etCompany.setText(TextUtils.isEmpty(lastUser.getGroupAccount()) ? "" : lastUser.getGroupAccount());
            etAccount.setText(TextUtils.isEmpty(lastUser.getUserAccount()) ? "" : lastUser.getUserAccount());
            etPassword.setText(TextUtils.isEmpty(lastUser.getPassword()) ? "" : lastUser.getPassword());
            cbGroupLogin.setChecked(isGroupUser);
        }

        // Only Home's automatic login path, which must also pass the throwable, opens the error
        // dialog here.
        if ("auto_login_home_activity".equals(getIntent().getStringExtra("jump_from")) && getIntent().hasExtra("throwable")) {
            Throwable throwable = (Throwable) getIntent().getSerializableExtra("throwable");
            LoginErrorUtil.getInstance().handle(this, throwable, (dialog, which) -> {
                // A network error retries the whole chain with the credentials already filled in
                // above; any other error just closes the dialog and leaves the form to the user.
                if (LoginErrorUtil.getInstance().getIsNetworkError()) {
                    LoginErrorUtil.getInstance().setRetrying();
                    WebSocketManager.getInstance().stopWebSocket();
                    // Set before the fetch so that the global-info observer, not the button,
                    // decides how the retry logs in.
                    cacheLogin = true;
                    fetchDynamicUrl();
                } else {
                    dialog.dismiss();
                }
            });
        }
    }

    private void initListener() {
        etPassword.setOnEditFocusChangeListener(hasFocus -> {
            if (hasFocus) {
                // Scrolling to the container's measured height brings the lower part of the form
                // into view while the password is edited.
                svContainer.smoothScrollTo(0, svContainer.getMeasuredHeight());
            }
        });
        // This string-to-button mapping mirrors getEnvironment; unknown values fall back to online
        // in both, so the two must be changed together.
        String currentEnvironment = EnvironmentUtil.getInstance().getCurrentEnvironmentStr();
        if ("develop".equals(currentEnvironment)) {
            rgEnv.check(R.id.rb_develop);
        } else if ("test".equals(currentEnvironment)) {
            rgEnv.check(R.id.rb_test);
        } else if ("small".equals(currentEnvironment)) {
            rgEnv.check(R.id.rb_small);
        } else {
            rgEnv.check(R.id.rb_online);
        }
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked(View view) {
        // Fields are checked in order (company, account, password), and the first empty one shows
        // its own hint; the company field is required even for a shop login.
        if (TextUtils.isEmpty(getGroupAccount())) {
            showToast(getStringRes(R.string.caption_input_company));
            return;
        }
        if (TextUtils.isEmpty(getUserAccount())) {
            showToast(getStringRes(R.string.caption_input_account));
            return;
        }
        if (TextUtils.isEmpty(getPassword())) {
            showToast(getStringRes(R.string.caption_input_password));
            return;
        }
        // The old socket is stopped before a new chain starts; dispatchSuccessResult starts it
        // again only once both API infos and the login have succeeded.
        WebSocketManager.getInstance().stopWebSocket();
        fetchDynamicUrl();
    }

    private void fetchDynamicUrl() {
        mViewModel.fetchGlobalInfo(getEnvironment());
    }

    /**
     * A group account logs in through company login, which goes on with the group's first shop.
     */
    private void doLogin(boolean isShowLoading) {
        // The group check wins over isShowLoading, since companyLogin takes no loading flag.
        // cacheLogin is reset after any branch, so the next tap shows loading again.
        if (cbGroupLogin.isChecked()) {
            mPresenter.companyLogin();
        } else if (isShowLoading) {
            mPresenter.login();
        } else {
            mPresenter.login(false);
        }
        cacheLogin = false;
    }

    @Override
    public void loginSuccess() {
        // The group info is fetched for the same environment the global info used, read from the
        // radio group again.
        mViewModel.fetchGroupInfo(getEnvironment());
    }

    private void dispatchSuccessResult() {
        // The socket starts before Home opens, and finish takes this screen off the back stack.
        WebSocketManager.getInstance().startWebSocket();
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void noAppPermission() {
        showToast(getStringRes(R.string.dialog_no_app_permission));
    }

    @Override
    public void loginFailed(Throwable throwable) {
    }

    @Override
    public LoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public String getGroupAccount() {
        return etCompany.getText();
    }

    @Override
    public String getUserAccount() {
        return etAccount.getText();
    }

    @Override
    public String getPassword() {
        return etPassword.getText();
    }

    @Override
    public String getEnvironment() {
        // With no button checked the id is -1, which also yields "online".
        switch (rgEnv.getCheckedRadioButtonId()) {
            case R.id.rb_develop:
                return "develop";
            case R.id.rb_test:
                return "test";
            case R.id.rb_small:
                return "small";
            default:
                return "online";
        }
    }

    @Override
    public void updateMessageNum() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onGetScreenSetting(ScreenSettingWrapModel.DataDTO model) {
    }
}
