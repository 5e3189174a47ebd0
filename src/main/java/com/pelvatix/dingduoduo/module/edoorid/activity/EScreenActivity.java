/*
 * Sets up this device as an e-door screen or an electronic price tag for one table. The intent's
 * type picks which settings fragment fills the container, and that fragment is used through the
 * SettingPart interface to show defaults, check and send the form, and keep the saved values. The
 * user must pick a table in EScreenSelectTableActivity before saving; the save reply comes back
 * from the presenter into onSaved, which stores the table and switches to the landscape screen.
 * Default settings are requested as soon as the screen is created.
 */
package com.pelvatix.dingduoduo.module.edoorid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvatix.data.model.edoorid.EScreenDefaultSettingModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.edoorid.fragment.EDoorScreenSettingFragment;
import com.pelvatix.dingduoduo.module.edoorid.fragment.EPriceSettingFragment;
import com.pelvatix.dingduoduo.module.edoorid.presenter.EScreenPresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EScreenView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;

/**
 * 电子门牌/电子价签设置：选桌台，填写设置（门牌或价签的设置页），保存到服务器；保存成功后本机记下设置并进入屏幕。
 */
public class EScreenActivity extends BaseActivity implements HasPresenter<EScreenPresenter>, EScreenView {

    /**
     * Intent extra holding the screen type; a missing value means the e-door screen.
     */
    public static final String ESCREEN_TYPE = "escreen_type";
    /**
     * Extra key under which the table picker returns the chosen table.
     */
    public static final String TABLE_MODEL = "table_model";

    private EScreenPresenter mPresenter;
    private SettingPart mSetting;
    private AreaTableModel.TableModel mTable;
    private TextView tvTable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escreen);
        mPresenter = new EScreenPresenter();
        mPresenter.setView(this);
        boolean priceTag = getIntent().getIntExtra(ESCREEN_TYPE, Const.EScreen.E_DOOR) == Const.EScreen.E_PRICE_TAG;
        ((TextView) findViewById(R.id.tv_title)).setText(priceTag ? R.string.caption_escreen_eprice_setting : R.string.caption_escreen_edoor_setting);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // After a recreation the fragment manager already holds the restored fragment, so a new
        // one is only added when none exists; commitNow attaches it before it is cast below.
        if (fragment == null) {
            fragment = priceTag ? new EPriceSettingFragment() : new EDoorScreenSettingFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitNow();
        }
        // Each fragment put in the container must implement SettingPart, or this cast fails.
        mSetting = (SettingPart) fragment;
        tvTable = findViewById(R.id.tv_table);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        findViewById(R.id.rl_table).setOnClickListener(v -> startActivityForResult(
                new Intent(this, EScreenSelectTableActivity.class), Const.JumpRequestCode.REQUEST_ESCREEN_SELECT_TABLE));
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        mPresenter.requestDefaultSetting();
    }

    private void save() {
        // A table is required here, which is also why onSaved can read mTable.
        if (mTable == null) {
            showToast(getStringRes(R.string.hint_escreen_select_table));
            return;
        }
        PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
        // With no cached login user, an empty name is sent.
        mSetting.save(mPresenter, DeviceInfoUtil.getDeviceId(this), mTable, user == null ? "" : user.getRealName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without data leaves the earlier table in place.
        if (requestCode == Const.JumpRequestCode.REQUEST_ESCREEN_SELECT_TABLE && resultCode == RESULT_OK && data != null) {
            mTable = (AreaTableModel.TableModel) data.getSerializableExtra(TABLE_MODEL);
            // Shown as area and table joined by a space, e.g. "Hall A 12".
            tvTable.setText(mTable.getAreaName() + " " + mTable.getTableName());
        }
    }

    @Override
    public void showDefaultSetting(EScreenDefaultSettingModel.DataDTO dataDTO) {
        // A reply without a model leaves the fragment's form as it is.
        if (dataDTO.getResModel() != null) {
            mSetting.showDefaultSetting(dataDTO.getResModel());
        }
    }

    @Override
    public void showSaveScreenSetting() {
        // Both save replies lead to the same steps.
        onSaved();
    }

    @Override
    public void showSavePriceTagSetting() {
        onSaved();
    }

    /** The device keeps what was saved and becomes the screen; leaving it means logging out. */
    private void onSaved() {
        mSetting.keep();
        // The chosen table's ID is stored in Config along with the values the fragment keeps.
        Config.getInstance().setEScreenTableId(mTable.getTableID());
        showToast(getStringRes(R.string.hint_escreen_saved));
        // NEW_TASK with CLEAR_TASK empties the task, so this activity and everything under it are
        // finished and Back cannot return here.
        startActivity(new Intent(this, EScreenLandscapeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public EScreenPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** The settings page of one screen type (e-door screen or price tag). */
    public interface SettingPart {
        void showDefaultSetting(EScreenDefaultSettingModel.DataDTO.ResponseModelDTO model);

        /** Checks the form and sends it; a form with a mistake only shows a hint. */
        void save(EScreenPresenter presenter, String appDeviceID, AreaTableModel.TableModel table, String userInfo);

        /** Puts the saved values into this device's settings. */
        void keep();
    }
}
