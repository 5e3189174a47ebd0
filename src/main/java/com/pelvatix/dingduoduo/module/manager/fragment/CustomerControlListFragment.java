/*
 * Lists one staff member's customer-control work for one day under three tabs: pre-meal checks,
 * after-meal return visits, and tracking at three levels chosen by a radio group. The date picker,
 * tab taps and level changes update mYear, mMonth, mDay, mTab and mTrackLevel. refreshData and
 * requestList turn that state into presenter requests keyed by user id and the packed number from
 * statDate. Each list reply is shown in one shared RecyclerView by swapping in the matching
 * adapter, and the day report reply fills the done/total counters on the tab headers. Row actions
 * open the dialer, dialogs or other screens, and each successful save or OK result calls
 * refreshData again.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.data.model.manage.CustomerControlDayReportModel;
import com.pelvatix.data.model.manage.CustomerControlPatrolListModel;
import com.pelvatix.data.model.manage.CustomerControlReturnListModel;
import com.pelvatix.data.model.manage.CustomerControlTrackOneListModel;
import com.pelvatix.data.model.manage.CustomerControlTrackThreeListModel;
import com.pelvatix.data.model.manage.CustomerControlTrackTwoListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.activity.InvestigateBeforeMealActivity;
import com.pelvatix.dingduoduo.module.manager.activity.ServiceEvaluateActivity;
import com.pelvatix.dingduoduo.module.manager.adapter.CustomerControlPatrolAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.CustomerControlReturnAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.CustomerControlTrackOneAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.CustomerControlTrackThreeAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.CustomerControlTrackTwoAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.CustomerControlListPresenter;
import com.pelvatix.dingduoduo.module.manager.view.CustomerControlListView;
import com.pelvatix.dingduoduo.module.manager.widget.YearMonthDayView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

/**
 * 客户管控清单：一名员工某日的餐前核餐（电话、短信、巡台、餐前调查）、餐后回访（电话、短信模板、服务评价）
 * 和商机跟踪（一、二、三级：电话跟踪、记录结果）。
 */
public class CustomerControlListFragment extends BaseFragment implements HasPresenter<CustomerControlListPresenter>, CustomerControlListView {

    /**
     * Bound in onCreateView and set back to null by the unbinder in onDestroyView, so presenter
     * callbacks after that must check before touching them.
     */
    @BindView(R.id.ymdv_date)
    YearMonthDayView ymdvDate;
    @BindView(R.id.inc_tab_one)
    ConstraintLayout clTabOne;
    /**
     * A second header for the same pre-meal tab; it gets the same name, counter and selected state
     * as clTabOne.
     */
    @BindView(R.id.inc_tab_one_copy)
    ConstraintLayout clTabOneCopy;
    @BindView(R.id.inc_tab_two)
    ConstraintLayout clTabTwo;
    @BindView(R.id.inc_tab_three)
    ConstraintLayout clTabThree;
    @BindView(R.id.rv_customer_control)
    RecyclerView rvCustomerControl;
    @BindView(R.id.rg_track)
    RadioGroup rgTrack;

    /**
     * Values of mTab; requestList uses them to pick which list to ask for.
     */
    private static final int TAB_PATROL = 1;
    private static final int TAB_RETURN = 2;
    private static final int TAB_TRACK = 3;
    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";
    private static final String ARG_DAY = "day";
    private static final String ARG_USER_ID = "userId";

