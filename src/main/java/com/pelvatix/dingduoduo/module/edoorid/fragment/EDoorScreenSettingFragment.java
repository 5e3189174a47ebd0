/*
 * Edits the settings of a table door sign: a display style and an image source chosen by radio
 * position, a set of on/off switches, and three minute values. The presenter fills the form
 * through showDefaultSetting. Through SettingPart, the host passes its own EScreenPresenter to
 * save, which checks the minutes and sends the form with the device, table and user data. keep
 * then writes the same choices into Config, reading the minutes that save recorded, so it needs a
 * save that passed the check to have run first. The static helpers that turn radio groups,
 * switches and text fields into integers are also used by the price tag fragment.
 */
package com.pelvatix.dingduoduo.module.edoorid.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.data.model.edoorid.EScreenDefaultSettingModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.edoorid.activity.EScreenActivity;
import com.pelvatix.dingduoduo.module.edoorid.presenter.EDoorScreenSettingPresenter;
import com.pelvatix.dingduoduo.module.edoorid.presenter.EScreenPresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EDoorScreenSettingView;

/**
 * 桌台电子门牌的设置：样式、图片来源、呼叫服务员、专属服务、专属图片/视频/欢迎语、预订信息、桌台名称、各项时间（分钟）。
 */
public class EDoorScreenSettingFragment extends BaseFragment implements HasPresenter<EDoorScreenSettingPresenter>,
        EDoorScreenSettingView, EScreenActivity.SettingPart {

    private EDoorScreenSettingPresenter mPresenter;
    private RadioGroup rgStyle;
    private RadioGroup rgImageFrom;
    private CompoundButton swCallWaiter;
    private CompoundButton swSelfService;
    private CompoundButton swPrivateImg;
    private CompoundButton swPrivateVideo;
    private CompoundButton swWelcome;
    private CompoundButton swReserveMsg;
    private CompoundButton swTableName;
    private EditText etCallGap;
    private EditText etRefresh;
    private EditText etReserve;
    /** Sent back as the shop's default has them: this page does not change them. */
    private String mPrivateCustomColor;
    /**
     * Also copied from the defaults and passed back unchanged by save; it is null until
     * showDefaultSetting runs.
     */
    private String mBackgroundImg;
    /** The times (call gap, refresh, reserve) last sent, kept once the server has them. */
    private int[] mSentMinutes;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edoor_screen_setting, container, false);
        // The presenter is created with the view, so it exists once onCreateView has returned.
        mPresenter = new EDoorScreenSettingPresenter();
        mPresenter.setView(this);
        rgStyle = view.findViewById(R.id.rg_style);
        rgImageFrom = view.findViewById(R.id.rg_image_from);
        swCallWaiter = view.findViewById(R.id.sw_call_waiter);
        swSelfService = view.findViewById(R.id.sw_self_service);
        swPrivateImg = view.findViewById(R.id.sw_private_img);
        swPrivateVideo = view.findViewById(R.id.sw_private_video);
        swWelcome = view.findViewById(R.id.sw_welcome);
        swReserveMsg = view.findViewById(R.id.sw_reserve_msg);
        swTableName = view.findViewById(R.id.sw_table_name);
        etCallGap = view.findViewById(R.id.et_call_gap);
        etRefresh = view.findViewById(R.id.et_refresh_time);
        etReserve = view.findViewById(R.id.et_reserve_time);
        return view;
    }

    @Override
    public void showDefaultSetting(EScreenDefaultSettingModel.DataDTO.ResponseModelDTO m) {
        // Style and image source arrive as the position of the option in its group. Values outside
        // the group leave the current check as it is (see check).
        check(rgStyle, m.getShowState());
        check(rgImageFrom, m.getImageDisplayStrategy());
        // Server flags use 1 for on; any other value turns the switch off.
        swCallWaiter.setChecked(m.getIsAllowCallWaiter() == 1);
        swSelfService.setChecked(m.getIsShowExclusiveServiceTell() == 1);
        swPrivateImg.setChecked(m.getIsShowPrivateCustomImg() == 1);
        swPrivateVideo.setChecked(m.getIsShowPrivateCustomVideo() == 1);
        swWelcome.setChecked(m.getIsShowPrivateCustomWelcomeMessage() == 1);
        swReserveMsg.setChecked(m.getIsShowReserveMessage() == 1);
        // This flag is inverted: the server field means "hide the table name", so 0 turns the
        // show-name switch on. save and keep send 1 - flag for the same reason.
        swTableName.setChecked(m.getNotShowTableName() == 0);
        etCallGap.setText(String.valueOf(m.getCallServiceGapTime()));
        etRefresh.setText(String.valueOf(m.getRefreshTime()));
        etReserve.setText(String.valueOf(m.getReserveFeelTime()));
        mPrivateCustomColor = m.getPrivateCustomColor();
        mBackgroundImg = m.getBackgroundImg();
    }

    @Override
    public void save(EScreenPresenter presenter, String appDeviceID, AreaTableModel.TableModel table, String userInfo) {
        // All three fields are read before the check, so one hint covers any field that is empty.
        Integer gap = minutes(etCallGap), refresh = minutes(etRefresh), reserve = minutes(etReserve);
        // If any field is empty, a hint is shown and nothing is sent; mSentMinutes keeps its
        // earlier values.
        if (gap == null || refresh == null || reserve == null) {
            showToast(getStringRes(R.string.hint_escreen_input_minutes));
            return;
        }
        // Recorded before the request goes out, so keep writes the numbers that were actually sent
        // even if the fields are edited afterwards.
        mSentMinutes = new int[]{gap, refresh, reserve};
        // Switches go as 0 or 1 and radio choices as positions. The last argument reverses the
        // table-name switch, so a checked switch sends 0.
        presenter.requestSaveScreenSetting(appDeviceID, gap, flag(swCallWaiter), flag(swSelfService), flag(swPrivateImg),
                flag(swPrivateVideo), flag(swWelcome), flag(swReserveMsg), index(rgImageFrom), mPrivateCustomColor, refresh,
                reserve, index(rgStyle), table.getAreaID(), table.getAreaName(), table.getTableID(), table.getTableName(),
                userInfo, mBackgroundImg, 1 - flag(swTableName));
    }

    @Override
    public void keep() {
        Config config = Config.getInstance();
        // 0 marks this device as a door sign; the price tag fragment writes 1 here.
        config.setEScreenType(0);
        config.setEScreenStyle(index(rgStyle));
        config.setEScreenImageVideoFrom(index(rgImageFrom));
        // mSentMinutes is set only in save, so this line depends on a save that got past the
        // empty-field check.
        config.setEScreenCallServiceDuration(mSentMinutes[0]);
        config.setEScreenRefreshDuration(mSentMinutes[1]);
        config.setEScreenReserveFeelTime(mSentMinutes[2]);
        config.setEScreenShowCallService(flag(swCallWaiter));
        config.setEScreenShowSelfService(flag(swSelfService));
        config.setEScreenShowPrivateImage(flag(swPrivateImg));
        config.setEScreenShowPrivateVideo(flag(swPrivateVideo));
        config.setEScreenShowPrivateWelcome(flag(swWelcome));
        config.setEScreenShowReverseMsg(flag(swReserveMsg));
        // Same inversion as in save: a checked switch stores 0.
        config.setEScreenShowTableName(1 - flag(swTableName));
    }

    /** The options of a group are its buttons in order, 0 the first. */
    static void check(RadioGroup group, int index) {
        // Example: index 2 in a three-button group checks the third button, while -1 or 3 changes
        // nothing.
        if (index >= 0 && index < group.getChildCount()) {
            group.check(group.getChildAt(index).getId());
        }
    }

    static int index(RadioGroup group) {
        // With nothing checked, the id is -1, findViewById returns null and indexOfChild gives -1.
        // Math.max turns that into 0, the first option.
        return Math.max(0, group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId())));
    }

    static int flag(CompoundButton button) {
        return button.isChecked() ? 1 : 0;
    }

    /** Whole minutes typed in the field; null when it is empty. */
    static Integer minutes(EditText editText) {
        String text = editText.getText().toString().trim();
        // Example: "  15 " gives 15, and a blank field gives null.
        return text.isEmpty() ? null : Integer.valueOf(text);
    }

    @Override
    public EDoorScreenSettingPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
