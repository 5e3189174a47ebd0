/*
 * Runs the order home screen. It shows a calendar with per-day meal counts and graded special-day
 * colours, the selected day's order, table and guest totals, and meal-time cards. It also shows
 * task and monthly-target tabs, a permission-gated grid of feature buttons, and a bottom share
 * popup. The fragment holds the selected-date state (mDate, mYear, mMonth, mDay, mWeek,
 * mStartDate, mEndDate) and the chosen meal type; calendar, picker and "today" actions rewrite
 * that state, and OrderFragmentPresenter requests read it. The presenter answers through the
 * OrderFragmentView callbacks, which fill the views and pick a default meal time. Two layouts are
 * swapped by moving llTopContent and rlBtm between containers: mode 1 keeps a collapsing calendar,
 * while mode 0 hosts a child BookingFragment.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.AuspiciousDayAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarSummaryModel;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.GradeModel;
import com.haibin.calendarview.SpecialDayColorModel;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.base.WeworkShareWrapModel;
import com.pelvatix.data.model.login.ShopUserModel;
import com.pelvatix.data.model.manage.PersonMonthTargetModel;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;
import com.pelvatix.data.model.manage.TodayTaskModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.order.OnlineOrderListModel;
import com.pelvatix.data.model.order.ShopNoticeListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.dialog.CalendarSampleDialog;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.ScreenUtil;
import com.pelvatix.dingduoduo.base.ui.util.StatusBarUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.common.action.WeworkShareConfigAction;
import com.pelvatix.dingduoduo.module.common.view.WeworkShareConfigView;
import com.pelvatix.dingduoduo.module.edoorid.activity.EDoorManageActivity;
import com.pelvatix.dingduoduo.module.edoorid.activity.EScreenManageSelectActivity;
import com.pelvatix.dingduoduo.module.login.ShopListActivity;
import com.pelvatix.dingduoduo.module.manager.activity.HomeTaskActivity;
import com.pelvatix.dingduoduo.module.manager.activity.SaleSummaryActivity;
import com.pelvatix.dingduoduo.module.manager.activity.WorkerTaskSummaryActivity;
import com.pelvatix.dingduoduo.module.mine.activity.MyCustomerSearchActivity;
import com.pelvatix.dingduoduo.module.mine.activity.PersonalMsgActivity;
import com.pelvatix.dingduoduo.module.order.activity.BookMenuItemSumActivity;
import com.pelvatix.dingduoduo.module.order.activity.ElectronicLargeScreenActivity;
import com.pelvatix.dingduoduo.module.order.activity.OnlineOrderActivity;
import com.pelvatix.dingduoduo.module.order.activity.OrderQueryActivity;
import com.pelvatix.dingduoduo.module.order.activity.OrderTableActivity;
import com.pelvatix.dingduoduo.module.order.activity.WineMessageActivity;
import com.pelvatix.dingduoduo.module.order.adapter.MealTimeInfoAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.OrderButtonsAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.ShopNoticeRecyAdapter;
import com.pelvatix.dingduoduo.module.order.listener.OnAnalyzeDefaultTimeListener;
import com.pelvatix.dingduoduo.module.order.presenter.OrderFragmentPresenter;
import com.pelvatix.dingduoduo.module.order.utils.FoodOrderUtils;
import com.pelvatix.dingduoduo.module.order.view.OrderFragmentView;
import com.pelvatix.dingduoduo.module.rank.activity.DashboardActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.EnvironmentUtil;
import com.pelvatix.dingduoduo.util.PermissionUtil;
import com.pelvatix.dingduoduo.util.SDCardUtils;
import com.pelvatix.dingduoduo.util.SpUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;
import com.pelvatix.dingduoduo.util.WechatShareUtil;
import com.jakewharton.rxbinding2.view.RxView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements the presenter's view contract and the calendar's select and long-click callbacks. It
 * also implements the picker callback shared by both date pickers, the default-time lookup handed
 * to BookingFragment, and the share-config callback for the WeWork share path.
 */