    private Unbinder unbinder;
    private CustomerControlListPresenter mPresenter;
    /**
     * One adapter per list, each shown in rvCustomerControl in turn; they live as long as the
     * fragment, so initAdapters sets their listeners once.
     */
    private final CustomerControlPatrolAdapter mPatrolAdapter = new CustomerControlPatrolAdapter(R.layout.item_customer_control);
    private final CustomerControlReturnAdapter mReturnAdapter = new CustomerControlReturnAdapter(R.layout.item_customer_control);
    private final CustomerControlTrackOneAdapter mTrackOneAdapter = new CustomerControlTrackOneAdapter(R.layout.item_customer_control_track);
    private final CustomerControlTrackTwoAdapter mTrackTwoAdapter = new CustomerControlTrackTwoAdapter(R.layout.item_customer_control_track);
    private final CustomerControlTrackThreeAdapter mTrackThreeAdapter = new CustomerControlTrackThreeAdapter(R.layout.item_customer_control_track);
    /**
     * The return row whose SMS text was requested, held until onAfterMealVisitSmsContent delivers
     * that text.
     */
    private CustomerControlReturnListModel.ResModel mSmsReturn;
    /**
     * Date and user of the shown list; a zero year leaves the picker on its own default date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mUserId;
    private int mTab = TAB_PATROL;
    /** 1, 2 or 3: the track level shown */
    private int mTrackLevel = 1;

