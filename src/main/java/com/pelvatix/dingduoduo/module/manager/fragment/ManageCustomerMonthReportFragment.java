/*
 * Shows one month's customer-control report: counts by booker type for new customers, repeat
 * purchases and meal checks, plus patrol, return-visit, tracking and tracking-conversion figures.
 * Created with a nonzero user id, it shows that person only. Created with 0, it shows the whole
 * shop and a horizontal staff bar for filtering. Month changes, staff taps and the "all" button
 * all go through refreshData, which requests the report for mUserId and the picker's year and
 * month. The reply fills three list adapters and four text lines.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.manage.ManageCustomerMonthReportModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.manager.adapter.CheckMonthReportAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.CustomerNumMonthReportAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.RepeatMonthReportAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.ManageCustomerMonthReportPresenter;
import com.pelvatix.dingduoduo.module.manager.view.ManageCustomerMonthReportView;
import com.pelvatix.dingduoduo.module.manager.widget.YearMonthDayView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

/**
 * 客户管控月报：新客、复购、核餐、巡台、回访、跟踪及跟踪转化。userId 为 0 时看全店，可按员工筛选。
 */
public class ManageCustomerMonthReportFragment extends BaseFragment implements HasPresenter<ManageCustomerMonthReportPresenter>, ManageCustomerMonthReportView {

