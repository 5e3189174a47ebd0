/*
 * Builds the banquet home tab from cached login and shop data, then keeps it filled from the
 * presenter. onViewCreated creates the presenter, reads the cached user, and sets up the calendar,
 * date picker, follow list and permission-based action buttons before calling refreshData; the
 * presenter answers through the BanquetFragmentView callbacks. The selected day lives in mDate and
 * its month bounds, which setSelectedDay keeps in step with the calendar and which each summary
 * request reads. Screens this fragment opens for result reload the data when they return.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarSummaryModel;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.SpecialDayColorModel;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.manage.MergeBanquetOrderSummaryAndCalendarGoodDaysModel;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.place.BanquetFollowPlanListResModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.data.model.place.BanquetOrderSummaryModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.StatusBarUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetHomeOrderListActivity;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetOrderActivity;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetButtonsAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetButtonsAdapter.BanquetActions;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetGoodDaysAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetHomeFollowRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetFragmentPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetFragmentView;
import com.pelvatix.dingduoduo.module.login.ShopListActivity;
import com.pelvatix.dingduoduo.module.mine.activity.PersonalMsgActivity;
import com.pelvatix.dingduoduo.module.rank.activity.DashboardActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Home's banquet tab: the banquet calendar with the day's summary and good days, the follow-up plan,
 * the counters of leads and orders, and the buttons of the banquet actions.
 */