    /** year, month and day 0: today */
    public static CustomerControlListFragment newInstance(int year, int month, int day, int userId) {
        // Values go into the fields for the first creation and into the arguments, which survive
        // when the system recreates the fragment and onCreate reads them back.
        CustomerControlListFragment fragment = new CustomerControlListFragment();
        fragment.mYear = year;
        fragment.mMonth = month;
        fragment.mDay = day;
        fragment.mUserId = userId;
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        args.putInt(ARG_DAY, day);
        args.putInt(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Fields are reloaded from the arguments only on recreation; on first creation newInstance
        // has already set them.
        if (savedInstanceState != null && args != null) {
            mYear = args.getInt(ARG_YEAR);
            mMonth = args.getInt(ARG_MONTH);
            mDay = args.getInt(ARG_DAY);
            mUserId = args.getInt(ARG_USER_ID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_control_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new CustomerControlListPresenter();
        mPresenter.setView(this);
        ymdvDate.setIsShowAllMonth(false);
        ymdvDate.setIsShowProgress(false);
        // A date is pushed into the picker only when a year was given; the fields are then read
        // back, so with year 0 they hold the picker's default.
        if (mYear != 0) {
            ymdvDate.setYear(mYear);
            ymdvDate.setMonth(mMonth);
            ymdvDate.setDay(mDay);
        }
        mYear = ymdvDate.getYear();
        mMonth = ymdvDate.getMonth();
        mDay = ymdvDate.getDay();
        // The presenter builds the month's day list for the picker before the day is selected and
        // scrolled into view.
        ymdvDate.setTaskFinishRateModelList(mPresenter.getDayList(mYear, mMonth));
        ymdvDate.setDay(mDay);
        ymdvDate.scrollToDay();
        ymdvDate.setOnDateChangeListener((year, month, day) -> {
            // The picker's day list is rebuilt only when the year or month changes; a new day in
            // the same month keeps it.
            if (year != mYear || month != mMonth) {
                ymdvDate.setTaskFinishRateModelList(mPresenter.getDayList(year, month));
            }
            mYear = year;
            mMonth = month;
            mDay = day;
            refreshData();
        });
        setTabName(clTabOne, R.string.caption_manage_tab_check_meal);
        setTabName(clTabOneCopy, R.string.caption_manage_tab_check_meal);
        setTabName(clTabTwo, R.string.caption_manage_tab_return);
        setTabName(clTabThree, R.string.caption_manage_tab_track);
        rgTrack.setOnCheckedChangeListener((group, checkedId) -> {
            // Any id other than the level-two or level-three button counts as level one.
            mTrackLevel = checkedId == R.id.rb_track_three ? 3 : checkedId == R.id.rb_track_two ? 2 : 1;
            requestList();
        });
        initAdapters();
        // The first load can run only from here, because refreshData does nothing while mPresenter
        // is null.
        refreshData();
        return view;
    }

    private void setTabName(View tab, int name) {
        ((TextView) tab.findViewById(R.id.tv_tab_name)).setText(name);
    }

    private void initAdapters() {
        // Pre-meal row children: phone dials the booker and records the check time, SMS asks for
        // confirmation before sending, patrol opens a feedback input saved with the current time,
        // and investigation opens the survey screen for a result.
        mPatrolAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            CustomerControlPatrolListModel.ResModel item = mPatrolAdapter.getItem(position);
            int id = v.getId();
            if (id == R.id.tv_phone_check) {
                dial(item.getBookerTel());
                // The check time is recorded as soon as the dialer is opened, without waiting for
                // the call.
                mPresenter.updateCheckTime(1, 2, item.getOrderID(), item.getMealDate());
            } else if (id == R.id.tv_sms_check) {
                confirm(getString(R.string.caption_manage_send_check_sms, item.getBookerName()), () -> mPresenter.sendCheckMealSms(item, "", 0));
            } else if (id == R.id.tv_patrol) {
                input(getString(R.string.caption_manage_patrol_feedback), "", text -> mPresenter.requestAddCustomerFeedBack(item.getBookerID(),
                        item.getMealDate(), item.getMealTimeTypeID(), item.getOrderID(), text, 1,
                        TimeUtil.getRealNowTimeString("yyyy-MM-dd HH:mm:ss")));
            } else if (id == R.id.tv_investigation) {
                Intent intent = new Intent(getContext(), InvestigateBeforeMealActivity.class);
                intent.putExtra(Const.IntentDataTag.CONTROLPATROL_MODEL, item);
                startActivityForResult(intent, Const.JumpRequestCode.REQUEST_INVESTIGATE_BEFORE_MEAL);
            }
        });
        mReturnAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            CustomerControlReturnListModel.ResModel item = mReturnAdapter.getItem(position);
            int id = v.getId();
            if (id == R.id.tv_phone_check) {
                dial(item.getBookerTel());
                mPresenter.updateCheckTime(2, 2, item.getId(), item.getMealDate());
            } else if (id == R.id.tv_sms_check) {
                // The SMS text is fetched first; the edit dialog opens only when the presenter
                // returns it.
                mSmsReturn = item;
                mPresenter.requestAfterMealVisitSmsContent(item);
            } else if (id == R.id.tv_patrol) {
                Intent intent = new Intent(getContext(), ServiceEvaluateActivity.class);
                intent.putExtra(Const.IntentDataTag.RETURN_MODEL, item);
                // Its outcome is handled in onActivityResult, which reloads on OK.
                startActivityForResult(intent, Const.JumpRequestCode.REQUEST_EVALUATE_DIALOG);
            }
        });
        // Tracking rows: child taps go to onTrackCall, and a tap on the row itself opens the
        // result dialogs; the row is read from the adapter by position at tap time.
        mTrackOneAdapter.setOnItemChildClickListener((adapter, v, position) -> onTrackCall(v, mTrackOneAdapter.getItem(position).getId(), mTrackOneAdapter.getItem(position).getBookerTel()));
        mTrackTwoAdapter.setOnItemChildClickListener((adapter, v, position) -> onTrackCall(v, mTrackTwoAdapter.getItem(position).getId(), mTrackTwoAdapter.getItem(position).getBookerTel()));
        mTrackThreeAdapter.setOnItemChildClickListener((adapter, v, position) -> onTrackCall(v, mTrackThreeAdapter.getItem(position).getId(), mTrackThreeAdapter.getItem(position).getBookerTel()));
        mTrackOneAdapter.setOnItemClickListener((adapter, v, position) -> inputTrackResult(mTrackOneAdapter.getItem(position).getId()));
        mTrackTwoAdapter.setOnItemClickListener((adapter, v, position) -> inputTrackResult(mTrackTwoAdapter.getItem(position).getId()));
        mTrackThreeAdapter.setOnItemClickListener((adapter, v, position) -> inputTrackResult(mTrackThreeAdapter.getItem(position).getId()));
    }

    private void onTrackCall(View v, long id, String phone) {
        // Only the phone child acts; it dials and then records the tracking time, and taps on
        // other child views are ignored.
        if (v.getId() == R.id.tv_phone_track) {
            dial(phone);
            mPresenter.updateTrackTime(id);
        }
    }

    /** The track result: with or without intent, and a remark. */
    private void inputTrackResult(long id) {
        // First a result is picked, then a remark is entered in a dialog titled with that result.
        // The result is sent as its 1-based position in the array: the second entry becomes "2".
        String[] results = getResources().getStringArray(R.array.manage_track_results);
        new AlertDialog.Builder(getContext()).setTitle(R.string.caption_manage_track_result)
                .setItems(results, (d, which) -> input(results[which], "", remark ->
                        mPresenter.updateTrackResult(id, String.valueOf(which + 1), remark))).show();
    }

    private void dial(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private void confirm(String message, Runnable ok) {
        // The action runs only on the positive button; cancel just closes the dialog.
        new AlertDialog.Builder(getContext()).setMessage(message)
                .setPositiveButton(R.string.caption_manage_confirm, (d, w) -> ok.run())
                .setNegativeButton(R.string.caption_manage_cancel, null).show();
    }

    private interface OnText {
        void onText(String text);
    }

    private void input(String title, String text, OnText ok) {
        // The text is trimmed and passed on only on confirm; this is used both for blank inputs
        // and for the prefilled SMS text.
        EditText editText = new EditText(getContext());
        editText.setId(R.id.et_dialog_input);
        editText.setText(text);
        new AlertDialog.Builder(getContext()).setTitle(title).setView(editText)
                .setPositiveButton(R.string.caption_manage_confirm, (d, w) -> ok.onText(editText.getText().toString().trim()))
                .setNegativeButton(R.string.caption_manage_cancel, null).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from the survey or evaluation screens reloads counters and list and passes
        // OK on to the host activity; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            refreshData();
            if (getActivity() != null) getActivity().setResult(Activity.RESULT_OK);
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // The return header maps to the return tab, the tracking header to tracking, and any other
        // view, including both pre-meal headers, to the pre-meal tab. Only the list reloads, not
        // the counters.
        mTab = id == R.id.inc_tab_two ? TAB_RETURN : id == R.id.inc_tab_three ? TAB_TRACK : TAB_PATROL;
        requestList();
    }

    public void setUserId(int userId) {
        mUserId = userId;
        // Also written into the arguments so recreation uses the new user; nothing reloads until
        // refreshData is called.
        if (getArguments() != null) getArguments().putInt(ARG_USER_ID, userId);
    }

    public void refreshData() {
        // Does nothing before onCreateView has made the presenter; after that it requests the
        // header counters and the current tab's list.
        if (mPresenter == null) return;
        mPresenter.requestCustomerControlDayReport(mUserId, statDate());
        requestList();
    }

    private int statDate() {
        // Packs the date as year × 10000 + month × 100 + day; month 5 and day 9 add 509, so the
        // digits read as year, two-digit month, two-digit day.
        return mYear * 10000 + mMonth * 100 + mDay;
    }

    private void requestList() {
        // Header selection and radio group visibility are reset from mTab on each list request, so
        // they always match the list being loaded.
        clTabOne.setSelected(mTab == TAB_PATROL);
        clTabOneCopy.setSelected(mTab == TAB_PATROL);
        clTabTwo.setSelected(mTab == TAB_RETURN);
        clTabThree.setSelected(mTab == TAB_TRACK);
        rgTrack.setVisibility(mTab == TAB_TRACK ? View.VISIBLE : View.GONE);
        if (mTab == TAB_PATROL) {
            // The user id fills all three user parameters of the pre-meal request.
            mPresenter.requestCustomerControlPatrolList(mUserId, mUserId, mUserId, statDate());
        } else if (mTab == TAB_RETURN) {
            mPresenter.requestCustomerControlReturnList(mUserId, statDate());
        } else if (mTrackLevel == 1) {
            mPresenter.requestCustomerControlTrackOneList(mUserId, statDate());
        } else if (mTrackLevel == 2) {
            mPresenter.requestCustomerControlTrackTwoList(mUserId, statDate());
        } else {
            mPresenter.requestCustomerControlTrackThreeList(mUserId, statDate());
        }
    }

    private <T> void show(BaseQuickAdapter<T, ?> adapter, List<T> items) {
        // A null RecyclerView means the view was destroyed, so the reply is dropped. Data is set
        // before the adapter is attached, and the empty layout shows when the list has no rows.
        if (rvCustomerControl == null) return;
        adapter.setNewData(items);
        rvCustomerControl.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_data, rvCustomerControl);
    }

    private void setTabNum(View tab, int done, int all) {
        ((TextView) tab.findViewById(R.id.tv_tab_num)).setText(done + "/" + all);
    }

    @Override
    public void onCustomerControlDayReport(CustomerControlDayReportModel.ResModel model) {
        // Ignores a null reply and any reply that arrives after the view was destroyed.
        if (model == null || clTabOne == null) return;
        setTabNum(clTabOne, model.getAlreadyPatrolRoomCount(), model.getPatrolRoomCount());
        setTabNum(clTabOneCopy, model.getAlreadyPatrolRoomCount(), model.getPatrolRoomCount());
        setTabNum(clTabTwo, model.getAlreadyReturnVisitCount(), model.getReturnVisitCount());
        setTabNum(clTabThree, model.getAlreadyTrackCount(), model.getTrackCount());
    }

    @Override
    public void onCustomerControlTrackOneList(List<CustomerControlTrackOneListModel.ResModel> items) {
        show(mTrackOneAdapter, items);
    }

    @Override
    public void onCustomerControlTrackTwoList(List<CustomerControlTrackTwoListModel.ResModel> items) {
        show(mTrackTwoAdapter, items);
    }

    @Override
    public void onCustomerControlTrackThreeList(List<CustomerControlTrackThreeListModel.ResModel> items) {
        show(mTrackThreeAdapter, items);
    }

    @Override
    public void onCustomerControlReturnList(List<CustomerControlReturnListModel.ResModel> items) {
        show(mReturnAdapter, items);
    }

    @Override
    public void onCustomerControlPatrolList(List<CustomerControlPatrolListModel.ResModel> items) {
        show(mPatrolAdapter, items);
    }

    @Override
    public void onUpdateTrackResult() {
        // A saved tracking result or feedback shows a toast and reloads counters and list, so the
        // row's new state is visible.
        showToast(getString(R.string.caption_manage_saved));
        refreshData();
    }

    @Override
    public void onUpdateTrackTime(boolean isSucceed) {
        // Only a successful update reloads; on failure the screen stays as it was.
        if (isSucceed) refreshData();
    }

    @Override
    public void onUpdateCheckTime(boolean isSucceed, int fromCheckTaskId) {
        if (isSucceed) refreshData();
    }

    @Override
    public void onAddCustomerFeedBack() {
        showToast(getString(R.string.caption_manage_saved));
        refreshData();
    }

    @Override
    public void onAfterMealVisitSmsContent(String smsContent) {
        // Uses the row stored when the SMS was requested; the fetched text is prefilled so it can
        // be edited before sending.
        CustomerControlReturnListModel.ResModel item = mSmsReturn;
        input(getString(R.string.caption_manage_return_sms, item.getBookerName()), smsContent,
                text -> mPresenter.sendAfterMealVisitSms(0, "", text, 0, item));
    }

    @Override
    public CustomerControlListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields are null, which the null checks in show and
        // onCustomerControlDayReport rely on.
        unbinder.unbind();
    }
}
