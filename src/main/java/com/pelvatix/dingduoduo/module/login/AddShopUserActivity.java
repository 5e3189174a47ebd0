/*
 * Screen for signing in to an additional shop: it checks that company, account and password are
 * filled, resolves API addresses for the chosen environment, logs in, then resolves the group's
 * addresses before reporting back. Control runs from the login button to
 * DynamicApiViewModel.fetchGlobalInfo, whose LiveData triggers LoginPresenter.login; the
 * loginSuccess callback then calls fetchGroupInfo, whose LiveData leads to dispatchSuccessResult.
 * The caller receives RESULT_OK with the Boolean extra is_add_success, true only on that last
 * path. The WebSocket is stopped before each attempt and restarted only on success.
 */
package com.pelvatix.dingduoduo.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel;
import com.pelvatix.dingduoduo.BuildConfig;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.view.EditView;
import com.pelvatix.dingduoduo.module.message.event.ReadStatusEvent;
import com.pelvatix.dingduoduo.push.WebSocketManager;
import com.pelvatix.dingduoduo.util.EnvironmentUtil;

import org.greenrobot.eventbus.EventBus;

public class AddShopUserActivity extends BaseActivity implements HasPresenter<LoginPresenter>, LoginView {

    private static final String LOG_TAG = AddShopUserActivity.class.getSimpleName();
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.rb_develop)
    RadioButton rbDevelop;

    private LoginPresenter mPresenter;
    private DynamicApiViewModel mViewModel;

    /**
     * Set only by the retry click of the error dialog; the global-API observer then calls
     * doLogin(false), which resets it, so later manual logins take the plain login path.
     */
    private boolean cacheLogin = false; // 初始缓存登录信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop_user);
        // Binding must come before the init steps, which all read the bound views; mViewModel must
        // exist before initStateAndData, whose retry handler calls fetchDynamicUrl.
        ButterKnife.bind(this);
        initViewModel();
        initPresenter();
        initView();
        initStateAndData();
        initListener();
    }

    private void initViewModel() {
        // The ViewModel is taken from this activity's ViewModelStore, so it outlives configuration
        // changes while the two observers below are registered again on every onCreate.
        mViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(DynamicApiViewModel.class);
        AddShopUserActivity __this = this;
        // The Boolean is not read: a true or a false result from fetchGlobalInfo both lead to a
        // login call, with cacheLogin choosing which kind.
        mViewModel.renderApiLiveData().observe(this, value -> {
            Log.i(LOG_TAG, "renderApiInfo: ");
            if (cacheLogin) {
                doLogin(false);
            } else {
                doLogin(true);
            }
        });
        // Fires after fetchGroupInfo succeeds; its error path sets no value, so a failed group
        // lookup leaves this screen open.
        mViewModel.renderGroupApiLiveData().observe(this, value -> {
            __this.dispatchSuccessResult();
        });
    }

    private void initPresenter() {
        mPresenter = new LoginPresenter("user_login_activity");
        mPresenter.setView(this);
    }

    private void initView() {
        tvTitle.setText(getStringRes(R.string.caption_add_shop));
        etCompany.setHintText(getResources().getString(R.string.caption_input_company)).setMaxLength(50);
        etAccount.setEditType(3).setHintText(getResources().getString(R.string.caption_input_account)).setMaxLength(50);
        etPassword.setEditType(2).setHintText(getResources().getString(R.string.caption_input_password)).setMaxLength(50);

        // The environment picker is visible only when IS_MIX_ENVIRONMENT is set; otherwise rgEnv
        // is hidden but is still checked in initListener and read by getEnvironment.
        if (BuildConfig.IS_MIX_ENVIRONMENT) {
            rgEnv.setVisibility(View.VISIBLE);
            if ("TIANCAI".equals("YANXIAOER")) {
                rbDevelop.setEnabled(false);
            }
        } else {
            rgEnv.setVisibility(View.GONE);
        }
        test();
    }

    private void test() {
    }

    private void initStateAndData() {

        Intent intent = getIntent();

        // Prefills fields from optional extras; a null or empty extra is turned into an empty
        // string before setText.
        if (intent.hasExtra("group_account")) {
            String tempGroupAccount = intent.getStringExtra("group_account");

            if (TextUtils.isEmpty(tempGroupAccount)) {
                tempGroupAccount = "";
            }

            etCompany.setText(tempGroupAccount);
        }

        if (intent.hasExtra("user_account")) {
            String tempUserAccount = intent.getStringExtra("user_account");

            if (TextUtils.isEmpty(tempUserAccount)) {
                tempUserAccount = "";
            }

            etAccount.setText(tempUserAccount);
        }

        if (intent.hasExtra("password")) {
            String tempPassword = intent.getStringExtra("password");

            if (TextUtils.isEmpty(tempPassword)) {
                tempPassword = "";
            }

            etPassword.setText(tempPassword);
        }

        // When started from auto_login_home_activity with a throwable extra, the error goes to
        // LoginErrorUtil together with a dialog click handler.
        if (getIntent().hasExtra("jump_from") && getIntent().getStringExtra("jump_from").equals("auto_login_home_activity")) {
            if (getIntent().hasExtra("throwable")) {
                Throwable throwable = (Throwable) getIntent().getSerializableExtra("throwable");
                AddShopUserActivity __this = this;
                LoginErrorUtil.getInstance().handle(this, throwable, (dialog, which) -> {
                    // On a network error the click reruns the whole flow with cacheLogin set, so
                    // the next login uses login(false); any other error just dismisses the dialog.
                    if (LoginErrorUtil.getInstance().getIsNetworkError()) {
                        LoginErrorUtil.getInstance().setRetrying();
                        WebSocketManager.getInstance().stopWebSocket();
                        cacheLogin = true;
                        __this.fetchDynamicUrl();
                    } else {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    private void initListener() {
        AddShopUserActivity __this = this;
        // When the password field gains focus the container scrolls to a y offset equal to its own
        // measured height, bringing the lower part of the form into view.
        etPassword.setOnEditFocusChangeListener(hasFocus -> {
            if (hasFocus) {
                __this.svContainer.smoothScrollTo(0, __this.svContainer.getMeasuredHeight());
            }

        });

        // Preselects the button for the stored environment string; an unrecognised or null value
        // selects rb_online, which matches getEnvironment's default.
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
    public void updateMessageNum() {

    }

    /**
     * The group-specific address lookup comes next; the activity finishes only once that returns
     * successfully.
     */
    @Override
    public void loginSuccess() {
        fetchGroupDynamicUrl();
    }

    private void fetchGroupDynamicUrl() {
        mViewModel.fetchGroupInfo(getEnvironment());
    }


    /**
     * Success tail: notifies listeners through ReadStatusEvent, restarts the WebSocket stopped
     * before the attempt, and returns is_add_success true before finishing.
     */
    private void dispatchSuccessResult() {
        EventBus.getDefault().post(new ReadStatusEvent());
        WebSocketManager.getInstance().startWebSocket();
        Intent intent = new Intent();
        intent.putExtra("is_add_success", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Reports is_add_success false without finishing, so the caller sees this only after the user
     * leaves, unless a later success overwrites the result.
     */
    @Override
    public void noAppPermission() {
        Intent intent = new Intent();
        intent.putExtra("is_add_success", false);
        setResult(RESULT_OK, intent);
        showToast(getStringRes(R.string.dialog_no_app_permission));
    }

    /**
     * Same result as noAppPermission but without a toast; the screen stays open for another try.
     */
    @Override
    public void loginFailed(Throwable throwable) {
        Intent intent = new Intent();
        intent.putExtra("is_add_success", false);
        setResult(RESULT_OK, intent);
    }


    @Override
    public String getEnvironment() {
        String environment;

        // With nothing checked the id is -1, which hits default and falls through into the online
        // case, giving "online".
        switch (rgEnv.getCheckedRadioButtonId()) {
            default:
            case R.id.rb_online:
                environment = "online";
                break;
            case R.id.rb_develop:
                environment = "develop";
                break;
            case R.id.rb_test:
                environment = "test";
                break;
            case R.id.rb_small:
                environment = "small";
                break;
        }

        return environment;
    }

    @OnClick({R.id.tv_left, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_login:
                // Fields are checked in the order company, account, password; the first empty one
                // shows its prompt as a toast and stops the attempt.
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

                // The WebSocket stays stopped from here until dispatchSuccessResult restarts it.
                WebSocketManager.getInstance().stopWebSocket();
                fetchDynamicUrl();
                break;
        }
    }


    private void fetchDynamicUrl() {
        mViewModel.fetchGlobalInfo(getEnvironment());
    }

    /**
     * true calls login(); false calls login(false) and clears cacheLogin, so the retry choice
     * applies to one login only.
     */
    private void doLogin(boolean autoLogin) {
        if (autoLogin) {
            mPresenter.login();
        } else {
            mPresenter.login(false);
            cacheLogin = false;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onGetScreenSetting(ScreenSettingWrapModel.DataDTO model) {

    }
}