public class BanquetFragment extends BaseFragment implements BanquetFragmentView, HasPresenter<BanquetFragmentPresenter>,
        CalendarView.OnCalendarSelectListener, TimePickerView.OnTimeSelectListener {

    /**
     * ButterKnife fills these in onCreateView and unbind clears them in onDestroyView, so they are
     * valid only while the view exists; callbacks that can arrive later check for null.
     */
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rl_shop_msg)
    RelativeLayout llShopMsg;
    @BindView(R.id.iv_avator)
    ImageView ivAvator;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.view_occupy)
    View viewOccupy;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.cld_layout)
    CalendarLayout cldLayout;
    @BindView(R.id.tv_year_month_day)
    TextView tvYearMonthDay;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_day_summary)
    TextView tvDaySummary;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_business_point)
    View tvBusinessPoint;
    @BindView(R.id.tv_to_follow)
    TextView tvToFollow;
    @BindView(R.id.tv_to_sign)
    TextView tvToSign;
    @BindView(R.id.tv_to_ready)
    TextView tvToReady;
    @BindView(R.id.rv_follow_plan_list)
    RecyclerView rvFollowPlanList;
    @BindView(R.id.rv_auspicious_day)
    RecyclerView mAuspiciousDayRv;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.tv_new_business)
    TextView tvNewBusiness;
    @BindView(R.id.rv_banquet_buttons)
    RecyclerView rvBanquetButtons;

    private Unbinder unbinder;
    private BanquetFragmentPresenter mPresenter;
    private BanquetHomeFollowRecyAdapter mFollowAdapter;
    private BanquetButtonsAdapter mButtonsAdapter;
    private TimePickerView mTimePicker;
    /**
     * Cached login user; when it is null, all permission-gated buttons are shown but the group
     * buttons are not.
     */
    private PersonalMsgModel.LoginUserBean mLoginUserBean;

    /** The selected day as yyyyMMdd, and the first and last day of its month. */
    private String mDate;
    private int mStartDate;
    private int mEndDate;
    /**
     * Year, month and day of the selected day; getCalendarSummary uses the year and month to place
     * the month's data on the calendar.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banquet, container, false);
        // Bound here so the annotated fields exist before onViewCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created only now, so a refreshData call before this point returns
        // without requesting anything.
        mPresenter = new BanquetFragmentPresenter();
        mPresenter.setView(this);
        // Must be read before initView, whose button setup depends on the user's permissions and
        // group type.
        mLoginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        initView();
        // Taps on Today are throttled to one per second; each moves the calendar to today and
        // resets the picker's date to match.
        addDisposable(RxView.clicks(tvToday).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            calendarView.scrollToCurrent();
            mTimePicker.setDate(TimeUtil.getRealNowTimeCalendar());
        }));
        // The first load passes true to the summary request; reloads after other screens return,
        // and retries, pass false.
        refreshData(true);
    }

    private void initView() {
        FrontModel frontModel = DataCacheUtil.getInstance().getFrontModel();
        String shopName = frontModel == null ? "" : frontModel.getShopName();
        // Names longer than twelve characters are cut: a fifteen-character name shows its first
        // twelve followed by an ellipsis, and a missing name shows nothing.
        tvShopName.setText(TextUtils.isEmpty(shopName) ? "" : shopName.length() > 12 ? shopName.substring(0, 12) + "…" : shopName);
        if (mLoginUserBean != null) {
            // Without a cached user the avatar keeps its layout image; a failed load shows the
            // default avatar.
            Glide.with(this).load(mLoginUserBean.getHeadImgPath())
                    .apply(new RequestOptions().dontAnimate().circleCrop().error(R.drawable.ic_order_default_avator))
                    .into(ivAvator);
        }
        initMessageNum();

        // Selectable days run from today to the last day of the same month two years on: if today
        // is day 10 of month M in year Y, the range ends on the last day of month M in year Y+2.
        calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay(),
                calendarView.getCurYear() + 2, calendarView.getCurMonth(),
                TimeUtil.getMonthLastDay(calendarView.getCurYear() + 2, calendarView.getCurMonth()));
        calendarView.setBeforeTodayCanUse(false);
        calendarView.setIsOpenTableSummary(true);
        calendarView.setIsCanSlide(true);
        calendarView.scrollToCurrent();
        // Fills mDate and the month bounds from the calendar's current selection, which the first
        // refreshData needs.
        setSelectedDay(calendarView.getSelectedCalendar().toString());
        calendarView.setOnCalendarSelectListener(this);

        java.util.Calendar end = TimeUtil.getRealNowTimeCalendar();
        // The picker allows the same two-year window as the calendar and shows only year, month
        // and day columns.
        end.add(java.util.Calendar.YEAR, 2);
        mTimePicker = new TimePickerView.Builder(getActivity(), this)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setSubmitColor(getColorRes(R.color.theme_accent))
                .setCancelColor(getColorRes(R.color.theme_text_light))
                .setTitleBgColor(getColorRes(R.color.white))
                .setDate(TimeUtil.getRealNowTimeCalendar())
                .setRangDate(TimeUtil.getRealNowTimeCalendar(), end)
                .setDecorView(null)
                .build();

        mFollowAdapter = new BanquetHomeFollowRecyAdapter(getContext());
        // A follow-up plan row opens that order for editing with its follow records; a missing
        // item is ignored.
        mFollowAdapter.setOnItemClickListener((v, position) -> {
            BanquetOrderListResModel.BanquetOrderListModel order = mFollowAdapter.getItem(position);
            if (order != null) {
                openBanquetOrder(order.getId(), true);
            }
        });
        rvFollowPlanList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFollowPlanList.setAdapter(mFollowAdapter);
        // Built before refreshData runs, which reads this adapter to decide which counts to
        // request.
        initButtons(frontModel);
    }

    /**
     * The buttons the user may use, two to a row. A button's count shows the leads or orders waiting
     * for it.
     */
    private void initButtons(FrontModel frontModel) {
        mButtonsAdapter = new BanquetButtonsAdapter(R.layout.item_order_button_style01);
        mButtonsAdapter.setAllData(new ArrayList<>(Arrays.asList(BanquetActions.values())));
        // A null permission set means no restrictions; each check below tests all first, so p is
        // never read when it is null.
        PersonalMsgModel.ModulePermission p = mLoginUserBean == null ? null : mLoginUserBean.getModulePermission();
        boolean all = p == null;
        boolean isGroupAdmin = mLoginUserBean != null && mLoginUserBean.getGroupType() == Const.GroupType.TYPE_SUPER;
        // Booking is hidden only when the create-banquet restriction equals 1, while receiving
        // business needs its permission to equal 1.
        mButtonsAdapter.setVisibleOrGone(BanquetActions.TYPE_BOOKING, all || p.getPermissUnableCreateBanquetOrder() != 1);
        mButtonsAdapter.setVisibleOrGone(BanquetActions.TYPE_QUERY, true);
        mButtonsAdapter.setVisibleOrGone(BanquetActions.TYPE_RECEIVE_BUSINESS, all || p.getPermissReceiveBusinessOrder() == 1);
        mButtonsAdapter.setVisibleOrGone(BanquetActions.TYPE_BOARD, all || p.getPermissNotAllowViewFeastTable() != 1);
        // The three group buttons appear only for super group users, whatever their other
        // permissions.
        mButtonsAdapter.setVisibleOrGone(BanquetActions.TYPE_GROUP_VISIT, isGroupAdmin);
        mButtonsAdapter.setVisibleOrGone(BanquetActions.TYPE_GROUP_ABOUT, isGroupAdmin);
        mButtonsAdapter.setVisibleOrGone(BanquetActions.TYPE_GROUP_CHECK, isGroupAdmin);
        // Resource check follows the shop's setting, not the user's permissions.
        mButtonsAdapter.setVisibleOrGone(BanquetActions.TYPE_RESOURCE_CHECK, frontModel != null && frontModel.getIsOpenFeastResAssign() == 1);
        mButtonsAdapter.setVisibleOrGone(BanquetActions.TYPE_SALE_CHECK, true);
        mButtonsAdapter.setVisibleOrGone(BanquetActions.TYPE_SHOP_CHECK, true);
        mButtonsAdapter.setVisibleOrGone(BanquetActions.TYPE_BUSINESS_CANCEL_CHECK, true);
        // The dashboard shows if either dashboard permission equals 1.
        mButtonsAdapter.setVisibleOrGone(BanquetActions.TYPE_DASHBOARD, all || p.getPermitssFoodDashboard() == 1 || p.getPermitssSalerFoodDashboard() == 1);
        // The separate new-business entry follows the booking button's visibility.
        tvNewBusiness.setVisibility(mButtonsAdapter.hasButton(BanquetActions.TYPE_BOOKING) ? View.VISIBLE : View.GONE);
        mButtonsAdapter.setOnItemClickListener((adapter, view, position) -> onAction(mButtonsAdapter.getItem(position)));
        rvBanquetButtons.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvBanquetButtons.setAdapter(mButtonsAdapter);
    }

    private void onAction(BanquetActions action) {
        // Most actions open their screen for result, so returning triggers onActivityResult and a
        // reload; the board and the dashboard are started without a result.
        switch (action) {
            case TYPE_BOOKING:
                openBanquetOrder(0, false);
                break;
            case TYPE_QUERY:
                openOrderList(Const.IntentDataTag.FROM, Const.BanquetFrom.BANQUET_QUERY);
                break;
            case TYPE_RECEIVE_BUSINESS:
                // FROM tells the group business list its mode: 0 for the receive-business button,
                // and 1, 2 and 3 for the group visit, about and check buttons.
                openGroupBusiness(0);
                break;
            case TYPE_BOARD:
                // the board of "Banquets III", named so that this tab builds before it
                startActivity(new Intent().setClassName(getContext(), "com.pelvatix.dingduoduo.module.banquet.activity.BanquetDataActivity"));
                break;
            case TYPE_GROUP_VISIT:
                openGroupBusiness(1);
                break;
            case TYPE_GROUP_ABOUT:
                openGroupBusiness(2);
                break;
            case TYPE_GROUP_CHECK:
                openGroupBusiness(3);
                break;
            case TYPE_RESOURCE_CHECK:
                openOrderList(Const.IntentDataTag.BANQUET_CHECK_FROM, Const.BanquetCheckFrom.CHECK_RESOURCE);
                break;
            case TYPE_SALE_CHECK:
                openOrderList(Const.IntentDataTag.BANQUET_CHECK_FROM, Const.BanquetCheckFrom.CHECK_SALE);
                break;
            case TYPE_SHOP_CHECK:
                openOrderList(Const.IntentDataTag.BANQUET_CHECK_FROM, Const.BanquetCheckFrom.CHECK_SHOP);
                break;
            case TYPE_BUSINESS_CANCEL_CHECK:
                openOrderList(Const.IntentDataTag.BANQUET_CHECK_FROM, Const.BanquetCheckFrom.CHECK_BUSINESS_CANCEL);
                break;
            case TYPE_DASHBOARD:
                Intent intent = new Intent(getContext(), DashboardActivity.class);
                // The dashboard opens on its tab at position 1.
                intent.putExtra("dashboard_tab_selected_position", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void openOrderList(String key, int value) {
        Intent intent = new Intent(getContext(), BanquetHomeOrderListActivity.class);
        // The single extra tells the shared list screen what to show: a FROM mode for the query,
        // or a BANQUET_CHECK_FROM mode for the checks.
        intent.putExtra(key, value);
        startActivityForResult(intent, Const.JumpRequestCode.REQUEST_BANQUET_ORDER_LIST);
    }

    private void openGroupBusiness(int from) {
        Intent intent = new Intent(getContext(), BanquetHomeOrderListActivity.class);
        // Marks the shared list screen as group business; FROM then selects which group list.
        intent.putExtra(Const.IntentDataTag.IS_GROUP_BUSINESS, true);
        intent.putExtra(Const.IntentDataTag.FROM, from);
        startActivityForResult(intent, Const.JumpRequestCode.REQUEST_BANQUET_ORDER_LIST);
    }

    /** A new booking (id 0), or an order of the follow-up plan with its follow records shown. */
    private void openBanquetOrder(int orderId, boolean isModify) {
        Intent intent = new Intent(getContext(), BanquetOrderActivity.class);
        intent.putExtra(Const.IntentDataTag.IS_MODIFY_BANQUET, isModify);
        if (isModify) {
            intent.putExtra(Const.IntentDataTag.BANQUET_ORDER_ID, orderId);
            intent.putExtra(Const.IntentDataTag.BANQUET_IS_SHOW_FOLLOW_LIST, true);
        }
        // The request code separates edits from new bookings, though onActivityResult here reloads
        // for both.
        startActivityForResult(intent, isModify ? Const.JumpRequestCode.REQUEST_MODIFY_BANQUET_ORDER
                : Const.JumpRequestCode.REQUEST_CREATE_BANQUET_ORDER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads for any request or result code, including cancelled screens; the avatar and shop
        // screens are started through the host activity, so their results go there instead.
        super.onActivityResult(requestCode, resultCode, data);
        refreshData(false);
    }

    public void initMessageNum() {
        // Can be called while the view is gone, when the bound field is null.
        if (tvMessageNum == null) {
            return;
        }
        int messageNum = DataCacheUtil.getInstance().getMessageNum();
        // Zero hides the badge; counts above 99 are capped, so 100 reads 99+.
        tvMessageNum.setVisibility(messageNum < 1 ? View.GONE : View.VISIBLE);
        tvMessageNum.setText(messageNum > 99 ? "99+" : String.valueOf(messageNum));
    }

    /**
     * Setup and calendar selection both go through here, so the date fields and the header text
     * stay in step.
     */
    private void setSelectedDay(String date) {
        mDate = date;
        mYear = TimeUtil.getYearByString(date);
        mMonth = TimeUtil.getMonthByString(date);
        mDay = TimeUtil.getDayByString(date);
        // The bounds come from the year and month alone, so every day of a month gives the same
        // bounds.
        mStartDate = TimeUtil.getSummaryStartDate(mYear, mMonth);
        mEndDate = TimeUtil.getSummaryEndDate(mYear, mMonth);
        tvYearMonthDay.setText(String.format(getStringRes(R.string.caption_year_month_day_space), mYear, mMonth, mDay));
    }

    @Override
    public void refreshData(boolean flag) {
        if (mPresenter == null) {
            return;
        }
        // The summary uses the selected day and its month bounds; group business and resource
        // check counts are requested only when their buttons are shown, so hidden buttons get no
        // counts from here.
        mPresenter.requestShopOrderSummary(mDate, mStartDate, mEndDate, flag);
        mPresenter.requestBanquetFollowList();
        if (mButtonsAdapter.hasButton(BanquetActions.TYPE_RECEIVE_BUSINESS)) {
            mPresenter.requestGroupBusinessNumber();
        }
        if (mButtonsAdapter.hasButton(BanquetActions.TYPE_RESOURCE_CHECK)) {
            mPresenter.requestResourceCheckNumber();
        }
    }

    @OnClick({R.id.iv_avator, R.id.tv_shop_name, R.id.tv_year_month_day, R.id.tv_business, R.id.tv_to_follow,
            R.id.tv_to_sign, R.id.tv_to_ready, R.id.tv_new_business, R.id.tv_more_follow_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avator:
                // Request codes 113 and 116 go through the host activity, which receives these
                // results.
                getActivity().startActivityForResult(new Intent(getContext(), PersonalMsgActivity.class), 113);
                break;
            case R.id.tv_shop_name:
                getActivity().startActivityForResult(new Intent(getContext(), ShopListActivity.class), 116);
                break;
            case R.id.tv_year_month_day:
                mTimePicker.show();
                break;
            case R.id.tv_new_business:
                openBanquetOrder(0, false);
                break;
            case R.id.tv_business:
                // Opening the business list clears the dot that showBusinessPoint raised.
                tvBusinessPoint.setVisibility(View.GONE);
                openOrderList(Const.IntentDataTag.FROM, Const.BanquetFrom.BANQUET_QUERY);
                break;
            default:
                // the counts and "more" of the follow-up plan open the order query
                openOrderList(Const.IntentDataTag.FROM, Const.BanquetFrom.BANQUET_QUERY);
                break;
        }
    }

    @Override
    public void requestNetworkError(Throwable throwable) {
        // The retry action marks the retry, reloads without the first-load flag and refreshes the
        // auth token.
        LoginErrorUtil.getInstance().handle(getContext(), throwable, (dialog, which) -> {
            LoginErrorUtil.getInstance().setRetrying();
            refreshData(false);
            ErrorUtil.getInstance().refreshAuthToken();
        });
    }

    /** Meal periods 1-4 (breakfast, lunch, dinner, supper) that the shop opens decide the calendar's rows. */
    @Override
    public void getMealTimeType(boolean showLunch, boolean showDinner, boolean showBanquet, boolean showOther) {
        calendarView.setIsHaveBreakfast(showLunch);
        calendarView.setIsHaveLunch(showDinner);
        calendarView.setIsHaveDinner(showBanquet);
        calendarView.setIsHaveSupper(showOther);
        // Item height is recomputed once all four meal rows are set.
        calendarView.initCalendarItemHeight();
    }

    @Override
    public void getShopOrderSummary(BanquetOrderSummaryModel.BanquetOrderSummary summary, String mType) {
        // Without a day summary the line shows zero orders, tables and people for the day given in
        // mType.
        BanquetOrderSummaryModel.BanquetOrderSummaryItem day = summary.getDaySummary();
        tvDaySummary.setText(String.format(getStringRes(R.string.caption_order_day_summary),
                TimeUtil.getMonthAndDayWithoutZero(mType),
                day == null ? 0 : day.getOrderNum(), day == null ? 0 : day.getTableNum(), day == null ? 0 : day.getPeople()));
    }

    @Override
    public void showBusinessPoint() {
        tvBusinessPoint.setVisibility(View.VISIBLE);
    }

    /** The booked tables of the month on the calendar days, and the month's good days in their level colours. */
    @Override
    public void getCalendarSummary(MergeBanquetOrderSummaryAndCalendarGoodDaysModel model) {
        // Replies that arrive after the view was unbound are dropped.
        if (calendarView == null) {
            return;
        }
        List<CalendarSummaryModel> summaries = new ArrayList<>();
        // Each booked-table count is copied field by field into the calendar library's own model,
        // one meal at a time.
        for (ShopOrderSummaryModel.CalendarSummaryModel result : model.getBanquetOrderSummaryModel().getData().getBookedTableCountVOList()) {
            CalendarSummaryModel summary = new CalendarSummaryModel();
            summary.setMealDate(result.getMealDate());
            summary.setBreakfast(result.getBreakfast());
            summary.setLunch(result.getLunch());
            summary.setDinner(result.getDinner());
            summary.setSupper(result.getSupper());
            summary.setAfterNoonTea(result.getAfterNoonTea());
            summaries.add(summary);
        }
        calendarView.setMonthTableSummary(summaries, mYear, mMonth);

        List<SpecialDayColorModel> colors = new ArrayList<>();
        List<CalendarGooddaysResModel.Setting> settings = new ArrayList<>();
        CalendarGooddaysResModel gooddays = model.getCalendarGooddaysResModel();
        // Good days are coloured only when both the settings and the good-day list are present;
        // otherwise empty lists clear the month's colours and the legend.
        if (gooddays != null && gooddays.getData() != null && gooddays.getData().getSettingList() != null
                && gooddays.getData().getGooddayList() != null) {
            Map<Integer, CalendarGooddaysResModel.Setting> byLevel = new HashMap<>();
            for (CalendarGooddaysResModel.Setting setting : gooddays.getData().getSettingList()) {
                // Settings are keyed by level; a later setting with the same level replaces an
                // earlier one in the map, but both stay in the legend.
                byLevel.put(setting.getLevel(), setting);
                settings.add(setting);
            }
            for (CalendarGooddaysResModel.Goodday goodday : gooddays.getData().getGooddayList()) {
                // A good day whose level has no setting is skipped; a colour string that
                // Color.parseColor cannot read throws IllegalArgumentException.
                CalendarGooddaysResModel.Setting setting = byLevel.get(goodday.getLevel());
                if (setting != null) {
                    SpecialDayColorModel color = new SpecialDayColorModel();
                    color.setColor(Color.parseColor(setting.getColour()));
                    color.setMealDate(goodday.getSetDate());
                    colors.add(color);
                }
            }
        }
        calendarView.setMonthSpecialDayColor(colors, mYear, mMonth);
        // Each reply rebuilds the legend with a new five-column grid.
        mAuspiciousDayRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mAuspiciousDayRv.setAdapter(new BanquetGoodDaysAdapter(R.layout.item_banquet_good_days, settings));
    }

    @Override
    public void getBanquetFollowList(List<BanquetOrderListResModel.BanquetOrderListModel> orderList,
                                     BanquetFollowPlanListResModel.BanquetOrderTypeSummary data) {
        // The plan list updates even when the counts are missing; in that case the counters and
        // button badges keep their previous values.
        mFollowAdapter.setBanquetOrderList(orderList);
        if (data == null) {
            return;
        }
        tvBusiness.setText(String.format(getStringRes(R.string.caption_banquet_business_count), data.getChanceSum()));
        tvToFollow.setText(String.format(getStringRes(R.string.caption_banquet_to_follow_count), data.getFollowSum()));
        tvToSign.setText(String.format(getStringRes(R.string.caption_banquet_to_sign_count), data.getWaitSign()));
        tvToReady.setText(String.format(getStringRes(R.string.caption_banquet_to_ready_count), data.getWaitReady()));
        // Four audit counts go to their buttons' badges here; the resource and group business
        // counts arrive through their own callbacks.
        mButtonsAdapter.updateSaleCount(data.getSalesAuditCount());
        mButtonsAdapter.updateShopCount(data.getShopAuditCount());
        mButtonsAdapter.updateGroupCount(data.getGroupAuditCount());
        mButtonsAdapter.updateBusinessCancelCheckCount(data.getBusinessCancelOrderCount());
    }

    @Override
    public void onResourceCheckNumber(int resourceCount) {
        // refreshData requests this only while the resource-check button is shown.
        mButtonsAdapter.updateResourceCount(resourceCount);
    }

    @Override
    public void onGroupBusinessNumber(int businessCount) {
        mButtonsAdapter.updateGroupBusinessCount(businessCount);
    }

    /**
     * Days outside the selectable range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /** Another day reloads its summary; another month also reloads the month's calendar. */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        setSelectedDay(calendar.toString());
        // Only the summary is reloaded; the follow-up plan and the button counts keep their
        // values.
        mPresenter.requestShopOrderSummary(mDate, mStartDate, mEndDate);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The picked date is turned into the same string form and the calendar is moved to it; the
        // selected-day fields are not set here.
        String picked = TimeUtil.getStringByDate(date);
        calendarView.scrollToCalendar(TimeUtil.getYearByString(picked), TimeUtil.getMonthByString(picked), TimeUtil.getDayByString(picked));
    }

    @Override
    public BanquetFragmentPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which is why late callbacks check for null views.
        unbinder.unbind();
    }
}