    @BindView(R.id.ymdv_date)
    YearMonthDayView ymdvDate;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.ll_customer_msg)
    LinearLayout llCustomerMsg;
    @BindView(R.id.ll_repeat)
    LinearLayout llRepeat;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_patrol)
    LinearLayout llPatrol;
    @BindView(R.id.tv_patrol_num)
    TextView tvPatrolNum;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;
    @BindView(R.id.ll_track)
    LinearLayout llTrack;
    @BindView(R.id.tv_track_num)
    TextView tvTrackNum;
    @BindView(R.id.ll_track_transform)
    LinearLayout llTrackTransform;
    @BindView(R.id.tv_track_transform_num)
    TextView tvTrackTransformNum;
    @BindView(R.id.rv_customer_msg)
    RecyclerView rvCustomerMsg;
    @BindView(R.id.rv_repeat)
    RecyclerView rvRepeat;
    @BindView(R.id.rv_check)
    RecyclerView rvCheck;

    private Unbinder unbinder;
    private ManageCustomerMonthReportPresenter mPresenter;
    private final CustomerNumMonthReportAdapter mNumAdapter = new CustomerNumMonthReportAdapter(R.layout.item_manage_key_value);
    private final RepeatMonthReportAdapter mRepeatAdapter = new RepeatMonthReportAdapter(R.layout.item_manage_key_value);
    private final CheckMonthReportAdapter mCheckAdapter = new CheckMonthReportAdapter(R.layout.item_manage_key_value);
    private BaseQuickAdapter<StoreUserServiceListModel.StoreUserServiceModel, BaseViewHolder> mPersonAdapter;
    /** the staff member shown; 0 the whole shop */
    private int mUserId;
    /**
     * True when created for a given staff member; the staff bar is then hidden and the staff list
     * is not fetched.
     */
    private boolean mFixedUser;
    private static final String ARG_USER_ID = "userId";

    public static ManageCustomerMonthReportFragment newInstance(int userId) {
        // The user id goes into the fields and the arguments; onCreate reads the arguments again,
        // so first creation and recreation end with the same user and flag.
        ManageCustomerMonthReportFragment fragment = new ManageCustomerMonthReportFragment();
        fragment.mUserId = userId;
        fragment.mFixedUser = userId != 0;
        Bundle args = new Bundle();
        args.putInt(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read on every creation, so a recreated fragment keeps the same user and fixed flag.
        if (getArguments() != null) {
            mUserId = getArguments().getInt(ARG_USER_ID);
            mFixedUser = mUserId != 0;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_customer_month_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new ManageCustomerMonthReportPresenter();
        mPresenter.setView(this);
        // The picker chooses months only and cannot go past the current real year and month.
        ymdvDate.setShowDay(false);
        ymdvDate.setMaxYear(TimeUtil.getRealNowTimeYear());
        ymdvDate.setMaxMonth(TimeUtil.getRealNowTimeMonth());
        ymdvDate.setOnDateChangeListener((year, month, day) -> refreshData());
        rvCustomerMsg.setAdapter(mNumAdapter);
        rvRepeat.setAdapter(mRepeatAdapter);
        rvCheck.setAdapter(mCheckAdapter);
        // A staff name is in accent colour when its id equals mUserId and in light text otherwise;
        // the colour is set at bind time, so a new selection needs every row redrawn.
        mPersonAdapter = new BaseQuickAdapter<StoreUserServiceListModel.StoreUserServiceModel, BaseViewHolder>(R.layout.item_manage_person) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, StoreUserServiceListModel.StoreUserServiceModel item) {
                helper.setText(R.id.tv_name, item.getRealName());
                helper.setTextColor(R.id.tv_name, getColorRes(item.getId() == mUserId ? R.color.theme_text_accent : R.color.theme_text_light72));
            }
        };
        mPersonAdapter.setOnItemClickListener((adapter, v, position) -> selectUser(mPersonAdapter.getItem(position).getId()));
        rvPerson.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvPerson.setAdapter(mPersonAdapter);
        llPerson.setVisibility(mFixedUser ? View.GONE : View.VISIBLE);
        // The staff list is fetched only in whole-shop mode, but the report loads at once in both
        // modes.
        if (!mFixedUser) mPresenter.requestStoreUserServiceList();
        refreshData();
        return view;
    }

    private void selectUser(int userId) {
        // The bar is redrawn so the highlight follows the new id, then the report reloads; id 0
        // means the whole shop.
        mUserId = userId;
        mPersonAdapter.notifyDataSetChanged();
        refreshData();
    }

    @OnClick(R.id.ll_all)
    public void onClick(View view) {
        // The "all" button goes back to the whole-shop report by selecting 0.
        selectUser(0);
    }

    public void refreshData() {
        // Does nothing before onCreateView and after the view is unbound, when the presenter or
        // picker is not there.
        if (mPresenter != null && ymdvDate != null) {
            mPresenter.requestManageCustomerMonthReport(mUserId, ymdvDate.getYear(), ymdvDate.getMonth());
        }
    }

    @Override
    public void onManageCustomerMonthReport(ManageCustomerMonthReportModel.ResModel m) {
        // Each booker-type list goes to its adapter, and its section is hidden when the list is
        // null or empty. The four text lines fill format strings with counts and percentages, and
        // the conversion amount is passed as text.
        mNumAdapter.setNewData(m.getBookerTypeCountList());
        mRepeatAdapter.setNewData(m.getBookerTypeRepurchaseList());
        mCheckAdapter.setNewData(m.getBookerTypeNuclearMealList());
        llCustomerMsg.setVisibility(m.getBookerTypeCountList() == null || m.getBookerTypeCountList().isEmpty() ? View.GONE : View.VISIBLE);
        llRepeat.setVisibility(m.getBookerTypeRepurchaseList() == null || m.getBookerTypeRepurchaseList().isEmpty() ? View.GONE : View.VISIBLE);
        llCheck.setVisibility(m.getBookerTypeNuclearMealList() == null || m.getBookerTypeNuclearMealList().isEmpty() ? View.GONE : View.VISIBLE);
        tvPatrolNum.setText(getString(R.string.caption_manage_done_of, m.getAlreadyPatrolRoomCount(), m.getPatrolRoomCount(), m.getPatrolRoomPercent()));
        tvReturnNum.setText(getString(R.string.caption_manage_return_num, m.getAlreadyReturnVisitCount(), m.getReturnVisitCount(),
                m.getReturnVisitPercent(), m.getTelephoneVisitCount(), m.getSmsVisitCount()));
        tvTrackNum.setText(getString(R.string.caption_manage_track_num, m.getAlreadyTrackCount(), m.getTrackCount(),
                m.getTrackPercent(), m.getTelephoneTrackCount()));
        tvTrackTransformNum.setText(getString(R.string.caption_manage_track_transform_num, m.getTrackConversionPercent(),
                m.getTrackConversionTableCount(), String.valueOf(m.getTrackConversionAmount()), m.getTrackConversionFrequency()));
    }

    @Override
    public void onStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> items) {
        // Replaces the staff bar's entries with the reply.
        mPersonAdapter.setNewData(items);
    }

    @Override
    public ManageCustomerMonthReportPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, ymdvDate is null, so later refreshData calls stop at their check.
        unbinder.unbind();
    }
}
