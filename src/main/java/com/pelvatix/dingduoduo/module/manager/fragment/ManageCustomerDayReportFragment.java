/*
 * Shows a store's daily customer-maintenance report for the date selected on a YearMonthDayView.
 * The selected date lives in mYear, mMonth and mDay. refreshData encodes it as one integer and
 * asks the presenter for the report. The presenter answers through onManageCustomerDayReport,
 * which treats the last element as a totals row. That row fills the summary text views and is then
 * removed; the remaining rows go to the adapter. The same rows are also copied into a staff list,
 * which an item click passes to CustomerControlActivity. A RESULT_OK return from that activity
 * reloads the report. The first load runs only for a logged-in user whose permission flag is 1.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.data.model.manage.ManageCustomerDayReportModel;
import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.activity.CustomerControlActivity;
import com.pelvatix.dingduoduo.module.manager.adapter.CustomerManageAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.ManageCustomerDayReportPresenter;
import com.pelvatix.dingduoduo.module.manager.view.ManageCustomerDayReportView;
import com.pelvatix.dingduoduo.module.manager.widget.YearMonthDayView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

public class ManageCustomerDayReportFragment extends BaseFragment implements HasPresenter<ManageCustomerDayReportPresenter>, ManageCustomerDayReportView {

    @BindView(R.id.ymdv_date)
    YearMonthDayView ymdvDate;
    @BindView(R.id.rv_customer_list)
    RecyclerView rvCustomerList;
    @BindView(R.id.tv_title_work)
    TextView tvTitleWork;
    @BindView(R.id.tv_title_customer)
    TextView tvTitleCustomer;
    @BindView(R.id.tv_today_table_num_value)
    TextView tvTodayTableNumValue;
    @BindView(R.id.tv_arrival_customer_value)
    TextView tvArrivalCustomerValue;
    @BindView(R.id.tv_new_customer_value)
    TextView tvNewCustomerValue;
    @BindView(R.id.tv_today_patrol_value)
    TextView tvTodayPatrolValue;
    @BindView(R.id.tv_today_return_value)
    TextView tvTodayReturnValue;
    @BindView(R.id.tv_today_track_value)
    TextView tvTodayTrackValue;

    private Unbinder unbinder;
    private ManageCustomerDayReportPresenter mPresenter;
    private CustomerManageAdapter mCustomerManageAdapter = new CustomerManageAdapter(R.layout.item_customer_manage);

    /**
     * These hold the current selection and are kept in sync by the date-change listener. The
     * title, refreshData and the click intent all read them.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private ArrayList<StoreUserServiceListModel.StoreUserServiceModel> mUserServiceModelList = new ArrayList<>();

    public static ManageCustomerDayReportFragment newInstance() {
        return new ManageCustomerDayReportFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_customer_day_report, container, false);
        unbinder = ButterKnife.bind(this, view);

        initPresenter();
        initView();

        return view;
    }

    private void initView() {
        // The fields are seeded from the picker's initial selection before the listener is
        // attached, so the first title and request use that date.
        mYear = ymdvDate.getYear();
        mMonth = ymdvDate.getMonth();
        mDay = ymdvDate.getDay();
        ymdvDate.setIsShowAllMonth(false);
        ymdvDate.setOnDateChangeListener((year, month, day) -> {
            // The day list is rebuilt only when the year or month changes. Moving from day 3 to
            // day 10 of the same month only updates mDay, while moving to another month calls
            // initDayList.
            if (year != mYear || month != mMonth) {
                mYear = year;
                mMonth = month;

                // mYear and mMonth are assigned just above because initDayList reads them.
                initDayList();
            }

            mDay = day;

            initTitle();
            // A date change always reloads, unlike the first load, which checks the permission
            // flag.
            refreshData();
        });
        initTitle();

        // This needs mPresenter, which onCreateView creates before calling initView.
        initDayList();

        rvCustomerList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCustomerList.setAdapter(mCustomerManageAdapter);

        // Opens the control screen for the tapped staff row, carrying the selected date and the
        // staff list from the latest response.
        mCustomerManageAdapter.setOnItemClickListener((adapter, view, position) -> {
            ManageCustomerDayReportModel.ResModel item = mCustomerManageAdapter.getItem(position);
            Intent intent = new Intent(getContext(), CustomerControlActivity.class);
            intent.putExtra("user_id", item.getShopUserID());
            intent.putExtra("year", mYear);
            intent.putExtra("month", mMonth);
            intent.putExtra("day", mDay);
            intent.putExtra("user_list", mUserServiceModelList);

            // This code must match the case in onActivityResult so that a successful return reloads the
            // report.
            startActivityForResult(intent, Const.JumpRequestCode.REQUEST_CUSTOMER_CONTROL);
        });

        // With no cached login user, no report is requested now, and the list stays empty until a
        // date change calls refreshData.
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        if (null == loginUserBean) {
            return;
        }
        // The report is requested only when the flag equals 1; a null module permission also skips
        // the request.
        if (loginUserBean.getModulePermission() != null && loginUserBean.getModulePermission().getPermitssBookerControlManage() == 1) {
            refreshData();
        }
    }

    private void initDayList() {
        // The presenter builds the day entries from mYear and mMonth, so both must already hold
        // the new month.
        List<TaskFinishRateListModel.TaskFinishRateModel> dayList = mPresenter.getDayList(mYear, mMonth);
        ymdvDate.setTaskFinishRateModelList(dayList);
        ymdvDate.scrollToDay();
    }

    private void initTitle() {
        // Month and day are each zero-padded to two digits. Month 3 and day 15 give "03-15"; month
        // 11 and day 5 give "11-05".
        String monthPad = (mMonth < 10) ? "0" : "";
        String dayPad = (mDay < 10) ? "0" : "";
        String date = monthPad + mMonth + "-" + dayPad + mDay;
        tvTitleWork.setText(date + "全店工作统计");
        tvTitleCustomer.setText(date + "全店客户维护情况");
    }

    private void initPresenter() {
        mPresenter = new ManageCustomerDayReportPresenter();
        mPresenter.setView(this);
    }

    @Override
    public ManageCustomerDayReportPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * This is public and may be called before onCreateView; while the presenter is null the call
     * does nothing.
     */
    public void refreshData() {
        if (null != mPresenter) {
            // Packs the date as yyyymmdd: month 5 adds 500 and day 9 adds 9, so the last four
            // digits read 0509 after the year.
            mPresenter.requestManageCustomerDayReport(mYear * 10000 + mMonth * 100 + mDay);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onManageCustomerDayReport(List<ManageCustomerDayReportModel.ResModel> list) {
        // The staff list is cleared first, so staff from a previous day never survive a new reply,
        // including an empty one.
        mUserServiceModelList.clear();

        // These defaults are shown when the list is null or empty: zero counts in the remind
        // color.
        String tbNumValue = "0桌";
        String customerValue = "0人";
        String newCustomerValue = "0人";
        String patrolValue = "0/0";
        String returnValue = "0/0";
        String trackValue = "0/0";
        int patrolColor = getColorRes(R.color.theme_text_remind);
        int returnColor = getColorRes(R.color.theme_text_remind);
        int trackColor = getColorRes(R.color.theme_text_remind);
        if (null != list && !list.isEmpty()) {
            // The last element holds the store totals rather than a staff row.
            ManageCustomerDayReportModel.ResModel totalModel = list.get(list.size() - 1);
            tbNumValue = totalModel.getBookTableCount() + "桌";
            customerValue = totalModel.getBookOrderCount() + "人";
            newCustomerValue = totalModel.getNewBookerCount() + "人";
            patrolValue = totalModel.getAlreadyPatrolRoomCount() + "/" + totalModel.getPatrolRoomCount();
            returnValue = totalModel.getAlreadyReturnVisitCount() + "/" + totalModel.getReturnVisitCount();
            trackValue = totalModel.getAlreadyTrackCount() + "/" + totalModel.getTrackCount();

            // The color rule: the remind color stays when nothing is required (count 0), green
            // when done equals required, and red otherwise. So 3/5 is red, 5/5 is green and 0/0
            // keeps the remind color.
            if (totalModel.getPatrolRoomCount() != 0) {
                patrolColor = totalModel.getAlreadyPatrolRoomCount() == totalModel.getPatrolRoomCount() ?
                        getColorRes(R.color.theme_text_green) : getColorRes(R.color.theme_text_red);
            }
            if (totalModel.getReturnVisitCount() != 0) {
                returnColor = totalModel.getAlreadyReturnVisitCount() == totalModel.getReturnVisitCount() ?
                        getColorRes(R.color.theme_text_green) : getColorRes(R.color.theme_text_red);
            }
            if (totalModel.getTrackCount() != 0) {
                trackColor = totalModel.getAlreadyTrackCount() == totalModel.getTrackCount() ?
                        getColorRes(R.color.theme_text_green) : getColorRes(R.color.theme_text_red);
            }

            // The totals row is removed from the passed list itself, so the adapter and the staff
            // loop below see only staff rows.
            list.remove(totalModel);
            mCustomerManageAdapter.setNewData(list);

            // Each remaining row adds one entry to the staff list, holding only its id and name.
            for (ManageCustomerDayReportModel.ResModel resModel : list) {
                StoreUserServiceListModel.StoreUserServiceModel serviceModel = new StoreUserServiceListModel.StoreUserServiceModel();
                serviceModel.setId(resModel.getShopUserID());
                serviceModel.setRealName(resModel.getShopUserName());
                mUserServiceModelList.add(serviceModel);
            }
        } else {
            // An empty adapter list replaces the previous date's rows instead of leaving them
            // shown.
            mCustomerManageAdapter.setNewData(new ArrayList<>());
        }

        tvTodayTableNumValue.setText(tbNumValue);
        tvArrivalCustomerValue.setText(customerValue);
        tvNewCustomerValue.setText(newCustomerValue);
        tvTodayPatrolValue.setText(patrolValue);
        tvTodayReturnValue.setText(returnValue);
        tvTodayTrackValue.setText(trackValue);

        // Colors are set on every reply, so a color from an earlier date is always overwritten.
        tvTodayPatrolValue.setTextColor(patrolColor);
        tvTodayReturnValue.setTextColor(returnColor);
        tvTodayTrackValue.setTextColor(trackColor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result reloads; a cancelled return keeps the current report.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Const.JumpRequestCode.REQUEST_CUSTOMER_CONTROL:
                    refreshData();
                    break;

                default:
                    break;
            }
        }
    }
}