public class OrderFragment extends BaseFragment implements HasPresenter<OrderFragmentPresenter>,
        OrderFragmentView, CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener,
        TimePickerView.OnTimeSelectListener, OnAnalyzeDefaultTimeListener,
        WeworkShareConfigView {

    /**
     * Tags stored on the tabs of tabContainer. switchTab compares them to choose between the task
     * panel (llTask) and the sales-target panel (clSale).
     */
    private static final String TAB_TAG_TASK = "tab_tag_task";
    private static final String TAB_TAG_TARGET = "tab_tag_target";
    /**
     * Log tag for every decision about which meal-time card gets selected by default.
     */
    private static final String MEAL_TIME_TAG = "MEAL_TIME";
    /**
     * Caller number set by refreshCall and reset to empty by refreshClearCall; it is null before
     * either runs. bookingNow and goToCustomerInformation pass it on.
     */
    private String mCallNumber;
    private String mUserName;

    /**
     * 展示模式 0 日历模式 1 预订模式
     */
    private int mShowMode = 1;
    /**
     * Passed to CalendarSampleDialog. showBookingMode and showCalendarView set it to 0, and
     * showCalendarMode sets it to 1.
     */
    private int mSampleMode = 0;
    private LinearLayout llWindowContainer;
    private RecyclerView rvShareNoticeList;
    /**
     * Text of the notice chosen in the share popup. While it is empty the shop page itself is
     * being shared, and the three share buttons then go through the marketing-permission check.
     */
    private String mNoticeContent = "";
    /**
     * WeWork share button; onGetWeworkShareConfig shows it only when an active config was
     * received.
     */
    private View tvShareWework;

    /**
     * The fields from here to mAuspiciousDayRv are filled by ButterKnife in onCreateView and stay
     * valid only until unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_year_month_day)
    TextView tvYearMonthDay;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.btn_occupy)
    Button btnOccupy;
    @BindView(R.id.cld_layout)
    CalendarLayout cldLayout;
    @BindView(R.id.fl_booking_container)
    FrameLayout flBookingContainer;
    @BindView(R.id.view_line_booking)
    View viewLineBooking;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.im_fold_arrow)
    ImageView imFold;
    @BindView(R.id.tab_container)
    TabLayout tabContainer;
    @BindView(R.id.cdl_top)
    CoordinatorLayout cdlTop;
    @BindView(R.id.ctl_top)
    CollapsingToolbarLayout ctlTop;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rl_shop_notice)
    RelativeLayout rlShopNotice;
    @BindView(R.id.view_occupy)
    View viewOccupy;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_table_count)
    TextView tvTableCount;
    @BindView(R.id.tv_person_count)
    TextView tvPersonCount;
    @BindView(R.id.tv_day_summary)
    TextView tvDaySummary;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.iv_avator)
    ImageView ivAvator;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.rl_btm)
    RelativeLayout rlBtm;
    @BindView(R.id.ll_top)
    LinearLayout llTopContent;
    @BindView(R.id.iv_calendar_sample)
    ImageView ivCalendarSample;
    @BindView(R.id.tv_task_number)
    TextView tvTaskNumber;
    @BindView(R.id.tv_confirm_number_value)
    TextView tvConfirmNumberValue;
    @BindView(R.id.tv_finish_number_value)
    TextView tvFinishNumberValue;
    @BindView(R.id.tv_finish_percent)
    TextView tvFinishPercent;
    @BindView(R.id.pb_finish_percent)
    ProgressBar pbFinishPercent;
    @BindView(R.id.tv_sale_date)
    TextView tvSaleDate;
    @BindView(R.id.tv_sale_target_value)
    TextView tvSaleTargetValue;
    @BindView(R.id.tv_sale_finish_value)
    TextView tvSaleFinishValue;
    @BindView(R.id.tv_sale_finished_value)
    TextView tvSaleFinishedValue;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.cl_sale)
    ConstraintLayout clSale;
    @BindView(R.id.rv_meal_type_card_list)
    RecyclerView rvMealTypeCard;
    @BindView(R.id.ll_mealtime_empty)
    LinearLayout llMealtimeEmpty;
    @BindView(R.id.tv_fold)
    TextView tvFold;
    @BindView(R.id.rv_bottom_btn)
    RecyclerView rvBottomBtn;
    @BindView(R.id.ll_shop_msg)
    LinearLayout llShopMsg;
    @BindView(R.id.tv_share_notice_content1)
    TextView tvShareNoticeContent1;
    @BindView(R.id.tv_share_notice_content2)
    TextView tvShareNoticeContent2;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.rv_auspicious_day)
    RecyclerView mAuspiciousDayRv;

    /**
     * Returned by ButterKnife.bind; onDestroyView releases the view bindings through it.
     */
    Unbinder unbinder;

    /**
     * Calendar entry currently selected. getCalendarSummary passes it to the week-view setters so
     * the week row matches the selection.
     */
    private Calendar mSelectCalendar;


    //当前选择的日期
    private String mDate;
    //选中日期是周几
    private int mWeek;
    //当前选中日期
    private int mDay;
    //当前月份
    private int mMonth;
    //当前年
    private int mYear;


    //當前月份第一天
    private int mStartDate;
    //當前月份最後一天
    private int mEndDate;

    /**
     * Meal type id of the selected meal-time card, written by onMealTimeChange. 0 means no card
     * was chosen, which jumpOrderTable and jumpOrderQuery reject with a toast.
     */
    private int mMealtimeTypeID;
    /**
     * Default meal time as text. It is recomputed from mDate and mMealtimeTypeID right before it
     * is sent as an Intent extra.
     */
    private String mDefaultMealTime;

    private MealTimeInfoAdapter mMealTimeInfoAdapter;
    private OrderButtonsAdapter mOrderButtonsAdapter;

    /**
     * Meal summaries keyed by meal type id, built by the presenter from mMealTimeSummaryList on
     * each summary with data. lightMealTodayAndFirst reads ids 1 to 5 from it.
     */
    private SparseArray<ShopOrderSummaryModel.MealTimeSummary> mMealtimeSummaryMap;
    private ShopNoticeRecyAdapter mNoticeAdapter;
    /**
     * Set by onGetWeworkShareConfig only when the config is active for Android, otherwise null.
     * The WeWork share code reads agent id, corp id and schema from it.
     */
    private WeworkShareWrapModel.WeworkShareConfig.ModelDTO mWeworkShareConfig;
    /**
     * Meal summaries of the selected day from the latest summary response. showStatisticalData
     * uses its emptiness to decide whether the day has data.
     */
    private List<ShopOrderSummaryModel.MealTimeSummary> mMealTimeSummaryList;

    /**
     * Bottom popup holding both the share buttons and the notice list; it is inflated once in
     * initShareWindow.
     */
    private PopupWindow mShareWindow;
    private OrderFragmentPresenter mPresenter;
    /**
     * Both pickers use this fragment as OnTimeSelectListener. pvTimeBook picks year, month and
     * day; pvTimeCalendar (next line) picks year and month; both end in onTimeSelect.
     */
    private TimePickerView pvTimeBook;
    private TimePickerView pvTimeCalendar;
    private LinearLayout llShareWechatContainer;
    private TextView tvShareTitle;
    /**
     * Thumbnail for link shares. Glide fills it asynchronously from the logo URL, or it is decoded
     * from the default share drawable when there is no logo path.
     */
    private Bitmap mShopLogoBitmap;

    /**
     * Shop front data from DataCacheUtil. When it is null, initShopMsgAndSetting skips all view
     * setup and getShopOrderSummary ignores responses.
     */
    private FrontModel mFrontModel;
    /**
     * Whether the task and target panels are collapsed. switchTab hides both panels while this is
     * true.
     */
    private boolean mIsFold;
    /**
     * Logged-in user read from DataCacheUtil. It supplies permissions, image paths and the ids
     * used in share URLs.
     */
    private PersonalMsgModel.LoginUserBean mLoginUserBean;

    /**
     * Creates the fragment with no arguments; all state is loaded from caches during
     * onViewCreated.
     */
    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    /**
     * Child fragment created lazily the first time showCalendarMode runs and then added to
     * fl_booking_container. Later mode switches only ask it to reload.
     */
    private BookingFragment mBookingFragment;

    /**
     * True until the first summary for today arrives. That summary picks a meal by clock time;
     * later summaries keep the previous choice.
     */
    private boolean mIsFirstRequest = true;
    /**
     * Makes getShopOrderSummary restore the saved display mode only once, after the first summary
     * is shown.
     */
    private boolean mIsFirstShow = true;
    /**
     * Whether the last summary response was for today, as decided by TimeUtil.isToday.
     */
    private boolean mIsToday = true;
    /**
     * False when the screen is too short to show the whole calendar. The shrink listener then
     * swaps the shop info block and the status-bar spacer.
     */
    private boolean mCanCalendarShowAll = true;
    /**
     * In mode 0, whether the expanded month calendar is shown over the booking view. Tapping the
     * date label toggles it.
     */
    private boolean mIsShowBookingCalendar = false;
    /**
     * Set by a long press on a date. The next summary callback then opens the order table for that
     * date and clears the flag.
     */
    private boolean mIsLongClick = false;

    /**
     * Used to delay the auth-token refresh by 500 ms after the user taps retry in the network
     * error dialog.
     */
    private Handler mHandler = new Handler();
    /**
     * Meal summary chosen as default. It is kept across summaries so lightMealNotTodayAndNotFirst
     * can reselect the same meal type.
     */
    private ShopOrderSummaryModel.MealTimeSummary mDefaultMealTimeSummary = null;
    /**
     * Latest notices from getShopNoticeList; they are also handed to mNoticeAdapter for the share
     * popup.
     */
    private List<ShopNoticeListModel.ShopNoticeModel> mShopNoticeList = new ArrayList<>();

    /**
     * 分享类型
     */
    private int mShareType;

    /**
     * Inflates fragment_order, binds the annotated views and makes the status bar translucent over
     * the header image. The status-bar spacer resized in initCalendarSummary depends on that
     * translucency.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), null);
        return view;
    }


    /**
     * The order matters: initPresenter creates mPresenter, which initStateAndData and initListener
     * both use. initStateAndData also fills the date fields that later summary requests read.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        initStateAndData();
        initListener();
    }

    /**
     * On each resume, jumps back to today only when the selected date has fallen behind the
     * current day.
     */
    @Override
    public void onResume() {
        super.onResume();
        int todayYear = TimeUtil.getRealNowTimeYear();
        int todayMonth = TimeUtil.getRealNowTimeMonth();
        int todayDay = TimeUtil.getRealNowTimeDay();
        // Time of day as an HHmm integer, so 03:59 becomes 359. Example: the selection is on the
        // 9th and today is the 10th of the same month. At 359 the mDay >= todayDay test fails but
        // 359 <= 410 holds, so nothing changes; at 900 toToday runs.
        int todayHourMinute = TimeUtil.getRealNowTimeHourMinute();
        // 选中日期不早于今天（凌晨4:10前仍视前一天为当天）时保持不变
        if (mYear > todayYear
                || (mYear == todayYear && (mMonth > todayMonth
                || (mMonth == todayMonth && (mDay >= todayDay || todayHourMinute <= 410))))) {
            return;
        }
        toToday();
    }

    /**
     * Creates the presenter and registers a WeworkShareConfigAction that reports back to this
     * fragment, then attaches this view. requestWeworkConfig later finds that action by its class.
     */
    private void initPresenter() {
        mPresenter = new OrderFragmentPresenter();
        WeworkShareConfigAction weworkShareConfigAction = new WeworkShareConfigAction();
        weworkShareConfigAction.setView(this);
        mPresenter.addAction(weworkShareConfigAction);
        mPresenter.setView(this);
    }

    /**
     * Fills the header, calendar, pickers, cards, tabs and button grid, then fires requests for
     * notices, monthly target, today's tasks and online order counts. The llParent check skips all
     * of it when views are not bound. mFrontModel and mLoginUserBean must be non-null, which
     * initShopMsgAndSetting checks before calling.
     */
    private void initView() {
        if (llParent != null) {
            initMessageNum();
            initCalendarSummary();
            // 235 dp is the height outside the calendar when no notices are shown.
            // getShopNoticeList recomputes with 255 or 275 dp once notices arrive.
            calculateCalendarHeight(235);
            // Must run before the notice request below, because getShopNoticeList writes into
            // mNoticeAdapter, which is created here.
            initShareWindow();
            //请求店铺公告
            mPresenter.requestShopNoticeList();
            // Sets mYear, mMonth, mDay, mDate and the month bounds. It must therefore come before
            // the header text below and before the first summary request in initStateAndData.
            initCalendar();
            initTimePicker();
            // Creates the meal-card adapter before any summary arrives, since showStatisticalData
            // writes into it.
            initRvMealTypeCard();
            initTabContainer();
            // Creates mOrderButtonsAdapter. Every later call here that updates a button
            // (refreshExpressOrder, refreshExpressDepositManage, refreshOnlineOrderNum) needs it,
            // so this step cannot move below them.
            initRvBottomBtn();
            String shopName = mFrontModel.getShopName();
            // Mode 1 shows only year and month in the header label; mode 0 shows the full day and
            // also fills the separate year-month label.
            if (mShowMode == 1) {
                tvYearMonthDay.setText(String.format(getStringRes(R.string.caption_year_month), mYear, mMonth));
            } else {
                tvYearMonthDay.setText(String.format(getStringRes(R.string.caption_year_month_day_space), mYear, mMonth, mDay));
                tvYearMonth.setText(String.format(getStringRes(R.string.caption_year_month), mYear, mMonth));
            }
            // Shop names longer than 12 characters are cut to their first 12 characters plus "…".
            // For example, a 15-character name shows 12 characters and the ellipsis, and an empty
            // or null name shows nothing.
            tvShopName.setText(TextUtils.isEmpty(shopName) ?
                    "" : (shopName.length() > 12) ?
                    shopName.substring(0, 12) + "…"
                    : shopName);
            // Avatar is circle-cropped, and a failed load falls back to the default avatar
            // drawable.
            Glide.with(getContext()).load(mLoginUserBean.getHeadImgPath())
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .circleCrop()
                            .error(R.drawable.ic_order_default_avator))
                    .into(ivAvator);
            // Header background image; the default header drawable shows while loading and on
            // error.
            Glide.with(getContext()).load(mLoginUserBean.getAppHeadImgPath())
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .placeholder(R.drawable.bg_order_header)
                            .error(R.drawable.bg_order_header))
                    .into(ivBackground);

            // Loads the logo as a Bitmap so it can become a share thumbnail; without a logo path
            // the default share drawable is decoded instead.
            if (!TextUtils.isEmpty(mLoginUserBean.getLogoImgPath())) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(mLoginUserBean.getLogoImgPath())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Until this callback runs, mShopLogoBitmap keeps its previous
                                // value, which is null on the first load, so an early share sends
                                // no thumbnail.
                                mShopLogoBitmap = WechatShareUtil.createBitmapThumbnail(resource, false);
                            }
                        });
            } else {
                mShopLogoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_default);
            }


            /**
             * 判断是否需要隐藏模式切换按钮
             */
            if (mLoginUserBean.getModulePermission().getPermissNotAllowChangeClalendarPattern() == 1) {
                // When changing the calendar pattern is not allowed, the mode toggle is hidden and
                // a screen left in mode 0 is forced back to mode 1.
                tvMode.setVisibility(View.GONE);
                if (mShowMode == 0) {
                    showBookingMode();
                }
            } else {
                tvMode.setVisibility(View.VISIBLE);
            }
            /**
             * 处理向上折叠箭头方向
             */
            imFold.animate().rotation(-90).start();

            // Shows or hides the special-day grade legend from the saved preference.
            initAuspiciousDay();

            // Applies the saved switches for the express buttons (customer information and book
            // now) and for deposit management.
            refreshExpressOrder();

            refreshExpressDepositManage();
            //获取月目标
            requestMonthTarget();
            // Today's task counts arrive in onTodayTask.
            requestTodayTask();


            // Enables the online order buttons by permission and requests their pending counts.
            refreshOnlineOrderNum();
        }
    }

    /**
     * Shows the special-day grade legend only when the saved "is_show_good_day" flag is true; the
     * flag defaults to hidden.
     */
    private void initAuspiciousDay() {
        boolean isShowGoodDay = SpUtil.getBoolean("is_show_good_day", false);
        if (isShowGoodDay) {
            mAuspiciousDayRv.setVisibility(View.VISIBLE);
        } else {
            mAuspiciousDayRv.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化Rv按钮功能列表
     */
    private void initRvBottomBtn() {
        // Twelve buttons in display order. Only customer information and book now use Style02, the
        // style that can show the caller text set by refreshCall. Buttons are later found by their
        // caption text, so captions must stay unique.
        List<OrderButtonsAdapter.OrderButton> orderButtonList = new ArrayList<>();
        orderButtonList.add(new OrderButtonsAdapter.OrderButtonStyle01(getStringRes(R.string.caption_order_table)));
        orderButtonList.add(new OrderButtonsAdapter.OrderButtonStyle01(getStringRes(R.string.caption_order_detail)));
        orderButtonList.add(new OrderButtonsAdapter.OrderButtonStyle02(getStringRes(R.string.caption_customer_information)));
        orderButtonList.add(new OrderButtonsAdapter.OrderButtonStyle02(getStringRes(R.string.caption_book_now)));
        orderButtonList.add(new OrderButtonsAdapter.OrderButtonStyle01(getStringRes(R.string.caption_deposit_manage)));
        orderButtonList.add(new OrderButtonsAdapter.OrderButtonStyle01(getStringRes(R.string.caption_online_order)));
        orderButtonList.add(new OrderButtonsAdapter.OrderButtonStyle01(getStringRes(R.string.caption_my_online_order)));
        orderButtonList.add(new OrderButtonsAdapter.OrderButtonStyle01(getStringRes(R.string.caption_dashboard)));
        orderButtonList.add(new OrderButtonsAdapter.OrderButtonStyle01(getStringRes(R.string.caption_book_menu_item_sum)));
        orderButtonList.add(new OrderButtonsAdapter.OrderButtonStyle01(getStringRes(R.string.caption_front_edoor_manage)));
        orderButtonList.add(new OrderButtonsAdapter.OrderButtonStyle01(getStringRes(R.string.caption_edoorid)));
        orderButtonList.add(new OrderButtonsAdapter.OrderButtonStyle01(getStringRes(R.string.caption_electronic_large_screen)));
        // Created empty; setAllData below supplies the list after both click listeners are
        // attached.
        mOrderButtonsAdapter = new OrderButtonsAdapter(null);
        // Child-view clicks come from the two Style02 buttons, so only customer information and
        // book now are routed here.
        mOrderButtonsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                OrderButtonsAdapter.OrderButton item = mOrderButtonsAdapter.getItem(position);
                String tag = item.text;
                if (tag.equals(getStringRes(R.string.caption_customer_information))) {
                    /**
                     * 客户资料
                     */
                    goToCustomerInformation();
                } else if (tag.equals(getStringRes(R.string.caption_book_now))) {
                    /**
                     * 立即预定
                     */
                    bookingNow();
                }
            }
        });
        mOrderButtonsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Matches the tapped button by its current text. onOnlineOrderList rewrites the
                // two online order buttons' text with a count in parentheses, so those two are
                // matched with contains rather than equals.
                OrderButtonsAdapter.OrderButton item = mOrderButtonsAdapter.getItem(position);
                String tag = item.text;
                // Checked before the shop-wide online order caption. If the personal caption
                // contains the shop-wide one, reversing the order would send both buttons to the
                // unfiltered list.
                if (tag.contains(getStringRes(R.string.caption_my_online_order))) {
                    Intent myOrderIntent = new Intent(getContext(), OnlineOrderActivity.class);
                    // The user id extra limits OnlineOrderActivity to this user's orders; the
                    // shop-wide branch below sends no extra.
                    myOrderIntent.putExtra("user_id", mLoginUserBean.getId());
                    startActivity(myOrderIntent);
                } else if (tag.contains(getStringRes(R.string.caption_online_order))) {
                    Intent onlineOrderIntent = new Intent(getContext(), OnlineOrderActivity.class);
                    startActivity(onlineOrderIntent);
                } else if (tag.equals(getStringRes(R.string.caption_order_table))) {
                    jumpOrderTable("", "", false);
                } else if (tag.equals(getStringRes(R.string.caption_order_detail))) {
                    jumpOrderQuery();
                } else if (tag.equals(getStringRes(R.string.caption_customer_information))) {
                    goToCustomerInformation();
                } else if (tag.equals(getStringRes(R.string.caption_book_now))) {
                    bookingNow();
                } else if (tag.equals(getStringRes(R.string.caption_deposit_manage))) {
                    Intent wineManageIntent = new Intent(getContext(), WineMessageActivity.class);
                    startActivity(wineManageIntent);
                } else if (tag.equals(getStringRes(R.string.caption_dashboard))) {
                    Intent intent = new Intent(getContext(), DashboardActivity.class);
                    // Opens the dashboard on its first tab.
                    intent.putExtra("dashboard_tab_selected_position", 0);
                    startActivity(intent);
                } else if (tag.equals(getStringRes(R.string.caption_book_menu_item_sum))) {
                    Intent nameSumIntent = new Intent(getContext(), BookMenuItemSumActivity.class);
                    startActivity(nameSumIntent);
                } else if (tag.equals(getStringRes(R.string.caption_edoorid))) {
                    Intent eScreenSelectIntent = new Intent(getContext(), EScreenManageSelectActivity.class);
                    startActivity(eScreenSelectIntent);
                } else if (tag.equals(getStringRes(R.string.caption_front_edoor_manage))) {
                    startActivity(new Intent(getContext(), EDoorManageActivity.class));
                } else if (tag.equals(getStringRes(R.string.caption_electronic_large_screen))) {
                    Intent electronicLargeScreenIntent = new Intent(getContext(), ElectronicLargeScreenActivity.class);
                    // Started from the host activity with request code 158, so the result is
                    // delivered to the activity's onActivityResult, not to this fragment.
                    getActivity().startActivityForResult(electronicLargeScreenIntent, 158);
                }
            }
        });
        mOrderButtonsAdapter.setAllData(orderButtonList);
        // Two-column grid of feature buttons.
        rvBottomBtn.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        rvBottomBtn.setAdapter(mOrderButtonsAdapter);

        //看板权限或销售看板权限任一存在即显示仪表盘
        boolean isHavePermission = mLoginUserBean.getModulePermission().getPermitssFoodDashboard() == 1
                || mLoginUserBean.getModulePermission().getPermitssSalerFoodDashboard() == 1;
        // A permission flag grants a button only when it equals 1; any other value passes false to
        // updateButtonState for that caption.
        mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_dashboard), isHavePermission);

        boolean permitssBookMenuItemSum = (mLoginUserBean.getModulePermission().getPermitssBookMenuItemSum()) == 1;
        mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_book_menu_item_sum), permitssBookMenuItemSum);

        boolean permissEScreenManage = (mLoginUserBean.getModulePermission().getPermissEScreenManage()) == 1;

        // One screen-management permission governs both the front door management button and the
        // e-door id button.
        mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_front_edoor_manage), permissEScreenManage);
        mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_edoorid), permissEScreenManage);
        // 是否有电子大屏权限
        boolean isEScreenShow = false;

        // The large-screen button depends on a group-level permission. A missing group user or a
        // missing group permission leaves it off.
        ShopUserModel currentGroupUser = Config.getInstance().getCurrentGroupUser();
        if (currentGroupUser != null) {
            ShopUserModel.GroupModulePermission groupModulePermission = currentGroupUser.getGroupModulePermission();
            if (groupModulePermission != null) {
                int intEScreen = (groupModulePermission.getPermissDigitalSignage());
                isEScreenShow = (intEScreen == 1);
            }
        }

        mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_electronic_large_screen), isEScreenShow);
    }


    /**
     * 立即预定
     */
    private void bookingNow() {
        // Without create-order permission a toast is shown and the order table is not opened; with
        // it, the last caller's number and name are carried over as an express order.
        boolean haveCreateOrderPermission = PermissionUtil.isHaveCreateOrderPermission();
        if (haveCreateOrderPermission) {
            jumpOrderTable(mCallNumber, mUserName, true);
        } else {
            showToast(getString(R.string.dialog_no_create_order_permission));
        }
    }

    /**
     * Opens customer search prefilled with the last caller number, and tags the request with where
     * it came from. The number is null before any call and empty after refreshClearCall.
     */
    private void goToCustomerInformation() {
        Intent intent = new Intent(getContext(), MyCustomerSearchActivity.class);
        intent.putExtra("search_content", mCallNumber);
        intent.putExtra("jump_from", "my_order_fragment");
        startActivity(intent);
    }

    /**
     * Starts with only the task tab; onPersonMonthTarget inserts the target tab at position 0 when
     * a target exists. removeAllTabs keeps repeated calls from duplicating the task tab.
     */
    private void initTabContainer() {
        tabContainer.removeAllTabs();
        tabContainer.addTab(tabContainer.newTab().setTag(TAB_TAG_TASK).setText(R.string.caption_common_task));
        tabContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tag = (String) tab.getTag();
                switchTab(tag);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows the panel matching the tab tag only while the panels are not folded. For example, tag
     * TAB_TAG_TARGET with mIsFold false shows clSale and hides llTask; any tag with mIsFold true
     * hides both.
     */
    private void switchTab(String tag) {
        llTask.setVisibility(TAB_TAG_TASK.equals(tag) && !mIsFold ? View.VISIBLE : View.GONE);
        clSale.setVisibility(TAB_TAG_TARGET.equals(tag) && !mIsFold ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing when the requested state equals the current one. Otherwise it swaps the label,
     * rotates the arrow (0 when folded, -90 when expanded, matching the -90 set in initView), then
     * reapplies switchTab.
     */
    private void switchFold(boolean isFold) {
        if (mIsFold == isFold) {
            return;
        }
        if (isFold) {
            tvFold.setText(getStringRes(R.string.caption_common_expanded));
            imFold.animate().rotation(0).start();
        } else {
            tvFold.setText(getStringRes(R.string.caption_common_fold));
            imFold.animate().rotation(-90).start();
        }
        this.mIsFold = isFold;
        // Reads the tag of the selected tab so the new fold state takes effect on the visible
        // panel at once.
        int selectedTabPosition = tabContainer.getSelectedTabPosition();
        String tag = (String) tabContainer.getTabAt(selectedTabPosition).getTag();
        switchTab(tag);
    }

    /**
     * 初始化顶部餐段信息RecyclerView
     */
    private void initRvMealTypeCard() {
        // The adapter and its listeners are created only once; later calls just reattach the same
        // adapter to the list.
        if (mMealTimeInfoAdapter == null) {
            mMealTimeInfoAdapter = new MealTimeInfoAdapter(R.layout.item_meal_type_info);
            mMealTimeInfoAdapter.setOnMealTimeChangeListener(new MealTimeInfoAdapter.OnMealTimeChangeListener() {
                @Override
                public void onMealTimeChange(ShopOrderSummaryModel.MealTimeSummary mealTimeSummary) {
                    // Each meal change updates the meal type, its default time and the default
                    // summary that later summaries try to reselect.
                    mMealtimeTypeID = mealTimeSummary.getMealTimeTypeID();

                    // Two-argument default time lookup; mDate is parsed as an int, so it has to be
                    // all digits.
                    mDefaultMealTime = String.valueOf(DataCacheUtil.getInstance()
                            .getDefaultMealTime(
                                    Integer.parseInt(mDate),
                                    mMealtimeTypeID));

                    // Looked up by meal type id. Logging it below calls toString, so a type
                    // missing from the map would throw there.
                    mDefaultMealTimeSummary = mMealtimeSummaryMap.get(mMealtimeTypeID);

                    String mealTimeType = TimeUtil.getMealTimeType(mMealtimeTypeID);
                    String s = "onMealTimeChange"
                            + " mMealtimeTypeName: " + mealTimeType
                            + " " + mDefaultMealTime
                            + " mDefaultMealTimeSummary" + mDefaultMealTimeSummary.toString();
                    Log.d(MEAL_TIME_TAG, s);
                }
            });
            mMealTimeInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap selects the card by position; meal changes reach this fragment only
                    // through onMealTimeChange.
                    mMealTimeInfoAdapter.selectPosition(position);
                }
            });
        }
        rvMealTypeCard.setAdapter(mMealTimeInfoAdapter);
    }

    /**
     * The label and request use the date from getSystemOldDate at offset -1, read as yyyyMMdd:
     * characters 0-4 give the year, 4-6 the month and 6 onward the day. For example, month 3 and
     * day 15 give the label "3月1号~3月15号".
     */
    private void requestMonthTarget() {
        String oldDate = TimeUtil.getSystemOldDate(TimeUtil.getRealNowTimeDate(), -1);
        int year = Integer.parseInt(oldDate.substring(0, 4));
        int month = Integer.parseInt(oldDate.substring(4, 6));
        int day = Integer.parseInt(oldDate.substring(6));
        tvSaleDate.setText(month + "月" + 1 + "号~" + month + "月" + day + "号");
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        // The target request is skipped when no login user is cached; the label is still set.
        if (loginUserBean != null) {
            mPresenter.requestMonthTarget(year, month, loginUserBean.getId());
        }
    }

    private void requestTodayTask() {
        mPresenter.requestTodayTask();
    }

    /**
     * A count below 1 hides the badge, 1 to 99 shows the number and anything above 99 shows "99+".
     * For example, 150 shows "99+" and 7 shows "7".
     */
    public void initMessageNum() {
        if (tvMessageNum != null) {
            int messageNum = DataCacheUtil.getInstance().getMessageNum();
            if (messageNum < 1) {
                tvMessageNum.setVisibility(View.GONE);
            } else if (messageNum > 99) {
                tvMessageNum.setVisibility(View.VISIBLE);
                tvMessageNum.setText("99+");
            } else {
                tvMessageNum.setVisibility(View.VISIBLE);
                tvMessageNum.setText("" + messageNum);
            }
        }
    }

    /**
     * 重设状态栏占位View的高度
     */
    private void initCalendarSummary() {
        if (viewOccupy != null) {
            ViewGroup.LayoutParams layoutParams = viewOccupy.getLayoutParams();
            // Sizes the spacer to the status bar height so header content starts below the
            // translucent status bar set in onCreateView.
            layoutParams.height = StatusBarUtil.getStatusBarHeight(App.getContext());
            viewOccupy.setLayoutParams(layoutParams);
        }
    }

    /**
     * 计算日历是否能完整显示
     *
     * @param dpSize 日历以外占用的高度（dp）
     */
    private void calculateCalendarHeight(float dpSize) {
        // Subtracts dpSize, converted to pixels, from the screen height and compares the rest with
        // 423 dp scaled by density. Example at density 2.0 with a 1600 px screen and dpSize 235,
        // taking dpToPx(235) as 470 px: 1130 px remains, which is above 846 px, so
        // mCanCalendarShowAll becomes true.
        float remainingHeight = ScreenUtil.getScreenHeight(App.getContext()) - ViewUtil.dpToPx(dpSize);
        /**
         * 剩余高度不足时日历不能完整显示
         */
        if (remainingHeight < getResources().getDisplayMetrics().density * 423) {
            mCanCalendarShowAll = false;
        } else {
            mCanCalendarShowAll = true;
        }
    }

    /**
     * One popup with two faces: the share buttons and the notice list. showShareWechatMode and
     * showShareNoticeMode switch between them.
     */
    private void initShareWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_share_notice, null);
        mShareWindow = ViewUtil.getBottomPopupWindow(view);
        llShareWechatContainer = view.findViewById(R.id.ll_share_container);
        llWindowContainer = view.findViewById(R.id.ll_window_container);
        tvShareTitle = view.findViewById(R.id.tv_share_title);
        rvShareNoticeList = view.findViewById(R.id.rv_share_notice_list);
        // Opens on the share-buttons face; showShareNoticeMode swaps to the notice list when the
        // notice strip is tapped.
        llShareWechatContainer.setVisibility(View.VISIBLE);
        rvShareNoticeList.setVisibility(View.GONE);
        llWindowContainer.setBackground(getResources().getDrawable(R.drawable.shape_bg_half_top_white));
        tvShareTitle.setText(getResources().getString(R.string.caption_share_to_mine));
        // The list sets setHasFixedSize(true) and a vertical layout; its content comes from
        // setShopNoticeList in getShopNoticeList.
        rvShareNoticeList.setHasFixedSize(true);
        rvShareNoticeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvShareNoticeList.setItemAnimator(new DefaultItemAnimator());
        mNoticeAdapter = new ShopNoticeRecyAdapter(getContext());
        rvShareNoticeList.setAdapter(mNoticeAdapter);


        view.findViewById(R.id.btn_back).setOnClickListener(v -> mShareWindow.dismiss());
        // Tapping a notice switches back to the share buttons with that notice's text (null text
        // becomes empty), so the next button tap shares the notice.
        mNoticeAdapter.setOnItemClickedListener((view16, position) -> {
            ShopNoticeListModel.ShopNoticeModel shopNoticeModel = mNoticeAdapter.getItem(position);
            if (shopNoticeModel != null) {
                String content = shopNoticeModel.getContent();
                showShareWechatMode(TextUtils.isEmpty(content) ? "" : content);
            }
        });
        // With no notice text the shop is being shared. If marketing is allowed (flag 1), the
        // chosen target is stored in mShareType (1 here, 2 for friend circle, 3 for WeWork) and
        // onIsHaveAProductPackage finishes the share after the presenter replies, leaving the
        // popup open until then.
        view.findViewById(R.id.tv_share_to_wechat).setOnClickListener(view15 -> {

            if (TextUtils.isEmpty(mNoticeContent)) {
                int permitssAllowMarketing = DataCacheUtil.getInstance().getLoginUserBean().getModulePermission().getPermitssAllowMarketing();
                if (permitssAllowMarketing == 1) {
                    mShareType = 1;
                    mPresenter.requestIsHaveAProductPackage();
                } else {
                    // Type 0 is the chat target; the friend-circle button below passes 1.
                    shareToWechat(0);
                    mShareWindow.dismiss();
                }
            } else {
                shareToWechat(0);
                mShareWindow.dismiss();
            }
        });
        // Same flow as the chat button, but with mShareType 2 and link type 1.
        view.findViewById(R.id.tv_share_to_friend_circle).setOnClickListener(view14 -> {
            if (TextUtils.isEmpty(mNoticeContent)) {
                int permitssAllowMarketing = DataCacheUtil.getInstance().getLoginUserBean().getModulePermission().getPermitssAllowMarketing();
                if (permitssAllowMarketing == 1) {
                    mShareType = 2;
                    mPresenter.requestIsHaveAProductPackage();
                } else {
                    shareToWechat(1);
                    mShareWindow.dismiss();
                }
            } else {
                shareToWechat(1);
                mShareWindow.dismiss();
            }
        });
        tvShareWework = view.findViewById(R.id.tv_share_to_wework);
        // Same flow with mShareType 3. The direct branches read mWeworkShareConfig, which
        // onGetWeworkShareConfig sets to non-null exactly when it makes this button visible.
        tvShareWework.setOnClickListener(view14 -> {

            if (TextUtils.isEmpty(mNoticeContent)) {
                int permitssAllowMarketing = DataCacheUtil.getInstance().getLoginUserBean().getModulePermission().getPermitssAllowMarketing();
                if (permitssAllowMarketing == 1) {
                    mShareType = 3;
                    mPresenter.requestIsHaveAProductPackage();
                } else {
                    // Builds a link card from the shop name, the notice text, the shop URL and the
                    // logo thumbnail, and sends it with the config's schema.
                    String agentID = mWeworkShareConfig.getAgentID();
                    String corpID = mWeworkShareConfig.getCorpID();
                    String schema = mWeworkShareConfig.getSchema();
                    WechatShareUtil.sendMessageToWorkWx(WechatShareUtil.getWWMediaLink(mLoginUserBean.getShopName(),
                            mNoticeContent, getShopShareUrl(), mShopLogoBitmap, corpID, agentID), schema, null);
                    mShareWindow.dismiss();
                }
            } else {
                String agentID = mWeworkShareConfig.getAgentID();
                String corpID = mWeworkShareConfig.getCorpID();
                String schema = mWeworkShareConfig.getSchema();
                WechatShareUtil.sendMessageToWorkWx(WechatShareUtil.getWWMediaLink(mLoginUserBean.getShopName(),
                        mNoticeContent, getShopShareUrl(), mShopLogoBitmap, corpID, agentID), schema, null);
                mShareWindow.dismiss();
            }

        });
        view.findViewById(R.id.iv_close_window).setOnClickListener(view13 -> mShareWindow.dismiss());
    }

    /**
     * Looks up the action registered in initPresenter by its class; the answer arrives in
     * onGetWeworkShareConfig.
     */
    private void requestWeworkConfig() {
        mPresenter.getActionByType(WeworkShareConfigAction.class).requestGetWeworkShareConfig();
    }

    /**
     * Stores the content first, because the share buttons read mNoticeContent when tapped. The
     * tv_share path passes empty text so the shop itself is shared.
     */
    private void showShareWechatMode(String content) {
        mNoticeContent = content;
        llShareWechatContainer.setVisibility(View.VISIBLE);
        rvShareNoticeList.setVisibility(View.GONE);
        llWindowContainer.setBackground(getResources().getDrawable(R.drawable.shape_bg_half_top_white));
        tvShareTitle.setText(getResources().getString(R.string.caption_share_to_mine));
    }

    /**
     * Shows the notice list on a gray background; mNoticeContent keeps its previous value until a
     * notice is tapped.
     */
    private void showShareNoticeMode() {
        llShareWechatContainer.setVisibility(View.GONE);
        rvShareNoticeList.setVisibility(View.VISIBLE);
        llWindowContainer.setBackground(getResources().getDrawable(R.drawable.shape_bg_half_top_gray));
        tvShareTitle.setText(getResources().getString(R.string.caption_share_notice));
    }

    /**
     * Shares a web link with the shop name as title and the notice text as description. If the app
     * is not installed, only a toast is shown.
     */
    private void shareToWechat(int type) {
        boolean isInstall = WechatShareUtil.isInstallWechat();
        if (isInstall) {
            WechatShareUtil.shareWebToWechatFriend(
                    mLoginUserBean.getShopName(),
                    mNoticeContent,
                    mShopLogoBitmap,
                    getShopShareUrl(),
                    type);
        }else{
            showToast(getResources().getString(R.string.dialog_not_install_wechat));
        }
    }

    /**
     * Example: groupID 1, shopID 2, user id 3 and mpID 4 give the base URL followed by
     * "shopDetail?groupID=1&shopID=2&userSeviceID=3&mpID=4".
     */
    private String getShopShareUrl() {
        return EnvironmentUtil.getInstance().getCurrentEnvironmentModel().getBaseWechatShareUrl() + "shopDetail" + "?"
                + "groupID" + "=" + mLoginUserBean.getGroupID() + "&"
                + "shopID" + "=" + mLoginUserBean.getShopID() + "&"
                + "userSeviceID" + "=" + mLoginUserBean.getId()
                + "&mpID" + "=" + DataCacheUtil.getInstance().getMpID();
    }


    /**
     * The range runs from today to the last day of the same month two years later. Dates before
     * today cannot be picked, and the month table summary is turned on.
     */
    private void initCalendar() {
        if (calendarView == null) {
            return;
        }
        calendarView.setRange(calendarView.getCurYear(),
                calendarView.getCurMonth(),
                calendarView.getCurDay(),
                calendarView.getCurYear() + 2,
                calendarView.getCurMonth(),
                TimeUtil.getMonthLastDay(calendarView.getCurYear() + 2, calendarView.getCurMonth()));

        calendarView.setBeforeTodayCanUse(false);
        calendarView.setIsOpenTableSummary(true);
        calendarView.setIsCanSlide(true);

        // The selected-date state starts from the calendar's current date, and the month bounds
        // sent with each summary request are derived from it.
        mYear = calendarView.getCurYear();
        mMonth = calendarView.getCurMonth();
        mDay = calendarView.getCurDay();

        //获取当月第一天
        mStartDate = TimeUtil.getSummaryStartDate(mYear, mMonth);

        //获取当月最后一天
        mEndDate = TimeUtil.getSummaryEndDate(mYear, mMonth);

        // Scrolls using the real current year together with the calendar's month and day, then
        // reads the resulting selection back into mDate and mWeek.
        calendarView.scrollToCalendar(TimeUtil.getRealNowTimeYear(), mMonth, mDay);
        mSelectCalendar = calendarView.getSelectedCalendar();
        mDate = mSelectCalendar.toString();
        mWeek = mSelectCalendar.getWeek();

        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnCalendarLongClickListener(this);
        // Both shrink and expand request a fresh summary after a 300 ms delay. The rest only
        // applies on short screens: shrinking shows the shop info block, and expanding hides it
        // and shows the status-bar spacer so the taller calendar fits.
        calendarView.setOnShrinkListener(isShrink -> {
            calendarView.postDelayed(() -> {
                mPresenter.requestShopOrderSummary(mDate, mStartDate, mEndDate);
            }, 300);

            if (mCanCalendarShowAll) {
                return;
            }
            if (isShrink) {
                llShopMsg.setVisibility(View.VISIBLE);
                viewOccupy.setVisibility(View.GONE);
            } else {
                llShopMsg.setVisibility(View.GONE);
                viewOccupy.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // The end date is two years ahead. TimeUtil months are 1-based while
        // java.util.Calendar.set takes 0-based months, so current month 5 becomes index 4. Both
        // pickers share this end date, and their start is the current time.
        java.util.Calendar endDate = TimeUtil.getRealNowTimeCalendar();
        int todayYear = TimeUtil.getRealNowTimeYear() + 2;
        int todayMonth = TimeUtil.getRealNowTimeMonth() - 1;
        int todayDay = TimeUtil.getDaySumByYearMonth(TimeUtil.getRealNowTimeYear() + 2,
                TimeUtil.getRealNowTimeMonth() - 1,
                TimeUtil.getRealNowTimeDay());
        endDate.set(todayYear, todayMonth, todayDay);

        //预定选中年月日的pickerview
        pvTimeBook = new TimePickerView.Builder(getActivity(), this)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)    // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setSubCalSize(15)
                .setContentSize(18)
                .setSubmitColor(getResources().getColor(R.color.theme_accent))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_text_light))//取消按钮文字颜色
                .setDividerColor(getResources().getColor(R.color.theme_text_light))
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setDate(TimeUtil.getRealNowTimeCalendar())

                .setRangDate(TimeUtil.getRealNowTimeCalendar(), endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();

        //日历选中年月的pickerview
        pvTimeCalendar = new TimePickerView.Builder(getActivity(), this)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)    // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setSubCalSize(15)
                .setContentSize(18)
                .setSubmitColor(getResources().getColor(R.color.theme_accent))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_text_light))//取消按钮文字颜色
                .setDividerColor(getResources().getColor(R.color.theme_text_light))
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setDate(TimeUtil.getRealNowTimeCalendar())
                .setRangDate(TimeUtil.getRealNowTimeCalendar(), endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    /**
     * initShopMsgAndSetting runs first because, through initView and initCalendar, it fills mDate,
     * mStartDate and mEndDate, which the summary request reads. Without a cached front model those
     * fields stay at their defaults.
     */
    private void initStateAndData() {
        initShopMsgAndSetting();
        mPresenter.requestShopOrderSummary(mDate, mStartDate, mEndDate);
        // Requested silently here; getWechatBindCode opens the share popup only when it is called
        // with true.
        mPresenter.requestWechatBindCode(false, false);
    }

    /**
     * Reloads the front model and user from DataCacheUtil. Shop settings are applied even when the
     * user is missing, but view setup needs both.
     */
    public void initShopMsgAndSetting() {
        mFrontModel = DataCacheUtil.getInstance().getFrontModel();
        if (mFrontModel != null) {
            refreshShopSetting(mFrontModel.getShopSetting());
            mLoginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
            if (mLoginUserBean == null) {
                return;
            }
            initView();
        }
    }

    @Override
    public void refreshShopSetting(List<FrontModel.ShopSettingRecord> shopSetting) {
        // Shop settings are kept by FoodOrderUtils, so other order screens read the same values.
        FoodOrderUtils.refreshShopSetting(shopSetting);
    }

    /**
     * Opens the share popup at the bottom and fetches the WeWork config only when isShow is true.
     */
    @Override
    public void getWechatBindCode(boolean isShow) {
        //微信弹框
        if (isShow) {
            mShareWindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            requestWeworkConfig();
        }
    }

    @Override
    public void requestNetworkError(Throwable t) {
        // The retry action marks the login error handler as retrying, refreshes data without the
        // timer, and refreshes the auth token 500 ms later.
        LoginErrorUtil.getInstance().handle(getContext(), t, (dialog, which) -> {
            LoginErrorUtil.getInstance().setRetrying();
            refreshData(false);
            mHandler.postDelayed(() -> ErrorUtil.getInstance().refreshAuthToken(), 500);
        });
    }

    /**
     * Stores the caller and builds a suffix for the two express buttons. Example: number "100",
     * name "N" and sex "M" give "[100,NM]", since sex is appended without a separator; with no
     * name or sex it is "[100]".
     */
    @Override
    public void refreshCall(String callNumber, String userName, String sex) {
        mCallNumber = callNumber;
        mUserName = userName;

        StringBuffer call = new StringBuffer();
        call.append("[" + mCallNumber);
        if (!TextUtils.isEmpty(mUserName)) {
            call.append("," + mUserName);
        }

        if (!TextUtils.isEmpty(sex)) {
            call.append(sex);
        }

        call.append("]");
        if (!TextUtils.isEmpty(call.toString())) {
            mOrderButtonsAdapter.updateButtonChildText(getStringRes(R.string.caption_customer_information), call.toString());
            mOrderButtonsAdapter.updateButtonChildText(getStringRes(R.string.caption_book_now), call.toString());
        }
    }

    /**
     * Clears the stored caller. Passing null child text drops the suffix from both express
     * buttons.
     */
    @Override
    public void refreshClearCall() {
        mCallNumber = "";
        mUserName = "";
        String caption_customer_information = getStringRes(R.string.caption_customer_information);
        String caption_book_now = getStringRes(R.string.caption_book_now);
        mOrderButtonsAdapter.updateButtonChildText(caption_customer_information, null);
        mOrderButtonsAdapter.updateButtonChildText(caption_book_now, null);
    }

    /**
     * 客户资料、立即预定 按钮
     */
    @Override
    public void refreshExpressOrder() {
        // Both express buttons follow the saved "express_order_settings" flag, which defaults to
        // hidden.
        boolean showQueueSettings = SpUtil.getBoolean("express_order_settings", false);
        mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_customer_information), showQueueSettings);
        mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_book_now), showQueueSettings);
    }

    @Override
    public void refreshExpressDepositManage() {
        // The deposit management button follows the saved "express_deposit_manage" flag, which
        // defaults to hidden.
        boolean showQueueSettings = SpUtil.getBoolean("express_deposit_manage", false);
        mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_deposit_manage), showQueueSettings);
    }

    @Override
    public void onOnlineOrderList(OnlineOrderListModel response, int personSelf) {
        // A personSelf above 0 relabels the personal button, otherwise the shop-wide one. Example:
        // 3 pending orders with personSelf 0 give "线上订单（3）"; a count of 0 restores the plain
        // caption.
        int notBeDealedOrderCount = response.getData().getNotBeDealedOrderCount();
        if (notBeDealedOrderCount > 0) {
            if (personSelf > 0) {
                mOrderButtonsAdapter.updateButtonText(getStringRes(R.string.caption_my_online_order), "我的线上订单" + "（" + notBeDealedOrderCount + "）");
            } else {
                mOrderButtonsAdapter.updateButtonText(getStringRes(R.string.caption_online_order), "线上订单" + "（" + notBeDealedOrderCount + "）");
            }
        } else {
            if (personSelf > 0) {
                mOrderButtonsAdapter.updateButtonText(getStringRes(R.string.caption_my_online_order), "我的线上订单");
            } else {
                mOrderButtonsAdapter.updateButtonText(getStringRes(R.string.caption_online_order), "线上订单");
            }
        }
    }

    @Override
    public void onCreateOrder(String callNumber, String userName) {
        // Presenter-driven order creation opens the order table as an express order for that
        // caller.
        jumpOrderTable(callNumber, userName, true);
    }

    @Override
    public void onIsHaveAProductPackage(boolean isHaveAProductPackage) {
        // Finishes a share started in the popup with mShareType 1, 2 or 3. With a product package
        // it shares a mini-program card; without one it falls back to the plain link shares.
        if (isHaveAProductPackage) {
            // 获取文字（小程序的文字）
            String miniProgramStoresShareMarketingContent = Config.getInstance().getMiniProgramStoresShareMarketingContent();

            // Cached marketing image per group, shop and user; for example, ids 1, 2 and 3 give
            // "share_market_1_2_3.jpg" in the app image directory.
            String path =
                    SDCardUtils.getAppImageDirectoryPath() + "/"
                            + "share_market_"
                            + mLoginUserBean.getGroupID() + "_"
                            + mLoginUserBean.getShopID() + "_"
                            + mLoginUserBean.getId() + ".jpg";

            File businessPictureFile = new File(path);
            // Thumbnail source, in order of preference: the cached image file, then the logo URL
            // loaded at 200x200, then mShopLogoBitmap.
            switch (mShareType) {
                case 1:
                    // 分享链接
                    boolean isExist = businessPictureFile.exists();
                    if (isExist) {
                        RequestOptions options = new RequestOptions();
                        // Loads at 200x200 before building the mini-program thumbnail.
                        options.override(200, 200);
                        Glide.with(getContext()).asBitmap().load(businessPictureFile).apply(options).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // 小程序缩略图
                                Bitmap wxMiniBitmapThumbNew2 = WechatShareUtil.createWxMiniBitmapThumbNew2(resource);
                                WechatShareUtil.shareWxMiniProgramToWechatFriend(
                                        miniProgramStoresShareMarketingContent,
                                        wxMiniBitmapThumbNew2,
                                        getWxMiniProgramPath(false)
                                );
                                // The thumbnail is recycled right after the share call, so that
                                // call must not use the bitmap after it returns.
                                wxMiniBitmapThumbNew2.recycle();
                            }
                        });

                    } else {
                        boolean haveAProductPackage = !TextUtils.isEmpty(mLoginUserBean.getLogoImgPath());
                        if (haveAProductPackage) {
                            RequestOptions options = new RequestOptions();
                            options.override(200, 200);
                            Glide.with(getContext()).asBitmap().load(mLoginUserBean.getLogoImgPath()).apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                    Bitmap wxMiniBitmapThumbNew2 = WechatShareUtil.createWxMiniBitmapThumbNew2(resource);
                                    WechatShareUtil.shareWxMiniProgramToWechatFriend(
                                            miniProgramStoresShareMarketingContent,
                                            wxMiniBitmapThumbNew2,
                                            getWxMiniProgramPath(false)
                                    );

                                    wxMiniBitmapThumbNew2.recycle();
                                }
                            });

                        } else {
                            // The fallback shares mShopLogoBitmap directly and does not recycle
                            // it, because the link shares reuse that bitmap.
                            WechatShareUtil.shareWxMiniProgramToWechatFriend(
                                    miniProgramStoresShareMarketingContent,
                                    mShopLogoBitmap,
                                    getWxMiniProgramPath(false));
                        }
                    }
                    // The popup closes at once, while the Glide branches share later in
                    // onResourceReady.
                    mShareWindow.dismiss();
                    break;
                case 2:
                    // 分享朋友圈
                    //本地图片转成bitmap
                    boolean localImageExist = businessPictureFile.exists();
                    if (localImageExist) {
                        RequestOptions options2 = new RequestOptions();
                        options2.override(200, 200);
                        Glide.with(getContext()).asBitmap().load(businessPictureFile).apply(options2).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap wxMiniBitmapThumbNew2 = WechatShareUtil.createWxMiniBitmapThumbNew2(resource);
                                // Same as the chat case, but sent with target 1, the value the
                                // friend-circle button uses.
                                WechatShareUtil.shareWxMiniProgramToWechat(
                                        miniProgramStoresShareMarketingContent,
                                        wxMiniBitmapThumbNew2,
                                        getWxMiniProgramPath(false)
                                        , 1);

                                wxMiniBitmapThumbNew2.recycle();
                            }
                        });
                    } else {
                        boolean haveAProductPackage = !TextUtils.isEmpty(mLoginUserBean.getLogoImgPath());
                        if (haveAProductPackage) {
                            RequestOptions options = new RequestOptions();
                            options.override(200, 200);
                            Glide.with(getContext()).asBitmap().load(mLoginUserBean.getLogoImgPath()).apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Bitmap wxMiniBitmapThumbNew2 = WechatShareUtil.createWxMiniBitmapThumbNew2(resource);
                                    WechatShareUtil.shareWxMiniProgramToWechat(
                                            miniProgramStoresShareMarketingContent,
                                            wxMiniBitmapThumbNew2,
                                            getWxMiniProgramPath(false),
                                            1);
                                    wxMiniBitmapThumbNew2.recycle();
                                }
                            });

                        } else {
                            WechatShareUtil.shareWxMiniProgramToWechat(
                                    miniProgramStoresShareMarketingContent,
                                    mShopLogoBitmap,
                                    getWxMiniProgramPath(false)
                                    , 1);
                        }

                    }
                    mShareWindow.dismiss();
                    break;
                case 3:
                    // 分享到企业微信
                    String agentID = mWeworkShareConfig.getAgentID();
                    String corpID = mWeworkShareConfig.getCorpID();
                    String schema = mWeworkShareConfig.getSchema();
                    boolean exist = businessPictureFile.exists();
                    if (exist) {
                        RequestOptions options = new RequestOptions();
                        // The cached file is loaded at 100x100 for WeWork, while the logo branch
                        // below still uses 200x200.
                        options.override(100, 100);
                        Glide.with(getContext()).asBitmap().load(businessPictureFile).apply(options).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap wxMiniBitmapThumbNew2 = WechatShareUtil.createWxMiniBitmapThumbNew2(resource);
                                // WeWork mini-program cards use the ".html" form of the path, and
                                // the description is left empty.
                                WechatShareUtil.sendMessageToWorkWx(WechatShareUtil.getWWMediaMiniProgram(miniProgramStoresShareMarketingContent,
                                        "",
                                        wxMiniBitmapThumbNew2,
                                        corpID,
                                        schema,
                                        agentID,
                                        getWxMiniProgramPath(true)), schema, null);

                                wxMiniBitmapThumbNew2.recycle();
                            }
                        });
                    } else {
                        boolean haveAProductPackage = !TextUtils.isEmpty(mLoginUserBean.getLogoImgPath());
                        if (haveAProductPackage) {
                            RequestOptions options = new RequestOptions();
                            options.override(200, 200);
                            Glide.with(getContext()).asBitmap().load(mLoginUserBean.getLogoImgPath()).apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Bitmap wxMiniBitmapThumbNew2 = WechatShareUtil.createWxMiniBitmapThumbNew2(resource);
                                    WechatShareUtil.sendMessageToWorkWx(WechatShareUtil.getWWMediaMiniProgram(miniProgramStoresShareMarketingContent,
                                            "",
                                            wxMiniBitmapThumbNew2,
                                            corpID,
                                            schema,
                                            agentID,
                                            getWxMiniProgramPath(true)), schema, null);

                                    wxMiniBitmapThumbNew2.recycle();
                                }
                            });

                        } else {
                            WechatShareUtil.sendMessageToWorkWx(WechatShareUtil.getWWMediaMiniProgram(miniProgramStoresShareMarketingContent,
                                    "",
                                    mShopLogoBitmap,
                                    corpID,
                                    schema,
                                    agentID,
                                    getWxMiniProgramPath(true)), schema, null);
                        }
                    }
                    mShareWindow.dismiss();
                    break;
            }
        } else {
            // Without a product package the same link shares run as when marketing is not allowed.
            switch (mShareType) {
                case 1:
                    // 分享链接
                    shareToWechat(0);
                    mShareWindow.dismiss();
                    break;
                case 2:
                    // 分享朋友圈
                    shareToWechat(1);
                    mShareWindow.dismiss();
                    break;
                case 3:
                    // 分享到企业微信
                    String agentID = mWeworkShareConfig.getAgentID();
                    String corpID = mWeworkShareConfig.getCorpID();
                    String schema = mWeworkShareConfig.getSchema();
                    WechatShareUtil.sendMessageToWorkWx(WechatShareUtil.getWWMediaLink(mLoginUserBean.getShopName(),
                            mNoticeContent, getShopShareUrl(), mShopLogoBitmap, corpID, agentID), schema, null);
                    mShareWindow.dismiss();
                    break;
            }
        }
    }

    @Override
    public void onPersonMonthTarget(PersonMonthTargetModel.TargetModel respModel) {
        // A target above 0 shows the target tab, and values are floored to whole numbers. Example:
        // target 12345.6 gives "12345元" and rate 87.9 gives "87%". Otherwise the sales panel is
        // hidden and only the task tab remains.
        if (respModel.getTargetOrderAmount() > 0) {
            for (int i = 0; i < tabContainer.getTabCount(); i++) {
                // Removing an existing target tab first keeps repeated refreshes from adding a
                // second one.
                if (tabContainer.getTabAt(i).getTag().equals(TAB_TAG_TARGET)) {
                    tabContainer.removeTabAt(i);
                    break;
                }
            }

            // Inserted at position 0 and selected, which fires onTabSelected; switchTab then shows
            // clSale unless the panels are folded.
            tabContainer.addTab(tabContainer.newTab().setTag(TAB_TAG_TARGET).setText(R.string.caption_common_target), 0, true);
            tvSaleTargetValue.setText((int) (Math.floor(respModel.getTargetOrderAmount())) + "元");
            tvSaleFinishValue.setText((int) (Math.floor(respModel.getOrderAmount())) + "元");
            tvSaleFinishedValue.setText((int) Math.floor(respModel.getOrderAmountRate()) + "%");
        } else {
            clSale.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTodayTask(TodayTaskModel result) {
        tvTaskNumber.setText(String.valueOf(result.getData().sumTaskCount));
        tvConfirmNumberValue.setText(String.valueOf(result.getData().confirmTaskCount));
        tvFinishNumberValue.setText(String.valueOf(result.getData().finishTaskCount));
        // Example: 3 finished of 8 gives "3/8" and a bar 3/8 full. With no tasks the bar is reset
        // to 0 of 100 instead of using a zero max.
        tvFinishPercent.setText(result.getData().getFinishTaskCount() + "/" + result.getData().sumTaskCount);
        if (result.getData().sumTaskCount > 0) {
            pbFinishPercent.setMax(result.getData().getSumTaskCount());
            pbFinishPercent.setProgress(result.getData().getFinishTaskCount());
        } else {
            pbFinishPercent.setProgress(0);
            pbFinishPercent.setMax(100);
        }
    }

    /**
     * Re-reads the special-day legend flag and then refreshes with the timer enabled.
     */
    public void refreshData() {
        if (mAuspiciousDayRv != null) {
            initAuspiciousDay();
        }
        refreshData(true);
    }

    /**
     * Forwards isSetTimer to the summary request and, in mode 0 only, to BookingFragment. Requests
     * are skipped until the presenter exists.
     */
    public void refreshData(boolean isSetTimer) {
        if (mPresenter != null) {
            mPresenter.requestShopOrderSummary(mDate, mStartDate, mEndDate, isSetTimer);
            mPresenter.requestShopNoticeList();
            requestMonthTarget();
            requestTodayTask();

            refreshOnlineOrderNum();
        }

        if (mShowMode == 0) {
            if (mBookingFragment != null) {
                mBookingFragment.requestTableOrderList(isSetTimer);
                mBookingFragment.clearDisposable();
            }
        }
    }

    /**
     * 刷新（我的线上订单、线上订单） 按钮
     */
    public void refreshOnlineOrderNum() {
        // Each permission flag enables its button and requests a pending count. The last argument
        // is 0 for the shop-wide list and the user id for the personal one; onOnlineOrderList uses
        // its personSelf value to relabel the right button.
        int onlineOrder = mLoginUserBean.getModulePermission().getPermissOnlinOrder();
        if (onlineOrder == 1) {
            mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_online_order), true);
            mPresenter.requestOnlineOrderList(0, 1, 0);
        } else {
            mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_online_order), false);
        }

        int onlineOwnOrder = mLoginUserBean.getModulePermission().getPermissMyOnlinOrder();
        if (onlineOwnOrder == 1) {
            mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_my_online_order), true);
            mPresenter.requestOnlineOrderList(0, 1, mLoginUserBean.getId());
        } else {
            mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_my_online_order), false);
        }
    }

    @Override
    public void getMealTimeType(boolean isHaveBreakfast,
                                boolean isHaveLunch,
                                boolean isHaveDinner,
                                boolean isHaveSupper,
                                boolean isHaveAfternoonTea) {
        // Tells the calendar which meal types exist, then asks it to recompute its item height
        // once all five flags are set.
        calendarView.setIsHaveBreakfast(isHaveBreakfast);
        calendarView.setIsHaveLunch(isHaveLunch);
        calendarView.setIsHaveDinner(isHaveDinner);
        calendarView.setIsHaveSupper(isHaveSupper);
        calendarView.setIsHaveAfternoonTea(isHaveAfternoonTea);

        calendarView.initCalendarItemHeight();
    }

    @Override
    public void getShopOrderSummary(ShopOrderSummaryModel.ShopOrderSummary result, String date) {
        // Responses are ignored until the front model and user are loaded.
        if (mFrontModel == null || mLoginUserBean == null) {
            return;
        }
        mMealTimeSummaryList = result.getMealTimeSummary();
        // Writes the meal list back into the cached FrontModel, then fills the views.
        DataCacheUtil.getInstance().getFrontModel().setMealTimeSummaryList(mMealTimeSummaryList);
        boolean isHaveSummaryData = showStatisticalData(result, date);
        if (isHaveSummaryData) {
            mMealtimeSummaryMap = mPresenter.getMealTimeMap(mMealTimeSummaryList);
            if (TimeUtil.isToday(date)) {
                mIsToday = true;
            } else {
                mIsToday = false;
            }
            // Only the first summary for today picks a meal by clock time; every other summary
            // reselects the previous default when it still exists.
            if (mIsToday && mIsFirstRequest) {
                mIsFirstRequest = false;
                lightMealTodayAndFirst();
            } else {
                lightMealNotTodayAndNotFirst();
            }
        }
        // The saved mode is restored after the first summary, so the booking child gets a valid
        // mDate when it is created.
        if (mIsFirstShow) {
            showHistoryMode();
            mIsFirstShow = false;
        }
        // A pending long press opens the order table for the newly loaded date. jumpOrderTable
        // shows a toast instead when no meal type is selected.
        if (mIsLongClick) {
            mIsLongClick = false;
            jumpOrderTable("", "", false);
        }
    }

    /**
     * Restores the mode saved in Config by showBookingMode or showCalendarMode; any value other
     * than 1 leads to calendar mode.
     */
    private void showHistoryMode() {
        int modeStatus = Config.getInstance().getShowMode();
        if (modeStatus == 1) {
            showBookingMode();
        } else {
            showCalendarMode();
        }
    }

    @Override
    public void getCalendarSummary(List<ShopOrderSummaryModel.CalendarSummaryModel> response,
                                   CalendarGooddaysResModel gooddays) {
        if (calendarView == null) {
            return;
        }
        /**
         * 设置日历日期可点击状态和点餐概要信息
         */
        List<CalendarSummaryModel> calendarSummaryList = new ArrayList<>();
        // Copies each day's per-meal counts into the calendar library's model for the month grid.
        for (ShopOrderSummaryModel.CalendarSummaryModel result : response) {
            CalendarSummaryModel calendarSummary = new CalendarSummaryModel();
            calendarSummary.setMealDate(result.getMealDate());
            calendarSummary.setBreakfast(result.getBreakfast());
            calendarSummary.setLunch(result.getLunch());
            calendarSummary.setDinner(result.getDinner());
            calendarSummary.setSupper(result.getSupper());
            calendarSummary.setAfterNoonTea(result.getAfterNoonTea());
            calendarSummaryList.add(calendarSummary);
        }
        calendarView.setMonthTableSummary(calendarSummaryList, mYear, mMonth);


        /**
         * 设置整个月吉祥日
         */
        final List<SpecialDayColorModel> specialDayColorModelList = new ArrayList<>();
        final List<GradeModel> gradeModels = new ArrayList<>();
        if (gooddays != null
                && gooddays.getData() != null
                && gooddays.getData().getGooddayList() != null
                && gooddays.getData().getSettingList() != null) {
            CalendarGooddaysResModel.Setting setting;
            // Settings are keyed by level, so a later setting with the same level replaces an
            // earlier one. gradeModels keeps every setting in list order.
            Map<Integer, CalendarGooddaysResModel.Setting> settingMap = new HashMap<>();
            for (CalendarGooddaysResModel.Setting settingModel : gooddays.getData().getSettingList()) {
                settingMap.put(settingModel.getLevel(), settingModel);
                // Each colour must be a string Color.parseColor accepts, such as "#RRGGBB";
                // otherwise it throws IllegalArgumentException and the callback stops.
                gradeModels.add(new GradeModel(settingModel.getLevelName(), Color.parseColor(settingModel.getColour())));
            }
            Map<Integer, Integer> gooddayMap = new HashMap<>();
            for (CalendarGooddaysResModel.Goodday goodday : gooddays.getData().getGooddayList()) {
                // Keyed by date, so a date listed twice keeps its last level.
                gooddayMap.put(goodday.getSetDate(), goodday.getLevel());
            }
            if (!settingMap.isEmpty() && !gooddayMap.isEmpty()) {
                for (Map.Entry<Integer, Integer> entry : gooddayMap.entrySet()) {
                    // A day whose level has no setting gets no colour. For example, a day at level
                    // 2 with a level 2 setting gets that setting's colour.
                    setting = settingMap.get(entry.getValue());
                    if (setting != null) {
                        SpecialDayColorModel specialDayColor = new SpecialDayColorModel();
                        specialDayColor.setColor(Color.parseColor(setting.getColour()));
                        specialDayColor.setMealDate(entry.getKey());
                        specialDayColorModelList.add(specialDayColor);
                    }
                }
            }
        }
        calendarView.setMonthSpecialDayColor(specialDayColorModelList, mYear, mMonth);
        // The week-view setters and the legend run 300 ms later, using mSelectCalendar as it is at
        // that moment.
        calendarView.postDelayed(() -> {
            calendarView.setWeekSpecialDayColor(specialDayColorModelList, mSelectCalendar);
            calendarView.setWeekTableSummary(calendarSummaryList, mSelectCalendar);
            setAuspiciousDay(gradeModels);
        }, 300);
    }

    @Override
    public void getShopNoticeList(List<ShopNoticeListModel.ShopNoticeModel> shopNoticeList) {
        mShopNoticeList = shopNoticeList;
        mNoticeAdapter.setShopNoticeList(mShopNoticeList);
        // At most two notices are shown on the home strip. Each visible line adds 20 dp to the
        // height outside the calendar: 235 dp for none, 255 for one and 275 for two or more.
        if (mShopNoticeList.size() == 0) {
            rlShopNotice.setVisibility(View.GONE);
            tvShareNoticeContent1.setVisibility(View.GONE);
            tvShareNoticeContent2.setVisibility(View.GONE);
            calculateCalendarHeight(235);
        } else if (mShopNoticeList.size() == 1) {
            rlShopNotice.setVisibility(View.VISIBLE);
            tvShareNoticeContent1.setVisibility(View.VISIBLE);
            tvShareNoticeContent2.setVisibility(View.GONE);
            tvShareNoticeContent1.setText(TextUtils.isEmpty(mShopNoticeList.get(0).getContent()) ?
                    "" : mShopNoticeList.get(0).getContent());
            calculateCalendarHeight(255);
        } else {
            rlShopNotice.setVisibility(View.VISIBLE);
            tvShareNoticeContent1.setVisibility(View.VISIBLE);
            tvShareNoticeContent2.setVisibility(View.VISIBLE);
            tvShareNoticeContent1.setText(TextUtils.isEmpty(shopNoticeList.get(0).getContent()) ?
                    "" : shopNoticeList.get(0).getContent());
            tvShareNoticeContent2.setText(TextUtils.isEmpty(shopNoticeList.get(1).getContent()) ?
                    "" : shopNoticeList.get(1).getContent());
            calculateCalendarHeight(275);
        }
    }

    /**
     * Fills month totals (zeros when missing) and the selected day's line, then sets up the meal
     * cards. It returns true when mMealTimeSummaryList, which the caller sets first, is non-empty.
     */
    private boolean showStatisticalData(ShopOrderSummaryModel.ShopOrderSummary result, String date) {
        ShopOrderSummaryModel.ShopOrderSummaryItem monthSummary = result.getMonthSummary();
        if (monthSummary != null) {
            tvOrderCount.setText(String.valueOf(monthSummary.getOrderNum()));
            tvTableCount.setText(String.valueOf(monthSummary.getTableNum()));
            tvPersonCount.setText(String.valueOf(monthSummary.getPeople()));
        } else {
            tvOrderCount.setText(String.valueOf(0));
            tvTableCount.setText(String.valueOf(0));
            tvPersonCount.setText(String.valueOf(0));
        }

        ShopOrderSummaryModel.ShopOrderSummaryItem daySummary = result.getDaySummary();
        if (daySummary != null) {
            tvDaySummary.setText(String.format(getResources().getString(R.string.caption_order_day_summary),
                    TimeUtil.getMonthAndDayWithoutZero(date),
                    daySummary.getOrderNum(),
                    daySummary.getTableNum(),
                    daySummary.getPeople()));
        } else {
            tvDaySummary.setText(String.format(getResources().getString(R.string.caption_order_day_summary),
                    TimeUtil.getMonthAndDayWithoutZero(date),
                    0, 0, 0));
        }

        // A day with meals enables the order table and order detail buttons; an empty day disables
        // them and also both online order buttons.
        if (mMealTimeSummaryList != null && mMealTimeSummaryList.size() > 0) {
            llMealtimeEmpty.setVisibility(View.GONE);
            mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_order_table), true);
            mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_order_detail), true);

            List<ShopOrderSummaryModel.OrderStatusSummaryModel> dayOrderStatusSummary = result.getDayOrderStatusSummary();
            // Icons, colours and status counts are applied only when per-meal status data exists.
            // Without it the adapter keeps its previous data even though true is returned.
            if (dayOrderStatusSummary != null) {
                for (ShopOrderSummaryModel.MealTimeSummary mealTimeSummary : mMealTimeSummaryList) {
                    // Each meal type id from 1 to 5 gets a two-element [normal, selected] pair of
                    // icons and text colours; other ids get none.
                    switch (mealTimeSummary.getMealTimeTypeID()) {
                        case 1:
                            mealTimeSummary.setResIcons(new int[]{
                                    R.drawable.ic_breakfast_normal,
                                    R.drawable.ic_breakfast_selected});
                            mealTimeSummary.setResTextColors(
                                    new int[]{
                                            R.color.theme_text_333,
                                            R.color.text_color_breakfast
                                    });
                            break;
                        case 2:
                            mealTimeSummary.setResIcons(new int[]{
                                    R.drawable.ic_lunch_normal,
                                    R.drawable.ic_lunch_selected
                            });
                            mealTimeSummary.setResTextColors(new int[]{
                                    R.color.theme_text_333,
                                    R.color.text_color_luncher
                            });
                            break;
                        case 3:
                            mealTimeSummary.setResIcons(new int[]{
                                    R.drawable.ic_dinner_normal,
                                    R.drawable.ic_dinner_selected
                            });
                            mealTimeSummary.setResTextColors(new int[]{
                                    R.color.theme_text_333,
                                    R.color.text_color_dinner
                            });
                            break;
                        case 4:
                            mealTimeSummary.setResIcons(new int[]{
                                    R.drawable.ic_supper_normal,
                                    R.drawable.ic_supper_selected
                            });
                            mealTimeSummary.setResTextColors(new int[]{
                                    R.color.theme_text_333,
                                    R.color.text_color_supper
                            });
                            break;
                        case 5:
                            mealTimeSummary.setResIcons(new int[]{
                                    R.drawable.ic_afternoon_tea_normal,
                                    R.drawable.ic_afternoon_tea_selected
                            });
                            mealTimeSummary.setResTextColors(new int[]{
                                    R.color.theme_text_333,
                                    R.color.text_color_afternoon_tea
                            });
                            break;
                    }
                    mealTimeSummary.setMealTimeTypeName(FoodOrderUtils.getMealTimeTypeName(mealTimeSummary.getMealTimeTypeID()));
                    // Attaches the status summary with the same meal type id; if several match,
                    // the last one wins.
                    for (ShopOrderSummaryModel.OrderStatusSummaryModel orderStatusSummaryModel : dayOrderStatusSummary) {
                        if (mealTimeSummary.getMealTimeTypeID() == orderStatusSummaryModel.getMealTimeTypeID()) {
                            mealTimeSummary.setOrderSummary(orderStatusSummaryModel);
                        }
                    }
                }
                mMealTimeInfoAdapter.setNewData(mMealTimeSummaryList);
            }
            //存在数据
            return true;
        } else {
            // Clearing the adapter removes the cards, so showNoMealDefaultLightToday finds nothing
            // to select.
            mMealTimeInfoAdapter.setNewData(null);
            llMealtimeEmpty.setVisibility(View.VISIBLE);
            mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_order_table), false);
            mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_order_detail), false);
            mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_online_order), false);
            mOrderButtonsAdapter.updateButtonState(getStringRes(R.string.caption_my_online_order), false);

            //无数据
            return false;
        }
    }

    /**
     * Picks today's default meal by clock time. Unless previous-day supper is flagged, it checks
     * breakfast, lunch, afternoon tea, dinner and then supper, and takes the first for which
     * comPareTime(hourMinute, end time) is false. If none matches, the last card is used.
     */
    private void lightMealTodayAndFirst() {
        Log.d(MEAL_TIME_TAG, "当天且为首次点亮: ");

        // Cleared first so a meal chosen on an earlier day cannot survive when no meal matches.
        mDefaultMealTimeSummary = null;

        ShopOrderSummaryModel.MealTimeSummary breakfastModel = mMealtimeSummaryMap.get(1);
        ShopOrderSummaryModel.MealTimeSummary lunchModel = mMealtimeSummaryMap.get(2);
        ShopOrderSummaryModel.MealTimeSummary dinnerModel = mMealtimeSummaryMap.get(3);
        ShopOrderSummaryModel.MealTimeSummary supperModel = mMealtimeSummaryMap.get(4);
        ShopOrderSummaryModel.MealTimeSummary afternoonTeaModel = mMealtimeSummaryMap.get(5);

        //需要点亮前一天夜宵时，直接选中夜宵
        if (mFrontModel.isBeforeDaySupper()) {
            // When previous-day supper is flagged, supper is chosen outright; a missing supper
            // model leaves it null, so the last card is selected.
            mDefaultMealTimeSummary = supperModel;
        } else {
            // 获取当前时间（HHmm）
            int nowHourMinute = Integer.valueOf(TimeUtil.getRealNowTimeString("HHmm"));
            int hourMinute;
            boolean isLightMeal = false;
            int endTime;

            if (supperModel != null) {
                //获取夜宵段的结束时间
                if (mFrontModel.getSupperEndTime() == -1) {
                    // A supper end time of -1 in the front model means unset, so the meal's own
                    // end time is used.
                    endTime = supperModel.getEndTime();
                } else {
                    endTime = mFrontModel.getSupperEndTime();
                }
                /**
                 * 给夜宵时间段，0000 - 0400，做特殊处理
                 * 加上2400（整天时间）来比较
                 */
                int afterDayHourMinute = nowHourMinute;
                // Times from 0000 to 0400 are moved past midnight by adding 2400. For example, 130
                // becomes 2530 and an end time of 200 becomes 2600, so the two still compare in
                // order.
                if (nowHourMinute >= 0 && nowHourMinute <= 400) {
                    afterDayHourMinute = nowHourMinute + 2400;
                }
                int afterDayEndTime = endTime;
                if (endTime >= 0 && endTime <= 400) {
                    afterDayEndTime = endTime + 2400;
                }
                /**
                 * 凌晨时段且未过夜宵结束时间时，当前时间加上2400参与后续比较
                 */
                hourMinute = nowHourMinute;
                // The current time is shifted only in the early morning, and only when comPareTime
                // is false for the shifted time and end. Those early hours then rank after evening
                // end times when breakfast to dinner are checked.
                if (!TimeUtil.comPareTime(afterDayHourMinute, afterDayEndTime)
                        && nowHourMinute >= 0 && nowHourMinute <= 400) {
                    hourMinute = nowHourMinute + 2400;
                }
            } else {
                // Without a supper meal every time from 0000 to 0400 is shifted. For example, 300
                // becomes 2700, which is above any end time from 0000 to 2359.
                hourMinute = nowHourMinute;
                if (nowHourMinute >= 0 && nowHourMinute <= 400) {
                    hourMinute = nowHourMinute + 2400;
                }
            }
            // isLightMeal stops the later checks once a meal is chosen, so the first match in this
            // order wins.
            if (breakfastModel != null && !isLightMeal) {
                //早餐
                if (!TimeUtil.comPareTime(hourMinute, breakfastModel.getEndTime())) {
                    mDefaultMealTimeSummary = breakfastModel;
                    isLightMeal = true;
                }
            }
            if (lunchModel != null && !isLightMeal) {
                //午餐
                if (!TimeUtil.comPareTime(hourMinute, lunchModel.getEndTime())) {
                    mDefaultMealTimeSummary = lunchModel;
                    isLightMeal = true;
                }
            }
            // Afternoon tea is checked before dinner, although its type id (5) is higher.
            if (afternoonTeaModel != null && !isLightMeal) {
                //下午茶
                if (!TimeUtil.comPareTime(hourMinute, afternoonTeaModel.getEndTime())) {
                    mDefaultMealTimeSummary = afternoonTeaModel;
                    isLightMeal = true;
                }
            }
            if (dinnerModel != null && !isLightMeal) {
                //晚餐
                if (!TimeUtil.comPareTime(hourMinute, dinnerModel.getEndTime())) {
                    mDefaultMealTimeSummary = dinnerModel;
                    isLightMeal = true;
                }
            }
            //夜宵
            if (supperModel != null && !isLightMeal) {
                //未设置夜宵结束时间（-1）时取餐段的结束时间
                if (mFrontModel.getSupperEndTime() == -1) {
                    endTime = supperModel.getEndTime();
                } else {
                    endTime = mFrontModel.getSupperEndTime();
                }
                // hourMinute may already be above 2400 here; then the 0 to 400 test leaves it
                // unchanged.
                int afterDayHourMinute = hourMinute;
                if (hourMinute >= 0 && hourMinute <= 400) {
                    afterDayHourMinute = hourMinute + 2400;
                }
                int afterDayEndTime = endTime;
                if (endTime >= 0 && endTime <= 400) {
                    afterDayEndTime = endTime + 2400;
                }
                if (!TimeUtil.comPareTime(afterDayHourMinute, afterDayEndTime)) {
                    mDefaultMealTimeSummary = supperModel;
                }
            }
        }
        if (mDefaultMealTimeSummary != null) {
            int mealTimeTypeID = mDefaultMealTimeSummary.getMealTimeTypeID();

            // Selection is by meal type id, not by position.
            mMealTimeInfoAdapter.selectMealType(mealTimeTypeID);

            Log.d(MEAL_TIME_TAG, "当前时间有所属餐段: " + TimeUtil.getMealTimeType(mealTimeTypeID));
        } else {
            showNoMealDefaultLightToday();
        }
    }

    private void showNoMealDefaultLightToday() {
        // Falls back to the last card; for example, 3 cards select position 2. With no cards
        // nothing is selected.
        int index = mMealTimeInfoAdapter.getData().size();
        if (index > 0) {
            mMealTimeInfoAdapter.selectPosition(index - 1);
            int mealTimeTypeID = mMealTimeInfoAdapter.getItem(index - 1).getMealTimeTypeID();
            Log.d(MEAL_TIME_TAG, "当前时间没有所属餐段，选择最后一个餐段: " + TimeUtil.getMealTimeType(mealTimeTypeID));
        }
    }

    /**
     * Reselects the previous default meal type when the new day has it; otherwise -1 is passed,
     * meaning there is no previous choice.
     */
    private void lightMealNotTodayAndNotFirst() {
        int mealTimeTypeID = -1;
        if (mDefaultMealTimeSummary != null && mMealtimeSummaryMap != null
                && mMealtimeSummaryMap.get(mDefaultMealTimeSummary.getMealTimeTypeID()) != null) {
            mealTimeTypeID = mDefaultMealTimeSummary.getMealTimeTypeID();
        }
        Log.d(MEAL_TIME_TAG, "非今天或非首次，选择上一次默认餐段：" + (mealTimeTypeID == -1 ? "没有" : TimeUtil.getMealTimeType(mealTimeTypeID)));
        mMealTimeInfoAdapter.selectNotTodayOrNotFirst(mealTimeTypeID);
    }


    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Every field of the selected-date state is rewritten from the calendar entry, including
        // the month bounds sent with the next summary request.
        mDate = calendar.toString();

        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mWeek = calendar.getWeek();
        mDay = calendar.getDay();

        //获取当月第一天
        mStartDate = TimeUtil.getSummaryStartDate(mYear, mMonth);
        //获取当月最后一天
        mEndDate = TimeUtil.getSummaryEndDate(mYear, mMonth);

        mSelectCalendar = calendar;

        if (mBookingFragment != null) {
            // BookingFragment gets the new date as an int, so mDate must be all digits.
            mBookingFragment.refreshMealDate(Integer.valueOf(mDate));
        }

        if (mShowMode == 1) {
            tvYearMonthDay.setText(String.format(getStringRes(R.string.caption_year_month), mYear, mMonth));
            if (isClick) {
                // No request here: shrinking triggers the shrink listener, which requests the
                // summary after 300 ms.
                calendarView.shrink();
            } else {
                mPresenter.requestShopOrderSummary(mDate, mStartDate, mEndDate);
            }
        } else {
            tvYearMonthDay.setText(String.format(getStringRes(R.string.caption_year_month_day_space), mYear, mMonth, mDay));
            tvYearMonth.setText(String.format(getStringRes(R.string.caption_year_month), mYear, mMonth));
            // A tap in mode 0 closes the expanded calendar and returns to the booking view before
            // the summary is requested.
            if (isClick) {
                mIsShowBookingCalendar = false;
                showCalendarMode();
            }
            //获取概要
            mPresenter.requestShopOrderSummary(mDate, mStartDate, mEndDate);
        }
        mIsLongClick = false;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {
        mIsLongClick = true;
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Shared by both pickers; a date before today is replaced by today.
        mDate = TimeUtil.getStringByDate(date);


        if (TimeUtil.isTodayBefore(mDate)) {
            mDate = TimeUtil.getRealNowTimeString("yyyyMMdd");
        }

        mYear = TimeUtil.getYearByString(mDate);
        mMonth = TimeUtil.getMonthByString(mDate);
        mWeek = TimeUtil.getWeekDay(mDate, "yyyyMMdd");
        mDay = TimeUtil.getDayByString(mDate);

        //获取当月第一天
        mStartDate = TimeUtil.getSummaryStartDate(mYear, mMonth);
        //获取当月最后一天
        mEndDate = TimeUtil.getSummaryEndDate(mYear, mMonth);

        // Scrolling the calendar moves the selection to the picked date, and the new selection is
        // read back into mSelectCalendar.
        calendarView.scrollToCalendar(mYear, mMonth, mDay);
        mSelectCalendar = calendarView.getSelectedCalendar();
    }

    private void initListener() {
        // Taps on "today" are throttled to one per second, and mode toggles to one per 500 ms. The
        // disposables are handed to the base fragment through addDisposable.
        addDisposable(RxView.clicks(tvToday).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> toToday()));
        addDisposable(RxView.clicks(tvMode).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            if (mShowMode == 1) {
                showCalendarMode();
            } else {
                showBookingMode();
            }
        }));
        // When the measured calendar is taller than its parent, the bottom area gets extra bottom
        // padding of the difference plus 40 px. For example, a 1200 px calendar in a 1000 px
        // parent gives 240 px.
        cldLayout.setOnMeasureListener((width, height) -> {
            ViewGroup parentView = (ViewGroup) cldLayout.getParent();
            if (parentView != null) {
                int parentViewHeight = parentView.getHeight();
                if (parentViewHeight > 0
                        && parentViewHeight < height) {
                    relBottom.setPadding(relBottom.getPaddingLeft(), relBottom.getPaddingTop(),
                            relBottom.getPaddingRight(), height - parentViewHeight + 40);
                }
            }
        });
    }

    /**
     * Resets the calendar to the current date. Mode 1 then shrinks it; mode 0 closes the expanded
     * calendar and returns to the booking view.
     */
    private void toToday() {
        if (calendarView != null) {
            calendarView.refreshDate();
            calendarView.scrollToCurrent();

            if (mShowMode == 1) {
                calendarView.shrink();
            } else {
                mIsShowBookingCalendar = false;
                showCalendarMode();
            }
        }
    }

    @OnClick({R.id.rl_tab, R.id.cl_sale, R.id.cl_task,
            R.id.rl_shop_notice, R.id.tv_shop_name,
            R.id.iv_avator, R.id.tv_task, R.id.tv_share,
            R.id.tv_year_month_day, R.id.tv_year_month, R.id.iv_calendar_sample
    })
    public void onViewClicked(View view) {
        // Current time as yyyyMMddHHmmss; comPareDateType1 against it decides whether a picker
        // opens on mDate or on now.
        String nowTime = TimeUtil.getRealNowTimeString("yyyyMMddHHmmss");
        switch (view.getId()) {
            case R.id.tv_year_month:
                if (TimeUtil.comPareDateType1(mDate, nowTime)) {
                    pvTimeCalendar.setDate(TimeUtil.getCalendarByStrDate(mDate));
                } else {
                    pvTimeCalendar.setDate(TimeUtil.getCalendarByStrDate(nowTime));
                }
                pvTimeCalendar.show();
                break;
            case R.id.tv_year_month_day:
                // Mode 1 opens the day picker. Mode 0 instead toggles the expanded calendar over
                // the booking view and flips mIsShowBookingCalendar.
                if (mShowMode == 1) {
                    if (TimeUtil.comPareDateType1(mDate, nowTime)) {
                        pvTimeBook.setDate(TimeUtil.getCalendarByStrDate(mDate));
                    } else {
                        pvTimeBook.setDate(TimeUtil.getCalendarByStrDate(nowTime));
                    }
                    pvTimeBook.show();
                } else {
                    if (!mIsShowBookingCalendar) {
                        showCalendarView();
                    } else {
                        showCalendarMode();
                    }
                    mIsShowBookingCalendar = !mIsShowBookingCalendar;
                }
                break;
            case R.id.rl_tab:
                switchFold(!mIsFold);
                break;
            // Opens the share buttons with empty text, so the shop is shared. Without an mpID the
            // bind code is fetched first and getWechatBindCode opens the popup; otherwise it opens
            // at once.
            case R.id.tv_share:
                showShareWechatMode("");
                if (DataCacheUtil.getInstance().getMpID() == null) {
                    mPresenter.requestWechatBindCode(true, true);
                } else {
                    mShareWindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    requestWeworkConfig();
                }
                break;
            case R.id.rl_shop_notice:
                // Same as the share button, but the popup opens on the notice list.
                showShareNoticeMode();
                if (DataCacheUtil.getInstance().getMpID() == null) {
                    mPresenter.requestWechatBindCode(true, true);
                } else {
                    mShareWindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    requestWeworkConfig();
                }
                break;
            case R.id.tv_shop_name:
                // Request codes 116 and 113 are sent through the host activity, so their results
                // reach the activity's onActivityResult.
                getActivity().startActivityForResult(new Intent(getContext(), ShopListActivity.class), 116);
                break;
            case R.id.iv_avator:
                getActivity().startActivityForResult(new Intent(getContext(), PersonalMsgActivity.class), 113);
                break;
            case R.id.iv_calendar_sample:
                createCalendarSampleDialog(mSampleMode);
                break;
            case R.id.cl_sale:
                startActivity(new Intent(getActivity(), SaleSummaryActivity.class));
                break;
            case R.id.cl_task:
                startActivity(new Intent(getActivity(), HomeTaskActivity.class));
                break;
            case R.id.tv_task:
                Intent intent = new Intent(getActivity(), WorkerTaskSummaryActivity.class);
                // The user id extra is added only with task-manage permission 1; without it the
                // summary opens with no user extra.
                int permissTaskManage = DataCacheUtil.getInstance().getLoginUserBean().getModulePermission().getPermissTaskManage();
                if (permissTaskManage == 1) {
                    intent.putExtra("user_id", DataCacheUtil.getInstance().getLoginUserBean().getId());
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 预定界面跳转方法
     */
    private void jumpOrderTable(String callNumber, String userName, boolean isExpressOrder) {
        // Requires a selected meal type, then recomputes the default time with the three-argument
        // lookup, which also passes the shop's isOutSale value. The Intent extras are keyed under
        // the "OrderFragment." prefix.
        if (mMealtimeTypeID == 0) {
            showToast(getString(R.string.hint_order_please_choose_meal_type_time));
            return;
        }


        mDefaultMealTime = String.valueOf(DataCacheUtil.getInstance()
                .getDefaultMealTime(
                        Integer.parseInt(mDate),
                        mMealtimeTypeID,
                        mFrontModel.getIsOutSale()));

        startActivity(new Intent(getActivity(), OrderTableActivity.class)
                .putExtra("OrderFragment.extra_date", mDate)
                .putExtra("OrderFragment.extra_mealtimetypeid", mMealtimeTypeID)
                .putExtra("OrderFragment.extra_default_meal_time", mDefaultMealTime)
                .putExtra("OrderFragment.extra_week", mWeek)
                .putExtra("OrderFragment.extra_phone", callNumber)
                .putExtra("OrderFragment.express_order", isExpressOrder)
                .putExtra("OrderFragment.extra_username", userName));
    }

    /**
     * 点餐查询界面跳转方法
     */
    private void jumpOrderQuery() {
        // A query permission of 0 blocks the screen; a missing user or permission object skips
        // this check.
        if (mLoginUserBean != null && mLoginUserBean.getModulePermission() != null) {
            int value = mLoginUserBean.getModulePermission().getPermissQueryOrder();
            if (value == 0) {
                showToast(getString(R.string.dialog_no_query_order_permission));
                return;
            }
        }

        if (mMealtimeTypeID == 0) {
            showToast(getString(R.string.hint_order_please_choose_meal_type_time));
            return;
        }
        mDefaultMealTime = String.valueOf(DataCacheUtil.getInstance()
                .getDefaultMealTime(Integer.parseInt(mDate),
                        mMealtimeTypeID,
                        mFrontModel.getIsOutSale()));

        startActivity(new Intent(getActivity(), OrderQueryActivity.class)
                .putExtra("OrderFragment.extra_date", mDate)
                .putExtra("OrderFragment.extra_mealtimetypeid", mMealtimeTypeID)
                .putExtra("OrderFragment.extra_default_meal_time", mDefaultMealTime)
                .putExtra("OrderFragment.extra_week", mWeek));
    }


    private void createCalendarSampleDialog(final int sampleMode) {
        // The sample dialog cannot be dismissed by cancelling, only by its positive button.
        new CalendarSampleDialog.Builder(getActivity())
                .setPositiveButton((dialog, which) -> {
                    dialog.dismiss();
                })
                .setCancelableMethod(false)
                .setSampleMode(sampleMode)
                .createButtonDialog()
                .show();
    }


    public void refreshAvator() {
        // Re-reads the user from the cache so a changed avatar path is picked up before reloading
        // the image.
        mLoginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        Glide.with(getContext()).load(mLoginUserBean.getHeadImgPath())
                .apply(new RequestOptions().dontAnimate().circleCrop()
                        .error(R.drawable.ic_order_default_avator))
                .into(ivAvator);
    }

    public void clearSelectTableList() {
        // Clears the booking child's selected tables and statuses, then reloads its area list; it
        // does nothing before the child exists.
        if (mBookingFragment != null) {
            //选中状态置空
            mBookingFragment.clearSelectTableAndStatus();

            mBookingFragment.requestAllAreaList();
        }
    }

    /**
     * Moves llTopContent into the collapsing toolbar and rlBtm into the coordinator layout. Each
     * view is detached from its current parent first, since ViewGroup.addView throws for a view
     * that already has a parent.
     */
    public void showBookingMode() {
        //添加回顶部容器
        if (llTopContent.getParent() != ctlTop) {
            if (llTopContent.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) llTopContent.getParent();
                parent.removeView(llTopContent);

            }
            ctlTop.addView(llTopContent);
        }
        //添加到展示界面
        if (rlBtm.getParent() != cdlTop) {
            if (rlBtm.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) rlBtm.getParent();
                parent.removeView(rlBtm);
            }
            CoordinatorLayout.LayoutParams layoutParams
                    = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // ScrollingViewBehavior makes rlBtm scroll beneath the collapsing app bar.
            layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            cdlTop.addView(rlBtm, layoutParams);
        }
        mShowMode = 1;
        mSampleMode = 0;
        // Saved in Config so showHistoryMode restores this mode after the first summary.
        Config.getInstance().setShowMode(mShowMode);

        cldLayout.setVisibility(View.VISIBLE);
        rlContainer.setVisibility(View.VISIBLE);
        btnOccupy.setVisibility(View.GONE);
        flBookingContainer.setVisibility(View.GONE);
        viewLineBooking.setVisibility(View.GONE);
        tvYearMonth.setVisibility(View.GONE);
        tvYearMonthDay.setText(String.format(getStringRes(R.string.caption_year_month), mYear, mMonth));
        tvMode.setText(getStringRes(R.string.caption_calendar_mode));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_order_calendar);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvMode.setCompoundDrawables(drawable, null, null, null);
        calendarView.setIsCanSlide(true);
        // Shrinking fires the shrink listener, which requests a fresh summary.
        calendarView.shrink();
        mIsShowBookingCalendar = false;
    }


    public void showCalendarMode() {
        //添加到展示界面
        try {
            // Moves both views into llParent. If llTopContent is already there, addView throws and
            // the catch skips the rest of the move.
            ctlTop.removeView(llTopContent);
            cdlTop.removeView(rlBtm);
            llParent.addView(llTopContent);
            llParent.addView(rlBtm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mShowMode = 0;
        mSampleMode = 1;
        Config.getInstance().setShowMode(mShowMode);

        cldLayout.setVisibility(View.GONE);
        rlContainer.setVisibility(View.GONE);
        btnOccupy.setVisibility(View.GONE);
        flBookingContainer.setVisibility(View.VISIBLE);
        viewLineBooking.setVisibility(View.VISIBLE);
        tvYearMonth.setVisibility(View.GONE);
        tvYearMonth.setText(String.format(getStringRes(R.string.caption_year_month), mYear, mMonth));
        tvYearMonthDay.setText(String.format(getStringRes(R.string.caption_year_month_day_space), mYear, mMonth, mDay));
        tvMode.setText(getStringRes(R.string.caption_booking_mode));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_order_mealtype);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvMode.setCompoundDrawables(drawable, null, null, null);
        llShopMsg.setVisibility(View.VISIBLE);
        viewOccupy.setVisibility(View.GONE);
        // The child is created once with the current date and added with commitAllowingStateLoss,
        // which does not throw after the state is saved. Later calls only reload its table orders.
        if (mBookingFragment == null) {
            mBookingFragment = BookingFragment.newInstance(Integer.valueOf(mDate));
            mBookingFragment.setOnRequestErrorListener(this::requestNetworkError);
            getChildFragmentManager().beginTransaction().add(R.id.fl_booking_container, mBookingFragment).commitAllowingStateLoss();
            mBookingFragment.setOnAnalyzeDefaultTimeListener(this);
        } else {
            mBookingFragment.requestTableOrderList();
        }
    }

    /**
     * Inside mode 0, shows the expanded month calendar over the booking view and stops sliding;
     * mShowMode and the saved mode stay unchanged.
     */
    private void showCalendarView() {
        mSampleMode = 0;

        cldLayout.setVisibility(View.VISIBLE);
        rlContainer.setVisibility(View.GONE);
        btnOccupy.setVisibility(View.VISIBLE);
        viewLineBooking.setVisibility(View.GONE);
        tvYearMonth.setVisibility(View.VISIBLE);
        tvYearMonth.setText(String.format(getStringRes(R.string.caption_year_month), mYear, mMonth));
        calendarView.expand();
        calendarView.setIsCanSlide(false);
    }

    /**
     * 添加日历的标签
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int Color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(Color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * 设置吉祥日等级列表
     */
    private void setAuspiciousDay(List<GradeModel> gradeModels) {
        // Builds a five-column grade legend; an empty or null list leaves the previous legend in
        // place.
        if (gradeModels != null && !gradeModels.isEmpty()) {
            mAuspiciousDayRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
            mAuspiciousDayRv.setAdapter(new AuspiciousDayAdapter(getContext(), gradeModels));
        }
    }


    @Override
    public int getDefaultTime(int mealType) {
        // BookingFragment asks for a meal type's default time here, computed for the current mDate
        // with the shop's isOutSale value.
        return DataCacheUtil.getInstance()
                .getDefaultMealTime(
                        Integer.parseInt(mDate),
                        mealType,
                        mFrontModel.getIsOutSale());
    }

    @Override
    public OrderFragmentPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onGetWeworkShareConfig(WeworkShareWrapModel.WeworkShareConfig weworkShareConfig) {
        // Only an active Android config is kept; anything else clears it and hides the WeWork
        // button.
        if (weworkShareConfig != null && weworkShareConfig.isActiveOfAndroid()) {
            mWeworkShareConfig = weworkShareConfig.getModel();
            tvShareWework.setVisibility(View.VISIBLE);
        } else {
            mWeworkShareConfig = null;
            tvShareWework.setVisibility(View.GONE);
        }
    }

    /**
     * 获取小程序路径
     *
     * @param isHtml 是否是网页路径
     * @return
     */
    private String getWxMiniProgramPath(boolean isHtml) {
        // Example with ids 1, 2 and 3 and isHtml false:
        // "/detail/marketing-shop/index?groupID=1&shopID=2&orderID=&userServiceID=3&channel=app&type=group".
        // With isHtml true, ".html" goes before the "?".
        return "/detail/marketing-shop/index"
                + (isHtml ? ".html" : "")
                + "?groupID="
                + DataCacheUtil.getInstance().getLoginUserBean().getGroupID()
                + "&shopID"
                + "=" + DataCacheUtil.getInstance().getLoginUserBean().getShopID()
                + "&orderID"
                + "=&" + "userServiceID" + "="
                + DataCacheUtil.getInstance().getLoginUserBean().getId()
                + "&channel"
                + "=app&type=group";
    }


    @Override
    public Context getContext() {
        // Returns the host activity, so Glide loads are tied to the activity's lifecycle, and the
        // result is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields must not be used after this.
        unbinder.unbind();
    }
}
